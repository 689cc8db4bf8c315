/*
 * Lays out and draws text with a bitmap font as a 2D node. With a wrap width, setText splits the
 * text on newlines and breakLine wraps each part, by words or, for the "zh" and "ja" rules, per
 * character, building m__text with its unscaled width and height. Without one, the text stays on
 * one line and a copy is cut down with "..." to fit the no-wrap width. setText ends in setSize,
 * which turns the requested size into X and Y font scales, and draw applies those scales, the
 * anchor and the align offset before drawing the text and then the children.
 */
package com.valritor.pics2;

class c_Label extends c_Node2d
{
	//Instance fields
	c_BitmapFont m__font;
	float m__fontScaleX;
	float m__fontScaleY;
	boolean m_hasBorder;
	boolean m_hasShadow;
	float m__maxWrapWidth;
	float m__maxNoWrapWidth;
	String m__text = "";
	float m__width_noscale;
	float m__height_noscale;
	String m__truncatedText = "";
	int m__align;
	float m__alignOffset;
	boolean m__hasCustomColor;
	int[] m__color = new int[3];
	//Method declarations
	public final void p_breakLine(String t_lineToBreak, float t_lineHeight, String t_lineBreakRules)  { 
		if (t_lineBreakRules.compareTo("zh")==0) {
			String t_line = "";
			String t_prev = "";
			for (int t_c=0;t_c<t_lineToBreak.length();t_c=t_c+1) {
				String t_nextChar = bb_std_lang.slice(t_lineToBreak,t_c,t_c+1);
				int t_curLength = t_line.length();
				t_line+=t_nextChar;
				float t_width = m__font.p_GetTxtWidth2(t_line);
				// No break when the line was empty before this character, so one overlong
				// character stays on its own line without a blank line; also none when the
				// previous character is in the first set or the next one in the second, keeping
				// those attached to their neighbours.
				if (m__fontScaleX*t_width>m__maxWrapWidth && t_curLength!=0 && "$(£¥·‘\"〈《「『【〔〖〝﹙﹛＄（．［｛￡￥".indexOf(t_prev,0)<0 && ("!%),.:;?]}¢°·’\"†‡›℃∶、。〃〆〕〗〞﹚﹜！＂％＇），．：；？！］｝～").indexOf(t_nextChar,0)<0) {
					m__text+="\n"+t_nextChar;
					m__height_noscale+=t_lineHeight;
					t_width = m__font.p_GetTxtWidth2(t_nextChar);
					t_line = t_nextChar;
				} else {
					m__text+=t_nextChar;
				}
				if (t_width>m__width_noscale) {
					m__width_noscale = t_width;
				}
				t_prev = t_nextChar;
			}
		} else if (t_lineBreakRules.compareTo("ja")==0) {
			String t_line_2 = "";
			String t_prev_2 = "";
			for (int t_c_2=0;t_c_2<t_lineToBreak.length();t_c_2=t_c_2+1) {
				String t_nextChar_2 = bb_std_lang.slice(t_lineToBreak,t_c_2,t_c_2+1);
				int t_curLength_2 = t_line_2.length();
				t_line_2+=t_nextChar_2;
				float t_width_2 = m__font.p_GetTxtWidth2(t_line_2);
				if (m__fontScaleX*t_width_2>m__maxWrapWidth && t_curLength_2!=0 && "([｛〔〈《「『【〘〖〝‘\"｟«".indexOf(t_prev_2,0)<0 && (")]｝〕〉》」』】〙〗〟’\"｠»ヽヾーァィゥェォッャュョヮヵヶぁぃぅぇぉっゃゅょゎゕゖㇰㇱㇲㇳㇴㇵㇶㇷㇸㇹㇺㇻㇼㇽㇾㇿ々〻‐゠–〜 ?!‼⁇⁈⁉・、:;,。.").indexOf(t_nextChar_2,0)<0) {
					m__text+="\n"+t_nextChar_2;
					m__height_noscale+=t_lineHeight;
					t_width_2 = m__font.p_GetTxtWidth2(t_nextChar_2);
					t_line_2 = t_nextChar_2;
				} else {
					m__text+=t_nextChar_2;
				}
				if (t_width_2>m__width_noscale) {
					m__width_noscale = t_width_2;
				}
				t_prev_2 = t_nextChar_2;
			}
		} else {
			String[] t_words = bb_std_lang.split(t_lineToBreak," ");
			String t_line_3 = "";
			for (int t_w=0;t_w<bb_std_lang.length(t_words);t_w=t_w+1) {
				String t_nextWord = t_words[t_w];
				String t_separator = "";
				if (t_w>0) {
					t_separator = " ";
				}
				int t_curLength = t_line_3.length();
				t_line_3+=t_separator+t_nextWord;
				float t_width_3 = m__font.p_GetTxtWidth2(t_line_3);
				// Example with scale 1 and limit 100: "one" measures 60 and "one two" 130, so
				// "two" goes after a newline and starts the new line; words themselves are never
				// split.
				if (m__fontScaleX*t_width_3>m__maxWrapWidth && t_curLength!=0) {
					m__text+="\n"+t_nextWord;
					m__height_noscale+=t_lineHeight;
					t_width_3 = m__font.p_GetTxtWidth2(t_nextWord);
					t_line_3 = t_nextWord;
				} else {
					m__text+=t_separator+t_nextWord;
				}
				if (t_width_3>m__width_noscale) {
					m__width_noscale = t_width_3;
				}
			}
		}
		return;
	}
	@Override
	public final void p_setSize(float t_w,float t_h,boolean t_scaleChildren,boolean t_repositionChildren)  { 
		super.p_setSize(t_w,t_h,t_scaleChildren,t_repositionChildren);
		// X falls back to the Y scale when either width is zero, which avoids dividing by zero.
		m__fontScaleY = t_h / m__height_noscale;
		if (t_w!=0.0F && m__width_noscale!=0.0F) {
			m__fontScaleX = t_w / m__width_noscale;
		} else {
			m__fontScaleX = m__fontScaleY;
		}
	}
	/**
	 * Both sizes passed to setSize use the Y scale, so afterwards the X scale equals the Y scale
	 * whenever the width is non-zero.
	 */
	public final void p_setText(String t_text,String t_lineBreakRules)  { 
		if (m__maxWrapWidth>0.0F) {
			m__text = "";
			m__width_noscale = 0.0F;
			// Example: font height 20 and kerning y 4 give 24 per line; three input lines without
			// wraps reach 72, less the trailing 4 removed below, giving 68.
			float t_lineHeight = m__font.p_GetFontHeight()+m__font.p_Kerning().m_y;
			m__height_noscale = t_lineHeight;
			String[] t_lines = bb_std_lang.split(t_text,"\n");
			for (int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1) {
				String t_line = t_lines[t_i].trim();
				p_breakLine(t_line,t_lineHeight,t_lineBreakRules);
				if (t_i<bb_std_lang.length(t_lines)-1) {
					m__text+="\n";
					m__height_noscale+=t_lineHeight;
				}
			}
			m__height_noscale = m__height_noscale-m__font.p_Kerning().m_y;
		} else {
			m__text = t_text;
			m__width_noscale = m__font.p_GetTxtWidth2(t_text);
			m__height_noscale = m__font.p_GetTxtHeight(t_text);
			if (!(m__maxNoWrapWidth==0.0F) && !(m__fontScaleX*m__width_noscale<=m__maxNoWrapWidth)) {
				// Drops one character at a time from the end and appends "..." until the result
				// fits the width scaled by the X scale in force before this call; the loop ends at
				// one kept character, and that version is kept even if it still does not fit.
				for (int t_c=t_text.length()-1;t_c>0;t_c=t_c-1) {
					m__truncatedText = bb_std_lang.slice(t_text,0,t_c)+"...";
					m__width_noscale = m__font.p_GetTxtWidth2(m__truncatedText);
					if (m__fontScaleX*m__width_noscale<=m__maxNoWrapWidth) {
						break;
					}
				}
			} else {
				m__truncatedText = t_text;
			}
		}
		p_setSize(m__width_noscale*m__fontScaleY,m__height_noscale*m__fontScaleY,true,true);
	}
	public final void p_setAlign(int t_align)  { 
		m__align = t_align;
		if (t_align==1) {
			m__alignOffset = 0.0F;
		} else if (t_align==2) {
			m__alignOffset = 0.5F;
		} else if (t_align==3) {
			m__alignOffset = 1.0F;
		}
		if (p_visible()) {
			bb_director.g_invalidated = true;
		}
	}
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_scale,int t_align,boolean t_hasBorder,boolean t_hasShadow,float t_maxWrapWidth,float t_maxNoWrapWidth,String t_lineBreakRules)  { 
		super.m_Node2d_new();
		this.m__font = t_font;
		this.m__fontScaleX = t_scale;
		this.m__fontScaleY = t_scale;
		this.m_hasBorder = t_hasBorder;
		this.m_hasShadow = t_hasShadow;
		this.m__maxWrapWidth = t_maxWrapWidth;
		// A wrap width disables truncation because the no-wrap width then stays at its default.
		if (t_maxWrapWidth==0.0F) {
			this.m__maxNoWrapWidth = t_maxNoWrapWidth;
		}
		p_setText(t_text,t_lineBreakRules);
		p_setAlign(t_align);
		return this;
	}
	public final c_Label m_Label_new2()  { 
		super.m_Node2d_new();
		return this;
	}
	@Override
	public final void p_setColor(int t_r,int t_g,int t_b)  { 
		m__hasCustomColor = true;
		m__color[0] = t_r;
		m__color[1] = t_g;
		m__color[2] = t_b;
		if (p_visible()) {
			bb_director.g_invalidated = true;
		}
	}
	public final void p_clearColor()  { 
		m__hasCustomColor = false;
	}
	@Override
	public final void p_setColor2(int[] t_color)  { 
		if (bb_std_lang.length(t_color)==3) {
			p_setColor(t_color[0],t_color[1],t_color[2]);
		} else {
			p_clearColor();
		}
	}
	@Override
	public final void p_draw()  { 
		if (p_visible()) {
			bb_graphics.g_PushMatrix();
			float t_lastAlpha = bb_graphics.g_GetAlpha();
			bb_graphics.g_SetAlpha(p_alpha());
			bb_graphics.g_Translate(p_x(),p_y());
			bb_graphics.g_Scale(m__fontScaleX,m__fontScaleY);
			bb_graphics.g_Rotate(p_angle());
			bb_graphics.g_PushMatrix();
			// Runs after the scale, so the shift is in unscaled units; with anchor X 0.5 and align
			// offset 0.5 there is no X shift.
			bb_graphics.g_Translate(-m__width_noscale*(p_anchorX()-m__alignOffset),-m__height_noscale*p_anchorY());
			// The label's border and shadow flags apply to the font only for this draw and the
			// previous values are restored afterwards.
			boolean t_lastBorder = m__font.p_DrawBorder();
			boolean t_lastShadow = m__font.p_DrawShadow();
			m__font.p_DrawBorder2(m_hasBorder);
			m__font.p_DrawShadow2(m_hasShadow);
			if (m__hasCustomColor) {
				bb_graphics.g_SetColor((float)(m__color[0]),(float)(m__color[1]),(float)(m__color[2]));
			}
			if (m__maxNoWrapWidth>0.0F) {
				m__font.p_DrawText3(m__truncatedText,0.0F,0.0F,m__align);
			} else {
				m__font.p_DrawText3(m__text,0.0F,0.0F,m__align);
			}
			if (m__hasCustomColor) {
				bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
			}
			m__font.p_DrawBorder2(t_lastBorder);
			m__font.p_DrawShadow2(t_lastShadow);
			bb_graphics.g_PopMatrix();
			bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
			for (int t_i=0;t_i<m_children.p_Size();t_i=t_i+1) {
				m_children.p_Get2(t_i).p_draw();
			}
			bb_graphics.g_SetAlpha(t_lastAlpha);
			bb_graphics.g_PopMatrix();
		}
	}
	public final void p_setFontScale(float t_fontScaleX,float t_fontScaleY)  { 
		p_setSize(m__width_noscale*t_fontScaleX,m__height_noscale*t_fontScaleY,true,true);
	}
	public final void p_setFontScale2(float t_fontScale)  { 
		p_setFontScale(t_fontScale,t_fontScale);
	}
	public final String p_text()  { 
		return m__text;
	}
}
