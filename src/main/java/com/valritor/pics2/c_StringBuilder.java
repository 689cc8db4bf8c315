/*
 * Collects strings in a growable array and joins them once, in p_ToString.
 */
package com.valritor.pics2;

class c_StringBuilder
{
	String[] m_retStrings;
	int m_index;
	
	public final c_StringBuilder m_StringBuilder_new(int t_initialSize)
	{
		//make sure we have a minimum size
		if(t_initialSize<1)
		{
			// A capacity of at least one lets the doubling in p_AddString grow the array.
			t_initialSize=1;
		}
		m_retStrings=bb_std_lang.stringArray(t_initialSize);
		return this;
	}
	
	public c_StringBuilder()
	{
		m_retStrings = bb_std_lang.emptyStringArray;
		m_index = 0;
	}
	
	public final void p_AddString(String t_add)
	{
		if(m_index==bb_std_lang.length(m_retStrings))
		{
			m_retStrings=bb_std_lang.resize(m_retStrings,bb_std_lang.length(m_retStrings)*2);
		}
		m_retStrings[m_index]=t_add;
		m_index+=1;
	}
	
	public final String p_ToString()
	{
		String t_s;
		// With fewer than two strings, the first slot is returned directly and the join is
		// skipped.
		if(m_index<2)
		{
			t_s=m_retStrings[0];
		}else{
			t_s=bb_std_lang.join("",(String[])bb_std_lang.sliceArray(m_retStrings,0,m_index));
		}
		return t_s;
	}
}
