/*
 * XORs integer arrays with a string key, either a supplied key or m_defaultKey. Decoding uses the
 * same operation, because applying XOR with the same key twice restores the input.
 */
package com.valritor.pics2;

class c_XORCipher
{
	static String m_defaultKey;
	
	// XORs each value with the key characters, walking the key backwards
	public static int[] m_encode(final int[] t_data, String t_tempKey)
	{
		final int[] t_output = new int[bb_std_lang.length(t_data)];
		// The key must not be empty. With an empty key the first charAt call gets index -1 and
		// throws.
		int t_keyIndex = t_tempKey.length();
		for (int t_i = 0; t_i < bb_std_lang.length(t_data); t_i = t_i + 1) {
			t_keyIndex -= 1;
			t_output[t_i] = t_data[t_i] ^ t_tempKey.charAt(t_keyIndex);
			// Wraps the index. For example, a 3-character key and 5 values use key indices 2, 1,
			// 0, 2, 1.
			if (t_keyIndex == 0) {
				t_keyIndex = t_tempKey.length();
			}
		}
		return t_output;
	}
	
	public static int[] m_encode2(final int[] t_data)
	{
		return m_encode(t_data, m_defaultKey);
	}
	
	public static int[] m_decode(final int[] t_data)
	{
		return m_encode2(t_data);
	}
	
	public static int[] m_decode2(final int[] t_data, final String t_tempKey)
	{
		return m_encode(t_data, t_tempKey);
	}
}
