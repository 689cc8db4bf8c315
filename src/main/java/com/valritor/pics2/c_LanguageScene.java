/*
 * Shows a background and six buttons labelled from the language name list, stacked around the
 * screen centre. The key or joystick hit exits the app; tapping a button plays a sound, stores and
 * saves a different language and reloads fonts, then opens the title scene.
 */
package com.valritor.pics2;

//Language selection screen
class c_LanguageScene extends c_Scene
{
	//Instance fields
	c_SimpleButton[] m_buttons;
	//Constructor declarations
	public c_LanguageScene(){ 
		m_buttons=new c_SimpleButton[6];
	}
	public final c_LanguageScene m_LanguageScene_new()  { 
		super.m_Scene_new();
		p_addChild(new c_TiledBackground().m_TiledBackground_new(c_ImageManager.m_getCached("bg.png",1),1.0F));
		c_BitmapFont t_buttonFont = c_BitmapFont.m_Load("fonts/russo/russo_65_white_lang.txt",false);
		int t_numButtons = bb_std_lang.length(m_buttons);
		// For six buttons this is 2.5, so offsets run from -2.5 to 2.5 times 1.25 button heights
		// and the column is centred vertically.
		float t_centerIndex = ((float)(t_numButtons)-1.0F)*0.5F;
		for (int t_i=0;t_i<t_numButtons;t_i=t_i+1) {
			m_buttons[t_i]=new c_SimpleButton().m_SimpleButton_new(p_width()*0.75F,p_width()*0.75F*0.2F,c_TextManager.m_language[t_i],t_buttonFont,c_ImageManager.m_COLOR_WHITE);
			m_buttons[t_i].p_setPosition(p_width()*0.5F,p_height()*0.5F+((float)(t_i)-t_centerIndex)*m_buttons[t_i].p_height()*1.25F);
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	@Override
	public final boolean p_receiveInput()  { 
		if (bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0) {
			bb_director.g_activity.p_exitApp();
			return true;
		} else if (bb_input.g_TouchHit(0)!=0) {
			int t_numButtons = bb_std_lang.length(m_buttons);
			for (int t_i=0;t_i<t_numButtons;t_i=t_i+1) {
				if (m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))) {
					bb_director.g_soundManager.p_playSound(0,-1,1.0F);
					// Saving and the font reload happen only for a new choice; the title scene
					// opens either way.
					if (t_i!=bb_director.g_uiLanguageId) {
						c_Data.m_setLanguage(t_i);
						c_Data.m_saveData();
						(bb_std_lang.as(c_GameActivity.class, bb_director.g_activity)).p_loadFonts();
					}
					bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
					return true;
				}
			}
		}
		return false;
	}
}
