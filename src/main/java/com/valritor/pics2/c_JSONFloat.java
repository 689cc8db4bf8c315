/*
 * A JSON number held as a float, with type code 3. p_ToInt truncates toward zero, so 2.9 gives 2
 * and -2.9 gives -2.
 */
package com.valritor.pics2;

class c_JSONFloat extends c_JSONDataItem{
	float m_value=0.0f;
	public final c_JSONFloat m_JSONFloat_new(float t_value){
		super.m_JSONDataItem_new();
		m_dataType=3;
		m_value=t_value;
		return this;
	}
	@Override
	public final int p_ToInt(){
		return (int)m_value;
	}
	@Override
	public final float p_ToFloat(){
		return m_value;
	}
	@Override
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
}
