package com.valritor.pics2;

/**
 * Shared images, each loaded once from images/, and the game's colours as red, green, blue.
 */
class c_ImageManager{
	static int[] m_COLOR_WHITE;
	static int[] m_COLOR_BLACK;
	static int[] m_COLOR_GREY;
	static int[] m_COLOR_DARK_GREY;
	static int[] m_COLOR_STICKY_NOTE;
	static int[] m_COLOR_BRIGHTS_ORANGE;
	static int[] m_COLOR_BRIGHTS_GREEN;
	static int[] m_COLOR_BRIGHTS_RED;
	static int[] m_COLOR_BRIGHTS_YELLOW;
	static c_StringMap2 m__cache;
	public static c_Image m_getCached(String t_name,int t_frames){
		if(!m__cache.p_Contains(t_name)){
			m__cache.p_Set(t_name,bb_graphics.g_LoadImage("images/"+t_name,t_frames,c_Image.m_DefaultFlags));
		}
		return m__cache.p_Get(t_name);
	}
}
