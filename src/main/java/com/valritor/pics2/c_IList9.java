package com.valritor.pics2;

/**
 * Base of the array lists: a modification count and the range check switch.
 */
abstract class c_IList9{
	int m_modCount=0;
	boolean m_rangeChecking=true;
	public final c_IList9 m_IList_new(){
		return this;
	}
}
