/*
 * A growable stack of c_Product values with the same growth and shrink rules as c_Stack2, plus
 * enumeration and copying out to an exact-size array.
 */
package com.valritor.pics2;

class c_Stack3
{
	c_Product[] m_data = new c_Product[0];
	int m_length = 0;
	
	public final c_Stack3 m_Stack_new2(c_Product[] t_data)
	{
		this.m_data = (c_Product[])bb_std_lang.sliceArray(t_data,0);
		this.m_length = bb_std_lang.length(t_data);
		return this;
	}
	
	public final c_Stack3 m_Stack_new()
	{
		return this;
	}
	
	public final void p_Push7(c_Product t_value)
	{
		if(m_length==bb_std_lang.length(m_data))
		{
			// When the stack is full, capacity becomes twice the length plus 10, so a full stack
			// of 30 grows to 70.
			m_data=(c_Product[])bb_std_lang.resize(m_data,m_length*2+10,c_Product.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	
	public final void p_Push8(c_Product[] t_values,int t_offset,int t_count)
	{
		for(int t_i=0;t_i<t_count;t_i=t_i+1)
		{
			p_Push7(t_values[t_offset+t_i]);
		}
	}
	
	public final void p_Push9(c_Product[] t_values,int t_offset)
	{
		p_Push8(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	
	static c_Product m_NIL;
	
	public final void p_Length(int t_newlength)
	{
		// Shrinking resets the dropped slots to m_NIL. Growing beyond capacity resizes to the
		// larger of length*2+10 and the new length.
		if(t_newlength<m_length)
		{
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1)
			{
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data))
			{
				m_data=(c_Product[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_Product.class);
			}
		}
		m_length=t_newlength;
	}
	
	public final int p_Length2()
	{
		return m_length;
	}
	
	public final c_Product p_Get2(int t_index)
	{
		return m_data[t_index];
	}
	
	public final c_Enumerator2 p_ObjectEnumerator()
	{
		return (new c_Enumerator2()).m_Enumerator_new(this);
	}
	
	public final c_Product[] p_ToArray()
	{
		// The result has exactly m_length elements and none of the spare capacity.
		c_Product[] t_r=new c_Product[m_length];
		for(int t_i=0;t_i<m_length;t_i=t_i+1)
		{
			t_r[t_i]=m_data[t_i];
		}
		return t_r;
	}
}
