/*
 * An enumerator over a c_ArrayList4 that leaves all iteration to c_ListEnumerator.
 */
package com.valritor.pics2;

class c_ArrayListEnumerator extends c_ListEnumerator{
	public final c_ArrayListEnumerator m_ArrayListEnumerator_new(c_ArrayList4 t_lst){
		super.m_ListEnumerator_new(t_lst);
		return this;
	}
}
