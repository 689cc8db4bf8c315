/*
 * Builds a modal panel as a node tree: a tinted background, a larger shadow, a header bar with a
 * fitted title, and a round exit button that overhangs the header's left end. p_show opens or
 * closes it with one c_ScaleAction at a time. When the closing shrink ends, p_onActionComplete
 * hides the node and restores its design size. Escape (key 27), joystick hit code 6 or a touch on
 * the exit button runs p_exitPopup, which reports index -1 to the dialog callback. Subclasses call
 * p_receiveInput first, then map their own buttons to indices from 0.
 */
package com.valritor.pics2;

class c_Popup extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback{
	c_IDialogCallback m_callback=null;
	public final c_Popup m_Popup_new(float t_width,float t_height,String t_headerTxt,c_IDialogCallback t_callback){
		super.m_Node2d_new();
		this.m_callback=t_callback;
		p_setSize(t_width,t_height,true,true);
		this.m_standardWidth=t_width;
		this.m_standardHeight=t_height;
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_bg.p_setSize(t_width,t_height,true,true);
		t_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		t_bg.p_setColor2(c_ImageManager.m_COLOR_STICKY_NOTE);
		p_addChild(t_bg);
		c_Sprite t_shadow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("shadow_square.png",1));
		t_shadow.p_setSize(t_width*1.05f,t_height*1.05f,true,true);
		t_shadow.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild2(t_shadow,-1);
		m_headerBg=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		// The header is 95% of the popup width and 12% of that tall, hung from its top-centre just
		// below the top edge: width 500 gives a 475 x 57 bar at y 5.
		m_headerBg.p_setSize(t_width*0.95f,t_width*0.95f*0.12f,true,true);
		m_headerBg.p_setAnchorPoint(0.5f,0.0f);
		m_headerBg.p_setPosition(t_width*0.5f,t_width*0.01f);
		p_addChild(m_headerBg);
		m_headerLabel=new c_Label().m_Label_new(t_headerTxt,bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The scale factor is the smaller of the fit to 90% of the header height and the fit to
		// 70% of the header width, so a long title shrinks to fit the width.
		m_headerLabel.p_resizeBy2(bb_math.g_Min2(m_headerBg.p_height()*0.9f/m_headerLabel.p_height(),m_headerBg.p_width()*0.7f/m_headerLabel.p_width()),true,true);
		m_headerLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		m_headerLabel.p_setPosition(m_headerBg.p_width()*0.5f,m_headerBg.p_height()*0.55f);
		m_headerBg.p_addChild(m_headerLabel);
		m_exitButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round_orange.png",1));
		c_Sprite t_cross=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("cross.png",1));
		// The cross is sized against the button's unscaled image, then added as a child before the
		// button itself is resized.
		t_cross.p_resizeBy2(m_exitButton.p_height()*0.4f/t_cross.p_height(),true,true);
		t_cross.p_setPosition(m_exitButton.p_width()*0.5f,m_exitButton.p_height()*0.5f);
		m_exitButton.p_addChild(t_cross);
		// The button becomes 1.7 times the header height and is centred half a header height in
		// from the left, so it overhangs the header's top-left corner.
		m_exitButton.p_resizeBy2(m_headerBg.p_height()*1.7f/m_exitButton.p_height(),true,true);
		m_exitButton.p_setPosition(m_headerBg.p_height()*0.5f,m_headerBg.p_centerY());
		p_addChild(m_exitButton);
		return this;
	}
	/**
	 * Builds only the base node, with none of the header, exit button or background.
	 */
	public final c_Popup m_Popup_new2(){
		super.m_Node2d_new();
		return this;
	}
	float m_standardWidth=.0f;
	float m_standardHeight=.0f;
	c_Sprite m_headerBg=null;
	c_Label m_headerLabel=null;
	c_Sprite m_exitButton=null;
	public final void p_show(boolean t_on){
		// Any scale still running is removed first, so an interrupted open or close never competes
		// with the new one.
		if((m_scaleAction)!=null){
			p_removeAction(m_scaleAction);
		}
		if(t_on){
			p_visible2(true);
			// The popup shrinks to 10%, then scales by 10x relative to its size when the action
			// activates, so a node 400 wide goes to 40 and grows back to 400 over 250 ms.
			p_resizeBy2(0.10f,true,true);
			p_addAction((m_scaleAction=new c_ScaleAction().m_ScaleAction_new(10.0f,250,null,23)));
		}else{
			// Only the closing action names this popup as receiver, so only a close reaches
			// p_onActionComplete.
			p_addAction((m_scaleAction=new c_ScaleAction().m_ScaleAction_new(0.10f,250,this,22)));
		}
	}
	public final void p_exitPopup(){
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		p_show(false);
		if((this.m_callback)!=null){
			// Index -1 marks the exit path, which keeps it apart from the subclass button indices.
			this.m_callback.p_onButtonPressed(this,-1);
		}
	}
	public boolean p_receiveInput(){
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0){
			p_exitPopup();
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				p_exitPopup();
				return true;
			}
		}
		return false;
	}
	c_ScaleAction m_scaleAction=null;
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node2d){
		// The identity check ignores any action that a later p_show replaced. Resetting to the
		// stored design size undoes the 10% shrink, so the next open starts from full size.
		if(t_action==m_scaleAction){
			p_visible2(false);
			p_setSize(m_standardWidth,m_standardHeight,true,true);
		}
	}
}
