/*
 * Shows a coin sprite with a number label to its right. The constructor scales the coin to the
 * given height and the label to 80% of it. p_value sets the text and then widens the node to the
 * coin width times 1.02 plus the label width. The constructor's final p_value(0) gives the node
 * its initial width.
 */
package com.valritor.pics2;

class c_CoinCounter extends c_Node2d{
	c_Sprite m_coin=null;
	c_Label m_counter=null;
	int m__value=0;
	public final void p_value(int t_count){
		m_counter.p_setText(String.valueOf(t_count),"");
		m__value=t_count;
		p_setSize(m_coin.p_width()*1.02f+m_counter.p_width(),p_height(),false,false);
	}
	public final int p_value2(){
		return m__value;
	}
	public final c_CoinCounter m_CoinCounter_new(float t_height,int[] t_color){
		super.m_Node2d_new();
		p_setSize(1.0f,t_height,true,true);
		m_coin=(new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("coin.png",1)));
		m_coin.p_resizeBy2(t_height/m_coin.p_height(),true,true);
		m_coin.p_setAnchorPoint(.0f,.5f);
		m_coin.p_setPosition(.0f,t_height*.5f);
		p_addChild(m_coin);
		m_counter=(new c_Label().m_Label_new("",bb_.g_comicFont,1.0f,1,false,false,.0f,.0f,""));
		m_counter.p_resizeBy2(t_height*.8f/m_counter.p_height(),true,true);
		m_counter.p_setAnchorPoint(.0f,.5f);
		m_counter.p_setPosition(m_coin.p_width()*1.02f,t_height*.56f);
		m_counter.p_setColor2(t_color);
		p_addChild(m_counter);
		p_value(0);
		return this;
	}
	public final c_CoinCounter m_CoinCounter_new2(){
		super.m_Node2d_new();
		return this;
	}
}
