package com.valritor.pics2;

class c_Sprite extends c_Node2d
{
	//---------- START IMAGE MANAGEMENT ----------
	
	c_Image m__image;
	float m__imgScaleX;
	float m__imgScaleY;
	
	/**
	 * Keeps the drawn image filling the node. A 64 px wide image at width 128 gives a scale of
	 * 2.0.
	 */
	public final void p_setSize(float t_width,float t_height,boolean t_scaleChildren,boolean t_repositionChildren)
	{
		super.p_setSize(t_width,t_height,t_scaleChildren,t_repositionChildren);
		if(m__image!=null)
		{
			this.m__imgScaleX = t_width/m__image.p_Width();
			this.m__imgScaleY = t_height/m__image.p_Height();
		}
	}
	
	/**
	 * Resizes the node to the image's own size, so both scales return to 1.
	 */
	public final void p_setImage2(c_Image t_img,boolean t_scaleChildren,boolean t_repositionChildren)
	{
		m__image=t_img;
		p_setSize(t_img.p_Width(),t_img.p_Height(),t_scaleChildren,t_repositionChildren);
	}
	
	public final c_Sprite m_Sprite_new(c_Image t_img)
	{
		super.m_Node2d_new();
		p_setImage2(t_img,true,true);
		return this;
	}
	
	//---------- END IMAGE MANAGEMENT ----------
	
	//---------- START ANIMATION ----------
	
	int m__firstFrame;
	float m__frameDelay;
	boolean m__isLooping;
	boolean m__mustRestoreOriginal;
	
	/**
	 * 25 fps gives 40 ms. Zero fps gives an infinite delay.
	 */
	public final void p_setFPS(float t_fps)
	{
		//Transform FPS to a frame delay in milliseconds
		this.m__frameDelay = 1000.0f/t_fps;
	}
	
	public final c_Sprite m_Sprite_new2(c_Image t_img,float t_fps,int t_firstFrame,boolean t_loop,boolean t_restoreOriginal)
	{
		super.m_Node2d_new();
		p_setImage2(t_img,true,true);
		m__firstFrame=t_firstFrame;
		p_setFPS(t_fps);
		m__isLooping=t_loop;
		m__mustRestoreOriginal=t_restoreOriginal;
		return this;
	}
	
	public final c_Sprite m_Sprite_new3()
	{
		super.m_Node2d_new();
		return this;
	}
	
	//---------- END ANIMATION ----------
	
	//---------- START COLOR CUSTOMIZATION ----------
	
	boolean m__hasCustomColor;
	int[] m__color;
	
	/**
	 * Invalidates the frame only while visible, so hidden sprites cause no redraw.
	 */
	public final void p_setColor(int t_r,int t_g,int t_b)
	{
		m__hasCustomColor=true;
		this.m__color[0] = t_r;
		this.m__color[1] = t_g;
		this.m__color[2] = t_b;
		// Redraw if visible
		if(p_visible()==true)
		{
			bb_director.g_invalidated=true;
		}
	}
	
	/**
	 * The flag is cleared after p_setColor, because p_setColor always sets it.
	 */
	public final void p_clearColor()
	{
		p_setColor(255,255,255);
		m__hasCustomColor=false;
		// Redraw if visible
		if(p_visible()==true)
		{
			bb_director.g_invalidated=true;
		}
	}
	
	/**
	 * Any array whose length is not exactly 3, including an empty one, removes the tint.
	 */
	public final void p_setColor2(int[] t_color)
	{
		if(bb_std_lang.length(t_color)==3)
		{
			p_setColor(t_color[0],t_color[1],t_color[2]);
		}else{
			p_clearColor();
		}
	}
	
	//---------- END COLOR CUSTOMIZATION ----------
	
	//---------- START MIRRORING ----------
	
	boolean m_mirrorX;
	boolean m_mirrorY;
	
	//---------- END MIRRORING ----------
	
	//---------- START UPDATE AND DRAW ----------
	
	//Override existing method
	public final void p_draw()
	{
		// Exit if not visible
		if(p_visible()==false)
		{
			return;
		}
		// Push current matrix to stack
		bb_graphics.g_PushMatrix();
		float t_oldAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		// Move matrix to our current position
		bb_graphics.g_Translate(p_x(),p_y());
		bb_graphics.g_Rotate(p_angle());
		// Mirror if necessary
		if(m_mirrorX==true || m_mirrorY==true)
		{
			// The extra push limits the flip to the image and keeps it off the children. The flip
			// happens around the node centre, which sits this far from the anchor.
			bb_graphics.g_PushMatrix();
			float t_cx=p_width()*(0.5f-p_anchorX());
			float t_cy=p_height()*(0.5f-p_anchorY());
			bb_graphics.g_Translate(t_cx,t_cy);
			if(m_mirrorX==true)
			{
				// This matrix negates y. The matrix below negates x.
				bb_graphics.g_Transform(1.0f,0.0f,0.0f,-1.0f,0.0f,0.0f);
			}
			if(m_mirrorY==true)
			{
				bb_graphics.g_Transform(-1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
			}
			bb_graphics.g_Translate(-t_cx,-t_cy);
		}
		// Set image handle to the anchor point
		m__image.p_SetHandle(m__image.p_Width()*p_anchorX(),m__image.p_Height()*p_anchorY());
		// Set mask color if any
		if(m__hasCustomColor)
		{
			// Tinting assumes white is the default colour, since it is reset to white afterwards.
			bb_graphics.g_SetColor(m__color[0],m__color[1],m__color[2]);
		}
		// Draw the image
		bb_graphics.g_DrawImage2(m__image,0.0f,0.0f,0.0f,m__imgScaleX,m__imgScaleY,m__frameIndex);
		// Reset color to default once rendering is complete
		if(m__hasCustomColor)
		{
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		// Unmirror if necessary
		if(m_mirrorX==true || m_mirrorY==true)
		{
			bb_graphics.g_PopMatrix();
		}
		// Move the origin to this node's top-left corner for the children
		bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
		// Finally: pass drawing control over to the children
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1)
		{
			m_children.p_Get2(t_i).p_draw();
		}
		// Reset opacity to previous value
		bb_graphics.g_SetAlpha(t_oldAlpha);
		// Pop current matrix from stack
		bb_graphics.g_PopMatrix();
	}
	
	int m__frameIndex;
	
	//---------- END UPDATE AND DRAW ----------
	
	//---------- START CONSTRUCTOR ----------
	
	public c_Sprite()
	{
		m__image = null;
		m__imgScaleX = 1.0f;
		m__imgScaleY = 1.0f;
		m__firstFrame = 0;
		m__frameDelay = 0.0f;
		m__isLooping = true;
		m__mustRestoreOriginal = false;
		m__hasCustomColor = false;
		m__color = new int[3];
		m_mirrorX = false;
		m_mirrorY = false;
		m__frameIndex = 0;
	}
	
	//---------- END CONSTRUCTOR ----------
}
