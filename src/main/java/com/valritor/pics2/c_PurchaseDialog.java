/*
 * Purchase popup listing four coin packs as buttons stacked evenly under the header. Each button's
 * text, price and coin amount come from per-language and per-SKU tables indexed by slot. Touching
 * an enabled button plays the click, reports its slot index to the callback and closes the popup.
 * Exit input is handled by c_Popup.
 */
package com.valritor.pics2;

class c_PurchaseDialog extends c_Popup{
	c_MenuButtonWithCoins[] m_buttons=new c_MenuButtonWithCoins[4];
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_width,float t_height,String t_headerTxt,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_headerTxt,t_callback);
		float t_contentHeight=t_height-m_headerBg.p_bottom();
		float t_buttonWidth=t_width*0.95f;
		float t_buttonHeight=t_buttonWidth*0.20f;
		// Four buttons and five equal gaps share the space below the header. With width 500,
		// height 700 and a header bottom at 62, the button height is 95 and each gap is
		// (638-380)/5 = 51.6.
		float t_marginY=(t_contentHeight-(float)bb_std_lang.length(m_buttons)*t_buttonHeight)/(float)(bb_std_lang.length(m_buttons)+1);
		float t_y=m_headerBg.p_bottom()+t_marginY;
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(t_buttonWidth,t_buttonHeight,c_TextManager.m_purchaseBigText[bb_director.g_uiLanguageId][t_i],c_TextManager.m_purchasePricePrefix[bb_director.g_uiLanguageId]+" "+c_Data.m_skuPrice[bb_director.g_uiLanguageId][t_i],c_Data.m_skuCoins[t_i],true);
			m_buttons[t_i].p_setAnchorPoint(0.5f,0.0f);
			m_buttons[t_i].p_setPosition(t_width*0.5f,t_y);
			t_y+=t_marginY+t_buttonHeight;
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final c_PurchaseDialog m_PurchaseDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				// Disabled buttons are skipped, so a touch on one is not consumed.
				if(m_buttons[t_i].m_isEnabled){
					if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
						// The callback runs before the closing animation starts; the slot index
						// matches the SKU index used to label the button.
						m_callback.p_onButtonPressed(this,t_i);
						p_show(false);
						return true;
					}
				}
			}
		}
		return false;
	}
}
