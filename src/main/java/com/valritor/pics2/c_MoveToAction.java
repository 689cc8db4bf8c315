/*
 * Moves a node in a straight line to a target point at a fixed speed in units per second.
 * p_onActivated records the start, sets the node's velocity and computes the travel time. p_doStep
 * places the node from the start point and the elapsed time, and p_isDone snaps it to the target,
 * starts any chained action and notifies the receiver.
 */
package com.valritor.pics2;

class c_MoveToAction extends c_Action {
	float m__destX = 0.0f;
	float m__destY = 0.0f;
	float m__absSpeed = 0.0f;
	c_IActionCallback m__receiver = null;
	int m__elapsedTime = 0;
	float m__origX = 0.0f;
	float m__origY = 0.0f;
	float m__speedX = 0.0f;
	float m__speedY = 0.0f;
	int m__timeMs = 0;
	/**
	 * t_node2d is not read here; the start point is taken when the action is activated.
	 */
	public final void p_init7(c_Node2d t_node2d, float t_destX, float t_destY, float t_speed, c_IActionCallback t_receiver) {
		m__destX = t_destX;
		m__destY = t_destY;
		m__absSpeed = t_speed;
		m__receiver = t_receiver;
	}
	public final c_MoveToAction m_MoveToAction_new(c_Node2d t_node2d, float t_destX, float t_destY, float t_speed, c_IActionCallback t_receiver) {
		super.m_Action_new();
		p_init7(t_node2d, t_destX, t_destY, t_speed, t_receiver);
		return this;
	}
	public final c_MoveToAction m_MoveToAction_new2() {
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_node2d) {
		m__elapsedTime = 0;
		m__origX = t_node2d.p_x();
		m__origY = t_node2d.p_y();
		float t_dist = bb_utilities.g_distanceBetween(m__destX, m__destY, t_node2d.p_x(), t_node2d.p_y());
		// The unit direction times speed. Example: from (0,0) to (30,40) at speed 100, the
		// distance is 50, the velocity is (60,80) and m__timeMs is 500.
		m__speedX = (m__destX - t_node2d.p_x()) / t_dist * m__absSpeed;
		m__speedY = (m__destY - t_node2d.p_y()) / t_dist * m__absSpeed;
		t_node2d.m_speed.m_x = m__speedX;
		t_node2d.m_speed.m_y = m__speedY;
		m__timeMs = (int)(t_dist / m__absSpeed * 1000.0f);
	}
	public final boolean p_isDone(c_Node2d t_node2d, int t_dt) {
		// Ending by time rather than position, then setting the target exactly, removes any float
		// overshoot from the last step.
		if (m__elapsedTime >= m__timeMs) {
			t_node2d.m_speed.m_x = 0.0f;
			t_node2d.m_speed.m_y = 0.0f;
			t_node2d.p_setPosition(m__destX, m__destY);
			if (p_nextAction() != null) {
				// The chained action is handed to its own node only when this move completes.
				p_nextNode().p_addAction(p_nextAction());
			}
			if (m__receiver != null) {
				m__receiver.p_onActionComplete(this, t_node2d);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_node2d, int t_dt) {
		m__elapsedTime += t_dt;
		float t_s = (float)(m__elapsedTime) / 1000.0f;
		// Position comes from the origin plus total elapsed time, not by adding per frame, so step
		// errors do not pile up.
		t_node2d.p_setPosition(m__origX + t_s * t_node2d.m_speed.m_x, m__origY + t_s * t_node2d.m_speed.m_y);
	}
}
