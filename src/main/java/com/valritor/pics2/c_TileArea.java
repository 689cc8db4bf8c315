/*
 * Two rows of six letter places, with the bravo message, the unlock note and the Next button on
 * top. p_initWith3 fills all twelve places with the word's letters plus random fillers in shuffled
 * order. Taps send tiles to the word scene's word area through p_sendTileToWord. Helpers hide
 * fillers, reveal one correct letter or hide the leftovers. p_showNextButton starts the bravo
 * animation, and its completion in p_onActionComplete shows the Next button.
 */
package com.valritor.pics2;

class c_TileArea extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	c_Place[] m_places;
	c_BravoLabel m_bravoLabel;
	c_Label m_unlockLabel;
	c_Sprite m_nextButton;
	c_Tile[] m_tiles;
	public c_TileArea(){
		// Places are indexed row*6 + column. m_tiles runs parallel to them and is reused from word
		// to word.
		m_places=new c_Place[12];
		m_bravoLabel=null;
		m_unlockLabel=null;
		m_nextButton=null;
		m_tiles=new c_Tile[12];
	}
	public final c_TileArea m_TileArea_new(float t_width,float t_height,float t_tileHeight){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		float t_offMax=t_height*0.1f;
		// Caps the place height so two rows fit inside 10% margins at the top and bottom plus a
		// gap of a quarter margin. For a height of 200: offMax is 20 and the cap is (200-40-5)*0.5
		// = 77.5.
		float t_maxPlaceHeight=(t_height-t_offMax*2.0f-t_offMax*0.25f)*0.5f;
		float t_placeHeight=t_tileHeight;
		if(t_placeHeight>t_maxPlaceHeight){
			t_placeHeight=t_maxPlaceHeight;
		}
		float t_offV=t_placeHeight*0.1f;
		// Centers the two rows vertically with a gap of 10% of the place height. With a place
		// height of 77.5: offV is 7.75 and offTop is (200-155-7.75)*0.5 = 18.625.
		float t_offTop=(t_height-t_placeHeight*2.0f-t_offV)*0.5f;
		float t_placeWidth=t_placeHeight*0.75f;
		// Centers six columns that are three quarters of the place height wide. The horizontal
		// gaps reuse the vertical gap offV.
		float t_offHorz=(t_width-t_placeWidth*6.0f-t_offV*5.0f)*0.5f;
		for(int t_gridY=0;t_gridY<=1;t_gridY=t_gridY+1){
			float t_yPos=t_offTop+t_placeHeight*0.5f+(float)(t_gridY)*(t_offV+t_placeHeight);
			for(int t_gridX=0;t_gridX<=5;t_gridX=t_gridX+1){
				int t_index=t_gridY*6+t_gridX;
				m_places[t_index]=new c_Place().m_Place_new(t_placeWidth,t_placeHeight,false);
				// The x position is truncated to a whole number; y is not.
				m_places[t_index].p_setPosition((int)(t_placeWidth*0.5f+t_offHorz+(float)(t_gridX)*(t_offV+t_placeWidth)),t_yPos);
				p_addChild(m_places[t_index]);
			}
		}
		m_bravoLabel=new c_BravoLabel().m_BravoLabel_new(t_height*0.4f);
		m_bravoLabel.p_setPosition(t_width*0.5f,t_height*0.33f);
		m_bravoLabel.p_visible2(false);
		p_addChild(m_bravoLabel);
		m_unlockLabel=new c_Label().m_Label_new(c_TextManager.m_nextLevelUnlocked[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_unlockLabel.p_resizeBy2(0.15f*t_height/m_unlockLabel.p_height(),true,true);
		// Anchored at its top edge so the note sits against the top of the area, at 15% of the
		// area's height.
		m_unlockLabel.p_setAnchorPoint(0.5f,0.0f);
		m_unlockLabel.p_setPosition(t_width*0.5f,0.0f);
		m_unlockLabel.p_visible2(false);
		p_addChild(m_unlockLabel);
		m_nextButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bar_orange.png",1));
		m_nextButton.p_setSize(t_width*0.4f,t_height*0.4f,true,true);
		m_nextButton.p_setPosition(t_width*0.5f,t_height*0.7f);
		c_Label t_next=new c_Label().m_Label_new(c_TextManager.m_next[bb_director.g_uiLanguageId],bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Uses the smaller of two scales, so the label fits both 60% of the button height and 90%
		// of its width.
		float t_scNext=bb_math.g_Min2(m_nextButton.p_height()*0.6f/t_next.p_height(),m_nextButton.p_width()*0.9f/t_next.p_width());
		t_next.p_resizeBy2(t_scNext,true,true);
		t_next.p_setPosition(m_nextButton.p_width()*0.5f+t_next.p_height()*0.05f,m_nextButton.p_height()*0.53f);
		m_nextButton.p_addChild(t_next);
		m_nextButton.p_visible2(false);
		p_addChild(m_nextButton);
		return this;
	}
	public final c_TileArea m_TileArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_showNextButton(boolean t_on,boolean t_withUnlockMsg){
		// Visibility of the bravo label records the current state, so repeating a request with the
		// same value does nothing.
		if(m_bravoLabel.p_visible()==t_on){
			return;
		}
		if(t_on){
			m_unlockLabel.p_visible2(t_withUnlockMsg);
			// Reseeds the generator from the clock so the bravo phrase varies; p_initWith3 reseeds
			// it from the word.
			bb_random.g_Seed=nuts.nativeTimeMs();
			// Resets to the standard height, then shrinks to 10% and scales by 10 over 500 with
			// this area as callback. The label grows back to standard size, and its completion
			// reveals the Next button.
			m_bravoLabel.p_resizeBy2(m_bravoLabel.m_standardHeight/m_bravoLabel.p_height(),true,true);
			m_bravoLabel.p_setText2(c_TextManager.m_bravoText[bb_director.g_uiLanguageId][(int)(bb_random.g_Rnd3(bb_std_lang.length(c_TextManager.m_bravoText[bb_director.g_uiLanguageId])))]);
			m_bravoLabel.p_visible2(true);
			m_bravoLabel.p_resizeBy2(0.1f,true,true);
			m_bravoLabel.p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f,500,this,23));
		}else{
			m_bravoLabel.p_visible2(false);
			m_nextButton.p_visible2(false);
			m_unlockLabel.p_visible2(false);
		}
	}
	public final void p_initWith3(String t_word){
		// Parallel lists that keep each letter paired with its index. Word letters get their
		// position, and the filler added at slot i2 gets -i2. An empty word throws at charAt(0).
		c_StringArrayList t_rndLetters=new c_StringArrayList().m_StringArrayList_new();
		c_IntArrayList t_rndLetterIndex=new c_IntArrayList().m_IntArrayList_new();
		for(int t_i=0;t_i<t_word.length();t_i=t_i+1){
			t_rndLetters.p_Add7(new c_StringObject().m_StringObject_new3(bb_std_lang.slice(t_word,t_i,t_i+1)));
			t_rndLetterIndex.p_Add8(new c_IntObject().m_IntObject_new(t_i));
		}
		// Draws after this point follow a seed taken from the word's first character code, not
		// from the clock.
		bb_random.g_Seed=(int)t_word.charAt(0);
		// Maps the language id to a letter-set code for c_Letters. Only ids 0 to 5 are valid, and
		// id 2 selects a different code.
		String[] t_lang=new String[]{"en","en","ru","en","en","en"};
		// Tops the lists up to twelve. A word of twelve or more letters gets no fillers.
		for(int t_i2=t_word.length();t_i2<12;t_i2=t_i2+1){
			t_rndLetters.p_Add7(new c_StringObject().m_StringObject_new3(c_Letters.m_getRandomLetter(t_lang[bb_director.g_uiLanguageId],true)));
			t_rndLetterIndex.p_Add8(new c_IntObject().m_IntObject_new(-t_i2));
		}
		for(int t_i3=0;t_i3<=11;t_i3=t_i3+1){
			// Picks a random remaining entry and removes it from both lists at the same position,
			// so the letter and its index stay paired.
			int t_rnd=(int)(bb_random.g_Rnd3(t_rndLetters.p_Size()));
			String t_ltr=t_rndLetters.p_RemoveAt(t_rnd).p_ToString();
			int t_index=t_rndLetterIndex.p_RemoveAt(t_rnd).p_ToInt();
			// Each tile is created once. Later words stop its running actions, restore its size
			// and relabel it.
			if(m_tiles[t_i3]==null){
				m_tiles[t_i3]=new c_Tile().m_Tile_new(m_places[t_i3].p_width(),m_places[t_i3].p_height(),t_ltr);
				p_addChild(m_tiles[t_i3]);
			}else{
				m_tiles[t_i3].p_removeAllActions();
				m_tiles[t_i3].p_setSize(m_places[t_i3].p_width(),m_places[t_i3].p_height(),true,true);
				m_tiles[t_i3].m_letter.p_setText(t_ltr.toUpperCase(),"");
			}
			m_tiles[t_i3].m_index=t_index;
			m_tiles[t_i3].p_setPosition(m_places[t_i3].p_x(),m_places[t_i3].p_y());
			m_tiles[t_i3].p_visible2(true);
			m_places[t_i3].m_tile=m_tiles[t_i3];
		}
		// Stops a bravo scale still running, so its completion cannot show the Next button for the
		// new word.
		m_bravoLabel.p_removeAllActions();
		p_showNextButton(false,false);
	}
	public final void p_sendTileToWord(int t_i,int t_targetIndex){
		// Only a visible tile that is still in its place can move; a hidden filler stays put.
		if(m_places[t_i].m_tile!=null && m_places[t_i].m_tile.p_visible()){
			c_Tile t_tile=m_places[t_i].m_tile;
			c_Place t_place;
			// A negative target means the first free slot in the word area. Otherwise the tile
			// goes to the slot matching its index in the word.
			if(t_targetIndex<0){
				t_place=bb_std_lang.as(c_WordScene.class,p_scene()).m_wordArea.p_getFirstFreeTile();
			}else{
				t_place=bb_std_lang.as(c_WordScene.class,p_scene()).m_wordArea.m_places.p_Get2(t_targetIndex);
			}
			// With no slot available, the tile stays linked to its place and nothing moves.
			if(t_place!=null){
				m_places[t_i].m_tile=null;
				// The slot belongs to another node, so its position goes through scene coordinates
				// into this area's local coordinates, where the tile lives.
				c_Point t_p=t_place.p_parent2().p_toScene(t_place.p_x(),t_place.p_y());
				t_p=p_toLocal(t_p.m_x,t_p.m_y);
				t_tile.p_sendTo(t_place,t_p.m_x,t_p.m_y);
			}
		}
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0){
			// While Next is shown, taps reach only that button, and any other tap is left
			// unhandled for other receivers.
			if(m_nextButton.p_visible()){
				if(m_nextButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					bb_std_lang.as(c_WordScene.class,p_scene()).p_startNextWord();
					return true;
				}else{
					return false;
				}
			}else{
				for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
					if(m_places[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						if(m_places[t_i].m_tile!=null && m_places[t_i].m_tile.p_visible()){
							// The sound plays only for a visible tile, but a tap on any place
							// counts as handled, even an empty one.
							bb_director.g_soundManager.p_playSound(0,-1,1.0f);
						}
						p_sendTileToWord(t_i,-1);
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * Scans in index order, stops at the first hidden place, and returns the first visible empty
	 * place or null.
	 */
	public final c_Place p_getFreePlace(){
		for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
			c_Place t_place=m_places[t_i];
			if(!t_place.p_visible()){
				break;
			}
			if(t_place.m_tile==null){
				return t_place;
			}
		}
		return null;
	}
	public final void p_hideExtraLetters(){
		for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
			// A negative index marks a filler letter, so only fillers still sitting in places are
			// hidden.
			if(m_places[t_i].m_tile!=null && m_places[t_i].m_tile.m_index<0){
				m_places[t_i].m_tile.p_visible2(false);
			}
		}
	}
	public final void p_revealOneLetter(){
		// Sends the first word letter found in the places to its own slot, and only one letter per
		// call.
		for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
			if(m_places[t_i].m_tile!=null && m_places[t_i].m_tile.m_index>=0){
				p_sendTileToWord(t_i,m_places[t_i].m_tile.m_index);
				break;
			}
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node2d){
		// The bravo scale is the only action created here with this area as its callback, so its
		// completion always shows Next.
		m_nextButton.p_visible2(true);
	}
	public final void p_hideLeftovers(){
		// Hides every tile still in a place, whether it is a word letter or a filler.
		for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
			if(m_places[t_i].m_tile!=null){
				m_places[t_i].m_tile.p_visible2(false);
			}
		}
	}
}
