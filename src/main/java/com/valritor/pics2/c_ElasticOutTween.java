package com.valritor.pics2;

class c_ElasticOutTween implements c_Tweener
{
	public final c_ElasticOutTween m_ElasticOutTween_new(){
		return this;
	}
	
	/**
	 * Overshoots b+c and settles on it with shrinking swings (period 0.3 of d).
	 */
	@Override
	public final float p_Do(float t,float b,float c,float d){
		if(t<=0.0f){
			return b;
		}
		t/=d;
		if(t>=1.0f){
			return b+c;
		}
		float p=d*0.3f;
		float s=p/4.0f;
		return (float)(c*Math.pow(2.0,-10.0*t)*Math.sin((t*d-s)*(2.0*Math.PI)/p))+c+b;
	}
}
