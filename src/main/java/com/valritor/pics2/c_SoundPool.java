/*
 * Maps sound ids to c_SoundConfig entries; p_put loads the sound file when it is registered, not
 * when it is played.
 */
package com.valritor.pics2;

class c_SoundPool extends c_IntMap2
{
	public final c_SoundPool m_SoundPool_new()
	{
		super.m_IntMap_new();
		return this;
	}
	
	public final void p_put(int t_id,String t_path,int t_channel,float t_volumeLevel)
	{
		p_Set3(t_id,(new c_SoundConfig()).m_SoundConfig_new(bb_audio.g_LoadSound(t_path),t_channel,t_volumeLevel));
	}
}
