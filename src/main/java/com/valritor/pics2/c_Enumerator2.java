/*
 * Walks a c_Stack3 by index from 0. HasNext reads Length2 on every call, so items pushed mid-walk
 * are still reached.
 */
package com.valritor.pics2;

class c_Enumerator2{
	c_Stack3 m_stack=null;
	int m_index=0;
	
	public final c_Enumerator2 m_Enumerator_new(c_Stack3 t_stack){
		this.m_stack=t_stack;
		return this;
	}
	public final boolean p_HasNext(){
		return this.m_index<this.m_stack.p_Length2();
	}
	public final c_Product p_NextObject(){
		this.m_index+=1;
		return this.m_stack.m_data[this.m_index-1];
	}
	public final c_Enumerator2 m_Enumerator_new2(){
		return this;
	}
}
