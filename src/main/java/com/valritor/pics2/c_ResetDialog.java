/*
 * Confirmation popup showing the erase warning text above two buttons: reset (index 0, red) and
 * cancel (index 1, green). A touched button plays the click, starts the closing animation and then
 * reports its index. Escape and the exit button go through c_Popup and report -1, which is a
 * different value from cancel's 1.
 */
package com.valritor.pics2;

class c_ResetDialog extends c_Popup{
	c_ButtonWithShadow[] m_buttons=new c_ButtonWithShadow[2];
	public final c_ResetDialog m_ResetDialog_new(float t_width,float t_height,String t_headerTxt,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_headerTxt,t_callback);
		// The warning font is scaled so one line is 10% of the dialog height, and the text is
		// limited to 90% of the width.
		float t_fontScale=t_height*0.10f/bb_.g_comicFont.p_GetFontHeight();
		c_Label t_label=new c_Label().m_Label_new(c_TextManager.m_eraseWarning[bb_director.g_uiLanguageId],bb_.g_comicFont,t_fontScale,2,false,false,t_width*0.9f,0.0f,"");
		t_label.p_setPosition(t_width*0.5f,t_height*0.35f);
		t_label.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		p_addChild(t_label);
		m_buttons[0]=new c_ButtonWithShadow().m_ButtonWithShadow_new(c_TextManager.m_reset[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_RED,null);
		m_buttons[1]=new c_ButtonWithShadow().m_ButtonWithShadow_new(c_TextManager.m_cancel[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_GREEN,null);
		// Each button is resized to 12% of the dialog height; its y position at 62% or 82% keeps
		// the two buttons 20% apart.
		m_buttons[0].p_resizeBy2(t_height*0.12f/m_buttons[0].p_height(),true,true);
		m_buttons[0].p_setPosition(t_width*0.5f,t_height*0.62f);
		p_addChild(m_buttons[0]);
		m_buttons[1].p_resizeBy2(t_height*0.12f/m_buttons[1].p_height(),true,true);
		m_buttons[1].p_setPosition(t_width*0.5f,t_height*0.82f);
		p_addChild(m_buttons[1]);
		return this;
	}
	public final c_ResetDialog m_ResetDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// Array order fixes the reported index: 0 is reset and 1 is cancel.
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
