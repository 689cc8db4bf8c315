/*
 * Collection base for c_Particle items: add, remove, size and array copy; add and remove each
 * report a boolean.
 */
package com.valritor.pics2;

abstract class c_ICollection7{
	public final c_ICollection7 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add5(c_Particle t_o);
	public abstract boolean p_Remove4(c_Particle t_item);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
