/*
 * Lays out four pictures in a square, one hugging each corner, with a help button at the centre,
 * and routes taps between them. Pictures unlock in order: p_initWith2 marks those up to lastOpen
 * as open, the next as ready and the rest as closed. p_receiveInput readies the following picture
 * whenever a ready one is tapped. Once the last picture is open, the help button appears and the
 * area's timer makes it pulse through p_onActionComplete. While a picture is fully zoomed, only
 * that picture is offered touches.
 */
package com.valritor.pics2;

class c_PicArea extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback {
	c_Picture[] m_pictures=new c_Picture[4];
	/**
	 * Anchors pair with m_positions by index. Anchor (0,0) sits at 3% of width and height, and
	 * anchor (1,1) sits at 97%, so each picture keeps to its own corner.
	 */
	int[][] m_anchors = { { 0, 0 }, { 1, 0 }, { 0, 1 }, { 1, 1 } };
	float[][] m_positions = { { 0.03f, 0.03f }, { 0.97f, 0.03f }, { 0.03f, 0.97f }, { 0.97f, 0.97f } };
	c_Sprite m_helpButton=null;
	float m_helpButtonSize=0;
	c_TimerAction m_pulseTimer=null;
	boolean m_helpEnabled = false;
	
	public final c_PicArea m_PicArea_new(float masterSize) {
		super.m_Node2d_new();
		p_setSize(masterSize,masterSize, true, true);
		// Example: with masterSize 1000, pw is 459.5. Picture 0 spans 30 to 489.5 and picture 1
		// spans 510.5 to 970, which leaves a gap of 21 (0.021 * masterSize).
		float pw = .919f * masterSize * .5f;
		float ph = pw;
		
		// create pictures
		for (int i=0; i < bb_std_lang.length(m_pictures); i++) {
			m_pictures[i] = new c_Picture().m_Picture_new();
			m_pictures[i].p_setSize(pw, ph, true, true);
			m_pictures[i].p_setAnchorPoint(m_anchors[i][0], m_anchors[i][1]);
			m_pictures[i].p_setPosition(p_width()* m_positions[i][0], p_height() * m_positions[i][1]);
			p_addChild(m_pictures[i]);
			m_pictures[i].m_smallSize = pw;
			// With masterSize 1000 this gives 2 * 459.5 + 21 = 940, so a zoomed picture covers
			// both columns and the gap between them.
			m_pictures[i].m_largeSize =2 * pw + 0.021f * masterSize;
		}
		
		// help button
		c_Image helpImage = c_ImageManager.m_getCached("button_round_orange.png", 1);
		m_helpButton=new c_Sprite().m_Sprite_new(helpImage);
		m_helpButtonSize=pw*.6f;
		// The scale factor makes the button's height 60% of a picture's side.
		m_helpButton.p_resizeBy2(m_helpButtonSize / m_helpButton.p_height(), true, true);
		m_helpButton.p_setPosition(p_width() * .5f, p_height() * .5f);
		// The button gets z order 2, higher than the z order 1 a zooming picture takes.
		p_addChild2(m_helpButton, 2);
		
		helpImage = c_ImageManager.m_getCached("question.png", 1);
		c_Sprite question=new c_Sprite().m_Sprite_new(helpImage);
		question.p_resizeBy2(m_helpButton.p_height()*.5f / question.p_height(), true, true);
		question.p_setPosition(m_helpButton.p_width()*.53f, m_helpButton.p_height()*.5f);
		m_helpButton.p_addChild(question);
		m_helpButton.p_visible2(false);
		
		// The area creates this timer once and reuses it. p_showHelpButton resets it and re-adds
		// it, and p_onActionComplete recognises it by identity.
		m_pulseTimer = new c_TimerAction().m_TimerAction_new(5000, 0, this, true);

		return this;
	}
	
	public final c_PicArea m_PicArea_new2() {
		super.m_Node2d_new();
		return this;
	}
	
	public final void p_showHelpButton(boolean on) {
		if (on) {
			m_helpButton.p_visible2(true);
			// The button shrinks to 10%, then scales by 10 over 250 ms, so it pops back to exactly
			// its earlier size.
			m_helpButton.p_resizeBy2(.1f, true,true);
			m_helpButton.p_addAction(new c_ScaleAction().m_ScaleAction_new(10f, 250, null, 23));
			m_pulseTimer.p_reset();
			p_addAction(m_pulseTimer);
		}
		else {
			m_helpButton.p_visible2(false);
			// Removing the timer stops further pulses.
			p_removeAction(m_pulseTimer);
		}
	}
	
