/*
 * Passes sound loading, sample playback, and channel and music control to the audio device in
 * g_device, which must be set before any call. Calls that only act on the device return 0;
 * g_MusicState returns the device's value.
 */
package com.valritor.pics2;

class bb_audio{
	static gxtkAudio g_device=null;
	/**
	 * A missing file loads as null.
	 */
	public static c_Sound g_LoadSound(String t_path){
		gxtkSample t_sample=g_device.LoadSample(t_path);
		if(t_sample==null){
			return null;
		}
		return new c_Sound().m_Sound_new(t_sample);
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		// A null sound, or one without a sample, plays nothing and does not fail.
		if(t_sound!=null && t_sound.m_sample!=null){
			g_device.PlaySample(t_sound.m_sample,t_channel,t_flags);
		}
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_device.SetRate(t_channel,t_rate);
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_device.SetVolume(t_channel,t_volume);
		return 0;
	}
	public static int g_SetMusicVolume(float t_volume){
		g_device.SetMusicVolume(t_volume);
		return 0;
	}
	public static int g_MusicState(){
		return g_device.MusicState();
	}
	public static int g_PauseMusic(){
		g_device.PauseMusic();
		return 0;
	}
	public static int g_ResumeMusic(){
		g_device.ResumeMusic();
		return 0;
	}
	public static int g_StopMusic(){
		g_device.StopMusic();
		return 0;
	}
}
