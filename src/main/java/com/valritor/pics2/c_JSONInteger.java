/*
 * A JSON whole number held as an int, with type code 4. It converts to float and p_ToString writes
 * it in decimal.
 */
package com.valritor.pics2;

class c_JSONInteger extends c_JSONDataItem{
	int m_value=0;
	public final c_JSONInteger m_JSONInteger_new(int t_value){
		super.m_JSONDataItem_new();
		m_dataType=4;
		m_value=t_value;
		return this;
	}
	@Override
	public final int p_ToInt(){
		return m_value;
	}
	@Override
	public final float p_ToFloat(){
		return (float)m_value;
	}
	@Override
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
}
