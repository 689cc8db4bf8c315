/*
 * Growable list of scenes: m_elements is the backing array, and m_size counts the slots in use, so
 * capacity can exceed size. p_Get2 checks bounds only when the inherited m_rangeChecking flag is
 * set.
 */
package com.valritor.pics2;

class c_ArrayList extends c_IList{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList m_ArrayList_new2(int t_initialCapacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		this.m_elements=new Object[t_initialCapacity];
		return this;
	}
	/**
	 * Takes the collection's array as its backing store, so size starts equal to capacity.
	 */
	public final c_ArrayList m_ArrayList_new3(c_ICollection t_c){
		super.m_IList_new();
		m_elements=t_c.p_ToArray();
		this.m_size=bb_std_lang.length(m_elements);
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}
	public final c_Scene p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_Scene.class,m_elements[t_index]);
	}
	/**
	 * Copies only the used slots, e.g. size 3 with capacity 10 gives an array of length 3.
	 */
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
}
