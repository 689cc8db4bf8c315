/*
 * Caches the device safe-area insets and loads them on first read when the array is empty. Index 0
 * is the top inset and index 1 the bottom.
 */
package com.valritor.pics2;

class c_UIGraphics
{
	static float[] m_SAFE_MARGINS;
	static public void m_initSafeMargins(){
		m_SAFE_MARGINS=nuts.getSafeAreaInsets();
	}
	static public float m_SAFE_BOTTOM(){
		if(bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		return m_SAFE_MARGINS[1];
	}
	static public float m_SAFE_TOP(){
		if(bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		return m_SAFE_MARGINS[0];
	}
	public c_UIGraphics(){
	}
}
