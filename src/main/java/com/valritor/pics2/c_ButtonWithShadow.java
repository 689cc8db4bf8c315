/*
 * Builds a text button from two labels with the same text. A colored label sets the node's size,
 * and a dark grey copy, offset by 2 percent of the height, is added with an extra -1 argument. A
 * null font falls back to the shared comic font.
 */
package com.valritor.pics2;

class c_ButtonWithShadow extends c_Node2d{
	c_Label m_textLabel=null;
	c_Label m_shadowLabel=null;
	public final c_ButtonWithShadow m_ButtonWithShadow_new(String t_text,int[] t_color,c_BitmapFont t_font){
		super.m_Node2d_new();
		if(t_font==null){
			t_font=bb_.g_comicFont;
		}
		m_textLabel=(new c_Label()).m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		p_setSize(m_textLabel.p_width(),m_textLabel.p_height(),true,true);
		m_textLabel.p_setAnchorPoint(.0f,.0f);
		p_addChild(m_textLabel);
		m_textLabel.p_setColor2(t_color);
		m_shadowLabel=(new c_Label()).m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		m_shadowLabel.p_setAnchorPoint(.0f,.0f);
		m_shadowLabel.p_setPosition(p_height()*.02f,p_height()*.02f);
		p_addChild2(m_shadowLabel,-1);
		m_shadowLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		return this;
	}
	public final c_ButtonWithShadow m_ButtonWithShadow_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setText2(String t_text){
		m_textLabel.p_setText(t_text,"");
		m_shadowLabel.p_setText(t_text,"");
		// Only the node size follows the new text. The shadow offset keeps the value computed from
		// the first text's height.
		p_setSize(m_textLabel.p_width(),m_textLabel.p_height(),false,false);
	}
}
