package com.valritor.pics2;

/**
 * A JSON value. m_dataType: 1 object, 2 array, 3 float, 4 integer, 5 string, 6 bool, 7 null, and
 * -1 for text that did not parse. The conversions give 0, false or "" where a type has no value
 * of that kind.
 */
class c_JSONDataItem{
	int m_dataType=7;
	public final c_JSONDataItem m_JSONDataItem_new(){
		return this;
	}
	public int p_ToInt(){
		return 0;
	}
	public float p_ToFloat(){
		return 0.0f;
	}
	public boolean p_ToBool(){
		return false;
	}
	public String p_ToString(){
		return "";
	}
	public String p_ToJSONString(){
		return p_ToString();
	}
}
