/*
 * Growable list of boxed ints kept in an Object array. p_Add8 appends and grows the storage when
 * it is full. p_RemoveAt shifts later elements down, with a range check while m_rangeChecking is
 * set. p_ToArray copies only the live part.
 */
package com.valritor.pics2;

class c_IntArrayList extends c_IList9{
	int m_size=0;
	Object[] m_elements=new Object[0];
	public final int p_Size(){
		return m_size;
	}
	public final void p_RangeCheck(int t_index){
		// Valid indices run from 0 to m_size-1, and the spare capacity beyond that does not count.
		if(t_index<0 || t_index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}
	public final c_IntArrayList m_IntArrayList_new(){
		super.m_IList_new();
		// A new list starts with room for ten elements.
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Capacity grows by half plus one, so 10 becomes 16, or it takes the requested minimum
			// when that is larger.
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			this.m_modCount+=1;
		}
	}
	public final boolean p_Add8(c_IntObject t_o){
		if(m_size+1>bb_std_lang.length(m_elements)){
			this.p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_o;
		this.m_size+=1;
		this.m_modCount+=1;
		return true;
	}
	public final c_IntObject p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_IntObject t_element=bb_std_lang.as(c_IntObject.class,m_elements[t_index]);
		int t_i=t_index;
		while(t_i<m_size-1){
			m_elements[t_i]=m_elements[t_i+1];
			t_i=t_i+1;
		}
		// Clearing the vacated last slot stops the array from still referring to the removed
		// element.
		m_elements[m_size-1]=null;
		m_size-=1;
		this.m_modCount+=1;
		return t_element;
	}
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
}
