package com.valritor.pics2;

/**
 * Shared images, each loaded once from images/, and the game's colours as red, green, blue.
 */
class c_ImageManager{
	static int[] m_COLOR_WHITE=new int[]{255,255,255};
	static int[] m_COLOR_BLACK=new int[]{0,0,0};
	static int[] m_COLOR_GREY=new int[]{150,150,150};
	static int[] m_COLOR_DARK_GREY=new int[]{70,70,70};
	static int[] m_COLOR_STICKY_NOTE=new int[]{255,248,190};
	static int[] m_COLOR_BRIGHTS_ORANGE=new int[]{255,140,0};
	static int[] m_COLOR_BRIGHTS_GREEN=new int[]{60,190,40};
	static int[] m_COLOR_BRIGHTS_RED=new int[]{230,40,40};
	static int[] m_COLOR_BRIGHTS_YELLOW=new int[]{255,210,0};
	static c_StringMap2 m__cache=(new c_StringMap2()).m_StringMap_new();
	public static c_Image m_getCached(String t_name,int t_frames){
		if(!m__cache.p_Contains(t_name)){
			m__cache.p_Set(t_name,bb_graphics.g_LoadImage("images/"+t_name,t_frames,c_Image.m_DefaultFlags));
		}
		return m__cache.p_Get(t_name);
	}
}
