package com.valritor.pics2;

/**
 * A timed change of a node. The node activates it when added, then each update steps it and asks
 * whether it is done; a done action is flagged dead and removed. An action may name a next action
 * to be added to a next node when it is done.
 */
abstract class c_Action{
	boolean m_isDead=false;
	c_Action m__nextAction=null;
	c_Node2d m__nextNode=null;
	public final c_Action m_Action_new(){
		return this;
	}
	public final c_Action p_nextAction(){
		return m__nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m__nextNode;
	}
	public abstract void p_onActivated(c_Node2d t_node2d);
	public abstract void p_doStep(c_Node2d t_node2d,int t_dt);
	public abstract boolean p_isDone(c_Node2d t_node2d,int t_dt);
}
