/*
 * Holds one string value that can be set from an int, a float or a string through initializers
 * that return the same object for chaining, and hands it back from p_ToString.
 */
package com.valritor.pics2;

class c_StringObject extends Object{
	String m_value;
	public c_StringObject(){
		m_value="";
	}
	public final c_StringObject m_StringObject_new(int t_value){
		m_value=String.valueOf(t_value);
		return this;
	}
	public final c_StringObject m_StringObject_new2(float t_value){
		m_value=String.valueOf(t_value);
		return this;
	}
	public final c_StringObject m_StringObject_new3(String t_value){
		m_value=t_value;
		return this;
	}	
	public final String p_ToString(){
		return m_value;
	}
	/**
	 * Changes nothing, so the value stays as the constructor or an earlier initializer set it.
	 */
	public final c_StringObject m_StringObject_new4(){
		return this;
	}
}
