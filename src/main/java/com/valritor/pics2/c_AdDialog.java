/*
 * Builds a popup with a text label and two buttons, all sized from the dialog height. A tap on a
 * button plays a sound, hides the dialog and passes that button's index to the callback.
 */
package com.valritor.pics2;

/**
 * Cross-promotion dialog: the ad's text, Install (index 0) and Remind later (index 1).
 */
class c_AdDialog extends c_Popup{
	c_ButtonWithShadow[] m_buttons=new c_ButtonWithShadow[2];
	c_Label m_textLabel=null;
	public final c_AdDialog m_AdDialog_new(float t_width,float t_height,String t_headerTxt,String t_text,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_headerTxt,t_callback);
		// Scales the font so the text line height is 10% of the dialog height: a 400-high dialog
		// with a 20-pixel font gives scale 2.
		float t_fontScale=t_height*0.10f/bb_uigraphics.g_smallFont.p_GetFontHeight();
		m_textLabel=new c_Label().m_Label_new(t_text,bb_uigraphics.g_smallFont,t_fontScale,2,false,false,t_width*0.9f,0.0f,"");
		m_textLabel.p_setPosition(t_width*0.5f,t_height*0.4f);
		m_textLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
		p_addChild(m_textLabel);
		float[] t_buttonY=new float[]{0.67f,0.87f};
		String[] t_buttonTxt=new String[]{c_TextManager.m_install[bb_director.g_uiLanguageId],c_TextManager.m_remind[bb_director.g_uiLanguageId]};
		int[][] t_buttonColors=new int[][]{c_ImageManager.m_COLOR_BRIGHTS_GREEN,c_ImageManager.m_COLOR_GREY};
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i]=new c_ButtonWithShadow().m_ButtonWithShadow_new(t_buttonTxt[t_i],t_buttonColors[t_i],null);
			// Each button is scaled to 15% of the dialog height and centred horizontally at 67% or
			// 87% of the height.
			m_buttons[t_i].p_resizeBy2(t_height*0.15f/m_buttons[t_i].p_height(),true,true);
			m_buttons[t_i].p_setPosition(t_width*0.5f,t_buttonY[t_i]*t_height);
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final boolean p_receiveInput(){
		// The popup's own input handling goes first; taps are tested against the buttons only when
		// it returns false.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
}
