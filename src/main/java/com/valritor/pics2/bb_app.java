package com.valritor.pics2;

/**
 * Joins the app to the device: the app, the device and the delegate the device calls.
 */
class bb_app{
	static c_App g__app=null;
	static BBGame g__game=null;
	static c_GameDelegate g__delegate=null;
	public static int g_DeviceWidth(){
		return bb_graphics.g_renderDevice.Width();
	}
	public static int g_DeviceHeight(){
		return bb_graphics.g_renderDevice.Height();
	}
	public static int g_Millisecs(){
		return g__game.Millisecs();
	}
	public static int g_SetUpdateRate(int t_hertz){
		g__game.SetUpdateRate(t_hertz);
		return 0;
	}
	public static String g_LoadString(String t_path){
		return g__game.LoadString(t_path);
	}
	public static String g_LoadState(){
		return g__game.LoadState();
	}
	public static int g_SaveState(String t_state){
		return g__game.SaveState(t_state);
	}
	public static int g_EndApp(){
		g__game.EndApp();
		return 0;
	}
}
