/*
 * A popup offering three buttons, each with localised headline, subtext and a coin cost, stacked
 * evenly below the header. The popup's own input handling runs first. A tap on an enabled button
 * plays a sound, passes its index 0 to 2 to the dialog callback and closes the dialog.
 */
package com.valritor.pics2;

class c_PictureHelpDialog extends c_Popup {
	/**
	 * The costs stay zero until p_setItemCosts; p_updateButtonStatus re-applies the stored values.
	 */
	int[] m_cost = { 0, 0, 0 };
	c_MenuButtonWithCoins[] m_buttons = new c_MenuButtonWithCoins[3];
	
	public final c_PictureHelpDialog m_PictureHelpDialog_new(float _w, float _h, String header, c_IDialogCallback callback) {
		super.m_Popup_new(_w, _h, header, callback);
		
		float contentHeight=_h - m_headerBg.p_bottom();
		
		float buttonWidth=0.95f * _w;
		float buttonHeight=0.25f * buttonWidth;
		// The leftover height is split into four equal gaps: above, between and below the buttons.
		// Example: content 400 with buttons 100 high leaves a gap of 25.
		float gap=(contentHeight - (buttonHeight * 3)) / 4;
		
		float yPos=m_headerBg.p_bottom() + gap;
		for (int i=0; i < 3; i++) {
			m_buttons[i] = new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(buttonWidth, buttonHeight, 
						c_TextManager.m_helpBigText[bb_director.g_uiLanguageId][i],
						c_TextManager.m_helpSmallText[bb_director.g_uiLanguageId][i],
						m_cost[i], false);
			// The top-centre anchor makes yPos each button's top edge.
			m_buttons[i].p_setAnchorPoint(.5f, 0);
			m_buttons[i].p_setPosition(.5f * _w, yPos);
			yPos += gap + buttonHeight;
			p_addChild(m_buttons[i]);
		}
		
		return this;
	}
	
	public final c_PictureHelpDialog m_PictureHelpDialog_new2() {
		super.m_Popup_new2();
		return this;
	}
	
	public final void p_setItemCosts(int[] cost) {
		// Keeps the caller's array, which needs at least three entries.
		m_cost = cost;
		for (int i=0; i < bb_std_lang.length(m_buttons); i++) {
			m_buttons[i].p_setCostText(cost[i], false);
		}
		
	}
	
	public final void p_updateButtonStatus() {
		c_Data.m_getCoinCount();
		for (int i=0; i < bb_std_lang.length(m_buttons); i++) {
			m_buttons[i].p_setCostText(m_cost[i], false);
		}
		
	}
	
	@Override
	public final boolean p_receiveInput() {
		if (super.p_receiveInput())
			return true;
			
		if (bb_input.g_TouchHit(0) != 0) {
			for (int i=0; i < bb_std_lang.length(m_buttons); i++) {
				if (m_buttons[i].m_isEnabled) {
					if (m_buttons[i].p_containsPoint( bb_input.g_TouchX(0), bb_input.g_TouchY(0) ) ) {
						bb_director.g_soundManager.p_playSound(0, -1, 1);
						m_callback.p_onButtonPressed(this, i);
						p_show(false);
						return true;
					}
				}
			}
		}
		
		return false;
	}
}
