/*
 * Growable list of 2D nodes backed by m_elements, with m_size counting the used slots. It supports
 * append, insert, remove, identity search, sorting and an enumerator. Every change bumps the
 * inherited m_modCount, and p_Insert2 and p_Add2 share p_EnsureCapacity for growth.
 */
package com.valritor.pics2;

class c_ArrayList4 extends c_IList4{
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
	public final c_Node2d p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_Node2d.class,m_elements[t_index]);
	}
	public final c_ArrayList4 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList4 m_ArrayList_new2(int t_initialCapacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		this.m_elements=new Object[t_initialCapacity];
		return this;
	}
	public final c_ArrayList4 m_ArrayList_new3(c_ICollection4 t_c){
		super.m_IList_new();
		m_elements=t_c.p_ToArray();
		this.m_size=bb_std_lang.length(m_elements);
		return this;
	}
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
	public final boolean p_Add2(c_Node2d t_o){
		if(m_size+1>bb_std_lang.length(m_elements)){
			this.p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_o;
		this.m_size+=1;
		this.m_modCount+=1;
		return true;
	}
	/**
	 * Lists of zero or one element are left untouched. Otherwise it uses the given comparator,
	 * then the list's own, then the library default, and quick-sorts only the used range 0 to
	 * m_size-1.
	 */
	public final void p_Sort(boolean t_reverse,c_IComparator t_comp){
		if(m_size<=1){
			return;
		}
		if(t_comp==null){
			t_comp=this.p_Comparator();
		}
		if(t_comp==null){
			t_comp=bb_collections.g_DEFAULT_COMPARATOR;
		}
		bb_collections.g_QuickSort(this.m_elements,0,m_size-1,t_comp,t_reverse);
		this.m_modCount+=1;
	}
	/**
	 * Returns the index of the first element that is the same object, or -1 if there is none.
	 */
	public final int p_IndexOf(c_Node2d t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_o){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * Shifts each later node one slot left and nulls the vacated last slot, so no stale reference
	 * stays beyond m_size.
	 */
	public final c_Node2d p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_Node2d t_element=bb_std_lang.as(c_Node2d.class,m_elements[t_index]);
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
	public final void p_Insert2(int t_index,c_Node2d t_o){
		// Inserting at m_size appends; this is handled first because RangeCheck would reject an
		// index equal to the size.
		if(t_index==m_size){
			this.p_Add2(t_o);
			return;
		}
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		if(m_size+1>bb_std_lang.length(m_elements)){
			this.p_EnsureCapacity(m_size+1);
		}
		// Moves elements right starting from the end so none is overwritten before it is copied,
		// e.g. inserting x at 1 into [a,b] gives [a,x,b].
		int t_i=m_size;
		while(t_i>t_index){
			m_elements[t_i]=m_elements[t_i-1];
			t_i+=-1;
		}
		m_elements[t_index]=t_o;
		this.m_size+=1;
		this.m_modCount+=1;
	}
	/**
	 * The enumerator wraps this list directly and does not work on a copy.
	 */
	public final c_IEnumerator p_Enumerator(){
		return (new c_ArrayListEnumerator().m_ArrayListEnumerator_new(this));
	}
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			m_elements[t_i]=null;
		}
		this.m_modCount+=1;
		this.m_size=0;
	}
	/**
	 * Removes only the first element that is the same object and reports whether one was found.
	 */
	public final boolean p_Remove3(c_Node2d t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_o){
				this.p_RemoveAt(t_i);
				this.m_modCount+=1;
				return true;
			}
		}
		return false;
	}
}
