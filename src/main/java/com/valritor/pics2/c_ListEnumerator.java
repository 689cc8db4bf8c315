/*
 * Iterates a c_IList4 of c_Node2d by index, using Size and Get2. It raises an assertion error if
 * the list's modCount changes after the enumerator was created.
 */
package com.valritor.pics2;

class c_ListEnumerator extends c_IEnumerator
{
	c_IList4 m_lst;
	int m_expectedModCount;
	int m_index;
	int m_lastIndex;
	
	public c_ListEnumerator(){
		m_lst=null;
		m_expectedModCount=0;
		m_index=0;
		m_lastIndex=0;
	}
	
	public final c_ListEnumerator m_ListEnumerator_new(c_IList4 t_lst){
		super.m_IEnumerator_new();
		this.m_lst=t_lst;
		// The mod count is captured once here. Any later list change makes the next HasNext or
		// NextObject fail the concurrency check.
		this.m_expectedModCount=t_lst.m_modCount;
		return this;
	}
	
	/**
	 * This constructor sets no list, so m_lst stays null and the mod count is not captured.
	 */
	public final c_ListEnumerator m_ListEnumerator_new2(){
		super.m_IEnumerator_new();
		return this;
	}
	
	public final void p_CheckConcurrency(){
		if(this.m_lst.m_modCount!=this.m_expectedModCount){
			bb_assert.g_AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
		}
	}
	
	@Override
	public boolean p_HasNext(){
		p_CheckConcurrency();
		return this.m_index<this.m_lst.p_Size();
	}
	
	@Override
	public c_Node2d p_NextObject(){
		p_CheckConcurrency();
		// m_lastIndex records the position just returned, and m_index moves to the next one.
		this.m_lastIndex=this.m_index;
		this.m_index+=1;
		return this.m_lst.p_Get2(m_lastIndex);
	}
}
