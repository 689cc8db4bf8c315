/*
 * Keeps JSON data items in a circular doubly linked ring around a sentinel head node. The head's
 * successor is the first item and its predecessor the last. Traversal stops on returning to the
 * head.
 */
package com.valritor.pics2;

class c_List
{
	c_Node3 m__head;
	
	public c_List(){
		m__head=(new c_HeadNode().m_HeadNode_new());
	}
	
	public final c_Node3 p_AddLast(c_JSONDataItem t_data){
		// Links the new node between the current last node (head's predecessor) and the head,
		// which appends it at the end.
		return new c_Node3().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	
	public final c_List m_List_new(){
		return this;
	}
	
	/**
	 * Appends the array's items in index order, so list order matches array order.
	 */
	public final c_List m_List_new2(c_JSONDataItem[] t_data){
		c_JSONDataItem[] t_items=t_data;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_items)){
			c_JSONDataItem t_item=t_items[t_i];
			t_i=t_i+1;
			p_AddLast(t_item);
		}
		return this;
	}
	
	/**
	 * Count walks the whole ring each call, so it costs time proportional to the list length.
	 */
	public final int p_Count(){
		int t_n=0;
		c_Node3 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	
	public final c_Enumerator p_ObjectEnumerator(){
		return new c_Enumerator().m_Enumerator_new(this);
	}
}
