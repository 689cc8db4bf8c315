/*
 * Shows text in a bright yellow label centered in a node as wide as the device, with a black copy
 * of the label two units down and to the right. Setting text rescales both labels so the text fits
 * the standard height and 90 percent of the width.
 */
package com.valritor.pics2;

class c_BravoLabel extends c_Node2d{
	float m_standardHeight=.0f;
	c_Label m_label=null;
	c_Label m_shadow=null;
	public final c_BravoLabel m_BravoLabel_new(float t_size){
		super.m_Node2d_new();
		m_standardHeight=t_size;
		p_setSize(bb_app.g_DeviceWidth(),t_size,true,true);
		m_label=(new c_Label()).m_Label_new(" ",bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_label.p_resizeBy2(p_height()/m_label.p_height(),true,true);
		m_label.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		m_label.p_setPosition(p_width()*.5f,p_height()*.5f);
		m_shadow=(new c_Label()).m_Label_new(" ",bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_shadow.p_resizeBy2(m_label.p_height()/m_shadow.p_height(),true,true);
		m_shadow.p_setPosition(m_label.p_x()+2.0f,m_label.p_y()+2.0f);
		m_shadow.p_setColor2(c_ImageManager.m_COLOR_BLACK);
		p_addChild(m_shadow);
		p_addChild(m_label);
		return this;
	}
	public final c_BravoLabel m_BravoLabel_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setText2(String t_text){
		m_label.p_setText(t_text,"");
		m_shadow.p_setText(t_text,"");
		// The scale is the smaller ratio of target size to current size. With a standard height of
		// 100 and a label height of 50 the ratio is 2; with 90 percent of a width of 1000 over a
		// label width of 600 it is 1.5, so the scale is 1.5.
		float t_scale=bb_math.g_Min2(m_standardHeight/m_label.p_height(),p_width()*.9f/m_label.p_width());
		m_label.p_resizeBy2(t_scale,true,true);
		m_shadow.p_resizeBy2(t_scale,true,true);
	}
}
