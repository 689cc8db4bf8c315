/*
 * Loads a bitmap font from a text description and draws or measures strings with it. The
 * description is either a packed format starting with "P1", where glyphs are rectangles in
 * numbered PNG sheets, or a comma list where each glyph has its own PNG, which can be loaded only
 * when first drawn. Each character code can have a face, a border and a shadow glyph, kept in
 * three tables indexed by code. Drawing renders the shadow layer, then the border, then the face
 * at one position. The face glyph's advance plus the shared kerning point sets both the pen
 * movement and the measured widths.
 */
package com.valritor.pics2;

class c_BitmapFont implements c_Font{
	/**
	 * Glyph tables indexed by character code, where a null slot means that layer has no glyph for
	 * that code. Loading fills 65536 slots and then cuts each table down.
	 */
	c_BitMapChar[] m_borderChars=new c_BitMapChar[0];
	c_BitMapChar[] m_faceChars=new c_BitMapChar[0];
	c_BitMapChar[] m_shadowChars=new c_BitMapChar[0];
	/**
	 * Packed glyph sheets indexed by the sheet number in each packed record; only packed loading
	 * fills this table.
	 */
	c_Image[] m_packedImages=new c_Image[0];
	/**
	 * Parses the packed format: a format tag before the first comma, then semicolon-separated
	 * records. Each record holds code, layer B/F/S, sheet number, sheet x, y, width and height,
	 * one unread field, drawing offset x and y, drawing size x and y, and advance width, so it
	 * needs 13 comma fields.
	 */
	public final int p_LoadPacked(String t_info,String t_fontName,boolean t_dynamicLoad){
		String t_format=bb_std_lang.slice(t_info,0,t_info.indexOf(",",0));
		String t_separator="";
		// The tag picks the text placed between the font name and the sheet number in sheet file
		// names: "P1" gives ".", "P1.01" gives "_P_" and any other tag gives nothing. For
		// "font.txt" and sheet 3 under P1, that makes "font.3.png".
		if(t_format.compareTo("P1")==0){
			t_separator=".";
		}else{
			if(t_format.compareTo("P1.01")==0){
				t_separator="_P_";
			}
		}
		String t_information=bb_std_lang.slice(t_info,t_info.indexOf(",",0)+1);
		// Sized for every 16-bit char code, so a code indexes its slot directly; there can be at
		// most 256 sheets.
		m_borderChars=new c_BitMapChar[65536];
		m_faceChars=new c_BitMapChar[65536];
		m_shadowChars=new c_BitMapChar[65536];
		m_packedImages=new c_Image[256];
		// Sheet and glyph file names are built from the description path without its ".txt"
		// extension.
		if(t_fontName.toLowerCase().endsWith(".txt")){
			t_fontName=bb_std_lang.slice(t_fontName,0,-4);
		}
		String[] t_characters=bb_std_lang.split(t_information,";");
		int t_count2=0;
		int t_usedCharacters=0;
		int t_usedFonts=0;
		while(t_count2<bb_std_lang.length(t_characters)){
			String t_character=t_characters[t_count2];
			t_count2+=1;
			String[] t_fields=bb_std_lang.split(t_character,",");
			// A record with fewer than two fields, such as the empty piece after a trailing
			// semicolon, ends parsing.
			if(bb_std_lang.length(t_fields)<2){
				break;
			}
			c_BitMapChar t_currentCharacter=null;
			int t_charCode=Integer.parseInt(t_fields[0].trim());
			// The highest code and the highest sheet number seen decide where the tables are cut
			// at the end.
			if(t_usedCharacters<t_charCode){
				t_usedCharacters=t_charCode;
			}
			String t_charType=t_fields[1];
			if(t_charType.compareTo("B")==0){
				this.m_borderChars[t_charCode]=(new c_BitMapChar()).m_BitMapChar_new();
				t_currentCharacter=this.m_borderChars[t_charCode];
			}else{
				if(t_charType.compareTo("F")==0){
					m_faceChars[t_charCode]=(new c_BitMapChar()).m_BitMapChar_new();
					t_currentCharacter=m_faceChars[t_charCode];
				}else{
					if(t_charType.compareTo("S")==0){
						m_shadowChars[t_charCode]=(new c_BitMapChar()).m_BitMapChar_new();
						t_currentCharacter=m_shadowChars[t_charCode];
					}
				}
			}
			t_currentCharacter.m_packedFontIndex=Integer.parseInt(t_fields[2].trim());
			// Each sheet is loaded once, by the first record that refers to it.
			if(m_packedImages[t_currentCharacter.m_packedFontIndex]==null){
				m_packedImages[t_currentCharacter.m_packedFontIndex]=bb_graphics.g_LoadImage(t_fontName+t_separator+String.valueOf(t_currentCharacter.m_packedFontIndex)+".png",1,c_Image.m_DefaultFlags);
				if(t_usedFonts<t_currentCharacter.m_packedFontIndex){
					t_usedFonts=t_currentCharacter.m_packedFontIndex;
				}
			}
			t_currentCharacter.m_packedPosition.m_x=(float)(Integer.parseInt(t_fields[3].trim()));
			t_currentCharacter.m_packedPosition.m_y=(float)(Integer.parseInt(t_fields[4].trim()));
			t_currentCharacter.m_packedSize.m_x=(float)(Integer.parseInt(t_fields[5].trim()));
			t_currentCharacter.m_packedSize.m_y=(float)(Integer.parseInt(t_fields[6].trim())-1);
			t_currentCharacter.m_drawingMetrics.m_drawingOffset.m_x=(float)(Integer.parseInt(t_fields[8].trim()));
			t_currentCharacter.m_drawingMetrics.m_drawingOffset.m_y=(float)(Integer.parseInt(t_fields[9].trim()));
			t_currentCharacter.m_drawingMetrics.m_drawingSize.m_x=(float)(Integer.parseInt(t_fields[10].trim()));
			t_currentCharacter.m_drawingMetrics.m_drawingSize.m_y=(float)(Integer.parseInt(t_fields[11].trim()));
			t_currentCharacter.m_drawingMetrics.m_drawingWidth=(float)(Integer.parseInt(t_fields[12].trim()));
		}
		// Keeps indexes 0 through the highest code, so a font whose top code is 126 ends with 127
		// slots per table; sheets are kept up to the highest number loaded.
		this.m_borderChars=(c_BitMapChar[])bb_std_lang.sliceArray(this.m_borderChars,0,t_usedCharacters+1);
		m_faceChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_faceChars,0,t_usedCharacters+1);
		m_shadowChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_shadowChars,0,t_usedCharacters+1);
		m_packedImages=(c_Image[])bb_std_lang.sliceArray(m_packedImages,0,t_usedFonts+1);
		return 0;
	}
	/**
	 * Sends any description beginning with "P1", including "P1.01", to the packed parser.
	 * Otherwise it parses a flat comma list of 11-field records: code, layer tag {BR, {SH or {FC,
	 * three unread fields, drawing offset x and y, drawing size x and y, advance width, and one
	 * more unread field.
	 */
	public final int p_LoadFontData(String t_Info,String t_fontName,boolean t_dynamicLoad){
		if(t_Info.startsWith("P1")){
			p_LoadPacked(t_Info,t_fontName,t_dynamicLoad);
			return 0;
		}
		String[] t_datas=bb_std_lang.split(t_Info,",");
		int t_count=0;
		this.m_borderChars=new c_BitMapChar[65536];
		m_faceChars=new c_BitMapChar[65536];
		m_shadowChars=new c_BitMapChar[65536];
		if(t_fontName.toLowerCase().endsWith(".txt")){
			t_fontName=bb_std_lang.slice(t_fontName,0,-4);
		}
		int t_charCode=0;
		while(t_count<bb_std_lang.length(t_datas)){
			String t_curChar=t_datas[t_count];
			// An empty or blank field, such as the one after a trailing comma, ends the list.
			if(t_curChar.trim().compareTo("")==0){
				break;
			}
			t_charCode=Integer.parseInt(t_curChar.trim());
			t_count+=1;
			String t_charType=t_datas[t_count];
			t_count+=1;
			if(t_charType.compareTo("{BR")==0){
				// Skips three fields so that t_count points at the first of the five metric fields
				// read below.
				t_count+=3;
				this.m_borderChars[t_charCode]=(new c_BitMapChar()).m_BitMapChar_new();
				this.m_borderChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_x=(float)(Integer.parseInt(t_datas[t_count].trim()));
				this.m_borderChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_y=(float)(Integer.parseInt(t_datas[t_count+1].trim()));
				this.m_borderChars[t_charCode].m_drawingMetrics.m_drawingSize.m_x=(float)(Integer.parseInt(t_datas[t_count+2].trim()));
				this.m_borderChars[t_charCode].m_drawingMetrics.m_drawingSize.m_y=(float)(Integer.parseInt(t_datas[t_count+3].trim()));
				this.m_borderChars[t_charCode].m_drawingMetrics.m_drawingWidth=(float)(Integer.parseInt(t_datas[t_count+4].trim()));
				// Eager loading sets the image handle to the negative drawing offset, so drawing
				// the image at the pen position places it at the offset. Dynamic loading only
				// records the file name, and the image is loaded on first draw.
				if(!t_dynamicLoad){
					this.m_borderChars[t_charCode].m_image=bb_graphics.g_LoadImage(t_fontName+"_BORDER_"+String.valueOf(t_charCode)+".png",1,c_Image.m_DefaultFlags);
					this.m_borderChars[t_charCode].m_image.p_SetHandle(-this.m_borderChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_x,-this.m_borderChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_y);
				}else{
					this.m_borderChars[t_charCode].p_SetImageResourceName(t_fontName+"_BORDER_"+String.valueOf(t_charCode)+".png");
				}
			}else{
				if(t_charType.compareTo("{SH")==0){
					t_count+=3;
					m_shadowChars[t_charCode]=(new c_BitMapChar()).m_BitMapChar_new();
					m_shadowChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_x=(float)(Integer.parseInt(t_datas[t_count].trim()));
					m_shadowChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_y=(float)(Integer.parseInt(t_datas[t_count+1].trim()));
					m_shadowChars[t_charCode].m_drawingMetrics.m_drawingSize.m_x=(float)(Integer.parseInt(t_datas[t_count+2].trim()));
					m_shadowChars[t_charCode].m_drawingMetrics.m_drawingSize.m_y=(float)(Integer.parseInt(t_datas[t_count+3].trim()));
					m_shadowChars[t_charCode].m_drawingMetrics.m_drawingWidth=(float)(Integer.parseInt(t_datas[t_count+4].trim()));
					String t_sName=t_fontName+"_SHADOW_"+String.valueOf(t_charCode)+".png";
					if(!t_dynamicLoad){
						m_shadowChars[t_charCode].m_image=bb_graphics.g_LoadImage(t_sName,1,c_Image.m_DefaultFlags);
						m_shadowChars[t_charCode].m_image.p_SetHandle(-m_shadowChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_x,-m_shadowChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_y);
					}else{
						m_shadowChars[t_charCode].p_SetImageResourceName(t_sName);
					}
				}else{
					if(t_charType.compareTo("{FC")==0){
						t_count+=3;
						m_faceChars[t_charCode]=(new c_BitMapChar()).m_BitMapChar_new();
						m_faceChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_x=(float)(Integer.parseInt(t_datas[t_count].trim()));
						m_faceChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_y=(float)(Integer.parseInt(t_datas[t_count+1].trim()));
						m_faceChars[t_charCode].m_drawingMetrics.m_drawingSize.m_x=(float)(Integer.parseInt(t_datas[t_count+2].trim()));
						m_faceChars[t_charCode].m_drawingMetrics.m_drawingSize.m_y=(float)(Integer.parseInt(t_datas[t_count+3].trim()));
						m_faceChars[t_charCode].m_drawingMetrics.m_drawingWidth=(float)(Integer.parseInt(t_datas[t_count+4].trim()));
						if(!t_dynamicLoad){
							m_faceChars[t_charCode].m_image=bb_graphics.g_LoadImage(t_fontName+"_"+String.valueOf(t_charCode)+".png",1,c_Image.m_DefaultFlags);
							m_faceChars[t_charCode].m_image.p_SetHandle(-m_faceChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_x,-m_faceChars[t_charCode].m_drawingMetrics.m_drawingOffset.m_y);
						}else{
							m_faceChars[t_charCode].p_SetImageResourceName(t_fontName+"_"+String.valueOf(t_charCode)+".png");
						}
					}else{
						// An unknown tag is reported, and parsing resumes at the field right after
						// the tag, without the record-end skip below.
						bb_std_lang.print("Error loading font! Char = "+String.valueOf(t_charCode));
						continue;
					}
				}
			}
			// Moves past the five metrics and the trailing field to the next record's code.
			t_count+=5;
			t_count+=1;
		}
		// Tables are cut at the code of the last record read, so codes must come in ascending
		// order for the higher ones to be kept.
		this.m_borderChars=(c_BitMapChar[])bb_std_lang.sliceArray(this.m_borderChars,0,t_charCode+1);
		m_faceChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_faceChars,0,t_charCode+1);
		m_shadowChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_shadowChars,0,t_charCode+1);
		return 0;
	}
	/**
	 * Reads the description text from the path. A missing file is only reported, and the font data
	 * is then parsed from the empty text.
	 */
	public final c_BitmapFont m_BitmapFont_new(String t_fontDescriptionFilePath,boolean t_dynamicLoad){
		String t_source=bb_app.g_LoadString(t_fontDescriptionFilePath);
		if(t_source.compareTo("")==0){
			bb_std_lang.print("FONT "+t_fontDescriptionFilePath+" WAS NOT FOUND!!!");
		}
		p_LoadFontData(t_source,t_fontDescriptionFilePath,t_dynamicLoad);
		return this;
	}
	/**
	 * Works like the constructor above, but always loads glyph images lazily.
	 */
	public final c_BitmapFont m_BitmapFont_new2(String t_fontDescriptionFilePath){
		String t_source=bb_app.g_LoadString(t_fontDescriptionFilePath);
		if(t_source.compareTo("")==0){
			bb_std_lang.print("FONT "+t_fontDescriptionFilePath+" WAS NOT FOUND!!!");
		}
		p_LoadFontData(t_source,t_fontDescriptionFilePath,true);
		return this;
	}
	public static c_BitmapFont m_Load(String t_fontName,boolean t_dynamicLoad){
		return (new c_BitmapFont()).m_BitmapFont_new(t_fontName,t_dynamicLoad);
	}
	/**
	 * Uses the face glyph of the space character (code 32) as the line height, or 0 when the font
	 * has no such glyph.
	 */
	public final int p_GetFontHeight(){
		if(this.m_faceChars[32]==null){
			return 0;
		}
		return (int)(this.m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y);
	}
	c_DrawingPoint m__kerning=null;
	/**
	 * A shared spacing point, created on first use. Its x is added after every glyph's advance and
	 * its y between lines, in both measuring and drawing.
	 */
	public final c_DrawingPoint p_Kerning(){
		if(m__kerning==null){
			m__kerning=(new c_DrawingPoint()).m_DrawingPoint_new2();
		}
		return m__kerning;
	}
	public final void p_Kerning2(c_DrawingPoint t_value){
		m__kerning=t_value;
	}
	/**
	 * Measures characters t_charFrom through t_charTo, counted from 1 and inclusive, and returns
	 * the widest line. Each known face glyph adds its advance plus kerning x. At the end of a
	 * line, the last glyph's advance is swapped for its drawn width and the trailing kerning is
	 * removed. Example: two glyphs with advance 10, width 8 and kerning 1 give 22, then
	 * 22-10+8=20, and 19 is returned. Code 13, out-of-range codes and codes without a face glyph
	 * are skipped.
	 */
	public final float p_GetTxtWidth(String t_text,int t_charFrom,int t_charTo,boolean t_endOnCR){
		float t_LineWidth=0.0f;
		float t_MaxWidth=0.0f;
		char t_prevChar=0;
		int t_count=t_charFrom;
		while(t_count<=t_charTo){
			char t_currChar=t_text.charAt(t_count-1);
			if((int)t_currChar<0 || (int)t_currChar>=bb_std_lang.length(this.m_faceChars) || (int)t_currChar==10 || (int)t_currChar==13){
				// At a newline, the finished line replaces the maximum if it is larger in
				// magnitude; with t_endOnCR set, only the first line is measured.
				if((int)t_currChar==10){
					if(bb_math.g_Abs2(t_MaxWidth)<bb_math.g_Abs2(t_LineWidth)){
						t_MaxWidth=t_LineWidth-this.p_Kerning().m_x-this.m_faceChars[t_prevChar].m_drawingMetrics.m_drawingWidth+this.m_faceChars[t_prevChar].m_drawingMetrics.m_drawingSize.m_x;
					}
					if(t_endOnCR){
						return t_MaxWidth;
					}
					t_prevChar=t_currChar;
					t_LineWidth=0.0f;
				}
			}else{
				if(this.m_faceChars[(int)t_currChar]!=null){
					t_LineWidth=t_LineWidth+this.m_faceChars[(int)t_currChar].m_drawingMetrics.m_drawingWidth+this.p_Kerning().m_x;
					t_prevChar=t_currChar;
				}
			}
			t_count+=1;
		}
		// A trailing space is not adjusted, so it keeps its full advance in the width.
		if((int)t_prevChar<0 || (int)t_prevChar>=bb_std_lang.length(this.m_faceChars) || (int)t_prevChar==32){
		}else{
			if(this.m_faceChars[(int)t_prevChar]!=null){
				t_LineWidth=t_LineWidth-this.m_faceChars[(int)t_prevChar].m_drawingMetrics.m_drawingWidth+this.m_faceChars[(int)t_prevChar].m_drawingMetrics.m_drawingSize.m_x;
			}
		}
		if(bb_math.g_Abs2(t_MaxWidth)<bb_math.g_Abs2(t_LineWidth)){
			return t_LineWidth-this.p_Kerning().m_x;
		}
		return t_MaxWidth;
	}
	/**
	 * Measures the whole string, all of its lines.
	 */
	public final float p_GetTxtWidth2(String t_text){
		return p_GetTxtWidth(t_text,1,t_text.length(),false);
	}
	/**
	 * Height is one font height plus, for each newline, the space glyph height and kerning y. For
	 * example, space height 20, kerning y 2 and the text "a\nb" give 22+20=42.
	 */
	public final float p_GetTxtHeight(String t_Text){
		int t_newLineCount=0;
		int t_count=0;
		while(t_count<t_Text.length()){
			if((int)t_Text.charAt(t_count)==10){
				t_newLineCount+=1;
			}
			t_count+=1;
		}
		return ((float)(t_newLineCount)*(this.m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y+this.p_Kerning().m_y)+(float)(this.p_GetFontHeight()));
	}
	/**
	 * Decides whether p_DrawText renders the border layer.
	 */
	boolean m__drawBorder=true;
	public final boolean p_DrawBorder(){
		return m__drawBorder;
	}
	public final int p_DrawBorder2(boolean t_value){
		m__drawBorder=t_value;
		return 0;
	}
	/**
	 * Decides whether p_DrawText renders the shadow layer.
	 */
	boolean m__drawShadow=true;
	public final boolean p_DrawShadow(){
		return m__drawShadow;
	}
	public final int p_DrawShadow2(boolean t_value){
		m__drawShadow=t_value;
		return 0;
	}
	/**
	 * Draws characters t_InitChar through t_EndChar from one glyph table, counted from 1 and
	 * inclusive; -1 or a value past the end means the string's end. The pen starts at x and moves
	 * right by each face glyph's advance plus kerning x.
	 */
	public final int p_DrawCharsText(String t_text,float t_x,float t_y,c_BitMapChar[] t_target,int t_align,int t_InitChar,int t_EndChar){
		float t_Dif=(float)(0);
		int t_EOL=-1;
		int t_EndingChar=t_EndChar;
		if(t_EndingChar==-1 || t_EndingChar>t_text.length()){
			t_EndingChar=t_text.length();
		}
		// Align 2 centers each line and 3 right-aligns it, by shifting it left by half or all of
		// the width of the line that starts at t_InitChar. Any other value gives no shift.
		if(t_align!=1){
			if(t_EndingChar!=-1){
				t_EOL=t_EndingChar;
			}else{
				t_EOL=t_text.indexOf("\n",t_InitChar);
			}
			if(t_EOL<0 || t_EOL>t_EndingChar){
				t_EOL=t_EndingChar;
			}
			if(t_align==2){
				t_Dif=p_GetTxtWidth(t_text,t_InitChar,t_EOL,true)/(float)(2);
			}else{
				if(t_align==3){
					t_Dif=p_GetTxtWidth(t_text,t_InitChar,t_EOL,true);
				}
			}
			// The shift is cut to whole pixels.
			t_Dif=(float)((int)t_Dif);
		}
		float t_Dx=t_x;
		while(t_InitChar<=t_EndingChar){
			char t_curChar=t_text.charAt(t_InitChar-1);
			if((int)t_curChar<0 || (int)t_curChar>=bb_std_lang.length(t_target)){
			}else{
				if((int)t_curChar==10){
					// the rest of the text is drawn one line further down
					p_DrawCharsText(t_text,t_x,this.m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y+this.p_Kerning().m_y+t_y,t_target,t_align,t_InitChar+1,t_EndingChar);
					// Returning here leaves the rest of the text to the recursive call, which
					// works out the alignment again for its own line.
					return 0;
				}else{
					if(t_target[(int)t_curChar]!=null){
						// Dynamically loaded glyphs load their image on their first draw.
						if(!t_target[(int)t_curChar].p_CharImageLoaded()){
							t_target[(int)t_curChar].p_LoadCharImage();
						}
						// A glyph with its own image is drawn at the pen, and its handle applies
						// the offset. A packed glyph instead copies its rectangle from its sheet
						// to the pen position plus the drawing offset.
						if(t_target[(int)t_curChar].m_image!=null){
							bb_graphics.g_DrawImage(t_target[(int)t_curChar].m_image,t_Dx-t_Dif,t_y,0);
						}else{
							if(t_target[(int)t_curChar].m_packedFontIndex>0){
								bb_graphics.g_DrawImageRect(this.m_packedImages[t_target[(int)t_curChar].m_packedFontIndex],t_Dx-t_Dif+t_target[(int)t_curChar].m_drawingMetrics.m_drawingOffset.m_x,t_y+t_target[(int)t_curChar].m_drawingMetrics.m_drawingOffset.m_y,(int)(t_target[(int)t_curChar].m_packedPosition.m_x),(int)(t_target[(int)t_curChar].m_packedPosition.m_y),(int)(t_target[(int)t_curChar].m_packedSize.m_x),(int)(t_target[(int)t_curChar].m_packedSize.m_y),0);
							}
						}
						// The advance always comes from the face table, even when drawing border
						// or shadow, so all three layers follow the same layout.
						t_Dx+=this.m_faceChars[(int)t_curChar].m_drawingMetrics.m_drawingWidth+this.p_Kerning().m_x;
					}
				}
			}
			t_InitChar+=1;
		}
		return 0;
	}
	/**
	 * Mode 1 draws the border table, mode 0 the face table, and any other value the shadow table.
	 */
	public final int p_DrawCharsText2(String t_text,float t_x,float t_y,int t_charMode,int t_align,int t_InitChar,int t_EndChar){
		if(t_charMode==1){
			p_DrawCharsText(t_text,t_x,t_y,this.m_borderChars,t_align,t_InitChar,t_EndChar);
		}else{
			if(t_charMode==0){
				p_DrawCharsText(t_text,t_x,t_y,m_faceChars,t_align,t_InitChar,t_EndChar);
			}else{
				p_DrawCharsText(t_text,t_x,t_y,m_shadowChars,t_align,t_InitChar,t_EndChar);
			}
		}
		return 0;
	}
	/**
	 * Layers are drawn shadow, then border, then face at the same position, so each later layer
	 * covers the earlier ones where they overlap.
	 */
	public final int p_DrawText(String t_text,float t_x,float t_y,int t_align,int t_InitChar,int t_EndChar){
		if(p_DrawShadow()){
			p_DrawCharsText2(t_text,t_x,t_y,2,t_align,t_InitChar,t_EndChar);
		}
		if(p_DrawBorder()){
			p_DrawCharsText2(t_text,t_x,t_y,1,t_align,t_InitChar,t_EndChar);
		}
		p_DrawCharsText2(t_text,t_x,t_y,0,t_align,t_InitChar,t_EndChar);
		return 0;
	}
	/**
	 * Draws the whole string with align 1, which means no shift.
	 */
	public final int p_DrawText2(String t_text,float t_x,float t_y){
		p_DrawText3(t_text,t_x,t_y,1);
		return 0;
	}
	/**
	 * Draws the whole string, from character 1 to the end.
	 */
	public final int p_DrawText3(String t_text,float t_x,float t_y,int t_align){
		p_DrawText(t_text,t_x,t_y,t_align,1,-1);
		return 0;
	}
	/**
	 * Returns the font with empty tables and nothing loaded.
	 */
	public final c_BitmapFont m_BitmapFont_new3(){
		return this;
	}
}
