/*
 * One photo tile made of a frame, a drop shadow, a question mark and a coin badge, plus the photo,
 * a dark caption strip and an author label that p_setPhoto adds. The state (closed, ready, open)
 * controls whether the photo and the question mark show. The zoom is driven by p_receiveInput,
 * which starts a scale action, and p_onActionComplete, which settles on m_nextZoom. p_setPhoto
 * must run before p_setState(m_OPEN), p_setZoom or a tap, since those use the sprites it creates.
 * A delayed bonus also completes through p_onActionComplete.
 */
package com.valritor.pics2;

class c_Picture extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback {
	public static final int m_CLOSED = 0;
	public static final int m_OPEN = 1;
	public static final int m_READY = 2;
	public static final int m_SMALL_ZOOM = 0;
	/**
	 * Mid zoom marks a zoom animation in progress.
	 */
	public static final int m_MID_ZOOM = 1;
	public static final int m_LARGE_ZOOM = 2;
	
	c_Sprite m_frame=null;
	c_Sprite m_question=null;
	c_Sprite m_bonus=null;
	c_Label m_bonusLabel=null;
	/**
	 * The owning c_PicArea assigns both sizes after construction; zooming targets them.
	 */
	float m_smallSize=0;
	float m_largeSize=0;
	
	c_Sprite m_photo=null;
	int m_state = 0;
	/**
	 * Holds a 1-based index (index + 1); p_doShowBonus subtracts 1 for the emitter.
	 */
	int m_index=0;
	c_Label m_authorLabel=null;
	c_Sprite m_shade=null;
	c_ScaleAction m_zoomAction=null;
	int m_zoom=0;
	/**
	 * Holds the zoom level to apply when m_zoomAction completes.
	 */
	int m_nextZoom=0;
	
	public final c_Picture m_Picture_new() {
		super.m_Node2d_new();
		m_frame=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("frame.png", 1));
		p_setSize(m_frame.p_width(), m_frame.p_height(), true, true);
		m_frame.p_setPosition(p_width() * .5f, p_height() * .5f);
		
		// add drop shadow
		c_Image shadowImage = c_ImageManager.m_getCached("shadow_square.png", 1);
		c_Sprite shadow=new c_Sprite().m_Sprite_new(shadowImage);
		// The shadow is 7% larger than the node, centred, and added ahead of the frame.
		shadow.p_setSize(p_width() * 1.07f, p_height() * 1.07f, true, true);
		shadow.p_setPosition(p_width() * .5f, p_height() * .5f);
		
		// add question mark
		c_Image imageQ = c_ImageManager.m_getCached("question.png", 1);
		m_question=new c_Sprite().m_Sprite_new(imageQ);
		m_question.p_setColor(200, 200, 200);
		// Scales the question mark to half the picture's height.
		m_question.p_resizeBy2(p_height()*.5f / m_question.p_height(), true, true);
		m_question.p_setPosition(p_width() * .52f, p_height() * .5f);

		p_addChild(shadow);
		p_addChild(m_frame);
		m_frame.p_addChild(m_question);
		
		// add bonus
		c_Image bonusImage = c_ImageManager.m_getCached("coin_empty.png", 1);
		m_bonus=new c_Sprite().m_Sprite_new(bonusImage);
		m_bonus.p_setSize(p_width() * .3f, p_height() * .3f, true, true);
		m_bonus.p_setPosition(p_width() * .8f, p_height() * .8f);
		p_addChild(m_bonus);
		
