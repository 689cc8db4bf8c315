/*
 * Mutable rectangle stored as four edges. m_RectF_new2 fills them through p_set, which always
 * returns 0, while m_RectF_new leaves every edge at zero.
 */
package com.valritor.pics2;

class c_RectF{
	float m_left=.0f;
	float m_top=.0f;
	float m_right=.0f;
	float m_bottom=.0f;
	public final int p_set(float t_left,float t_top,float t_right,float t_bottom){
		this.m_left=t_left;
		this.m_top=t_top;
		this.m_right=t_right;
		this.m_bottom=t_bottom;
		return 0;
	}
	public final c_RectF m_RectF_new2(float t_left,float t_top,float t_right,float t_bottom){
		p_set(t_left,t_top,t_right,t_bottom);
		return this;
	}
	public final c_RectF m_RectF_new(){
		return this;
	}
}
