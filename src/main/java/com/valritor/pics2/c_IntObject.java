package com.valritor.pics2;

/**
 * Boxes one int so it can be stored in object lists.
 */
class c_IntObject{
	int m_value=0;
	public final c_IntObject m_IntObject_new(int t_value){
		m_value=t_value;
		return this;
	}
	public final int p_ToInt(){
		return m_value;
	}
}
