/*
 * Minimal collection base: subclasses give only a size and an array copy.
 */
package com.valritor.pics2;

abstract class c_ICollection2{
	public final c_ICollection2 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
