/*
 * Collection base for c_HttpRequest items: add, size and array copy.
 */
package com.valritor.pics2;

abstract class c_ICollection5{
	public final c_ICollection5 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add3(c_HttpRequest t_o);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
