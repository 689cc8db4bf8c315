/*
 * Builds a menu button node with a half-transparent white background, a large orange title, a
 * smaller grey subtitle, and a coin icon with a green cost label at the right. Every size and
 * position comes from fractions of the button's height or width. p_setCostText sets the cost
 * label's text and refits it, and the constructor calls it before adding that label.
 */
package com.valritor.pics2;

class c_MenuButtonWithCoins extends c_Node2d {
	c_Label m_bigLabel = null;
	c_Label m_smallLabel = null;
	c_Sprite m_coin = null;
	c_Label m_coinsLabel = null;
	boolean m_isEnabled = true;
	/**
	 * With zero or fewer coins the label shows the "free" text. Otherwise it shows the amount,
	 * unless t_alwaysShowCost is false and the player's balance is below the price; then it shows
	 * the "get" text.
	 */
	public final void p_setCostText(int t_coins, boolean t_alwaysShowCost) {
		String t_text = c_TextManager.m_free[bb_director.g_uiLanguageId];
		if (t_coins > 0) {
			t_text = String.valueOf(t_coins);
			if (t_alwaysShowCost == false) {
				if (t_coins > c_Data.m_getCoinCount()) {
					t_text = c_TextManager.m_get[bb_director.g_uiLanguageId];
				}
			}
		}
		m_coinsLabel.p_setText(t_text, "");
		// Resizes to 1.1 times the small label's height, so m_smallLabel must already exist.
		m_coinsLabel.p_resizeBy2(m_smallLabel.p_height() * 1.1f / m_coinsLabel.p_height(), true, true);
		if (m_coinsLabel.p_right() > p_width()) {
			// The label is centred on x, so only half its width lies right of x. Example: button
			// width 200, x 180, label width 50 gives a factor of 20/50*2 = 0.8; the label becomes
			// 40 wide and ends at 200.
			m_coinsLabel.p_resizeBy2((p_width() - m_coinsLabel.p_x()) / m_coinsLabel.p_width() * 2.0f, true, true);
		}
	}
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new(float t_width, float t_height, String t_bigText, String t_smallText, int t_coins, boolean t_alwaysShowCost) {
		super.m_Node2d_new();
		p_setSize(t_width, t_height, true, true);
		c_Sprite t_bg = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png", 1));
		t_bg.p_setSize(t_width, t_height, true, true);
		t_bg.p_setPosition(t_width * 0.5f, t_height * 0.5f);
		t_bg.p_setAlpha(0.5f, true);
		p_addChild(t_bg);
		m_bigLabel = new c_Label().m_Label_new(t_bigText, bb_.g_comicFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_bigLabel.p_resizeBy2(0.53f * t_height / m_bigLabel.p_height(), true, true);
		m_bigLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
		m_bigLabel.p_setAnchorPoint(0.0f, 1.0f);
		m_bigLabel.p_setPosition(t_width * 0.04f, t_height * 0.65f);
		p_addChild(m_bigLabel);
		m_smallLabel = new c_Label().m_Label_new(t_smallText, bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_smallLabel.p_resizeBy2(0.42f * t_height / m_smallLabel.p_height(), true, true);
		m_smallLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		m_smallLabel.p_setAnchorPoint(0.0f, 0.0f);
		m_smallLabel.p_setPosition(t_width * 0.05f, t_height * 0.55f);
		p_addChild(m_smallLabel);
		// The coin and its cost label share this centre line, just inside the right edge.
		float t_coinsX = t_width * 0.95f - t_height * 0.28f;
		m_coin = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("coin.png", 1));
		m_coin.p_resizeBy2(0.56f * t_height / m_coin.p_height(), true, true);
		m_coin.p_setAnchorPoint(0.5f, 1.0f);
		m_coin.p_setPosition(t_coinsX, t_height * 0.62f);
		p_addChild(m_coin);
		// A single space gives the label a height to scale from before the real text is set.
		m_coinsLabel = new c_Label().m_Label_new(" ", bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_coinsLabel.p_resizeBy2(m_smallLabel.p_height() * 1.1f / m_coinsLabel.p_height(), true, true);
		m_coinsLabel.p_setAnchorPoint(0.5f, 0.0f);
		m_coinsLabel.p_setPosition(t_coinsX, t_height * 0.58f);
		m_coinsLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);
		p_setCostText(t_coins, t_alwaysShowCost);
		p_addChild(m_coinsLabel);
		return this;
	}
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new2() {
		super.m_Node2d_new();
		return this;
	}
}
