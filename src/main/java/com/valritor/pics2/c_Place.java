/*
 * A fixed-size node that can hold a tile. It can optionally draw an empty-slot image over a
 * slightly larger shadow.
 */
package com.valritor.pics2;

class c_Place extends c_Node2d {
	c_Tile m_tile=null;
	
	public final c_Place m_Place_new(float width, float height, boolean withBackground) {
		super.m_Node2d_new();
		p_setSize(width, height, true, true);
		
		if (withBackground) {
			// empty place
			c_Image emptyImage = c_ImageManager.m_getCached("empty_tile.png", 1);
			c_Sprite emptyTile = new c_Sprite().m_Sprite_new(emptyImage);
			emptyTile.p_setSize(width, height, true, true);
			emptyTile.p_setPosition(width * .5f, height * .5f);
			// The empty-slot image goes in at z order 1; the shadow is added with the default.
			p_addChild2(emptyTile, 1);
			
			c_Image shadowImage = c_ImageManager.m_getCached("shadow_square.png", 1);
			c_Sprite tileShadow = new c_Sprite().m_Sprite_new(shadowImage);
			// Both dimensions grow by 7% of the width, so non-square places get equal margins.
			tileShadow.p_setSize(width + .07f * width, height + .07f * width, true, true);
			tileShadow.p_setPosition(width * .5f, height * .5f);
			p_addChild(tileShadow);
		}
		
		return this;
	}
	
	public final c_Place m_Place_new2() {
		super.m_Node2d_new();
		return this;
	}
}
