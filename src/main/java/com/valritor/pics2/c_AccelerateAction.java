/*
 * Each step gets the elapsed milliseconds, updates the node's speed first and then moves the node
 * by that new speed. Completion hands off to a chained action and to an optional receiver.
 */
package com.valritor.pics2;

/**
 * Changes the node's speed (pixels per second) by a constant acceleration (pixels per second
 * squared) and moves the node by it, keeping speed and position inside their bounds. Done once the
 * speed has come to rest.
 */
class c_AccelerateAction extends c_Action{
	float m__accelX=.0f;
	float m__accelY=.0f;
	c_IActionCallback m__receiver=null;
	/**
	 * Both bounds start at ±2,000,000 on each axis until they are set.
	 */
	c_RectF m__speedBounds=(new c_RectF()).m_RectF_new2(-2.E+6f,-2.E+6f,2.E+6f,2.E+6f);
	c_RectF m__positionBounds=(new c_RectF()).m_RectF_new2(-2.E+6f,-2.E+6f,2.E+6f,2.E+6f);
	public final void p_init4(float t_accelX,float t_accelY){
		m__accelX=t_accelX;
		m__accelY=t_accelY;
	}
	public final c_AccelerateAction m_AccelerateAction_new(float t_accelX,float t_accelY,c_IActionCallback t_receiver){
		super.m_Action_new();
		p_init4(t_accelX,t_accelY);
		m__receiver=t_receiver;
		return this;
	}
	public final void p_setSpeedBounds(float t_left,float t_top,float t_right,float t_bottom){
		m__speedBounds.p_set(t_left,t_top,t_right,t_bottom);
	}
	public final void p_setPositionBounds(float t_left,float t_top,float t_right,float t_bottom){
		m__positionBounds.p_set(t_left,t_top,t_right,t_bottom);
	}
	public final void p_onActivated(c_Node2d t_node2d){
	}
	public final void p_doStep(c_Node2d t_node2d,int t_dt){
		// Milliseconds become seconds. With dt 16 and accelX 100, speed x rises by 1.6 and the
		// node moves by the new speed times 0.016.
		float t_s=(float)(t_dt)/1000.0f;
		t_node2d.m_speed.m_x=bb_math.g_Clamp2(t_node2d.m_speed.m_x+m__accelX*t_s,m__speedBounds.m_left,m__speedBounds.m_right);
		t_node2d.m_speed.m_y=bb_math.g_Clamp2(t_node2d.m_speed.m_y+m__accelY*t_s,m__speedBounds.m_top,m__speedBounds.m_bottom);
		t_node2d.p_setPosition(bb_math.g_Clamp2(t_node2d.p_x()+t_node2d.m_speed.m_x*t_s,m__positionBounds.m_left,m__positionBounds.m_right),bb_math.g_Clamp2(t_node2d.p_y()+t_node2d.m_speed.m_y*t_s,m__positionBounds.m_top,m__positionBounds.m_bottom));
	}
	public final boolean p_isDone(c_Node2d t_node2d,int t_dt){
		// Both speeds must be exactly 0. Clamping to a bound of 0, or zero acceleration from rest,
		// brings this about.
		if(t_node2d.m_speed.m_x==0.0f && t_node2d.m_speed.m_y==0.0f){
			// The chained action is added to the next node before the receiver is notified.
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__receiver!=null){
				m__receiver.p_onActionComplete(this,t_node2d);
			}
			return true;
		}
		return false;
	}
}
