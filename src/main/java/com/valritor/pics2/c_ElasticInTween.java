package com.valritor.pics2;

class c_ElasticInTween implements c_Tweener
{
	public final c_ElasticInTween m_ElasticInTween_new(){
		return this;
	}
	
	/**
	 * Starts still, then swings with growing amplitude to end at b+c (period 0.3 of d).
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
		t-=1.0f;
		return -(float)(c*Math.pow(2.0,10.0*t)*Math.sin((t*d-s)*(2.0*Math.PI)/p))+b;
	}
}
