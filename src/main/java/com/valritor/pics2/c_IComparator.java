/*
 * Abstract comparator whose subclasses implement p_Compare3 to order two objects.
 */
package com.valritor.pics2;

abstract class c_IComparator{
	public final c_IComparator m_IComparator_new(){
		return this;
	}
	public abstract int p_Compare3(Object t_o1,Object t_o2);
}
