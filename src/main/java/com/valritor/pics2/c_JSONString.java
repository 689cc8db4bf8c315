package com.valritor.pics2;

class c_JSONString extends c_JSONDataItem{
	String m_value="";
	public final c_JSONString m_JSONString_new(String t_value){
		super.m_JSONDataItem_new();
		m_dataType=5;
		m_value=t_value;
		return this;
	}
	/**
	 * The string as JSON text. Quotes, backslashes and control characters are escaped, and every
	 * character past ASCII is written as \\uXXXX, so the text is plain ASCII.
	 */
	public static String m_Quote(String t_str){
		StringBuilder t_sb=new StringBuilder(t_str.length()+2);
		t_sb.append('"');
		for(int t_i=0;t_i<t_str.length();t_i=t_i+1){
			char t_c=t_str.charAt(t_i);
			switch(t_c){
				case '"':
					t_sb.append("\\\"");
					break;
				case '\\':
					t_sb.append("\\\\");
					break;
				case '\n':
					t_sb.append("\\n");
					break;
				case '\r':
					t_sb.append("\\r");
					break;
				case '\t':
					t_sb.append("\\t");
					break;
				case '\b':
					t_sb.append("\\b");
					break;
				case '\f':
					t_sb.append("\\f");
					break;
				default:
					if(t_c<0x20 || t_c>0x7e){
						t_sb.append(String.format("\\u%04x",(int)t_c));
					}else{
						t_sb.append(t_c);
					}
			}
		}
		t_sb.append('"');
		return t_sb.toString();
	}
	@Override
	public final String p_ToString(){
		return m_value;
	}
	@Override
	public final String p_ToJSONString(){
		return m_Quote(m_value);
	}
}
