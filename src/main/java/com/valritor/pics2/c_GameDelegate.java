package com.valritor.pics2;

/**
 * What the device calls: it makes the graphics and sound devices on start, feeds input to bb_input
 * before each update and hands every event on to the app.
 */
class c_GameDelegate extends BBGameDelegate{
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	public final void StartGame(){
		bb_graphics.g_renderDevice=new gxtkGraphics();
		bb_graphics.g_context=new c_GraphicsContext().m_GraphicsContext_new();
		bb_audio.g_device=new gxtkAudio();
		bb_app.g__app.p_OnCreate();
	}
	public final void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
	}
	public final void ResumeGame(){
		bb_app.g__app.p_OnResume();
	}
	public final void CloseGame(){
		bb_app.g__app.p_OnClose();
	}
	public final void UpdateGame(){
		bb_input.g_BeginUpdate();
		bb_app.g__app.p_OnUpdate();
	}
	public final void RenderGame(){
		bb_graphics.g_BeginRender();
		bb_app.g__app.p_OnRender();
		bb_graphics.g_EndRender();
	}
	/**
	 * The back button is a hit of key 27 in the next update; the app hears of it at once.
	 */
	public final void BackEvent(){
		bb_input.g_KeyEvent(27);
		bb_app.g__app.p_OnBack();
	}
	public final void TouchEvent(int t_event,int t_finger,float t_x,float t_y){
		bb_input.g_TouchEvent(t_event,t_finger,t_x,t_y);
	}
}
