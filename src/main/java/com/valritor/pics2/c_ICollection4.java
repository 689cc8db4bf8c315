package com.valritor.pics2;

/**
 * Collection base for c_Node2d items that adds sorting and enumeration. The comparator is only
 * stored here, since p_Sort takes its own comparator argument.
 */
abstract class c_ICollection4{
	c_IComparator m_comparator=null;
	
	public final c_IComparator p_Comparator(){
		return this.m_comparator;
	}
	public final void p_Comparator2(c_IComparator t_comparator){
		this.m_comparator=t_comparator;
	}
	/**
	 * Gives for-each access by delegating to the subclass enumerator.
	 */
	public final c_IEnumerator p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public final c_ICollection4 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add2(c_Node2d t_o);
	public abstract void p_Clear();
	public abstract c_IEnumerator p_Enumerator();
	public abstract boolean p_Remove3(c_Node2d t_item);
	public abstract int p_Size();
	public abstract void p_Sort(boolean t_reverse,c_IComparator t_comp);
	public abstract Object[] p_ToArray();
}
