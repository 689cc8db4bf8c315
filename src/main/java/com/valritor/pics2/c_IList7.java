package com.valritor.pics2;

/**
 * Base of the array lists: a modification count for the enumerators and the range check switch.
 */
abstract class c_IList7 extends c_ICollection7{
	int m_modCount=0;
	boolean m_rangeChecking=true;
	public final c_IList7 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
}
