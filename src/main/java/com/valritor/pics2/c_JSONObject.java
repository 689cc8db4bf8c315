/*
 * Builds and reads JSON objects. p_AddItem and the p_AddPrim forms wrap values and store them by
 * name in a c_StringMap. The p_GetItem forms look a name up and convert the value with its own
 * p_ToString, p_ToInt, p_ToFloat or p_ToBool. p_ToJSONString walks the map with its enumerator to
 * write compact text.
 */
package com.valritor.pics2;

/**
 * A JSON object: named values kept in key order. The p_GetItem forms give the default when the
 * name is absent.
 */
class c_JSONObject extends c_JSONDataItem{
	c_StringMap m_values=new c_StringMap().m_StringMap_new();
	public final c_JSONObject m_JSONObject_new(){
		super.m_JSONDataItem_new();
		m_dataType=1;
		return this;
	}
	public final void p_AddItem(String t_name,c_JSONDataItem t_dataItem){
		m_values.p_Set2(t_name,t_dataItem);
	}
	public final void p_AddPrim(String t_name,boolean t_value){
		p_AddItem(t_name,new c_JSONBool().m_JSONBool_new(t_value));
	}
	public final void p_AddPrim2(String t_name,int t_value){
		p_AddItem(t_name,new c_JSONInteger().m_JSONInteger_new(t_value));
	}
	public final void p_AddPrim4(String t_name,String t_value){
		p_AddItem(t_name,new c_JSONString().m_JSONString_new(t_value));
	}
	public final void p_RemoveItem(String t_name){
		m_values.p_Remove(t_name);
	}
	/**
	 * Null when the name is absent.
	 */
	public final c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	public final String p_GetItem2(String t_name,String t_defaultValue){
		c_JSONDataItem t_item=p_GetItem(t_name);
		if(t_item==null){
			return t_defaultValue;
		}
		// A value that is present but of another type is converted rather than replaced by the
		// default. For example, a string item read through p_GetItem3 gives 0, not t_defaultValue.
		return t_item.p_ToString();
	}
	public final int p_GetItem3(String t_name,int t_defaultValue){
		c_JSONDataItem t_item=p_GetItem(t_name);
		if(t_item==null){
			return t_defaultValue;
		}
		return t_item.p_ToInt();
	}
	public final float p_GetItem4(String t_name,float t_defaultValue){
		c_JSONDataItem t_item=p_GetItem(t_name);
		if(t_item==null){
			return t_defaultValue;
		}
		return t_item.p_ToFloat();
	}
	public final boolean p_GetItem5(String t_name,boolean t_defaultValue){
		c_JSONDataItem t_item=p_GetItem(t_name);
		if(t_item==null){
			return t_defaultValue;
		}
		return t_item.p_ToBool();
	}
	@Override
	public final String p_ToJSONString(){
		StringBuilder t_sb=new StringBuilder();
		t_sb.append("{");
		c_NodeEnumerator t_e=m_values.p_ObjectEnumerator();
		boolean t_first=true;
		while(t_e.p_HasNext()){
			c_Node2 t_node=t_e.p_NextObject();
			if(!t_first){
				t_sb.append(",");
			}
			t_first=false;
			// Names go through m_Quote, so quotes and non-ASCII characters in them stay valid
			// JSON.
			t_sb.append(c_JSONString.m_Quote(t_node.p_Key()));
			t_sb.append(":");
			// Nested values write themselves, so objects and arrays inside recurse.
			t_sb.append(t_node.p_Value().p_ToJSONString());
		}
		t_sb.append("}");
		return t_sb.toString();
	}
	@Override
	public String p_ToString(){
		return p_ToJSONString();
	}
}
