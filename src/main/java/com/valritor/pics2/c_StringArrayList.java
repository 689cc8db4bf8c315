/*
 * A string array list set up through c_ArrayList8's constructor, with nothing added.
 */
package com.valritor.pics2;

class c_StringArrayList extends c_ArrayList8
{
	public final c_StringArrayList m_StringArrayList_new()
	{
		super.m_ArrayList_new();
		return this;
	}
}