	public final void p_initWith2(String title, String[] authors, String[] fileNames, int lastOpen) {
		// Clears leftover actions, the pulse timer included, before the pictures are reconfigured.
		p_removeAllActions();
		
		m_helpEnabled = false;
		p_showHelpButton(false);
		for (int i=0; i < bb_std_lang.length(m_pictures); i++) {
			m_pictures[i].p_cancelAllActions();
			m_pictures[i].p_showBonus2(false, 0);
			// authors and fileNames need at least four entries, one per picture.
			m_pictures[i].p_setPhoto(i, authors[i], fileNames[i]);
			// Example: lastOpen 1 gives open, open, ready, closed. lastOpen -1 makes only picture
			// 0 ready.
			if (i <= lastOpen) {
				m_pictures[i].p_setState(c_Picture.m_OPEN);
			} else if (i == lastOpen + 1) {
				m_pictures[i].p_setState(c_Picture.m_READY);
			} else {
				m_pictures[i].p_setState(c_Picture.m_CLOSED);
			}
		}
		
		// With lastOpen 3 every picture is already open and none can become ready, so help is
		// offered at once.
		if (lastOpen == bb_std_lang.length(m_pictures) - 1) {
			m_helpEnabled = true;
			p_showHelpButton(true);
		}
		
	}
	
	public final int p_getLastOpenPic() {
		// Returns the highest index in the open state. It also returns 0 when no picture is open.
		int last = 0;
		for (int i=0; i < bb_std_lang.length(m_pictures); i++) {
			if (m_pictures[i].m_state == c_Picture.m_OPEN)
				last = i;
		}
		
		return last;
	}
	
	public final c_Picture p_getPictureWithZoom(int zoom) {
		// Returns the first picture at the given zoom level, or null if there is none.
		for (int i=0; i < bb_std_lang.length(m_pictures); i++) {
			if (m_pictures[i].m_zoom == zoom)	
				return m_pictures[i];
		}
		
		return null;
	}
	
	@Override
	public final boolean p_receiveInput() {
		if (bb_input.g_TouchHit(0) != 0) {
			c_Picture zoomedPic = p_getPictureWithZoom(c_Picture.m_LARGE_ZOOM);
			if (zoomedPic != null)
				return zoomedPic.p_receiveInput();
				
			// no pictures are large so handle other functions
			zoomedPic =p_getPictureWithZoom(c_Picture.m_MID_ZOOM);
			// Mid zoom means a scale animation is still running, so the tap is left unconsumed.
			if (zoomedPic != null)
				return false; // can't do these functions while in the middle of zooming
				
			if (m_helpButton.p_visible() && m_helpButton.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
				// display help
				c_WordScene scene = bb_std_lang.as(c_WordScene.class, p_scene());
				scene.m_helpDialog.p_show(true);
				return true;
			}
			
			// see if any picture needs input
			for (int i=0; i < bb_std_lang.length(m_pictures); i++) {
				// The state is captured before the picture handles the tap, because a ready
				// picture turns itself open inside p_receiveInput.
				int previousState = m_pictures[i].m_state;
				if (m_pictures[i].p_receiveInput()) {
					if (previousState == c_Picture.m_READY) {
						// Opening the last picture enables help instead of readying a next one.
						if (i < bb_std_lang.length(m_pictures) - 1) 
							m_pictures[i+1].p_setState(c_Picture.m_READY);
						else {
							m_helpEnabled = true;
							p_showHelpButton(true);
						}
							
					}
					return true;
				}
			}
		}
		
		return false;
		
	}
	
	@Override
	public final void p_onActionComplete(c_Action action, c_Node2d node2d) {
		if (action == m_pulseTimer) {
			// Each pulse grows the button by 1.25, then scales it by 0.8 over 1000 ms; 1.25 * 0.8
			// = 1 restores its size.
			m_helpButton.p_resizeBy2(1.25f, true, true);
			m_helpButton.p_addAction(new c_ScaleAction().m_ScaleAction_new(.8f, 1000, null, 23));
		}
	}
	
	public final void p_showBonus(boolean on) {
		// Delays step by 250 ms across pictures that are not open. For example, with pictures 0
		// and 1 open, picture 2 shows its bonus at 250 ms and picture 3 at 500 ms. The delay is
		// never zero, so each picture waits on a timer.
		int delay = 250;
		for (int i=0; i < bb_std_lang.length(m_pictures); i++) {
			if (m_pictures[i].m_state != c_Picture.m_OPEN) {
				m_pictures[i].p_showBonus2(on, delay);
				delay+= 250;
			}
			
		}
		
	}
}
