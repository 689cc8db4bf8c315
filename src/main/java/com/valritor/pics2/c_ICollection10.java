/*
 * Collection base for c_JSONObject items: add, size and array copy.
 */
package com.valritor.pics2;

abstract class c_ICollection10{
	public final c_ICollection10 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add9(c_JSONObject t_o);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
