/*
 * Growable list of actions that supports append, removal by index or by identity, clear and
 * membership tests. Every change bumps the inherited m_modCount, and the elements fill slots 0 to
 * m_size-1 with no gaps.
 */
package com.valritor.pics2;

class c_ArrayList3 extends c_IList3{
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
	public final c_Action p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_Action.class,m_elements[t_index]);
	}
	/**
	 * Shifts each later element one slot left and nulls the old last slot, e.g. removing index 1
	 * from [a,b,c] gives [a,c] with size 2.
	 */
	public final c_Action p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_Action t_element=bb_std_lang.as(c_Action.class,m_elements[t_index]);
		int t_i=t_index;
		while(t_i<m_size-1){
			m_elements[t_i]=m_elements[t_i+1];
			t_i=t_i+1;
		}
		m_elements[m_size-1]=null;
		m_size-=1;
		this.m_modCount+=1;
		return t_element;
	}
	/**
	 * Compares by reference and removes only the first match, returning false if the action is
	 * absent.
	 */
	public final boolean p_Remove2(c_Action t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_o){
				this.p_RemoveAt(t_i);
				this.m_modCount+=1;
				return true;
			}
		}
		return false;
	}
	/**
	 * New capacity is old*3/2+1 or the requested minimum, whichever is larger, e.g. 10 becomes 16.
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
	public final boolean p_Add(c_Action t_o){
		if(m_size+1>bb_std_lang.length(m_elements)){
			this.p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_o;
		this.m_size+=1;
		this.m_modCount+=1;
		return true;
	}
	/**
	 * Nulls every used slot so the actions are no longer referenced, and keeps the array's
	 * capacity for reuse.
	 */
	public final void p_Clear(){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			m_elements[t_i]=null;
		}
		this.m_modCount+=1;
		this.m_size=0;
	}
	public final c_ArrayList3 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList3 m_ArrayList_new2(int t_initialCapacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		this.m_elements=new Object[t_initialCapacity];
		return this;
	}
	public final c_ArrayList3 m_ArrayList_new3(c_ICollection3 t_c){
		super.m_IList_new();
		m_elements=t_c.p_ToArray();
		this.m_size=bb_std_lang.length(m_elements);
		return this;
	}
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
	/**
	 * Membership is by reference identity, not by any equality method.
	 */
	public final boolean p_Contains4(c_Action t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_o){
				return true;
			}
		}
		return false;
	}
}
