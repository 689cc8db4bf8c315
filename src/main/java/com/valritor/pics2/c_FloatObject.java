/*
 * Boxes a float. The int constructor converts its argument, and p_ToString uses String.valueOf, so
 * 3 prints as "3.0".
 */
package com.valritor.pics2;

class c_FloatObject{
	float m_value=.0f;
	
	public final c_FloatObject m_FloatObject_new(int t_value){
		m_value=(float)t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new2(float t_value){
		m_value=t_value;
		return this;
	}
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
	public final float p_ToFloat(){
		return m_value;
	}
	public final c_FloatObject m_FloatObject_new3(){
		return this;
	}
}
