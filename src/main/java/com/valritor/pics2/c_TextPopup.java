/*
 * Popup that shows a message label above a single OK button. Input goes to the base popup first. A
 * tap on OK then plays sound 0, hides the popup and reports button index 0 to the callback, if one
 * is set.
 */
package com.valritor.pics2;

class c_TextPopup extends c_Popup{
	c_Label m_helpLabel;
	c_ButtonWithShadow m_okButton;
	public c_TextPopup(){
		m_helpLabel=null;
		m_okButton=null;
	}
	public final c_TextPopup m_TextPopup_new(float t_width,float t_height,String t_headerTxt,String t_msgTxt,c_IDialogCallback t_callback,float t_relTextHeight){
		super.m_Popup_new(t_width,t_height,t_headerTxt,t_callback);
		// The scale makes the text height a fraction of the popup height: with relTextHeight 0.1,
		// height 400 and a font height of 20, the scale is 0.1*400/20 = 2.
		float t_scale=t_relTextHeight*t_height/bb_uigraphics.g_smallFont.p_GetFontHeight();
		m_helpLabel=new c_Label().m_Label_new(t_msgTxt,bb_uigraphics.g_smallFont,t_scale,2,false,false,t_width*0.9f,0.0f,"");
		m_helpLabel.p_setPosition(t_width*0.5f,t_height*0.48f);
		m_helpLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
		p_addChild(m_helpLabel);
		m_okButton=new c_ButtonWithShadow().m_ButtonWithShadow_new(c_TextManager.m_ok[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_GREEN,null);
		// Resizes the button so its height becomes 15% of the popup height, whatever the size of
		// its artwork.
		m_okButton.p_resizeBy2(t_height*0.15f/m_okButton.p_height(),true,true);
		m_okButton.p_setPosition(t_width*0.5f,t_height*0.85f);
		p_addChild(m_okButton);
		return this;
	}
	public final c_TextPopup m_TextPopup_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final boolean p_receiveInput(){
		// When the base popup has consumed the event, the OK check is skipped.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0 && m_okButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			p_show(false);
			if(m_callback!=null){
				m_callback.p_onButtonPressed(this,0);
			}
			return true;
		}
		return false;
	}
	public final void p_setMsg(String t_header,String t_text){
		// Both labels exist only after m_TextPopup_new; m_TextPopup_new2 leaves them null.
		m_helpLabel.p_setText(t_text,"");
		m_headerLabel.p_setText(t_header,"");
	}
}
