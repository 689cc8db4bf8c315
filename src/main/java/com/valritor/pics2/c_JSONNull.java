/*
 * The JSON null value, with type code 7. It writes as null in JSON text, but its inherited
 * p_ToString gives "".
 */
package com.valritor.pics2;

class c_JSONNull extends c_JSONDataItem{
	public final c_JSONNull m_JSONNull_new(){
		super.m_JSONDataItem_new();
		m_dataType=7;
		return this;
	}
	@Override
	public final String p_ToJSONString(){
		return "null";
	}
}
