package com.valritor.pics2;

/**
 * Where a glyph is drawn from the pen position (offset), its visible size, and the pen advance
 * (width).
 */
class c_BitMapCharMetrics{
	c_DrawingPoint m_drawingOffset=(new c_DrawingPoint()).m_DrawingPoint_new2();
	c_DrawingPoint m_drawingSize=(new c_DrawingPoint()).m_DrawingPoint_new2();
	float m_drawingWidth=.0f;
	public final c_BitMapCharMetrics m_BitMapCharMetrics_new(){
		return this;
	}
}
