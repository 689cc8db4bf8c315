/*
 * Wraps one loaded gxtkSample so it can be handed to the audio calls; m_Sound_new2 leaves the
 * sample null.
 */
package com.valritor.pics2;

class c_Sound 
{
	gxtkSample m_sample;
	
	public final c_Sound m_Sound_new(gxtkSample t_sample)
	{
		this.m_sample = t_sample;
		return this;
	}
	
	public final c_Sound m_Sound_new2()
	{
		return this;
	}
	
	//---------- START CONSTRUCTOR ----------
	
	public c_Sound()
	{
		m_sample = null;
	}
	
	//---------- END CONSTRUCTOR ----------
}
