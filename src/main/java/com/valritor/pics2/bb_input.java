package com.valritor.pics2;

/**
 * Input state from the delegate's events. A hit counts once, in the update after it happened.
 */
class bb_input{
	static int[] g__keyHits;
	static int[] g__keyHitsNext;
	static int[] g__touchHits;
	static int[] g__touchHitsNext;
	static int[] g__touchDown;
	static float[] g__touchX;
	static float[] g__touchY;
	public static void g_Reset(){
		g__keyHits=new int[512];
		g__keyHitsNext=new int[512];
		g__touchHits=new int[32];
		g__touchHitsNext=new int[32];
		g__touchDown=new int[32];
		g__touchX=new float[32];
		g__touchY=new float[32];
	}
	/**
	 * The hits since the last update become this update's hits.
	 */
	public static void g_BeginUpdate(){
		int[] t_keys=g__keyHits;
		g__keyHits=g__keyHitsNext;
		g__keyHitsNext=t_keys;
		java.util.Arrays.fill(g__keyHitsNext,0);
		int[] t_touches=g__touchHits;
		g__touchHits=g__touchHitsNext;
		g__touchHitsNext=t_touches;
		java.util.Arrays.fill(g__touchHitsNext,0);
	}
	public static void g_KeyEvent(int t_key){
		g__keyHitsNext[t_key]+=1;
	}
	/**
	 * Event 1 puts the finger down, 2 moves it, 3 lifts it.
	 */
	public static void g_TouchEvent(int t_event,int t_finger,float t_x,float t_y){
		if(t_event==1){
			g__touchDown[t_finger]=1;
			g__touchHitsNext[t_finger]+=1;
		}else{
			if(t_event==3){
				g__touchDown[t_finger]=0;
			}
		}
		g__touchX[t_finger]=t_x;
		g__touchY[t_finger]=t_y;
	}
	public static int g_KeyHit(int t_key){
		return g__keyHits[t_key];
	}
	/**
	 * There is no joystick.
	 */
	public static int g_JoyHit(int t_button,int t_unit){
		return 0;
	}
	public static int g_TouchHit(int t_finger){
		return g__touchHits[t_finger];
	}
	public static int g_TouchDown(int t_finger){
		return g__touchDown[t_finger];
	}
	public static float g_TouchX(int t_finger){
		return g__touchX[t_finger];
	}
	public static float g_TouchY(int t_finger){
		return g__touchY[t_finger];
	}
}
