/*
 * Builds the level selection screen: a tiled background, a header with title and back button, and
 * a carousel with one tile per level, scrolled during construction so the first level with status
 * 0, or an unfinished last level, is in view. Input goes first to the key and joystick checks,
 * then to the carousel, then to the back button. The scene is the carousel's tap callback and
 * opens a word scene or launches the browser.
 */
package com.valritor.pics2;

class c_LevelScene extends c_Scene implements c_ICarouselCallback
{
	//Instance fields
	c_Sprite m_exitButton;
	c_Carousel m_levelList;
	//Constructor declarations
	public c_LevelScene(){ 
		m_exitButton=null;
		m_levelList=null;
	}
	/**
	 * Converts the tile's bottom-left to scene coordinates and, if it lies below safeTopY plus
	 * safeHeight, lowers the scroll position by the overflow: a limit of 1000 and a tile bottom of
	 * 1150 take 150 off.
	 */
	public final void p_scrollToTile(c_LevelTile t_tile)  { 
		c_Point t_pos = t_tile.p_parent2().p_toScene(t_tile.p_left(),t_tile.p_bottom());
		if (t_pos.m_y>p_safeHeight()+p_safeTopY()) {
			this.m_levelList.p_setScrollPosition(this.m_levelList.p_getScrollPosition()-(t_pos.m_y-(p_safeHeight()+p_safeTopY())));
		}
	}
	public final c_LevelScene m_LevelScene_new()  { 
		super.m_Scene_new();
		p_addChild(new c_TiledBackground().m_TiledBackground_new(c_ImageManager.m_getCached("bg.png",1),1.0F));
		c_Sprite t_headerBgSprite = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("header_bg.png",1));
		t_headerBgSprite.p_setSize(p_width(),p_safeTopY()+p_safeHeight()*0.075F,true,true);
		t_headerBgSprite.p_setAnchorPoint(0.0F,0.0F);
		p_addChild2(t_headerBgSprite,2);
		c_Node2d t_header = new c_Node2d().m_Node2d_new();
		t_header.p_setSize(p_width(),p_safeHeight()*0.075F,true,true);
		t_header.p_setAnchorPoint(0.0F,0.0F);
		t_header.p_setPosition(0.0F,p_safeTopY());
		p_addChild2(t_header,2);
		c_Label t_title = new c_Label().m_Label_new(c_TextManager.m_chooseLevel[bb_director.g_uiLanguageId],bb_.g_comicFont,1.0F,1,false,false,0.0F,0.0F,"");
		// The smaller ratio makes the title fit both 70% of the header height and 60% of its
		// width.
		t_title.p_resizeBy2(bb_math.g_Min2(t_header.p_height()*0.7F/t_title.p_height(),t_header.p_width()*0.6F/t_title.p_width()),true,true);
		t_title.p_setPosition(t_header.p_width()*0.5F,t_header.p_height()*0.55F);
		t_header.p_addChild(t_title);
		m_exitButton = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round_orange.png",1));
		c_Sprite t_exitSprite = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("back_triangle.png",1));
		// The arrow is sized against the button's height before the button itself is resized.
		t_exitSprite.p_resizeBy2(m_exitButton.p_height()*0.5F/t_exitSprite.p_height(),true,true);
		t_exitSprite.p_setPosition(m_exitButton.p_width()*0.45F,m_exitButton.p_height()*0.5F);
		m_exitButton.p_addChild(t_exitSprite);
		m_exitButton.p_resizeBy2(t_header.p_height()*0.9F/m_exitButton.p_height(),true,true);
		m_exitButton.p_setAnchorPoint(0.0F,0.5F);
		m_exitButton.p_setPosition(t_header.p_height()*0.1F,t_header.p_height()*0.45F);
		t_header.p_addChild(m_exitButton);
		m_levelList = new c_Carousel().m_Carousel_new(0,this,p_width()*0.85F,p_height()-t_header.p_bottom()-t_header.p_height()*0.25F,true);
		m_levelList.p_setAnchorPoint(0.5F,0.0F);
		m_levelList.p_setPosition(p_width()*0.5F,t_header.p_bottom()+t_header.p_height()*0.25F);
		p_addChild(m_levelList);
		int t_firstLockedIndex = -1;
		for (int t_l=0;t_l<c_Data.m_getLevelCount();t_l=t_l+1) {
			c_LevelTile t_levelTile = new c_LevelTile().m_LevelTile_new(t_l,m_levelList.p_width(),p_safeHeight()*0.12F);
			m_levelList.p_addTile(t_levelTile);
			// Only the first status-0 level scrolls and ends further checks; the last-level test
			// applies only when no such level came before it.
			if (t_firstLockedIndex<0) {
				if (c_Data.m_getLevelStatus(t_l)==0) {
					p_scrollToTile(t_levelTile);
					t_firstLockedIndex = t_l;
				} else if (t_l==c_Data.m_getLevelCount()-1 && c_Data.m_getDoneCount(t_l)<c_Data.m_getWordCount(t_l)) {
					p_scrollToTile(t_levelTile);
				}
			}
		}
		return this;
	}
	public final void p_exitScene()  { 
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
	}
	@Override
	public final boolean p_receiveInput()  { 
		if (bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0) {
			p_exitScene();
			return true;
		}
		// The carousel handles input before the back button, so a touch it consumes never reaches
		// the button.
		if (m_levelList.p_receiveInput()) {
			return true;
		}
		if (bb_input.g_TouchHit(0)!=0) {
			if (m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))) {
				bb_director.g_soundManager.p_playSound(0,-1,1.0F);
				p_exitScene();
			}
		}
		return false;
	}
	@Override
	public final void p_onCarouselTileTap(int t_carouselId,c_Node2d t_tile,float t_x,float t_y)  { 
		c_LevelTile t_levelTile = bb_std_lang.as(c_LevelTile.class, t_tile);
		if (t_levelTile!=null) {
			if (t_levelTile.m_isLocked) {
				return;
			}
			c_WordScene t_wordScene = new c_WordScene().m_WordScene_new();
			// A complete level opens at word 0 with the flag true, otherwise at the next unsolved
			// word searched from -1.
			if (t_levelTile.m_isComplete) {
				t_wordScene.p_initWith(t_levelTile.m_index,0,true);
			} else {
				t_wordScene.p_initWith(t_levelTile.m_index,c_Data.m_getNextUnsolved(t_levelTile.m_index,-1),false);
			}
			bb_director.g_replaceScene(t_wordScene,true,true);
		} else {
			String t_launchAppId = "";
			c_PromoTile t_promoTile = bb_std_lang.as(c_PromoTile.class, t_tile);
			if (t_promoTile!=null) {
				t_launchAppId = "";
			} else {
				// A promo tile leaves the id empty; any other non-level tile uses the activity's
				// prequel id, appended to the second market URI base.
				t_launchAppId = (bb_std_lang.as(c_GameActivity.class, bb_director.g_activity)).p_getPrequelId();
			}
			bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+t_launchAppId);
		}
	}
}
