/*
 * Walks a doubly linked list from the head's successor until it reaches the head again.
 */
package com.valritor.pics2;

class c_Enumerator{
	c_List m__list=null;
	c_Node3 m__curr=null;
	
	public final c_Enumerator m_Enumerator_new(c_List t_list){
		this.m__list=t_list;
		this.m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// Skips nodes whose successor no longer links back to them, so removed nodes are passed
		// over.
		while(this.m__curr.m__succ.m__pred!=this.m__curr){
			this.m__curr=this.m__curr.m__succ;
		}
		return this.m__curr!=this.m__list.m__head;
	}
	public final c_JSONDataItem p_NextObject(){
		c_JSONDataItem t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
	public final c_Enumerator m_Enumerator_new2(){
		return this;
	}
}
