package com.valritor.pics2;

/**
 * Base of the array lists: a modification count for the enumerators and the range check switch.
 */
abstract class c_IList4 extends c_ICollection4{
	int m_modCount=0;
	boolean m_rangeChecking=true;
	public final c_IList4 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_Node2d p_Get2(int t_index);
}
