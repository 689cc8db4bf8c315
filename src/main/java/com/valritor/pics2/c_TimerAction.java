/*
 * Timer action that adds each frame's time in p_doStep. Once the elapsed time reaches the delay,
 * p_isDone calls the callback with this action and adds any chained next action to its node. It
 * then ends, or starts counting again from zero if it repeats. m__timerId is stored with the other
 * settings so callers can tell timers apart.
 */
package com.valritor.pics2;

class c_TimerAction extends c_Action{
	int m__delay;
	c_IActionCallback m__callbackReceiver;
	int m__timerId;
	boolean m__isRepeated;
	int m__elapsedTime;
	public c_TimerAction(){
		m__delay=0;
		m__callbackReceiver=null;
		m__timerId=0;
		m__isRepeated=false;
		m__elapsedTime=0;
	}
	public final void p_init5(int t_delayMs,int t_timerId,c_IActionCallback t_receiver,boolean t_repeated){
		m__delay=t_delayMs;
		m__callbackReceiver=t_receiver;
		m__timerId=t_timerId;
		m__isRepeated=t_repeated;
	}
	public final c_TimerAction m_TimerAction_new(int t_delayMs,int t_timerId,c_IActionCallback t_receiver,boolean t_repeated){
		super.m_Action_new();
		p_init5(t_delayMs,t_timerId,t_receiver,t_repeated);
		return this;
	}
	/**
	 * Leaves the delay at 0, so this timer fires on its first check.
	 */
	public final c_TimerAction m_TimerAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_reset(){
		m__elapsedTime=0;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d t_node,int t_dt){
		if(m__elapsedTime>=m__delay){
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node);
			}
			if(p_nextAction()!=null){
				// With repetition on, the chained action is added again each time the timer fires.
				p_nextNode().p_addAction(p_nextAction());
			}
			if(!m__isRepeated){
				return true;
			}
			// Restarts at zero and drops any time past the delay: with a delay of 100 and steps of
			// 16 ms, it fires at 112, and the next count starts from 0.
			p_reset();
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_node,int t_dt){
		m__elapsedTime=m__elapsedTime+t_dt;
	}
}