		// The label starts empty; p_doShowBonus writes the coin amount into it.
		m_bonusLabel = new c_Label().m_Label_new("", bb_.g_comicFont, 1, 1, false, false, 0, 0, "");
		m_bonusLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		m_bonusLabel.p_resizeBy2(m_bonus.p_height() * .55f / m_bonusLabel.p_height(), true, true);
		m_bonusLabel.p_setPosition(m_bonus.p_width() * .5f, m_bonus.p_height() * .53f);
		m_bonus.p_addChild(m_bonusLabel);
		return this;
	}
	
	public final void p_cancelAllActions() {
		m_question.p_removeAllActions();
		// m_photo stays null until the first p_setPhoto.
		if (m_photo != null) {
			m_photo.p_removeAllActions();
		}
		
		p_removeAllActions();
	}
	
	public final void p_setState(int state) {
		m_state = state;
		
		if (state == m_CLOSED) {
			if (m_photo != null)
				m_photo.p_setAlpha(0, true);
			m_question.p_visible2(false);
		} else if (state == m_OPEN) {
			// This branch dereferences m_photo without a check, so p_setPhoto must come first.
			m_photo.p_setAlpha(1, true);
			m_question.p_visible2(false);
		} else if (state == m_READY) {
			if (m_photo != null)
				m_photo.p_setAlpha(0, true);
			m_question.p_visible2(true);
			// The question mark starts transparent so the fade action can bring it in.
			m_question.p_setAlpha(0, true);
			m_question.p_addAction(new c_FadeAction().m_FadeAction_new(1, 1, null));
		}
	}
	
	public final void p_fadePictureIn() {
		p_setState(m_OPEN);
		// p_setState leaves the photo at alpha 1, so it is reset to 0 to make the fade visible.
		m_photo.p_setAlpha(0, true);
		m_photo.p_addAction(new c_FadeAction().m_FadeAction_new(1, 1, null));
	}
	
	public final void p_doShowBonus() {
		p_fadePictureIn();
		
		// add bonus animation
		m_bonus.p_visible2(true);
		c_WordScene scene = bb_std_lang.as(c_WordScene.class, p_scene());
		// The bonus amount is looked up by the scene's level and added to the scene's coin
		// counter.
		int bonus = c_Data.m_bonus[scene.m_level];
		
		m_bonusLabel.p_setText(String.valueOf(bonus), "");
		scene.m_coinCounter.p_value(scene.m_coinCounter.p_value2() + bonus);
		
		// fire emitter from the bonus position
		c_Point point = p_toScene(m_bonus.p_x(), m_bonus.p_y());
		scene.p_fireEmitter(m_index - 1, point.m_x, point.m_y);
	}
	
	public final void p_showBonus2(boolean on, int delayMs) {
		if (on) {
			// A positive delay defers the bonus through a timer whose completion calls
			// p_doShowBonus; zero or a negative delay shows it at once.
			if (delayMs > 0) {
				c_TimerAction timer=new c_TimerAction().m_TimerAction_new(delayMs, 0, this, false);
				p_addAction(timer);
			}
			else {
				p_doShowBonus();
			}
		}
		else {
			m_bonus.p_visible2(false);
		}
	}
	
	public final void p_setZoom(int level) {
		// cleanup if we had a previous action
		if (m_zoomAction != null) { 
			// Removes any running zoom animation from the node before the new level is set.
			p_removeAction(m_zoomAction);
		}
			
		m_zoom = level;
		// Mid zoom matches neither branch, so only m_zoom changes and the size is left alone.
		if (level == m_SMALL_ZOOM) {
			p_setSize(m_smallSize, m_smallSize, true, true);
			m_shade.p_visible2(false);
			m_authorLabel.p_visible2(false);
		} else if (level == m_LARGE_ZOOM) {
			p_setSize(m_largeSize, m_largeSize, true, true);
			m_shade.p_visible2(true);
			m_authorLabel.p_visible2(true);
		}
		
	}
	
	public final void p_setPhoto(int index, String authorFullName, String fileName) {
		m_index = index + 1;
		c_Image image = bb_graphics.g_LoadImage(fileName, 1, c_Image.m_DefaultFlags);
		String photoCredit =c_TextManager.m_photo[bb_director.g_uiLanguageId] +" \u00a9 " + authorFullName;
		String author = authorFullName;
		// Any name containing "PUBLIC" in any letter case is replaced by the localised
		// public-domain text; otherwise the credit is shown.
		if (author.toUpperCase().indexOf("PUBLIC") != -1) 
			author = c_TextManager.m_publicDomain[bb_director.g_uiLanguageId];
		else
			author = photoCredit;
			
		// Later calls reuse the sprites and update only the image, size and text; the first call
		// builds them.
		if (m_photo != null) {
			m_photo.p_setImage2(image, true, true);
			m_photo.p_setSize(p_width() * .95f, p_height() * .95f, true, true);
			m_authorLabel.p_setText(author, "");
		}
		else {
			m_photo = new c_Sprite().m_Sprite_new(image);
			m_photo.p_setSize(p_width() * .95f, p_height() * .95f, true, true);
			m_photo.p_setPosition(p_width() * .5f, p_height() * .5f);
			m_frame.p_addChild(m_photo);
			
			c_Image shadeImage = c_ImageManager.m_getCached("bg_tile_black.png", 1);
			m_shade = new c_Sprite().m_Sprite_new(shadeImage);
			m_shade.p_setAlpha(.25f, true);
			// The shade is as wide as the photo and 8% of its height, anchored at bottom centre on
			// the photo's bottom edge.
			m_shade.p_setSize(m_photo.p_width(), m_photo.p_height() * .08f, true, true);
			m_shade.p_setAnchorPoint(.5f, 1);
			m_shade.p_setPosition(p_width() * .5f, m_photo.p_bottom());
			p_addChild(m_shade);
			
			m_authorLabel = new c_Label().m_Label_new(author, bb_uigraphics.g_smallFont, 1, 1, false, false, 0, 0, "");
			// The label is scaled to 90% of the shade's height, right-anchored and inset by 0.2
			// label heights from the shade's right edge.
			m_authorLabel.p_resizeBy2(m_shade.p_height() * .9f / m_authorLabel.p_height(), true, true);
			m_authorLabel.p_setAnchorPoint(1, .4f);
			m_authorLabel.p_setPosition(m_shade.p_right() - .2f * m_authorLabel.p_height(), m_shade.p_centerY());
			p_addChild(m_authorLabel);
		}
		
		// Each new photo starts small with its caption hidden.
		p_setZoom(m_SMALL_ZOOM);
	}
	
	@Override
	public final boolean p_receiveInput() {
		if ((bb_input.g_TouchHit(0) != 0) && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0)) ) {
			if (m_state == m_OPEN) { // only open pictures can zoom
				if (m_zoom == m_SMALL_ZOOM) {
					m_zoom = m_MID_ZOOM;
					m_nextZoom = m_LARGE_ZOOM;
					// The factor is target size over current width. Example: 940 / 459.5 ≈ 2.05,
					// applied over 500 ms.
					m_zoomAction = new c_ScaleAction().m_ScaleAction_new(m_largeSize / p_width(), 500, this, 23);
					p_addAction(m_zoomAction);
					// The picture is raised to z order 1 during the animation; p_onActionComplete
					// drops it back to 0.
					p_setZOrder(1);
					// The parent is assumed to be a c_PicArea. Help stays hidden while a picture
					// is enlarged.
					c_PicArea area = bb_std_lang.as(c_PicArea.class, p_parent2());
					if (area.m_helpEnabled) 
						area.p_showHelpButton(false);
					
					return true;
				} else if (m_zoom == m_LARGE_ZOOM) {
					m_zoom = m_MID_ZOOM;
					m_nextZoom = m_SMALL_ZOOM;
					m_zoomAction = new c_ScaleAction().m_ScaleAction_new(m_smallSize / p_width(), 500, this, 22);
					p_addAction(m_zoomAction);
					p_setZOrder(1);
					
					return true;
				}
				
				
			} else if (m_state == m_READY) {
				// Tapping a ready picture fades it in; c_PicArea then readies the next picture.
				p_fadePictureIn();
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public final void p_onActionComplete(c_Action action, c_Node2d node2d) {
		if (action == m_zoomAction) {
			p_setZOrder(0);
			
			// p_setZoom re-applies the exact target size and shows or hides the caption.
			p_setZoom(m_nextZoom);

			if (m_zoom == m_SMALL_ZOOM) {
				c_PicArea area = bb_std_lang.as(c_PicArea.class, p_parent2());
				if (area.m_helpEnabled) 
					area.p_showHelpButton(true);
			}
		}
		else {
			// Any other timer completion is the delayed bonus set up by p_showBonus2.
			if (bb_std_lang.as(c_TimerAction.class, action)!=null)
				p_doShowBonus();
		}
	}
}
