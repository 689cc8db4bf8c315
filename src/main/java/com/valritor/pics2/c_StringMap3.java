/*
 * A c_Map5 with string keys, ordered case-sensitively by String.compareTo.
 */
package com.valritor.pics2;

class c_StringMap3 extends c_Map5
{
	public final c_StringMap3 m_StringMap_new()
	{
		super.m_Map_new();
		return this;
	}
	
	public final int p_Compare2(String t_lhs,String t_rhs)
	{
		return t_lhs.compareTo(t_rhs);
	}
}
