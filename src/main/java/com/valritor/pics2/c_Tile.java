/*
 * Letter tile built from a tile sprite, an upper-cased letter label and a shadow. p_sendTo flies
 * the tile to a place and enlarges it in flight. When the move ends, p_onActionComplete shrinks it
 * to the target's size with a ScaleAction. When that scale ends, the word scene's word area checks
 * the word. m_target links the two steps, and m_index records where the letter belongs in the
 * word.
 */
package com.valritor.pics2;

class c_Tile extends c_Node2d implements c_IActionCallback{
	c_Label m_letter;
	/**
	 * Set by the tile area: the letter's position in the word, or a negative number for a filler
	 * letter.
	 */
	int m_index;
	c_Place m_target;
	public c_Tile(){
		m_letter=null;
		m_index=0;
		m_target=null;
	}
	public final c_Tile m_Tile_new(float t_width,float t_height,String t_ltr){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		c_Sprite t_tileSprite=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("letter_tile.png",1));
		t_tileSprite.p_setSize(t_width,t_height,true,true);
		t_tileSprite.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild2(t_tileSprite,1);
		m_letter=new c_Label().m_Label_new(t_ltr.toUpperCase(),bb_.g_letterFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Scales the label so the letter is 95% of the tile height.
		m_letter.p_resizeBy2(0.95f*t_height/m_letter.p_height(),true,true);
		m_letter.p_setPosition(t_width*0.5f,t_height*0.54f);
		p_addChild2(m_letter,2);
		c_Sprite t_shadow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("shadow_square.png",1));
		t_shadow.p_setSize(t_width+t_height*0.07f,t_height+t_height*0.07f,true,true);
		t_shadow.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(t_shadow);
		return this;
	}
	public final c_Tile m_Tile_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_sendTo(c_Place t_target,float t_targetX,float t_targetY){
		// The place claims the tile at once, so it already counts as occupied while the tile is
		// still flying.
		t_target.m_tile=this;
		m_target=t_target;
		p_setZOrder(1);
		// The speed is twice the device width, so the flight time stays similar across screen
		// sizes. A move still running is dropped, so only the newest one lands.
		p_removeAllActions();
		p_addAction(new c_MoveToAction().m_MoveToAction_new(this,t_targetX,t_targetY,bb_app.g_DeviceWidth()*2,this));
		// The tile grows by half during the flight and is brought back to the target size when the
		// move completes.
		p_resizeBy2(1.5f,true,true);
	}
	public final void p_sendHome(boolean t_withAnimation){
		// The parent must be a c_TileArea; the cast result is used with no null check.
		c_TileArea t_tarea=bb_std_lang.as(c_TileArea.class,p_parent2());
		// p_getFreePlace returns null when no visible place is empty, and both branches below then
		// dereference it.
		m_target=t_tarea.p_getFreePlace();
		if(t_withAnimation){
			p_sendTo(m_target,m_target.p_x(),m_target.p_y());
		}else{
			m_target.m_tile=this;
			p_setSize(m_target.p_width(),m_target.p_height(),true,true);
			p_setPosition(m_target.p_x(),m_target.p_y());
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node2d){
		if(bb_std_lang.as(c_MoveToAction.class,t_action)!=null){
			p_setZOrder(0);
			// Keeps the target's aspect ratio at the current height, then scales to the target
			// height. Example: target 60x80 and current height 120 give width 60*120/80 = 90, then
			// a scale of 80/120, about 0.667, which gives 60x80.
			p_setSize(m_target.p_width()*p_height()/m_target.p_height(),p_height(),true,true);
			p_addAction(new c_ScaleAction().m_ScaleAction_new(m_target.p_height()/p_height(),200,this,0));
			// Cleared once the move ends; the scale step no longer needs it.
			m_target=null;
			return;
		}
		if(bb_std_lang.as(c_ScaleAction.class,t_action)!=null){
			// Runs only after the settling scale, because that is the scale action created with
			// this tile as its callback.
			bb_std_lang.as(c_WordScene.class,p_scene()).m_wordArea.p_checkWord();
		}
	}
}
