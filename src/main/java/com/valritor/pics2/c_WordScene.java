/*
 * Runs one puzzle screen where the player spells a word from four pictures. m_WordScene_new builds
 * the layout: a header with level and word labels, an exit button and a coin counter; below it the
 * picture, word and tile areas; four star emitters; and the help and purchase dialogs, which start
 * hidden. p_initWith must then load a word before play, and p_startNextWord calls it again on the
 * same scene for later words. Input goes to whichever popup is visible first, and popup buttons
 * come back through p_onButtonPressed. m_wordStatusSaved records whether this word's progress is
 * already stored, so exiting does not save it a second time.
 */
package com.valritor.pics2;

class c_WordScene extends c_Scene implements c_IDialogCallback, c_IPurchaseListener
{
	public final c_WordScene m_WordScene_new()
	{
		super.m_Scene_new();
		// Children are added in order, starting with the tiled background, before every other
		// element.
		p_addChild((new c_TiledBackground()).m_TiledBackground_new(c_ImageManager.m_getCached("bg.png", 1), 1.0f));
		float t_top = p_safeTopY();
		float t_height = p_safeHeight();
		c_Sprite t_header = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("header_bg.png", 1));
		// The header image is as tall as the unsafe top inset plus 7.5% of the safe height, so it
		// reaches the screen top. t_headerNode starts at the safe top and holds only the 7.5%
		// band.
		t_header.p_setSize(p_width(), t_top + t_height * 0.075f, true, true);
		t_header.p_setAnchorPoint(0.0f, 0.0f);
		p_addChild(t_header);
		c_Node2d t_headerNode = new c_Node2d().m_Node2d_new();
		t_headerNode.p_setSize(p_width(), t_height * 0.075f, true, true);
		t_headerNode.p_setAnchorPoint(0.0f, 0.0f);
		t_headerNode.p_setPosition(0.0f, p_safeTopY());
		p_addChild(t_headerNode);
		// The picture area's size is min(55% of safe height, width). For example, a safe height of
		// 1000 and a width of 480 give 480. It is centred in the 55% band below the header
		// whatever its size.
		m_picArea = (new c_PicArea()).m_PicArea_new(bb_math.g_Min2(t_height * 0.55f, p_width()));
		m_picArea.p_setPosition(p_width() * 0.5f, t_headerNode.p_bottom() + t_height * 0.55f * 0.5f);
		p_addChild(m_picArea);
		m_wordArea = (new c_WordArea()).m_WordArea_new(p_width(), t_height * 0.12f);
		m_wordArea.p_setAnchorPoint(0.0f, 0.0f);
		// The word area starts right after the 55% picture band and takes 12% of the safe height.
		m_wordArea.p_setPosition(0.0f, t_headerNode.p_bottom() + t_height * 0.55f);
		p_addChild(m_wordArea);
		// The tile area fills the space from the word area's bottom to the safe bottom, and it
		// gets the word area's tile height so both areas use tiles of the same height.
		m_tileArea = (new c_TileArea()).m_TileArea_new(p_width(), p_safeBottomY() - m_wordArea.p_bottom(), m_wordArea.m_tileHeight);
		m_tileArea.p_setAnchorPoint(0.0f, 0.0f);
		m_tileArea.p_setPosition(0.0f, m_wordArea.p_bottom());
		p_addChild(m_tileArea);
		m_levelLabel = (new c_Label()).m_Label_new("LEVEL", bb_.g_comicFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		// The scale factor is target height / current height, so the label ends up 55% as tall as
		// the header band.
		m_levelLabel.p_resizeBy2(t_headerNode.p_height() * 0.55f / m_levelLabel.p_height(), true, true);
		m_levelLabel.p_setAnchorPoint(0.5f, 0.0f);
		m_levelLabel.p_setPosition(t_headerNode.p_width() * 0.5f, t_headerNode.p_height() * 0.1f);
		t_headerNode.p_addChild(m_levelLabel);
		m_wordLabel = (new c_Label()).m_Label_new("word", bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_wordLabel.p_resizeBy2(t_headerNode.p_height() * 0.45f / m_wordLabel.p_height(), true, true);
		m_wordLabel.p_setAnchorPoint(0.5f, 0.0f);
		// The word label overlaps the bottom 20% of the level label.
		m_wordLabel.p_setPosition(t_headerNode.p_width() * 0.5f, m_levelLabel.p_bottom() - m_levelLabel.p_height() * 0.2f);
		m_wordLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		t_headerNode.p_addChild(m_wordLabel);
		m_exitButton = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round_orange.png", 1));
		c_Sprite t_arrow = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("back_triangle.png", 1));
		t_arrow.p_resizeBy2(m_exitButton.p_height() * 0.5f / t_arrow.p_height(), true, true);
		t_arrow.p_setPosition(m_exitButton.p_width() * 0.45f, m_exitButton.p_height() * 0.5f);
		m_exitButton.p_addChild(t_arrow);
		m_exitButton.p_resizeBy2(t_headerNode.p_height() * 0.9f / m_exitButton.p_height(), true, true);
		m_exitButton.p_setAnchorPoint(0.0f, 0.5f);
		m_exitButton.p_setPosition(t_headerNode.p_height() * 0.1f, t_headerNode.p_height() * 0.45f);
		t_headerNode.p_addChild(m_exitButton);
		m_coinCounter = (new c_CoinCounter()).m_CoinCounter_new(t_headerNode.p_height() * 0.7f, c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		m_coinCounter.p_setAnchorPoint(1.0f, 0.5f);
		m_coinCounter.p_setPosition(t_headerNode.p_width() - t_headerNode.p_height() * 0.1f, t_headerNode.p_height() * 0.45f);
		m_coinCounter.p_value(c_Data.m_getCoinCount());
		t_headerNode.p_addChild(m_coinCounter);
		// m_starEmitters has four slots from the constructor, so four emitters are built, all with
		// the same settings. p_onWordFound fires index 0.
		for (int i = 0; i < bb_std_lang.length(m_starEmitters); i = i + 1) {
			m_starEmitters[i] = new c_Emitter().m_Emitter_new(c_ImageManager.m_getCached("star.png", 1), null, null, true);
			m_starEmitters[i].p_setParticleSize(t_headerNode.p_height() * 0.4f, 0.5f);
			m_starEmitters[i].p_setFadeRate(-0.5f, 0.1f);
			// The very high rate, combined with a cap of 15 particles, gives a short burst.
			// p_fireEmitter restarts the burst by clearing the emitted count.
			m_starEmitters[i].p_setEmissionRate(2000.0f, 0.0f);
			m_starEmitters[i].m_maxEmittedParticles = 15;
			m_starEmitters[i].m_emissionAngleVar = 180.0f;
			m_starEmitters[i].p_setParticleSpeed(t_headerNode.p_height() * 2.0f, t_headerNode.p_height());
			m_starEmitters[i].p_setParticleAngularVelocity(180.0f, 180.0f);
			m_starEmitters[i].p_setParticleGrowthRate2(-t_headerNode.p_height() * 0.4f);
			m_starEmitters[i].p_setParticleLifespan(1.0f, 0.0f);
			m_starEmitters[i].m_particleAngleVar = 180.0f;
			p_addChild(m_starEmitters[i]);
			// Caches exactly as many particles as the emission cap.
			m_starEmitters[i].p_cacheParticles(15);
		}
		// The dialog is 85% as tall as the picture area, and its width is 90% of that height. It
		// is centred over the picture area and hidden until shown.
		m_helpDialog = new c_PictureHelpDialog().m_PictureHelpDialog_new(m_picArea.p_height() * 0.85f * 0.9f, m_picArea.p_height() * 0.85f, c_TextManager.m_help[bb_director.g_uiLanguageId], this);
		m_helpDialog.p_setPosition(p_width() * 0.5f, m_picArea.p_centerY());
		m_helpDialog.p_visible2(false);
		p_addChild(m_helpDialog);
		// Same width as the help dialog, but as tall as the whole picture area.
		m_purchaseDialog = new c_PurchaseDialog().m_PurchaseDialog_new(m_picArea.p_height() * 0.85f * 0.9f, m_picArea.p_height(), c_TextManager.m_getCoins[bb_director.g_uiLanguageId], this);
		m_purchaseDialog.p_setPosition(p_width() * 0.5f, m_picArea.p_centerY());
		m_purchaseDialog.p_visible2(false);
		p_addChild(m_purchaseDialog);
		return this;
	}
	
	public final void p_fireEmitter(final int t_index, final float t_posX, final float t_posY)
	{
		// Positions are scene coordinates. The index must be 0 to 3.
		m_starEmitters[t_index].p_setPosition(t_posX, t_posY);
		m_starEmitters[t_index].m_emittedParticleCount = 0;
		m_starEmitters[t_index].m_emitting = true;
	}
	
	public final void p_initWith(final int t_level, final int t_index, final boolean t_revisiting)
	{
		m_level = t_level;
		m_wordIndex = t_index;
		// Resets per-word state, because the same scene instance is reused for each next word.
		m_isRevisiting = t_revisiting;
		c_Data.m_loadWordData(t_level, t_index);
		m_word = c_Data.m_wordData.p_Get("word");
		for (int i = 1; i <= 4; i = i + 1) {
			m_copyright[i - 1] = c_Data.m_wordData.p_Get("c" + String.valueOf(i));
		}
		final String t_folder = "images/" + c_Data.m_wordData.p_Get("folder") + "/";
		for (int i = 1; i <= 4; i = i + 1) {
			m_filePath[i - 1] = t_folder + c_Data.m_wordData.p_Get(String.valueOf(i)) + ".jpg";
		}
		int t_firstPic = 0;
		// A revisited word starts at picture 0. Otherwise play resumes at the last picture saved
		// as opened for this word.
		if (!t_revisiting) {
			t_firstPic = c_Data.m_getLastOpenPic2(t_level, t_index);
		}
		m_picArea.p_initWith2(m_word, m_copyright, m_filePath, t_firstPic);
		m_wordArea.p_initWith3(m_word);
		m_tileArea.p_initWith3(m_word);
		// Level and word numbers are shown 1-based. For example, level 0, index 2 in a 10-word
		// level shows level 1 and word 3 of 10.
		m_levelLabel.p_setText(c_TextManager.m_level[bb_director.g_uiLanguageId] + " " + String.valueOf(t_level + 1), "");
		m_wordLabel.p_setText(c_TextManager.m_word[bb_director.g_uiLanguageId] + " " + String.valueOf(m_wordIndex + 1) + " " + c_TextManager.m_of[bb_director.g_uiLanguageId] + " " + String.valueOf(c_Data.m_getWordCount(t_level)), "");
		m_coinCounter.p_value(c_Data.m_getCoinCount());
		// Cleared so this new word's status gets saved on exit.
		m_wordStatusSaved = false;
		// The cost order matches the help dialog's button indices in p_onButtonPressed: 0 removes
		// extra letters, 1 reveals a tile, 2 goes to the next word for free.
		int[] t_costs = new int[] {c_Data.m_removeCost[t_level], c_Data.m_revealCost[t_level], 0};
		m_helpDialog.p_setItemCosts(t_costs);
		m_helpDialog.p_updateButtonStatus();
		// Only the first word of the first level opens the rules popup. It is created and added as
		// a new child each time this word is initialized.
		if (t_level == 0 && t_index == 0) {
			m_helpPopup = new c_TextPopup().m_TextPopup_new(m_picArea.p_height() * 0.8f, m_picArea.p_height() * 0.8f, c_TextManager.m_rules[bb_director.g_uiLanguageId], c_TextManager.m_helpText[bb_director.g_uiLanguageId], null, 0.1f);
			m_helpPopup.p_setPosition(p_width() * 0.5f, m_picArea.p_centerY());
			m_helpPopup.p_visible2(true);
			m_helpPopup.p_setAngle(-1.0f);
			p_addChild(m_helpPopup);
			m_helpPopup.p_show(true);
		}
	}
	
	/**
	 * Returns true only when an ad dialog is now showing, which tells p_exitScene2 to wait. That
	 * dialog's buttons later call p_exitScene2(false) to finish leaving.
	 */
	public final boolean p_showAdDialog()
	{
		if (bb_.g_marketUriBase[1].length() == 0) {
			return false;
		}
		if (!bb_.g_adManager.p_chooseNextAd()) {
			return false;
		}
		String t_text = bb_.g_adManager.p_adText();
		// The bonus line is added only when the ad pays coins.
		if (bb_.g_adManager.p_adCoins() > 0) {
			t_text += "\n" + c_TextManager.m_bonus[bb_director.g_uiLanguageId] + ": " + String.valueOf(bb_.g_adManager.p_adCoins()) + " " + c_TextManager.m_coins[bb_director.g_uiLanguageId];
		}
		m_adDialog = new c_AdDialog().m_AdDialog_new(m_picArea.p_height() * 0.85f, m_picArea.p_height() * 0.85f, bb_.g_adManager.p_adTitle(), t_text, this);
		m_adDialog.p_setPosition(p_width() * 0.5f, m_picArea.p_centerY());
		p_addChild(m_adDialog);
		m_adDialog.p_show(true);
		return true;
	}
	
	public final void p_exitScene2(final boolean t_showAd)
	{
		// With t_showAd set, an ad may take over, and the scene change then happens after the ad
		// dialog is answered.
		if (t_showAd) {
			if (p_showAdDialog()) {
				return;
			}
		}
		// Skips saving when revisiting, or when p_onWordFound or the next-word button has already
		// stored this word's status.
		if (!m_isRevisiting && !m_wordStatusSaved) {
			final int t_picIndex = m_picArea.p_getLastOpenPic();
			c_Data.m_updateWordStatus(m_level, m_wordIndex, m_wordArea.m_status, t_picIndex);
			c_Data.m_saveData();
		}
		bb_director.g_replaceScene((new c_LevelScene()).m_LevelScene_new(), true, true);
	}
	
	public final void p_startNextWord()
	{
		// Revisiting steps through words in order. Otherwise c_Data supplies the next unsolved
		// word after the current one.
		int t_index = m_wordIndex + 1;
		// if we're not in revisit mode, we want the next undone word
		if (!m_isRevisiting) {
			t_index = c_Data.m_getNextUnsolved(m_level, m_wordIndex);
		}
		// An index equal to the word count means the level is finished. The player is then offered
		// a rating if possible, or the scene exits with a possible ad.
		if (t_index < c_Data.m_getWordCount(m_level)) {
			p_initWith(m_level, t_index, m_isRevisiting);
		} else {
			// ask for a rating if we can do so and if we haven't already rated it
			if (bb_.g_marketUriBase[1].length() > 0 && bb_.g_packageId[1].length() > 0 && !c_Data.m_hasRated()) {
				m_rateUsDialog = new c_RateUsDialog().m_RateUsDialog_new(m_picArea.p_height() * 0.85f * 0.9f, m_picArea.p_height() * 0.85f, c_TextManager.m_bonus[bb_director.g_uiLanguageId], this);
				m_rateUsDialog.p_setPosition(p_width() * 0.5f, m_picArea.p_centerY());
				m_rateUsDialog.p_visible2(false);
				p_addChild(m_rateUsDialog);
				m_rateUsDialog.p_show(true);
			} else {
				p_exitScene2(true);
			}
		}
	}
	
	/**
	 * Returns whether input was consumed. Each visible popup or dialog takes all input, checked in
	 * priority order: message popup, rules popup, help dialog, purchase, rate, ad. m_helpDialog
	 * needs no null check because the constructor always creates it.
	 */
	public final boolean p_receiveInput()
	{
		if (m_msgPopup != null) {
			if (m_msgPopup.p_visible()) {
				return m_msgPopup.p_receiveInput();
			}
		}
		if (m_helpPopup != null) {
			if (m_helpPopup.p_visible()) {
				return m_helpPopup.p_receiveInput();
			}
		}
		if (m_helpDialog.p_visible()) {
			return m_helpDialog.p_receiveInput();
		} else if (m_purchaseDialog != null && m_purchaseDialog.p_visible()) {
			return m_purchaseDialog.p_receiveInput();
		} else if (m_rateUsDialog != null && m_rateUsDialog.p_visible()) {
			return m_rateUsDialog.p_receiveInput();
		} else if (m_adDialog != null && m_adDialog.p_visible()) {
			return m_adDialog.p_receiveInput();
		} else if (bb_input.g_KeyHit(27) != 0 || bb_input.g_JoyHit(6, 0) != 0) {  // escape, or back button on android
			p_exitScene2(false);
			return true;
		} else if (bb_input.g_TouchHit(0) != 0) {  // Android screen, or left mouse button
			// A touch goes to the picture, tile and word areas in turn. The first area that
			// handles it stops the search.
			if (m_picArea.p_receiveInput()) {
				return true;
			}
			if (m_tileArea.p_receiveInput()) {
				return true;
			}
			if (m_wordArea.p_receiveInput()) {
				return true;
			}
			if (m_exitButton.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
				bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
				p_exitScene2(false);
			}
		}
		return false;
	}
	
	/**
	 * The stored total changes by t_count, but the counter display changes only by t_displayCount.
	 * For example, points 10, bonus 5 and last picture 1 store 20 coins but show +10. The display
	 * is re-read from c_Data in p_initWith and after a purchase.
	 */
	public final void p_addCoins(final int t_count, final int t_displayCount)
	{
		c_Data.m_addCoins(t_count);
		m_coinCounter.p_value(m_coinCounter.p_value2() + t_displayCount);
		// Refreshes which help buttons the player can afford.
		m_helpDialog.p_updateButtonStatus();
	}
	
	public final void p_addCoins2(final int t_count)
	{
		p_addCoins(t_count, t_count);
	}
	
	public final void p_initPurchaseRequest(final int t_pkg)
	{
		// Maps the package index to a store SKU. The result arrives later through
		// p_onPurchaseComplete.
		final String t_sku = c_Data.m_getSku(t_pkg);
		bb_.g_purchaseManager.p_sendPurchaseRequest(t_sku);
	}
	
	public final void p_onButtonPressed(final c_Popup t_popup, final int t_index)
	{
		// Dispatches on the identity of the popup that reported the press.
		if (t_popup == m_helpDialog) {
			if (t_index == 0) {  // remove extra letters
				// The cost is deducted and saved before the letters are hidden. A player who is
				// short of coins gets the purchase dialog instead.
				if (c_Data.m_getCoinCount() >= c_Data.m_removeCost[m_level]) {
					p_addCoins2(-c_Data.m_removeCost[m_level]);
					c_Data.m_saveData();
					m_tileArea.p_hideExtraLetters();
				} else {  // show purchase dialog
					m_purchaseDialog.p_show(true);
				}
			} else if (t_index == 1) {  // reveal one tile
				if (c_Data.m_getCoinCount() >= c_Data.m_revealCost[m_level]) {
					p_addCoins2(-c_Data.m_revealCost[m_level]);
					c_Data.m_saveData();
					// Misplaced tiles are sent back before a letter is revealed.
					m_wordArea.p_sendWrongTilesHome();
					m_tileArea.p_revealOneLetter();
				} else {  // show purchase dialog
					m_purchaseDialog.p_show(true);
				}
			} else if (t_index == 2) {  // next word
				// Stores the status first and marks it saved, so exiting later from
				// p_startNextWord will not write it again.
				if (!m_isRevisiting) {
					final int t_picIndex = m_picArea.p_getLastOpenPic();
					c_Data.m_updateWordStatus(m_level, m_wordIndex, m_wordArea.m_status, t_picIndex);
					c_Data.m_saveData();
					m_wordStatusSaved = true;
				}
				p_startNextWord();
			}
		} else if (t_popup == m_rateUsDialog) {
			if (t_index == 0) {  // go to the market page to rate app
				// The 100-coin reward and the rated flag are stored before the store page opens.
				// They do not depend on whether a rating is actually left.
				c_Data.m_setRated(true);
				p_addCoins2(100);
				c_Data.m_saveData();
				if (bb_.g_marketUriBase[1].length() > 0 && bb_.g_packageId[1].length() > 0) {
					bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1] + bb_.g_packageId[1]);
				}
				// Leaves with no ad after rating. Declining passes true, so an ad may still
				// follow.
				p_exitScene2(false);
			} else {  // do not rate, continue to exit level
				p_exitScene2(true);
			}
		} else if (t_popup == m_adDialog) {  // AdDialog
			// A click marks the ad as clicked, pays its coins if any and opens its store page.
			// Every branch then exits with showAd false, so a second ad cannot follow.
			if (t_index == 0) {
				bb_.g_adManager.p_setAdClicked();
				if (bb_.g_adManager.p_adCoins() > 0) {
					p_addCoins2(bb_.g_adManager.p_adCoins());
					c_Data.m_saveData();
				}
				bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1] + bb_.g_adManager.p_appId());
			} else if (t_index == 1) {  // Snooze
				bb_.g_adManager.p_snoozeAd();
			}
			p_exitScene2(false);
		} else if (t_popup == m_purchaseDialog) {  // purchase dialog
			// A negative index sends no purchase request.
			if (t_index >= 0) {  // send purchase request
				p_initPurchaseRequest(t_index);
			}
		} else if (t_popup == m_msgPopup) {  // bring up the help dialog again
			// Closing a message popup brings the help dialog back.
			m_helpDialog.p_show(true);
		}
	}
	
	/**
	 * A single message popup is created the first time it is needed and reused after that with new
	 * text.
	 */
	public final void p_showPopup(final String t_header, final String t_text)
	{
		if (m_msgPopup != null) {
			m_msgPopup.p_setMsg(t_header, t_text);
		} else {
			m_msgPopup = new c_TextPopup().m_TextPopup_new(m_picArea.p_height() * 0.8f, m_picArea.p_height() * 0.6f, t_header, t_text, this, 0.15f);
			m_msgPopup.p_setPosition(p_width() * 0.5f, m_picArea.p_centerY());
			m_msgPopup.p_visible2(false);
			p_addChild(m_msgPopup);
		}
		m_msgPopup.p_show(true);
	}
	
	public final void p_onPurchaseComplete(final int t_result, final c_Product t_product, final int t_quantity, final String t_data)
	{
		// No coins are added here. The counter is only re-read from c_Data so it shows the new
		// balance.
		if (t_result == 0) {  // success - refresh the coin display
			p_showPopup(c_TextManager.m_success[bb_director.g_uiLanguageId], c_TextManager.m_iapMsg[bb_director.g_uiLanguageId][0]);
			m_coinCounter.p_value(c_Data.m_getCoinCount());
			m_helpDialog.p_updateButtonStatus();
		} else if (t_result == 3) {
			// Results 2 and 3 use the cancelled heading with the message at their own index. Any
			// other result other than 0 and 1 uses message 4.
			p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId], c_TextManager.m_iapMsg[bb_director.g_uiLanguageId][t_result]);
		} else if (t_result == 1) {  // nothing to show
		} else if (t_result == 2) {  // purchase canceled
			p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId], c_TextManager.m_iapMsg[bb_director.g_uiLanguageId][t_result]);
		} else {  // default error message for any other result
			p_showPopup(c_UIText.m_error[bb_director.g_uiLanguageId], c_TextManager.m_iapMsg[bb_director.g_uiLanguageId][4]);
		}
	}
	
	/**
	 * Does nothing, so restored purchases leave the scene unchanged.
	 */
	public final void p_onRestorePurchasesComplete(final int t_result, final c_Product[] t_products)
	{
	
	}
	
	public final void p_onWordFound()
	{
		// only record progress and rewards when not revisiting a solved word
		boolean t_unlockedNextLevel = false;
		// Progress, coins and level unlocking are recorded only on a first solve, not when
		// revisiting.
		if (!m_isRevisiting) {
			final int t_picIndex = m_picArea.p_getLastOpenPic();
			c_Data.m_updateWordStatus(m_level, m_wordIndex, m_wordArea.m_status, t_picIndex);
			// base points plus a bonus for each picture left unopened
			p_addCoins(c_Data.m_points[m_level] + (3 - m_picArea.p_getLastOpenPic()) * c_Data.m_bonus[m_level], c_Data.m_points[m_level]);
			// The counter is a child of the header node, so its centre is converted to scene
			// coordinates for the emitter.
			final c_Point t_pos = m_coinCounter.p_toScene(m_coinCounter.p_width() * 0.5f, m_coinCounter.p_height() * 0.5f);
			p_fireEmitter(0, t_pos.m_x, t_pos.m_y);
			m_picArea.p_showHelpButton(false);
			m_picArea.p_showBonus(true);
			// The last level has no next level to unlock.
			if (m_level < c_Data.m_getLevelCount() - 1) {  // not the last level
				final int t_remaining = c_Data.m_getWordCount(m_level) - c_Data.m_getDoneCount(m_level);
				// Unlocks once the unsolved count drops to the threshold. For example, 20 words
				// with 17 done leaves 3, which meets a threshold of 3. The unlock result decides
				// how the next button is shown.
				if (t_remaining <= c_Data.m_UNLOCK_THRESHOLD[m_level]) {  // unlock next level
					t_unlockedNextLevel = c_Data.m_unlockLevel(m_level + 1);
				}
			}
			c_Data.m_saveData();
			m_wordStatusSaved = true;
		}
		// Cleanup and the next button happen even when revisiting.
		m_tileArea.p_hideLeftovers();
		m_tileArea.p_showNextButton(true, t_unlockedNextLevel);
		bb_director.g_soundManager.p_playSound(1, -1, 1.0f);
	}
	c_PicArea m_picArea;
	c_WordArea m_wordArea;
	c_TileArea m_tileArea;
	c_Label m_levelLabel;
	c_Label m_wordLabel;
	c_Sprite m_exitButton;
	c_CoinCounter m_coinCounter;
	/**
	 * Four emitters, created in the constructor and filled in m_WordScene_new.
	 */
	c_Emitter[] m_starEmitters;
	c_PictureHelpDialog m_helpDialog;
	c_PurchaseDialog m_purchaseDialog;
	int m_level;
	int m_wordIndex;
	boolean m_isRevisiting;
	String m_word;
	/**
	 * One entry per picture, index 0 to 3, refilled by p_initWith.
	 */
	String[] m_copyright;
	String[] m_filePath;
	/**
	 * True once this word's status is stored, so p_exitScene2 skips saving it again.
	 */
	boolean m_wordStatusSaved;
	/**
	 * Null until first needed; the rules popup is created on the first word, the message popup by
	 * p_showPopup.
	 */
	c_TextPopup m_helpPopup;
	c_TextPopup m_msgPopup;
	/**
	 * Null until created on demand by p_startNextWord and p_showAdDialog.
	 */
	c_RateUsDialog m_rateUsDialog;
	c_AdDialog m_adDialog;
	
	public c_WordScene()
	{
		// Only sets defaults and array sizes. m_WordScene_new builds the scene.
		m_picArea = null;
		m_wordArea = null;
		m_tileArea = null;
		m_levelLabel = null;
		m_wordLabel = null;
		m_exitButton = null;
		m_coinCounter = null;
		m_starEmitters = new c_Emitter[4];
		m_helpDialog = null;
		m_purchaseDialog = null;
		m_level = 0;
		m_wordIndex = 0;
		m_isRevisiting = false;
		m_word = "";
		m_copyright = bb_std_lang.stringArray(4);
		m_filePath = bb_std_lang.stringArray(4);
		m_wordStatusSaved = false;
		m_helpPopup = null;
		m_msgPopup = null;
		m_rateUsDialog = null;
		m_adDialog = null;
	}
}
