package com.valritor.pics2;

/**
 * Easing by type number, in the usual easing order: 0 linear, 22 elastic ease-in, 23 elastic
 * ease-out. Other types ease linearly.
 */
class bb_tweening{
	static c_Tweener g_linear=new c_LinearTween().m_LinearTween_new();
	static c_Tweener g_elasticIn=new c_ElasticInTween().m_ElasticInTween_new();
	static c_Tweener g_elasticOut=new c_ElasticOutTween().m_ElasticOutTween_new();
	public static float g_Tweening(int t_type,float t_t,float t_b,float t_c,float t_d){
		c_Tweener t_tweener=g_linear;
		if(t_type==22){
			t_tweener=g_elasticIn;
		}else{
			if(t_type==23){
				t_tweener=g_elasticOut;
			}
		}
		return t_tweener.p_Do(t_t,t_b,t_c,t_d);
	}
}
