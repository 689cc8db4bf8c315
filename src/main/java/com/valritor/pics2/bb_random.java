package com.valritor.pics2;

/**
 * A linear congruential generator driven by g_Seed: the same seed gives the same draws.
 */
class bb_random{
	static int g_Seed=1234;
	/**
	 * A value in [0,1).
	 */
	public static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)((g_Seed>>>8)&0xffffff)/16777216.0f;
	}
	/**
	 * A value in [0,range).
	 */
	public static float g_Rnd3(float t_range){
		float t_r=g_Rnd()*t_range;
		// Float rounding of a draw just below 1 must not reach the range itself.
		if(t_r>=t_range && t_range>0.0f){
			t_r=Math.nextDown(t_range);
		}
		return t_r;
	}
}
