package com.valritor.pics2;

/**
 * One glyph of a bitmap font: either a rectangle of a packed page (page index, position and size)
 * or an image of its own, loaded at once or, with a resource name, on first draw.
 */
class c_BitMapChar{
	c_BitMapCharMetrics m_drawingMetrics=(new c_BitMapCharMetrics()).m_BitMapCharMetrics_new();
	c_Image m_image=null;
	int m_packedFontIndex=0;
	c_DrawingPoint m_packedPosition=(new c_DrawingPoint()).m_DrawingPoint_new2();
	c_DrawingPoint m_packedSize=(new c_DrawingPoint()).m_DrawingPoint_new2();
	String m__imageResourceName="";
	public final c_BitMapChar m_BitMapChar_new(){
		return this;
	}
	public final void p_SetImageResourceName(String t_value){
		m__imageResourceName=t_value;
	}
	/**
	 * A glyph with no resource name waiting to be loaded counts as loaded.
	 */
	public final boolean p_CharImageLoaded(){
		return m_image!=null || m__imageResourceName.compareTo("")==0;
	}
	/**
	 * Loads the named image once, with its handle at the negated drawing offset so that drawing
	 * at the pen position lands the glyph at its offset.
	 */
	public final void p_LoadCharImage(){
		if(p_CharImageLoaded()){
			return;
		}
		m_image=bb_graphics.g_LoadImage(m__imageResourceName,1,c_Image.m_DefaultFlags);
		m__imageResourceName="";
		if(m_image!=null){
			m_image.p_SetHandle(-m_drawingMetrics.m_drawingOffset.m_x,-m_drawingMetrics.m_drawingOffset.m_y);
		}
	}
}
