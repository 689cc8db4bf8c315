/*
 * Repeats one image across the scene viewport, with optional parallax and tint. p_arrangeSprites
 * works out where the first tile starts for the current viewport. It caches the viewport position
 * so unchanged frames skip the work, and it runs from p_setScene, p_update and p_setImage. p_draw
 * translates to that start and draws tiles until the viewport's right and bottom edges are
 * reached.
 */
package com.valritor.pics2;

class c_TiledBackground extends c_Node2d{
	/**
	 * Must be set before p_setImage, which multiplies the image size by it; the initializer
	 * assigns it first for that reason.
	 */
	float m__tileScale;
	c_Image m__image;
	float m__tileWidth;
	float m__tileHeight;
	boolean m__isInitialized;
	float m__prevViewportX;
	float m__prevViewportY;
	float m_parallaxFactorX;
	float m__leftTilePos;
	float m_parallaxFactorY;
	float m__topTilePos;
	boolean m__hasCustomColor;
	int[] m__color;
	/**
	 * When false, only one row is drawn; m_isTiledX limits the columns the same way.
	 */
	boolean m_isTiledY;
	boolean m_isTiledX;
	public c_TiledBackground(){
		m__tileScale=0.0f;
		m__image=null;
		m__tileWidth=0.0f;
		m__tileHeight=0.0f;
		m__isInitialized=false;
		m__prevViewportX=0.0f;
		m__prevViewportY=0.0f;
		m_parallaxFactorX=1.0f;
		m__leftTilePos=0.0f;
		m_parallaxFactorY=1.0f;
		m__topTilePos=0.0f;
		m__hasCustomColor=false;
		m__color=new int[3];
		m_isTiledY=true;
		m_isTiledX=true;
	}
	/**
	 * Recomputes only when the viewport has moved or p_setImage has changed the tile size.
	 * m__leftTilePos is the tile edge at or left of the viewport edge. For example, tile 100,
	 * viewport x 250, node x 0, factor 1: diff 250, floor 2, left = 250 - 50 = 200. With factor
	 * 0.5: diff 125, left = 225.
	 */
	public final void p_arrangeSprites(){
		c_Node2d t_viewport=p_scene().m_viewport;
		if(m__isInitialized && t_viewport.p_x()==m__prevViewportX && t_viewport.p_y()==m__prevViewportY){
			return;
		}
		float t_diffX=(t_viewport.p_x()-p_x())*m_parallaxFactorX;
		float t_factorX=(float)Math.floor(t_diffX/m__tileWidth);
		m__leftTilePos=t_viewport.p_x()-(t_diffX-t_factorX*m__tileWidth);
		float t_diffY=(t_viewport.p_y()-p_y())*m_parallaxFactorY;
		float t_factorY=(float)Math.floor(t_diffY/m__tileHeight);
		m__topTilePos=t_viewport.p_y()-(t_diffY-t_factorY*m__tileHeight);
		m__isInitialized=true;
		m__prevViewportX=t_viewport.p_x();
		m__prevViewportY=t_viewport.p_y();
	}
	public final void p_setImage(c_Image t_image){
		m__image=t_image;
		m__tileWidth=(float)(t_image.p_Width())*m__tileScale;
		m__tileHeight=(float)(t_image.p_Height())*m__tileScale;
		// Clearing the flag makes the next arrangement recompute even if the viewport has not
		// moved.
		m__isInitialized=false;
		// Before the node is attached there is no scene to measure, and p_setScene arranges the
		// tiles once it is attached.
		if(p_scene()!=null){
			p_arrangeSprites();
		}
	}
	public final c_TiledBackground m_TiledBackground_new(c_Image t_image,float t_scale){
		super.m_Node2d_new();
		p_setAnchorPoint(0.0f,0.0f);
		this.m__tileScale=t_scale;
		p_setImage(t_image);
		return this;
	}
	public final c_TiledBackground m_TiledBackground_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setScene(c_Scene t_newScene){
		super.p_setScene(t_newScene);
		p_arrangeSprites();
	}
	public final void p_setColor(int t_r,int t_g,int t_b){
		m__hasCustomColor=true;
		m__color[0]=t_r;
		m__color[1]=t_g;
		m__color[2]=t_b;
		if(p_visible()){
			// Requests a redraw only while the background is visible.
			bb_director.g_invalidated=true;
		}
	}
	public final void p_setColor2(int[] t_color){
		p_setColor(t_color[0],t_color[1],t_color[2]);
	}
	public final void p_update(int t_dt){
		super.p_update(t_dt);
		p_arrangeSprites();
	}
	public final void p_draw(){
		if(!p_visible()){
			return;
		}
		c_Node2d t_viewport=p_scene().m_viewport;
		bb_graphics.g_PushMatrix();
		// Saves the alpha so it can be restored afterwards, and the custom tint is reset to white
		// at the end, so later drawing is not affected.
		float t_oldAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		if(m__hasCustomColor){
			bb_graphics.g_SetColor((float)(m__color[0]),(float)(m__color[1]),(float)(m__color[2]));
		}
		bb_graphics.g_Translate(m__leftTilePos,m__topTilePos);
		// A top-left handle makes each tile start exactly at its computed x and y.
		this.m__image.p_SetHandle(0.0f,0.0f);
		// draw columns and rows of tiles until the viewport's right and bottom edges are covered
		int t_i=0;
		float t_x;
		do{
			t_x=(float)(t_i)*m__tileWidth;
			int t_j=0;
			float t_y;
			do{
				t_y=(float)(t_j)*m__tileHeight;
				bb_graphics.g_DrawImage2(m__image,t_x,t_y,0.0f,m__tileScale,m__tileScale,0);
				t_j=t_j+1;
			}while(m_isTiledY && !(m__topTilePos+t_y+m__tileHeight>=t_viewport.p_bottom()));
			t_i=t_i+1;
		}while(m_isTiledX && !(m__leftTilePos+t_x+m__tileWidth>=t_viewport.p_right()));
		if(m__hasCustomColor){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		bb_graphics.g_SetAlpha(t_oldAlpha);
		bb_graphics.g_PopMatrix();
	}
}
