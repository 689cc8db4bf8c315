/*
 * Controls sound effects and music. The enabled flags are saved to the shared preferences. Sounds
 * are registered by id in a c_SoundPool and played on a chosen channel at their own level times a
 * master volume. A local music state follows stop, pause and resume.
 */
package com.valritor.pics2;

class c_SoundManager
{
	//---------- START SOUND SYSTEM ----------
	
	boolean m__soundEnabled;
	boolean m__musicEnabled;
	/**
	 * Uses the bb_audio.g_MusicState codes 0, 1 and 2; p_pauseMusic acts only from 1, and
	 * p_resumeMusic acts only from 2.
	 */
	int m__musicState;
	float m__masterSoundVolume;
	float m__masterMusicVolume;
	c_SoundPool m__soundPool;
	
	public final void p_soundEnabled(boolean t_enabled)
	{
		// Returning early when the value is unchanged avoids writing and committing the
		// preferences again.
		if(m__soundEnabled==t_enabled)
		{
			return;
		}
		m__soundEnabled=t_enabled;
		bb_director.g_sharedPreferences.p_AddPrim("sound_enabled",t_enabled);
		bb_director.g_sharedPreferences.p_commit();
	}
	
	public final boolean p_soundEnabled2()
	{
		return m__soundEnabled;
	}
	
	public final void p_stopMusic()
	{
		bb_audio.g_StopMusic();
		m__musicState=0;
	}
	
	public final void p_musicEnabled(boolean t_enabled)
	{
		if(m__musicEnabled==t_enabled)
		{
			return;
		}
		m__musicEnabled=t_enabled;
		bb_director.g_sharedPreferences.p_AddPrim("music_enabled",t_enabled);
		bb_director.g_sharedPreferences.p_commit();
		if(!t_enabled)
		{
			p_stopMusic();
		}
	}
	
	public final boolean p_musicEnabled2()
	{
		return m__musicEnabled;
	}
	
	public final void p_masterSoundVolume(float t_volume)
	{
		// Volumes under 0.01 are snapped to 0, so 0.005 is stored as silence.
		if(t_volume<0.01f)
		{
			t_volume=0.0f;
		}
		// The value is only stored here; it takes effect when p_playSound sets a channel volume.
		m__masterSoundVolume=t_volume;
	}
	
	public final float p_masterSoundVolume2()
	{
		return m__masterSoundVolume;
	}
	
	public final void p_masterMusicVolume(float t_volume)
	{
		if(t_volume<0.01f)
		{
			t_volume=0.0f;
		}
		bb_audio.g_SetMusicVolume(t_volume);
		m__masterMusicVolume=t_volume;
	}
	
	public final float p_masterMusicVolume2()
	{
		return m__masterMusicVolume;
	}
	
	public final void p_syncMusicState()
	{
		int t_bbState=bb_audio.g_MusicState();
		if(t_bbState==0)
		{
			m__musicState=0;
		}else{
			if(t_bbState==1)
			{
				m__musicState=1;
			}else{
				// Any other code leaves the stored state unchanged.
				if(t_bbState==2)
				{
					m__musicState=2;
				}
			}
		}
	}
	
	public final void p_pauseMusic()
	{
		if(m__musicState==1)
		{
			bb_audio.g_PauseMusic();
			m__musicState=2;
		}
	}
	
	public final void p_resumeMusic()
	{
		if(!p_musicEnabled2())
		{
			return;
		}
		if(m__musicState==2)
		{
			bb_audio.g_ResumeMusic();
			m__musicState=1;
		}
	}
	
	public final void p_loadSound(int t_soundId,String t_path,int t_channel,float t_volumeLevel)
	{
		m__soundPool.p_put(t_soundId,t_path,t_channel,t_volumeLevel);
	}
	
	int m__lastUsedChannel;
	
	public final void p_playSound(int t_soundId,int t_channel,float t_rate)
	{
		if(!p_soundEnabled2())
		{
			return;
		}
		c_SoundConfig t_cfg=m__soundPool.p_Get2(t_soundId);
		if(t_cfg!=null)
		{
			// A channel of -1 picks the sound's configured channel. A channel of -2 picks the
			// channel after the last one used, passed through g_wrapNumber with bounds 0 and 31.
			if(t_channel==-1)
			{
				t_channel=t_cfg.m_channel;
			}
			if(t_channel==-2)
			{
				t_channel=bb_utilities.g_wrapNumber(m__lastUsedChannel+1,0,31);
			}
			bb_audio.g_SetChannelRate(t_channel,t_rate);
			// The channel volume is the sound's level times the master volume, e.g. 0.5 * 0.8 =
			// 0.4.
			bb_audio.g_SetChannelVolume(t_channel,t_cfg.m_volumeLevel*m__masterSoundVolume);
			bb_audio.g_PlaySound(t_cfg.m_sound,t_channel,0);
			// Recorded so that the next -2 request moves on to the following channel.
			m__lastUsedChannel=t_channel;
		}
	}
	
	//---------- END SOUND SYSTEM ----------
	
	//---------- START CONSTRUCTOR ----------
	
	public c_SoundManager()
	{
		m__soundEnabled = true;
		m__musicEnabled = true;
		m__musicState = 0;
		m__masterSoundVolume = 1.0f;
		m__masterMusicVolume = 1.0f;
		m__soundPool = (new c_SoundPool()).m_SoundPool_new();
		m__lastUsedChannel = 0;
	}
	
	public final c_SoundManager m_SoundManager_new()
	{
		return this;
	}
	
	//---------- END CONSTRUCTOR ----------
}
