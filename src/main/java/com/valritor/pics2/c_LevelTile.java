/*
 * Builds one tile of a level-selection screen: a tinted background sprite with a drop shadow, a
 * thumbnail or lock icon, a green-and-orange progress bar, and two labels. The lock and completion
 * state are read from c_Data when m_LevelTile_new runs and are stored in m_isLocked and
 * m_isComplete. These two fields are set nowhere else in this class. Icon, bar and labels are
 * children of the inner tile sprite, so their positions are relative to that sprite, not to this
 * node.
 */
package com.valritor.pics2;

class c_LevelTile extends c_Node2d
{
	int m_index;
	boolean m_isLocked;
	boolean m_isComplete;
	c_Label m_levelLabel;
	c_Label m_countLabel;
	
	public c_LevelTile(){
		m_index=0;
		m_isLocked=false;
		m_isComplete=false;
		m_levelLabel=null;
		m_countLabel=null;
	}
	
	/**
	 * The inner tile takes the full width and 85% of the given height and is centred, so a 300x100
	 * tile gets a 300x85 background. Everything below is sized from that sprite's dimensions.
	 */
	public final c_LevelTile m_LevelTile_new(int t_index,float t_width,float t_height){
		super.m_Node2d_new();
		this.m_index=t_index;
		this.p_setSize(t_width,t_height,true,true);
		c_Sprite t_tile=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white"+".png",1));
		t_tile.p_setColor2(c_ImageManager.m_COLOR_STICKY_NOTE);
		t_tile.p_setSize(t_width,t_height*0.85f,true,true);
		t_tile.p_setPosition(t_width*0.5f,t_height*0.5f);
		this.p_addChild(t_tile);
		c_Sprite t_borderShadow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("shadow_square"+".png",1));
		t_borderShadow.p_setSize(t_tile.p_width()*1.05f,t_tile.p_height()*1.1f,true,true);
		t_borderShadow.p_setPosition(t_width*0.5f,t_height*0.5f);
		// The shadow is added at depth -1 and sized 5% wider and 10% taller, so it shows as a
		// border behind the tile.
		this.p_addChild2(t_borderShadow,-1);
		int t_status=c_Data.m_getLevelStatus(t_index);
		// Only a status of 0 counts as locked. Any other value is treated as unlocked.
		this.m_isLocked=t_status==0;
		c_Image t_lockedImage=c_ImageManager.m_getCached("lock"+".png",1);
		// Locked tiles reuse the cached lock image. Unlocked tiles load "images/t<index>.jpg"
		// directly, without the image cache.
		c_Image t_levelImage=(this.m_isLocked?t_lockedImage:bb_graphics.g_LoadImage("images/t"+String.valueOf(t_index)+".jpg",1,c_Image.m_DefaultFlags));
		c_Sprite t_levelIcon=new c_Sprite().m_Sprite_new(t_levelImage);
		// The icon is a square 80% of the tile height, centred at (h/2, h/2), so it occupies a
		// square region at the left end of the tile.
		t_levelIcon.p_setSize(t_tile.p_height()*0.8f,t_tile.p_height()*0.8f,true,true);
		t_levelIcon.p_setPosition(t_tile.p_height()*0.5f,t_tile.p_height()*0.5f);
		t_tile.p_addChild(t_levelIcon);
		c_Sprite t_borderShadow2=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("shadow_square"+".png",1));
		t_borderShadow2.p_setSize(t_levelIcon.p_width()*1.07f,t_levelIcon.p_height()*1.07f,true,true);
		t_borderShadow2.p_setPosition(t_levelIcon.p_x(),t_levelIcon.p_y());
		t_tile.p_addChild2(t_borderShadow2,-1);
		int t_doneCount=c_Data.m_getDoneCount(t_index);
		// The level is complete once the done count reaches or exceeds the word count.
		this.m_isComplete=t_doneCount>=c_Data.m_getWordCount(t_index);
		// The bar starts after a square region of tile-height width. For a 300x85 tile: barWidth =
		// 285 - 85 = 200, barX = 7.5 + 85 = 92.5, barHeight = 15.3 and barY = 5.95.
		float t_barWidth=t_tile.p_width()*0.95f-t_tile.p_height();
		float t_barHeight=t_tile.p_height()*0.18f;
		float t_barX=t_tile.p_width()*0.025f+t_tile.p_height();
		float t_barY=t_tile.p_height()*0.07f;
		// The green part is the fraction done. For example, 3 of 10 words on a 200-wide bar gives
		// 60, and the orange part fills the remaining 140.
		float t_greenBarWidth=(float)(t_doneCount)/(float)(c_Data.m_getWordCount(t_index))*t_barWidth;
		// With zero done, no green sprite is created and the orange part spans the whole bar.
		if(t_greenBarWidth>0.0f){
			c_Sprite t_barGreen=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bar_green"+".png",1));
			t_barGreen.p_setSize(t_greenBarWidth,t_barHeight,true,true);
			// With a bottom-left anchor, both bar parts share the same baseline at tile height
			// minus barY, and orange starts exactly where green ends.
			t_barGreen.p_setAnchorPoint(0.0f,1.0f);
			t_barGreen.p_setPosition(t_barX,t_tile.p_height()-t_barY);
			t_tile.p_addChild(t_barGreen);
		}
		c_Sprite t_barOrange=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bar_orange"+".png",1));
		t_barOrange.p_setSize(t_barWidth-t_greenBarWidth,t_barHeight,true,true);
		t_barOrange.p_setAnchorPoint(0.0f,1.0f);
		t_barOrange.p_setPosition(t_greenBarWidth+t_barX,t_tile.p_height()-t_barY);
		t_tile.p_addChild(t_barOrange);
		// The labels live in the band between barY and the top of the bar. Their vertical centre
		// line is at half that band's height.
		float t_maxLabelHeight=t_barOrange.p_top()-t_barY;
		float t_labelHeight=0.5f*t_maxLabelHeight;
		this.m_levelLabel=new c_Label().m_Label_new(c_TextManager.m_level[bb_director.g_uiLanguageId]+" "+String.valueOf(t_index+1),bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The level label is scaled by the smaller of two ratios: fit within 70% of the band
		// height, or within 45% of the full tile width.
		this.m_levelLabel.p_resizeBy2(bb_math.g_Min2(t_maxLabelHeight*0.7f/this.m_levelLabel.p_height(),t_width*0.45f/this.m_levelLabel.p_width()),true,true);
		this.m_levelLabel.p_setAnchorPoint(0.0f,0.4f);
		this.m_levelLabel.p_setPosition(t_barX,t_barY+t_labelHeight);
		t_tile.p_addChild(this.m_levelLabel);
		// Completion takes precedence over lock state when choosing the label colour: green if
		// complete, otherwise grey if locked, otherwise red.
		if(this.m_isComplete){
			this.m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);
		}else{
			if(this.m_isLocked){
				this.m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_GREY);
			}else{
				this.m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_RED);
			}
		}
		if(this.m_isLocked){
			this.m_countLabel=new c_Label().m_Label_new(c_TextManager.m_locked[bb_director.g_uiLanguageId],bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
			// The "locked" text is limited to 43% of the band height, and to 95% of the gap
			// between the level label's right edge and the bar's right edge. This keeps it from
			// overlapping the level label.
			this.m_countLabel.p_resizeBy2(bb_math.g_Min2(t_maxLabelHeight*0.43f/this.m_countLabel.p_height(),(t_barOrange.p_right()-this.m_levelLabel.p_right())*0.95f/this.m_countLabel.p_width()),true,true);
			this.m_countLabel.p_setAnchorPoint(1.0f,0.4f);
			// With a right anchor, the text is right-aligned with the bar's right end.
			this.m_countLabel.p_setPosition(t_barOrange.p_right(),t_barY+t_labelHeight);
			this.m_countLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
			t_tile.p_addChild(this.m_countLabel);
		}else{
			this.m_countLabel=new c_Label().m_Label_new(String.valueOf(t_doneCount)+"/"+String.valueOf(c_Data.m_getWordCount(t_index)),bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
			// The done/total count is scaled only by height, to half the band, so a long count
			// string is not width-limited.
			this.m_countLabel.p_resizeBy2(t_labelHeight/this.m_countLabel.p_height(),true,true);
			this.m_countLabel.p_setAnchorPoint(1.0f,0.4f);
			this.m_countLabel.p_setPosition(t_barOrange.p_right(),t_barY+t_labelHeight);
			this.m_countLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
			t_tile.p_addChild(this.m_countLabel);
		}
		return this;
	}
	
	/**
	 * Only initialises the base node. No sprites are built and the index and status fields keep
	 * their constructor defaults.
	 */
	public final c_LevelTile m_LevelTile_new2(){
		super.m_Node2d_new();
		return this;
	}
}
