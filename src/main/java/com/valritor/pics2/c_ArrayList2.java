/*
 * Growable list of user-input receivers backed by m_elements, with m_size counting the used slots.
 * Reads are cast to c_IUserInputReceiver and are bounds-checked only when m_rangeChecking is set.
 */
package com.valritor.pics2;

class c_ArrayList2 extends c_IList2{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList2 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList2 m_ArrayList_new2(int t_initialCapacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		this.m_elements=new Object[t_initialCapacity];
		return this;
	}
	public final c_ArrayList2 m_ArrayList_new3(c_ICollection2 t_c){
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
	public final c_IUserInputReceiver p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_IUserInputReceiver.class,m_elements[t_index]);
	}
	/**
	 * On an empty list this asks for index -1: RangeCheck reports it when range checking is on,
	 * and otherwise the Java array access throws.
	 */
	public final c_IUserInputReceiver p_GetLast(){
		return p_Get2(m_size-1);
	}
	/**
	 * Copies the m_size used slots into a new array of exactly that length.
	 */
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
}
