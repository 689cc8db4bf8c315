/*
 * A recursive-descent parser. m_ReadJSON makes a reader over the text, and p_ReadValue dispatches
 * on the next non-blank character to p_ReadObject, p_ReadArray, p_ReadString or p_ReadNumber.
 * Those call p_ReadValue again for nested values. All steps share the cursor m_pos, and each
 * advances it past what it consumed. A failing step records a message through p_Fail and returns
 * null, and every caller passes that null straight up.
 */
package com.valritor.pics2;

/**
 * Reads JSON text into c_JSONDataItem values.
 */
class c_JSONData{
	String m_text="";
	/**
	 * Index of the next unread character in m_text.
	 */
	int m_pos=0;
	String m_error="";
	/**
	 * The value the text holds, or a c_JSONNonData (m_dataType -1) when it is not one whole JSON
	 * value.
	 */
	public static c_JSONDataItem m_ReadJSON(String t_jsonString){
		c_JSONData t_reader=new c_JSONData();
		t_reader.m_text=t_jsonString;
		t_reader.m_pos=0;
		c_JSONDataItem t_item=t_reader.p_ReadValue();
		if(t_item!=null){
			t_reader.p_SkipWhitespace();
			// Text after a whole value, such as '1 2', makes the whole read fail.
			if(t_reader.m_pos<t_reader.m_text.length()){
				t_reader.p_Fail("unexpected text after the value");
				t_item=null;
			}
		}
		if(t_item==null){
			return new c_JSONNonData().m_JSONNonData_new(t_reader.m_error);
		}
		return t_item;
	}
	public final void p_Fail(String t_msg){
		// Only the first failure is kept, with m_pos at the time it was found, for example 'JSON
		// error at 5: value expected'.
		if(m_error.length()==0){
			m_error="JSON error at "+String.valueOf(m_pos)+": "+t_msg;
		}
	}
	public final void p_SkipWhitespace(){
		while(m_pos<m_text.length()){
			char t_c=m_text.charAt(m_pos);
			if(t_c!=' ' && t_c!='\t' && t_c!='\n' && t_c!='\r'){
				return;
			}
			m_pos+=1;
		}
	}
	/**
	 * Null on an error, recorded in m_error.
	 */
	public final c_JSONDataItem p_ReadValue(){
		p_SkipWhitespace();
		if(m_pos>=m_text.length()){
			p_Fail("value expected");
			return null;
		}
		char t_c=m_text.charAt(m_pos);
		if(t_c=='{'){
			return p_ReadObject();
		}
		if(t_c=='['){
			return p_ReadArray();
		}
		if(t_c=='"'){
			String t_str=p_ReadString();
			if(t_str==null){
				return null;
			}
			return new c_JSONString().m_JSONString_new(t_str);
		}
		// Literals match on their prefix alone, so 'trueX' reads true and then fails on the
		// leftover X.
		if(m_text.startsWith("true",m_pos)){
			m_pos+=4;
			return new c_JSONBool().m_JSONBool_new(true);
		}
		if(m_text.startsWith("false",m_pos)){
			m_pos+=5;
			return new c_JSONBool().m_JSONBool_new(false);
		}
		if(m_text.startsWith("null",m_pos)){
			m_pos+=4;
			return new c_JSONNull().m_JSONNull_new();
		}
		// A number must start with '-' or a digit, so a leading '+' or '.' fails as 'unexpected
		// character'.
		if(t_c=='-' || (t_c>='0' && t_c<='9')){
			return p_ReadNumber();
		}
		p_Fail("unexpected character");
		return null;
	}
	public final c_JSONDataItem p_ReadObject(){
		c_JSONObject t_obj=new c_JSONObject().m_JSONObject_new();
		m_pos+=1;
		p_SkipWhitespace();
		// An empty '{}' returns at once. Otherwise each pass reads a name, ':', a value, then ','
		// or '}'.
		if(m_pos<m_text.length() && m_text.charAt(m_pos)=='}'){
			m_pos+=1;
			return t_obj;
		}
		while(true){
			p_SkipWhitespace();
			if(m_pos>=m_text.length() || m_text.charAt(m_pos)!='"'){
				p_Fail("name expected");
				return null;
			}
			String t_name=p_ReadString();
			if(t_name==null){
				return null;
			}
			p_SkipWhitespace();
			if(m_pos>=m_text.length() || m_text.charAt(m_pos)!=':'){
				p_Fail("':' expected");
				return null;
			}
			m_pos+=1;
			c_JSONDataItem t_value=p_ReadValue();
			if(t_value==null){
				return null;
			}
			t_obj.p_AddItem(t_name,t_value);
			p_SkipWhitespace();
			// After a comma the loop demands another name, so a trailing comma as in {"a":1,}
			// fails with 'name expected'.
			if(m_pos<m_text.length() && m_text.charAt(m_pos)==','){
				m_pos+=1;
			}else{
				if(m_pos<m_text.length() && m_text.charAt(m_pos)=='}'){
					m_pos+=1;
					return t_obj;
				}
				p_Fail("',' or '}' expected");
				return null;
			}
		}
	}
	public final c_JSONDataItem p_ReadArray(){
		c_JSONArray t_arr=new c_JSONArray().m_JSONArray_new();
		m_pos+=1;
		p_SkipWhitespace();
		if(m_pos<m_text.length() && m_text.charAt(m_pos)==']'){
			m_pos+=1;
			return t_arr;
		}
		while(true){
			c_JSONDataItem t_value=p_ReadValue();
			if(t_value==null){
				return null;
			}
			t_arr.p_AddItem2(t_value);
			p_SkipWhitespace();
			// After a comma another value is required, so [1,] fails at the ']' with 'unexpected
			// character'.
			if(m_pos<m_text.length() && m_text.charAt(m_pos)==','){
				m_pos+=1;
			}else{
				if(m_pos<m_text.length() && m_text.charAt(m_pos)==']'){
					m_pos+=1;
					return t_arr;
				}
				p_Fail("',' or ']' expected");
				return null;
			}
		}
	}
	/**
	 * Reads a quoted string at m_pos, resolving its escapes. Null on an error.
	 */
	public final String p_ReadString(){
		m_pos+=1;
		StringBuilder t_sb=new StringBuilder();
		while(m_pos<m_text.length()){
			char t_c=m_text.charAt(m_pos);
			m_pos+=1;
			if(t_c=='"'){
				return t_sb.toString();
			}
			if(t_c!='\\'){
				t_sb.append(t_c);
				continue;
			}
			// A backslash as the very last character falls through to 'unterminated string'.
			if(m_pos>=m_text.length()){
				break;
			}
			char t_e=m_text.charAt(m_pos);
			m_pos+=1;
			switch(t_e){
				case '"':
				case '\\':
				case '/':
					t_sb.append(t_e);
					break;
				case 'n':
					t_sb.append('\n');
					break;
				case 'r':
					t_sb.append('\r');
					break;
				case 't':
					t_sb.append('\t');
					break;
				case 'b':
					t_sb.append('\b');
					break;
				case 'f':
					t_sb.append('\f');
					break;
				case 'u':
					if(m_pos+4>m_text.length()){
						p_Fail("bad \\u escape");
						return null;
					}
					try{
						t_sb.append((char)Integer.parseInt(m_text.substring(m_pos,m_pos+4),16));
					}catch(NumberFormatException t_ex){
						p_Fail("bad \\u escape");
						return null;
					}
					m_pos+=4;
					break;
				default:
					p_Fail("bad escape");
					return null;
			}
		}
		p_Fail("unterminated string");
		return null;
	}
	/**
	 * Whole numbers that fit an int give a c_JSONInteger, others a c_JSONFloat.
	 */
	public final c_JSONDataItem p_ReadNumber(){
		// The scan takes digits and any of . e E + - without checking their order. The parse then
		// rejects bad forms such as '1-2' with 'bad number'.
		int t_start=m_pos;
		boolean t_isFloat=false;
		if(m_text.charAt(m_pos)=='-'){
			m_pos+=1;
		}
		while(m_pos<m_text.length()){
			char t_c=m_text.charAt(m_pos);
			if(t_c>='0' && t_c<='9'){
				m_pos+=1;
			}else{
				// Any of these characters marks the number as a float even when its value is
				// whole, so 2.0 and 1e2 become c_JSONFloat.
				if(t_c=='.' || t_c=='e' || t_c=='E' || t_c=='+' || t_c=='-'){
					t_isFloat=true;
					m_pos+=1;
				}else{
					break;
				}
			}
		}
		String t_num=m_text.substring(t_start,m_pos);
		try{
			if(!t_isFloat){
				try{
					return new c_JSONInteger().m_JSONInteger_new(Integer.parseInt(t_num));
				}catch(NumberFormatException t_ex){
					// Too large for an int: read it as a float below.
				}
			}
			// Whole numbers beyond int range, such as 3000000000, fall through to here. They
			// become a float, which keeps about seven significant digits.
			return new c_JSONFloat().m_JSONFloat_new(Float.parseFloat(t_num));
		}catch(NumberFormatException t_ex){
			p_Fail("bad number");
			return null;
		}
	}
}
