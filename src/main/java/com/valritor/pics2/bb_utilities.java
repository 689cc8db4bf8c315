package com.valritor.pics2;

class bb_utilities{
	/**
	 * The same angle in degrees within [0,360).
	 */
	public static float g_normalizeAngle(float t_angle){
		float t_a=t_angle%360.0f;
		if(t_a<0.0f){
			t_a+=360.0f;
		}
		return t_a;
	}
	/**
	 * Wraps t_value into t_min..t_max inclusive, e.g. 32 in 0..31 gives 0.
	 */
	public static int g_wrapNumber(int t_value,int t_min,int t_max){
		int t_range=t_max-t_min+1;
		return ((t_value-t_min)%t_range+t_range)%t_range+t_min;
	}
	public static float g_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		float t_dx=t_x2-t_x1;
		float t_dy=t_y2-t_y1;
		return (float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
	}
	/**
	 * Asks the device to open the URL.
	 */
	public static void g_launchBrowser(String t_url){
		bb_app.g__game.OpenUrl(t_url);
	}
}
