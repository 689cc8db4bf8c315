/*
 * Orders two values of the same wrapper type by value: c_IntObject and c_FloatObject numerically,
 * and c_StringObject by String.compareTo. Otherwise, the same reference or two nulls give 0, and
 * null sorts before non-null. Any other pair, such as an Int 3 against a Float 3.5, also compares
 * as 0, so mixed kinds look equal to a sort.
 */
package com.valritor.pics2;

class c_DefaultComparator extends c_IComparator{
	public final c_DefaultComparator m_DefaultComparator_new(){
		super.m_IComparator_new();
		return this;
	}
	public final int p_Compare3(Object t_o1,Object t_o2){
		if(bb_std_lang.as(c_IntObject.class,t_o1)!=null && bb_std_lang.as(c_IntObject.class,t_o2)!=null){
			if(bb_std_lang.as(c_IntObject.class,t_o1).m_value<bb_std_lang.as(c_IntObject.class,t_o2).m_value){
				return -1;
			}
			if(bb_std_lang.as(c_IntObject.class,t_o1).m_value>bb_std_lang.as(c_IntObject.class,t_o2).m_value){
				return 1;
			}
			return 0;
		}
		if(bb_std_lang.as(c_FloatObject.class,t_o1)!=null && bb_std_lang.as(c_FloatObject.class,t_o2)!=null){
			if(bb_std_lang.as(c_FloatObject.class,t_o1).m_value<bb_std_lang.as(c_FloatObject.class,t_o2).m_value){
				return -1;
			}
			if(bb_std_lang.as(c_FloatObject.class,t_o1).m_value>bb_std_lang.as(c_FloatObject.class,t_o2).m_value){
				return 1;
			}
			return 0;
		}
		if(bb_std_lang.as(c_StringObject.class,t_o1)!=null && bb_std_lang.as(c_StringObject.class,t_o2)!=null){
			if(bb_std_lang.as(c_StringObject.class,t_o1).m_value.compareTo(bb_std_lang.as(c_StringObject.class,t_o2).m_value)<0){
				return -1;
			}
			if(bb_std_lang.as(c_StringObject.class,t_o1).m_value.compareTo(bb_std_lang.as(c_StringObject.class,t_o2).m_value)>0){
				return 1;
			}
			return 0;
		}
		if(t_o1==t_o2){
			return 0;
		}
		if(t_o1==null){
			return -1;
		}
		if(t_o2==null){
			return 1;
		}
		return 0;
	}
}
