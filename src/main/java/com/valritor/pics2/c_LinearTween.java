/*
 * Linear easing: returns start value b plus the fraction t/d of change c. For example, t=5, d=10,
 * c=20, b=0 gives 10.
 */
package com.valritor.pics2;

class c_LinearTween implements c_Tweener
{
	
	public c_LinearTween(){
	}
	
	public final c_LinearTween m_LinearTween_new(){
		return this;
	}
	
	//from interface
	@Override
	public final float p_Do(float t,float b,float c,float d){
		return c*t/d+b;
	}
}
