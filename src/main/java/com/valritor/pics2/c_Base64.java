/*
 * Encoding packs up to three bytes into a 24-bit number and emits four 6-bit alphabet indexes,
 * padding with '=' where the bytes run out. Decoding reverses this: it collects 6 bits per valid
 * character and emits three bytes for every four characters.
 */
package com.valritor.pics2;

/**
 * Base64 with the standard alphabet and '=' padding, over byte values held as ints (char codes
 * below 256).
 */
class c_Base64{
	static String m_ALPHABET="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	public static String m_encode(int[] t_bytes){
		StringBuilder t_sb=new StringBuilder((t_bytes.length+2)/3*4);
		for(int t_i=0;t_i<t_bytes.length;t_i=t_i+3){
			// Input "M" (77) gives n = 77<<16, so the indexes are 19 and 16, followed by two pads:
			// "TQ==".
			int t_n=(t_bytes[t_i]&255)<<16;
			if(t_i+1<t_bytes.length){
				t_n|=(t_bytes[t_i+1]&255)<<8;
			}
			if(t_i+2<t_bytes.length){
				t_n|=t_bytes[t_i+2]&255;
			}
			t_sb.append(m_ALPHABET.charAt((t_n>>18)&63));
			t_sb.append(m_ALPHABET.charAt((t_n>>12)&63));
			if(t_i+1<t_bytes.length){
				t_sb.append(m_ALPHABET.charAt((t_n>>6)&63));
			}else{
				t_sb.append('=');
			}
			if(t_i+2<t_bytes.length){
				t_sb.append(m_ALPHABET.charAt(t_n&63));
			}else{
				t_sb.append('=');
			}
		}
		return t_sb.toString();
	}
	/**
	 * Characters outside the alphabet (line breaks, spaces) are skipped and '=' ends the data; ""
	 * gives an empty array.
	 */
	public static int[] m_decode(String t_text){
		// The array is sized for the worst case plus slack, then trimmed to t_len by the final
		// slice.
		int[] t_out=new int[t_text.length()*3/4+3];
		int t_len=0;
		int t_bits=0;
		int t_count=0;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			char t_c=t_text.charAt(t_i);
			if(t_c=='='){
				break;
			}
			int t_v=m_ALPHABET.indexOf(t_c);
			if(t_v<0){
				continue;
			}
			t_bits=(t_bits<<6)|t_v;
			t_count+=1;
			if(t_count==4){
				t_out[t_len]=(t_bits>>16)&255;
				t_out[t_len+1]=(t_bits>>8)&255;
				t_out[t_len+2]=t_bits&255;
				t_len+=3;
				t_bits=0;
				t_count=0;
			}
		}
		// Two leftover characters hold 12 bits, the top 8 of which are one byte ("TQ" gives 77).
		// Three leftover characters hold 18 bits, which give two bytes.
		if(t_count==2){
			t_out[t_len]=(t_bits>>4)&255;
			t_len+=1;
		}else{
			if(t_count==3){
				t_out[t_len]=(t_bits>>10)&255;
				t_out[t_len+1]=(t_bits>>2)&255;
				t_len+=2;
			}
		}
		return (int[])bb_std_lang.sliceArray(t_out,0,t_len);
	}
}
