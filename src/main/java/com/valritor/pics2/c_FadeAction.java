/*
 * Changes a node's alpha linearly from its value at activation to a target over a set time. When
 * done, it chains the next action and notifies the receiver.
 */
package com.valritor.pics2;

class c_FadeAction extends c_Action{
	float m__finalAlpha=.0f;
	int m__timeMs=0;
	c_IActionCallback m__receiver=null;
	int m__elapsedTime=0;
	float m__origAlpha=.0f;
	float m__rate=.0f;
	
	public final void p_init6(float t_finalAlpha,float t_timeSec,c_IActionCallback t_receiver){
		m__finalAlpha=t_finalAlpha;
		m__timeMs=(int)(t_timeSec*1000.0f);
		m__receiver=t_receiver;
	}
	public final c_FadeAction m_FadeAction_new(float t_finalAlpha,float t_timeSec,c_IActionCallback t_receiver){
		super.m_Action_new();
		p_init6(t_finalAlpha,t_timeSec,t_receiver);
		return this;
	}
	public final c_FadeAction m_FadeAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_target){
		m__elapsedTime=0;
		m__origAlpha=t_target.p_alpha();
		// Example: fading alpha from 1 to 0 over 0.5 s gives 500 ms and a rate of -0.002, so after
		// 250 ms the alpha is 0.5.
		m__rate=(m__finalAlpha-m__origAlpha)/(float)m__timeMs;
	}
	public final boolean p_isDone(c_Node2d t_target,int t_dt){
		// Sets the final alpha exactly, since the last step may overshoot or stop short of it.
		if(m__elapsedTime>=m__timeMs){
			t_target.p_setAlpha(m__finalAlpha,true);
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__receiver!=null){
				m__receiver.p_onActionComplete(this,t_target);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_target,int t_dt){
		m__elapsedTime+=t_dt;
		t_target.p_setAlpha(m__origAlpha+m__rate*(float)m__elapsedTime,true);
	}
}
