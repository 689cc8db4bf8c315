/*
 * Growable list of JSON objects backed by m_elements, with m_size counting the used slots. p_Add9
 * appends and grows the array through p_EnsureCapacity, and both bump the inherited modification
 * counter.
 */
package com.valritor.pics2;

class c_ArrayList10 extends c_IList10{
	int m_size=0;
	Object[] m_elements=new Object[0];
	public final int p_Size(){
		return m_size;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}
	public final c_JSONObject p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_JSONObject.class,m_elements[t_index]);
	}
	public final c_ArrayList10 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList10 m_ArrayList_new2(int t_initialCapacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		this.m_elements=new Object[t_initialCapacity];
		return this;
	}
	public final c_ArrayList10 m_ArrayList_new3(c_ICollection10 t_c){
		super.m_IList_new();
		m_elements=t_c.p_ToArray();
		this.m_size=bb_std_lang.length(m_elements);
		return this;
	}
	/**
	 * Grows to one and a half times the old capacity plus one, or to the requested minimum if that
	 * is larger, e.g. capacity 10 needing 11 becomes 16, and capacity 0 needing 1 becomes 1.
	 */
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			this.m_modCount+=1;
		}
	}
	/**
	 * Grows only when the array is full, then writes at index m_size, so it never overwrites an
	 * element that is in use.
	 */
	public final boolean p_Add9(c_JSONObject t_o){
		if(m_size+1>bb_std_lang.length(m_elements)){
			this.p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_o;
		this.m_size+=1;
		this.m_modCount+=1;
		return true;
	}
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
}
