/*
 * Collection base for c_Place items: add, size and array copy.
 */
package com.valritor.pics2;

abstract class c_ICollection6{
	public final c_ICollection6 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add4(c_Place t_o);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
