/*
 * Collection contract for c_Action items: add, clear, membership test, remove, size and array
 * copy. Add and remove report their outcome as a boolean.
 */
package com.valritor.pics2;

abstract class c_ICollection3{
	public final c_ICollection3 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add(c_Action t_o);
	public abstract void p_Clear();
	public abstract boolean p_Contains4(c_Action t_item);
	public abstract boolean p_Remove2(c_Action t_item);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
