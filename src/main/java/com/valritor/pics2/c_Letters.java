/*
 * Picks a random letter code for "en" or "ru", uniformly or weighted by the freqEN/freqRU bound
 * arrays; other languages return 0. A weighted roll inside no interval, such as one equal to a
 * bound, falls through to the uniform pick.
 */
package com.valritor.pics2;

class c_Letters
{
	//Global methods
	public static int m_getRandomChar(String t_lang,boolean t_useFrequency){
		if (t_lang.compareTo("en")==0) {
			if (t_useFrequency) {
				float t_rand = bb_random.g_Rnd();
				for (int t_i=0;t_i<bb_std_lang.length(m_freqEN)-1;t_i=t_i+1) {
					if (t_rand>m_freqEN[t_i] && t_rand<m_freqEN[t_i+1]) {
						return t_i+65;
					}
				}
			}
			return (int)bb_random.g_Rnd3(26.0f)+65;
		} else if (t_lang.compareTo("ru")==0) {
			if (t_useFrequency) {
				float t_rand_2 = bb_random.g_Rnd();
				for (int t_i_2=0;t_i_2<bb_std_lang.length(m_freqRU)-1;t_i_2=t_i_2+1) {
					if (t_rand_2>m_freqRU[t_i_2] && t_rand_2<m_freqRU[t_i_2+1]) {
						if (t_i_2==32) {
							return 1025;
						} else {
							return t_i_2+1040;
						}
					}
				}
			}
			int t_c = (int)bb_random.g_Rnd3(33.0f)+1040;
			// Offset 32 becomes 1025, matching the weighted path.
			if (t_c==1072) {
				t_c = 1025;
			}
			return t_c;
		}
		return 0;
	}
	public static String m_getRandomLetter(String t_lang,boolean t_useFrequency){
		return String.valueOf((char)m_getRandomChar(t_lang,t_useFrequency));
	}
	//Class fields
	static float[] m_freqEN;
	static float[] m_freqRU;
}
