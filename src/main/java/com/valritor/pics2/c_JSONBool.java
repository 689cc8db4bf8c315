/*
 * A JSON true or false value with type code 6. p_ToBool returns it and p_ToString writes it as
 * text.
 */
package com.valritor.pics2;

class c_JSONBool extends c_JSONDataItem{
	boolean m_value=false;
	public final c_JSONBool m_JSONBool_new(boolean t_value){
		super.m_JSONDataItem_new();
		m_dataType=6;
		m_value=t_value;
		return this;
	}
	@Override
	public final boolean p_ToBool(){
		return m_value;
	}
	@Override
	public final String p_ToString(){
		if(m_value){
			return "true";
		}
		return "false";
	}
}
