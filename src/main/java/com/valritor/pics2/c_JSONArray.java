/*
 * Keeps array items in a c_List in insertion order and writes them back as compact JSON with
 * commas between items.
 */
package com.valritor.pics2;

/**
 * A JSON array: its values in order.
 */
class c_JSONArray extends c_JSONDataItem{
	c_List m_values=new c_List().m_List_new();
	public final c_JSONArray m_JSONArray_new(){
		super.m_JSONDataItem_new();
		m_dataType=2;
		return this;
	}
	public final void p_AddItem2(c_JSONDataItem t_dataItem){
		m_values.p_AddLast(t_dataItem);
	}
	@Override
	public final String p_ToJSONString(){
		StringBuilder t_sb=new StringBuilder();
		t_sb.append("[");
		c_Enumerator t_e=m_values.p_ObjectEnumerator();
		// t_first keeps a comma from coming before the first item, and an empty array writes as
		// [].
		boolean t_first=true;
		while(t_e.p_HasNext()){
			c_JSONDataItem t_item=t_e.p_NextObject();
			if(!t_first){
				t_sb.append(",");
			}
			t_first=false;
			t_sb.append(t_item.p_ToJSONString());
		}
		t_sb.append("]");
		return t_sb.toString();
	}
	@Override
	public final String p_ToString(){
		return p_ToJSONString();
	}
}
