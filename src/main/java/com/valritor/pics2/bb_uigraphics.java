/*
 * Holds the shared small bitmap font that dialogs size their text by.
 */
package com.valritor.pics2;

class bb_uigraphics{
	static c_BitmapFont g_smallFont;
}
