/*
 * Shows the answer row for a word: an orange bar with one c_Place per letter, laid out by
 * p_initWith3 and reused for later words. A tile leaves its place when the place is tapped, or
 * when p_sendWrongTilesHome finds it in the wrong position. p_checkWord reads the filled places in
 * order. A match locks the area, turns the bar green and notifies the c_WordScene; a full but
 * wrong row makes the bar blink through timer ticks that reach p_onActionComplete.
 */
package com.valritor.pics2;

class c_WordArea extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback
{
	float m_tileHeight;
	c_Sprite m_bar;
	c_ArrayList6 m_places;
	String m_word;
	boolean m_isLocked;
	int m_status;
	boolean m_isBarGreen;
	c_TimerAction m_blinkTimer;
	int m_blinkCount;
	public c_WordArea()
	{
		super();
		m_tileHeight=0.0f;
		m_bar=null;
		m_places=null;
		m_word="";
		m_isLocked=false;
		m_status=0;
		m_isBarGreen=false;
		m_blinkTimer=null;
		m_blinkCount=0;
	}
	public final c_WordArea m_WordArea_new(float t_width,float t_height)
	{
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		// Places fill the top 80% of the height, while the bar covers the bottom 85%.
		m_tileHeight=0.8f*t_height;
		m_bar=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bar_orange.png",1));
		m_bar.p_setSize(t_width,0.85f*t_height,true,true);
		m_bar.p_setAnchorPoint(0.0f,1.0f);
		m_bar.p_setPosition(0.0f,t_height);
		p_addChild(m_bar);
		m_places=(new c_ArrayList6()).m_ArrayList_new();
		return this;
	}
	/**
	 * m_bar and m_places stay null here, so methods that use them need the sized constructor.
	 */
	public final c_WordArea m_WordArea_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	final public void p_makeBarGreen(boolean t_on)
	{
		m_isBarGreen=t_on;
		if(t_on){
			m_bar.p_setImage2(c_ImageManager.m_getCached("bar_green.png",1),true,true);
		}else{
			m_bar.p_setImage2(c_ImageManager.m_getCached("bar_orange.png",1),true,true);
		}
		// The bar is resized after the image swap so it keeps the area's width and 85% of its
		// height whatever the new image size.
		m_bar.p_setSize(p_width(),p_height()*0.85f,true,true);
	}
	final public void p_initWith3(String t_word)
	{
		// This stops a blink still running from the previous word.
		p_removeAllActions();
		m_word=t_word.toUpperCase();
		float t_letterSpacing=m_tileHeight*0.05f;
		// For example, width 500, tile height 80 and four letters give spacing 4 and cell min(60,
		// 120) = 60. The start is (500-240-12)/2 = 124, and adding half a cell gives 154, the
		// first centre.
		float t_tmp=(p_width()-(t_word.length()+1)*t_letterSpacing)/t_word.length();
		float t_cellSize=bb_math.g_Min2(m_tileHeight*0.75f,t_tmp);
		float t_startX=(p_width()-t_word.length()*t_cellSize-(t_word.length()-1)*t_letterSpacing)*0.5f;
		t_startX+=t_cellSize*0.5f;
		float t_cy=m_tileHeight*0.5f;
		int t_i=0;
		while(t_i<t_word.length()){
			c_Place t_place=null;
			// Existing places are cleared and reused. New ones are made only when this word is
			// longer than any before, so the list never shrinks.
			if(t_i<m_places.p_Size()){
				t_place=m_places.p_Get2(t_i);
				t_place.p_visible2(true);
				t_place.m_tile=null;
				t_place.p_setSize(t_cellSize,m_tileHeight,true,true);
			}else{
				t_place=new c_Place().m_Place_new(t_cellSize,m_tileHeight,true);
				p_addChild(t_place);
				m_places.p_Add4(t_place);
			}
			t_place.p_setPosition(t_startX+t_i*(t_cellSize+t_letterSpacing),t_cy);
			t_i+=1;
		}
		// Surplus places are hidden and emptied. The visible places always form a prefix, and
		// loops elsewhere rely on that.
		for(int t_j=t_word.length();t_j<m_places.p_Size();t_j=t_j+1){
			c_Place t_place2=m_places.p_Get2(t_j);
			t_place2.p_visible2(false);
			t_place2.m_tile=null;
		}
		m_isLocked=false;
		m_status=0;
		p_makeBarGreen(false);
	}
	/**
	 * Returns the leftmost visible place with no tile, stopping at the first hidden place; returns
	 * null when the row is full.
	 */
	final public c_Place p_getFirstFreeTile()
	{
		int t_i=0;
		while(t_i<m_places.p_Size()){
			c_Place t_p=m_places.p_Get2(t_i);
			if(!t_p.p_visible()){
				break;
			}
			if(t_p.m_tile==null){
				return t_p;
			}
			t_i+=1;
		}
		return null;
	}
	final public void p_sendTileHome(c_Place t_fromPlace,boolean t_withAnimation)
	{
		if(t_fromPlace.m_tile!=null){
			t_fromPlace.m_tile.p_sendHome(t_withAnimation);
			// Clearing the reference marks the place as free again.
			t_fromPlace.m_tile=null;
		}
	}
	public final boolean p_receiveInput()
	{
		// After the word is found, the area is locked and taps no longer remove tiles. A tap on an
		// empty visible place is still consumed, but silently.
		if(!m_isLocked && bb_input.g_TouchHit(0)!=0){
			int t_i=0;
			while(t_i<m_places.p_Size()){
				c_Place t_place=m_places.p_Get2(t_i);
				if(t_place.p_visible() && t_place.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					if(t_place.m_tile!=null){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					}
					p_sendTileHome(t_place,true);
					return true;
				}
				t_i+=1;
			}
		}
		return false;
	}
	final public void p_sendWrongTilesHome()
	{
		int t_i=0;
		while(t_i<m_places.p_Size()){
			c_Place t_p=m_places.p_Get2(t_i);
			if(t_p.p_visible()){
				// A tile is correct only when its m_index equals its place's position. Wrong tiles
				// go home without animation.
				if(t_p.m_tile!=null && t_p.m_tile.m_index!=t_i){
					p_sendTileHome(t_p,false);
				}
			}
			t_i+=1;
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node)
	{
		// Each tick flips the bar colour. Ticks one to five flip it, and the sixth tick (count 6 >
		// 5) leaves it orange and stops the timer.
		if(t_action==m_blinkTimer){
			m_blinkCount+=1;
			if(m_blinkCount>5){
				p_makeBarGreen(false);
				p_removeAction(t_action);
			}else{
				p_makeBarGreen(!m_isBarGreen);
			}
		}
	}
	final public void p_blinkBar()
	{
		// A running blink restarts from zero on the same reused timer.
		if(m_blinkTimer!=null){
			p_removeAction(m_blinkTimer);
			m_blinkTimer.p_reset();
		}else{
			m_blinkTimer=new c_TimerAction().m_TimerAction_new(200,0,this,true);
		}
		m_blinkCount=0;
		p_makeBarGreen(true);
		p_addAction(m_blinkTimer);
	}
	final public void p_checkWord()
	{
		// Once the word is found, further checks are ignored.
		if(m_status==1){
			return;
		}
		String t_testWord="";
		int t_i=0;
		// Letters join in place order. An empty visible place ends the check with no result.
		while(t_i<m_places.p_Size()){
			c_Place t_place=m_places.p_Get2(t_i);
			if(t_place.p_visible()){
				if(t_place.m_tile!=null){
					t_testWord=t_testWord+t_place.m_tile.m_letter.p_text();
					if(!((t_testWord.compareTo(m_word))!=0)){
						m_isLocked=true;
						m_status=1;
						p_makeBarGreen(true);
						// The area must sit in a c_WordScene for this cast.
						bb_std_lang.as(c_WordScene.class,p_scene()).p_onWordFound();
						return;
					}
				}else{
					return;
				}
			}
			t_i+=1;
		}
		// Reached only when no match was found. If the joined text is as long as the word, the row
		// is full but wrong; for example, "CTA" for "CAT" makes the bar blink.
		if(t_testWord.length()==m_word.length()){
			p_blinkBar();
		}
	}
}
