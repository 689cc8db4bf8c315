package com.valritor.pics2;

class c_Node3{
	/**
	 * Doubly linked list entry for a c_JSONDataItem.
	 */
	c_Node3 m__succ=null;
	c_Node3 m__pred=null;
	c_JSONDataItem m__data=null;
	/**
	 * Splices itself in between t_pred and t_succ.
	 */
	public final c_Node3 m_Node_new(c_Node3 t_succ,c_Node3 t_pred,c_JSONDataItem t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		t_succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node3 m_Node_new2(){
		return this;
	}
}
