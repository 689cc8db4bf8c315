package com.valritor.pics2;

/**
 * What c_JSONData.m_ReadJSON gives for text that does not parse: m_dataType -1 and the reason.
 */
class c_JSONNonData extends c_JSONDataItem{
	String m_value="";
	public final c_JSONNonData m_JSONNonData_new(String t_reason){
		super.m_JSONDataItem_new();
		m_dataType=-1;
		m_value=t_reason;
		return this;
	}
	@Override
	public final String p_ToString(){
		return m_value;
	}
}
