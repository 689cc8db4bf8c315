package com.valritor.pics2;

import java.lang.reflect.Array;

/**
 * The language runtime the translated code calls: casts, array and string helpers, errors and
 * printing.
 */
class bb_std_lang{
	static final double D2R=0.017453292519943295;
	static String[] emptyStringArray=new String[0];
	/**
	 * The object cast to the class, or null when it is not one.
	 */
	public static <T> T as(Class<T> t_class,Object t_obj){
		if(t_class.isInstance(t_obj)){
			return t_class.cast(t_obj);
		}
		return null;
	}
	public static int length(String t_str){
		return t_str.length();
	}
	public static int length(Object t_arr){
		return Array.getLength(t_arr);
	}
	/**
	 * An array of t_n empty strings.
	 */
	public static String[] stringArray(int t_n){
		String[] t_arr=new String[t_n];
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			t_arr[t_i]="";
		}
		return t_arr;
	}
	/**
	 * Keeps every piece, empty ones included: "a,,b" gives "a", "", "b".
	 */
	public static String[] split(String t_str,String t_sep){
		if(t_sep.length()==0){
			String[] t_chars=new String[t_str.length()];
			for(int t_i=0;t_i<t_str.length();t_i=t_i+1){
				t_chars[t_i]=t_str.substring(t_i,t_i+1);
			}
			return t_chars;
		}
		java.util.ArrayList<String> t_parts=new java.util.ArrayList<String>();
		int t_start=0;
		int t_at=t_str.indexOf(t_sep,t_start);
		while(t_at!=-1){
			t_parts.add(t_str.substring(t_start,t_at));
			t_start=t_at+t_sep.length();
			t_at=t_str.indexOf(t_sep,t_start);
		}
		t_parts.add(t_str.substring(t_start));
		return t_parts.toArray(new String[0]);
	}
	/**
	 * A negative start or end counts from the end; both are clamped to the string.
	 */
	public static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		if(t_from<0){
			t_from+=t_len;
			if(t_from<0){
				t_from=0;
			}
		}else{
			if(t_from>t_len){
				t_from=t_len;
			}
		}
		if(t_term<0){
			t_term+=t_len;
		}else{
			if(t_term>t_len){
				t_term=t_len;
			}
		}
		if(t_term<=t_from){
			return "";
		}
		return t_str.substring(t_from,t_term);
	}
	public static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	/**
	 * A new array of the same element type holding the slice; negative indexes count from the end.
	 */
	public static Object sliceArray(Object t_arr,int t_from,int t_term){
		int t_len=Array.getLength(t_arr);
		if(t_from<0){
			t_from+=t_len;
			if(t_from<0){
				t_from=0;
			}
		}else{
			if(t_from>t_len){
				t_from=t_len;
			}
		}
		if(t_term<0){
			t_term+=t_len;
		}else{
			if(t_term>t_len){
				t_term=t_len;
			}
		}
		if(t_term<t_from){
			t_term=t_from;
		}
		Object t_res=Array.newInstance(t_arr.getClass().getComponentType(),t_term-t_from);
		System.arraycopy(t_arr,t_from,t_res,0,t_term-t_from);
		return t_res;
	}
	public static Object sliceArray(Object t_arr,int t_from){
		return sliceArray(t_arr,t_from,Array.getLength(t_arr));
	}
	public static String join(String t_sep,String[] t_parts){
		return String.join(t_sep,t_parts);
	}
	public static String replace(String t_str,String t_find,String t_rep){
		return t_str.replace(t_find,t_rep);
	}
	/**
	 * A copy of the array with t_n elements of t_class; new slots hold null.
	 */
	public static Object resize(Object t_arr,int t_n,Class<?> t_class){
		Object t_res=Array.newInstance(t_class,t_n);
		int t_len=Array.getLength(t_arr);
		System.arraycopy(t_arr,0,t_res,0,Math.min(t_len,t_n));
		return t_res;
	}
	/**
	 * A copy of the array with t_n strings; new slots hold "".
	 */
	public static String[] resize(String[] t_arr,int t_n){
		String[] t_res=stringArray(t_n);
		System.arraycopy(t_arr,0,t_res,0,Math.min(t_arr.length,t_n));
		return t_res;
	}
	public static int[] toChars(String t_str){
		int[] t_chars=new int[t_str.length()];
		for(int t_i=0;t_i<t_str.length();t_i=t_i+1){
			t_chars[t_i]=t_str.charAt(t_i);
		}
		return t_chars;
	}
	public static String fromChars(int[] t_chars){
		StringBuilder t_sb=new StringBuilder(t_chars.length);
		for(int t_i=0;t_i<t_chars.length;t_i=t_i+1){
			t_sb.append((char)t_chars[t_i]);
		}
		return t_sb.toString();
	}
	public static void error(String t_msg){
		throw new RuntimeException(t_msg);
	}
	public static void print(String t_str){
		System.out.println(t_str);
	}
}
