/*
 * Holds a loaded sound with its default channel and its own volume level, which
 * c_SoundManager.p_playSound multiplies by the master sound volume.
 */
package com.valritor.pics2;

class c_SoundConfig
{
	c_Sound m_sound;
	int m_channel;
	float m_volumeLevel;
	
	public final c_SoundConfig m_SoundConfig_new(c_Sound t_sound,int t_channel,float t_volumeLevel)
	{
		this.m_sound = t_sound;
		this.m_channel = t_channel;
		this.m_volumeLevel = t_volumeLevel;
		return this;
	}
	
	public final c_SoundConfig m_SoundConfig_new2()
	{
		return this;
	}
	
	//---------- START CONSTRUCTOR ----------
	
	public c_SoundConfig()
	{
		m_sound = null;
		m_channel = 0;
		m_volumeLevel = 0.0f;
	}
	
	//---------- END CONSTRUCTOR ----------
}
