/*
 * Builds a button node from an orange bar sprite stretched to the given size, with a text label
 * centred on it in the given colour.
 */
package com.valritor.pics2;

class c_SimpleButton extends c_Node2d
{
	public final c_SimpleButton m_SimpleButton_new(float t_width,float t_height,String t_text,c_BitmapFont t_font,int[] t_color)
	{
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		c_Sprite sprite=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bar_orange.png",1));
		sprite.p_setSize(t_width,t_height,true,true);
		float t_cx=t_width*0.5f;
		sprite.p_setPosition(t_cx,0.5f*t_height);
		p_addChild(sprite);
		c_Label label=(new c_Label()).m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		// The scale factor is the smaller of two ratios, so the label fits both limits: for a
		// 200x50 button and a 100x20 label, min(0.6*50/20, 0.9*200/100) = min(1.5, 1.8) gives 1.5.
		label.p_resizeBy2(bb_math.g_Min2(0.6f*t_height/label.p_height(),0.9f*t_width/label.p_width()),true,true);
		label.p_setPosition(t_cx,0.52f*t_height);
		label.p_setColor2(t_color);
		p_addChild(label);
		return this;
	}
	
	public final c_SimpleButton m_SimpleButton_new2()
	{
		super.m_Node2d_new();
		return this;
	}
}
