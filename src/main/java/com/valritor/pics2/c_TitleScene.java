/*
 * Builds the title screen: a tiled background, a two-part collage, a tilted sticky-note menu with
 * play, sound and exit buttons, and a language button near the bottom-right corner. A reset button
 * and its confirmation dialog are created only when c_Data reports every level unlocked; otherwise
 * m_resetButton and m_resetDialog stay null. p_receiveInput sends a touch to the dialog while it
 * is visible, and otherwise to the first button that contains it. The dialog reports back through
 * p_onButtonPressed.
 */
package com.valritor.pics2;

class c_TitleScene extends c_Scene implements c_IDialogCallback
{
	c_Node2d m_menu;
	c_Sprite m_exitButton;
	c_ButtonWithShadow m_playButton;
	c_ButtonWithShadow m_soundButton;
	c_ButtonWithShadow m_resetButton;
	c_ResetDialog m_resetDialog;
	c_Node2d m_languageButton;
	public c_TitleScene()
	{
		super();
		m_menu=null;
		m_exitButton=null;
		m_playButton=null;
		m_soundButton=null;
		m_resetButton=null;
		m_resetDialog=null;
		m_languageButton=null;
	}
	/**
	 * The text names the action a tap would take: with sound on, the button reads the "sound off"
	 * text, and the reverse. Either way it is picked for the current UI language.
	 */
	final public void p_setSoundLabel(boolean t_on)
	{
		if(t_on){
			m_soundButton.p_setText2(c_TextManager.m_soundOff[bb_director.g_uiLanguageId]);
		}else{
			m_soundButton.p_setText2(c_TextManager.m_soundOn[bb_director.g_uiLanguageId]);
		}
	}
	/**
	 * Builds the whole node tree and returns this. Every size is a fraction of the scene width or
	 * safe area, so the layout scales with the screen.
	 */
	public final c_TitleScene m_TitleScene_new()
	{
		super.m_Scene_new();
		boolean t_allUnlocked=c_Data.m_allLevelsUnlocked();
		c_TiledBackground t_bg=new c_TiledBackground().m_TiledBackground_new(c_ImageManager.m_getCached("bg.png",1),1.0f);
		p_addChild(t_bg);
		// The menu side is the smaller of 67% of the width and 43% of the safe height. For
		// example, width 1000 and safe height 1600 give min(670, 688) = 670.
		float t_size=bb_math.g_Min2(p_width()*0.67f,p_safeHeight()*0.43f);
		c_Sprite t_coTop=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/collage_top.png",1,c_Image.m_DefaultFlags));
		c_Sprite t_coBottom=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/collage_bottom.png",1,c_Image.m_DefaultFlags));
		// The factor is chosen so that each collage half ends up 1.34 times the menu size wide.
		t_coTop.p_resizeBy2(t_size*1.34f/t_coTop.p_width(),true,true);
		t_coBottom.p_resizeBy2(t_size*1.34f/t_coBottom.p_width(),true,true);
		// The top half hangs from its bottom edge and the bottom half from its top edge, both at
		// the same point, so they meet at the middle of the safe area.
		t_coTop.p_setAnchorPoint(0.5f,1.0f);
		t_coBottom.p_setAnchorPoint(0.5f,0.0f);
		t_coTop.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		t_coBottom.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		p_addChild(t_coTop);
		p_addChild(t_coBottom);
		m_menu=new c_Node2d().m_Node2d_new();
		m_menu.p_setSize(t_size,t_size,true,true);
		c_Sprite t_bg2=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_bg2.p_setColor2(c_ImageManager.m_COLOR_STICKY_NOTE);
		t_bg2.p_setSize(m_menu.p_width(),m_menu.p_height(),true,true);
		t_bg2.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.5f);
		m_menu.p_addChild(t_bg2);
		c_Sprite t_shadow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("shadow_square.png",1));
		// The shadow is 5% larger than the note on each axis, so it shows past the note's edges.
		t_shadow.p_setSize(m_menu.p_width()*1.05f,m_menu.p_height()*1.05f,true,true);
		t_shadow.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.5f);
		m_menu.p_addChild2(t_shadow,-1);
		m_exitButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round_orange.png",1));
		c_Sprite t_exitX=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("cross.png",1));
		// The cross is sized and centred against the unscaled round button; the button itself is
		// only scaled afterwards.
		t_exitX.p_resizeBy2(m_exitButton.p_height()*0.4f/t_exitX.p_height(),true,true);
		t_exitX.p_setPosition(m_exitButton.p_width()*0.5f,m_exitButton.p_height()*0.5f);
		m_exitButton.p_addChild(t_exitX);
		// The exit button becomes 15% of the scene width wide and sits in the note's top-right
		// corner.
		m_exitButton.p_resizeBy2(p_width()*0.15f/m_exitButton.p_width(),true,true);
		m_exitButton.p_setPosition(m_menu.p_width()*0.92f,m_menu.p_height()*0.08f);
		m_menu.p_addChild(m_exitButton);
		m_playButton=new c_ButtonWithShadow().m_ButtonWithShadow_new(c_TextManager.m_play[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_ORANGE,null);
		m_soundButton=new c_ButtonWithShadow().m_ButtonWithShadow_new(c_TextManager.m_soundOff[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_GREEN,null);
		c_Label t_soundLabel=new c_Label().m_Label_new(c_TextManager.m_soundLabel[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The play button takes the smaller of two scales: one that fits 30% of the menu height
		// and one that fits 80% of the menu width. For example, a 670 menu with a 200x100 button
		// gives min(2.01, 2.68) = 2.01.
		float t_scale=bb_math.g_Min2(m_menu.p_height()*0.3f/m_playButton.p_height(),m_menu.p_width()*0.8f/m_playButton.p_width());
		m_playButton.p_resizeBy2(t_scale,true,true);
		// Without a reset button, play and sound sit lower (38% and 77%) to use the space the
		// reset button would take at 85%.
		if(t_allUnlocked){
			m_playButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.3f);
		}else{
			m_playButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.38f);
		}
		m_menu.p_addChild(m_playButton);
		m_soundButton.p_resizeBy2(m_playButton.p_height()*0.5f/m_soundButton.p_height(),true,true);
		if(t_allUnlocked){
			m_soundButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.65f);
		}else{
			m_soundButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.77f);
		}
		m_menu.p_addChild(m_soundButton);
		// This replaces the "sound off" text given to the constructor with the text that matches
		// the real sound state.
		p_setSoundLabel(bb_director.g_soundManager.p_soundEnabled2());
		t_soundLabel.p_resizeBy2(m_soundButton.p_height()*0.8f/t_soundLabel.p_height(),true,true);
		t_soundLabel.p_setAnchorPoint(0.5f,1.0f);
		// The caption is anchored at its bottom centre on the sound button's top edge, so it sits
		// just above it. This needs the sound button already sized and placed.
		t_soundLabel.p_setPosition(m_menu.p_width()*0.5f,m_soundButton.p_top());
		t_soundLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		m_menu.p_addChild(t_soundLabel);
		// The dialog later copies both this position and the 2.0 tilt, so the two line up.
		m_menu.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.48f);
		m_menu.p_setAngle(2.0f);
		p_addChild(m_menu);
		if(t_allUnlocked){
			m_resetButton=new c_ButtonWithShadow().m_ButtonWithShadow_new(c_TextManager.m_reset[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_RED,null);
			// The reset button is scaled to the sound button's height.
			m_resetButton.p_resizeBy2(m_soundButton.p_height()/m_resetButton.p_height(),true,true);
			m_resetButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.85f);
			m_menu.p_addChild(m_resetButton);
			m_resetDialog=new c_ResetDialog().m_ResetDialog_new(p_width()*0.7f,p_width()*0.7f,c_TextManager.m_reset[bb_director.g_uiLanguageId]+"?",this);
			// The dialog stays hidden until the reset button is tapped.
			m_resetDialog.p_setPosition(m_menu.p_x(),m_menu.p_y());
			m_resetDialog.p_visible2(false);
			m_resetDialog.p_setAngle(2.0f);
			p_addChild(m_resetDialog);
		}
		// The node is as wide as the label and the globe side by side. The globe is anchored at
		// the node's right edge and the label at its left edge, just below the middle. The node is
		// anchored at its bottom-right, 2% of the width in from the right and above the safe
		// bottom.
		m_languageButton=new c_Node2d().m_Node2d_new();
		c_Sprite t_globe=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/globe.png",1,c_Image.m_DefaultFlags));
		t_globe.p_resizeBy2(m_exitButton.p_height()*0.8f/t_globe.p_height(),true,true);
		t_globe.p_setAnchorPoint(1.0f,0.0f);
		c_ButtonWithShadow t_txt1=new c_ButtonWithShadow().m_ButtonWithShadow_new(c_TextManager.m_languageLabel[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_YELLOW,null);
		t_txt1.p_resizeBy2(t_globe.p_height()*0.5f/t_txt1.p_height(),true,true);
		t_txt1.p_setAnchorPoint(0.0f,0.5f);
		m_languageButton.p_setSize(t_txt1.p_width()+t_globe.p_width(),t_globe.p_height(),true,true);
		t_globe.p_setPosition(m_languageButton.p_width(),0.0f);
		m_languageButton.p_addChild(t_globe);
		t_txt1.p_setPosition(0.0f,m_languageButton.p_height()*0.55f);
		m_languageButton.p_addChild(t_txt1);
		m_languageButton.p_setAnchorPoint(1.0f,1.0f);
		m_languageButton.p_setPosition(p_width()*0.98f,p_safeBottomY()-p_width()*0.02f);
		p_addChild(m_languageButton);
		return this;
	}
	public final boolean p_receiveInput()
	{
		// This exits at once, without the click sound that the exit button plays.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0){
			bb_director.g_activity.p_exitApp();
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// While the dialog shows, it receives every touch, so buttons on the hidden menu
			// cannot fire.
			if(m_resetDialog!=null && m_resetDialog.p_visible()){
				return m_resetDialog.p_receiveInput();
			}
			// Buttons are tested in a fixed order. The first hit plays sound 0, acts and returns
			// true.
			if(m_playButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
				return true;
			}
			if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				bb_director.g_activity.p_exitApp();
				return true;
			}
			if(m_soundButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				c_SoundManager t_soundManager=bb_director.g_soundManager;
				// The state is toggled, then read back from the manager, so the label matches what
				// the manager actually holds.
				boolean t_enable=!bb_director.g_soundManager.p_soundEnabled2();
				t_soundManager.p_soundEnabled(t_enable);
				p_setSoundLabel(bb_director.g_soundManager.p_soundEnabled2());
				return true;
			}
			// The null check covers screens built without a reset button. The menu is hidden while
			// the dialog shows.
			if(m_resetButton!=null && m_resetButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				m_menu.p_visible2(false);
				m_resetDialog.p_show(true);
				return true;
			}
			if(m_languageButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
				return true;
			}
		}
		return false;
	}
	/**
	 * Button index 0 erases saved data; any other index just closes the dialog. Either way the
	 * menu comes back. The scene is not rebuilt, so the reset button stays after an erase.
	 */
	public final void p_onButtonPressed(c_Popup t_pop,int t_index)
	{
		if(t_index==0){
			c_Data.m_eraseData();
		}
		m_resetDialog.p_show(false);
		m_menu.p_visible2(true);
	}
}
