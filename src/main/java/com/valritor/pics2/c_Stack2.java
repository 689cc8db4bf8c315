/*
 * A growable stack of c_IAsyncEventSource values compared by reference. Slots beyond m_length are
 * reset to m_NIL when the stack shrinks or elements are removed. When full, capacity grows to
 * twice the length plus 10.
 */
package com.valritor.pics2;

class c_Stack2
{
	c_IAsyncEventSource[] m_data = new c_IAsyncEventSource[0];
	int m_length = 0;
	
	public final c_Stack2 m_Stack_new2(c_IAsyncEventSource[] t_data)
	{
		this.m_data = (c_IAsyncEventSource[])bb_std_lang.sliceArray(t_data,0);
		this.m_length = bb_std_lang.length(t_data);
		return this;
	}
	
	public final c_Stack2 m_Stack_new()
	{
		return this;
	}
	
	static c_IAsyncEventSource m_NIL;
	
	public final void p_Length(int t_newlength)
	{
		// Shrinking clears the dropped slots. Growing past capacity resizes to at least the new
		// length, e.g. going from length 5 to 40 gives max(5*2+10, 40) = 40.
		if(t_newlength<m_length)
		{
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1)
			{
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data))
			{
				m_data=(c_IAsyncEventSource[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_IAsyncEventSource.class);
			}
		}
		m_length=t_newlength;
	}
	
	public final int p_Length2()
	{
		return m_length;
	}
	
	public final c_IAsyncEventSource p_Get2(int t_index)
	{
		return m_data[t_index];
	}
	
	public final boolean p_Contains3(c_IAsyncEventSource t_value)
	{
		for(int t_i=0;t_i<m_length;t_i=t_i+1)
		{
			if(p_Equals(m_data[t_i],t_value))
			{
				return true;
			}
		}
		return false;
	}
	
	public final void p_Push4(c_IAsyncEventSource t_value)
	{
		if(m_length==bb_std_lang.length(m_data))
		{
			m_data=(c_IAsyncEventSource[])bb_std_lang.resize(m_data,m_length*2+10,c_IAsyncEventSource.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	
	public final void p_Push5(c_IAsyncEventSource[] t_values,int t_offset,int t_count)
	{
		for(int t_i=0;t_i<t_count;t_i=t_i+1)
		{
			p_Push4(t_values[t_offset+t_i]);
		}
	}
	
	public final void p_Push6(c_IAsyncEventSource[] t_values,int t_offset)
	{
		p_Push5(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	
	public final void p_RemoveEach(c_IAsyncEventSource t_value)
	{
		// Removes every occurrence in one pass: each run of matching values is skipped, and the
		// rest of the array is shifted left over it.
		int t_oldLength=m_length;
		int t_i=0;
		while(t_i<m_length)
		{
			if(p_Equals(m_data[t_i],t_value))
			{
				int t_j=t_i+1;
				// Resume checking right after the compacted slot
				int t_next=t_j;
				while((t_j)<m_length && p_Equals(m_data[t_j],t_value))
				{
					t_j=t_j+1;
				}
				while(t_j<m_length)
				{
					m_data[t_i]=m_data[t_j];
					t_i=t_i+1;
					t_j=t_j+1;
				}
				// m_length drops by the run's length, t_j minus t_i; e.g. removing x from
				// [a,x,x,b] shifts b to index 1, and the length goes from 4 to 2.
				m_length=m_length-(t_j-t_i);
				t_i=t_next;
			}else{
				t_i=t_i+1;
			}
		}
		// The slots freed by the removal are reset to m_NIL.
		for(int t_i2=m_length;t_i2<t_oldLength;t_i2=t_i2+1)
		{
			m_data[t_i2]=m_NIL;
		}
	}
	
	public final boolean p_Equals(c_IAsyncEventSource t_lhs,c_IAsyncEventSource t_rhs)
	{
		return t_lhs==t_rhs;
	}
}
