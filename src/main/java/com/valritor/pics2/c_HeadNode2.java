/*
 * Self-linked sentinel for c_Node7 lists, so an empty list is just the head.
 */
package com.valritor.pics2;

class c_HeadNode2 extends c_Node7{
	public final c_HeadNode2 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	}
}
