package com.valritor.pics2;

/**
 * Base of the array lists: a modification count and the range check switch.
 */
abstract class c_IList8{
	int m_modCount=0;
	boolean m_rangeChecking=true;
	public final c_IList8 m_IList_new(){
		return this;
	}
}
