/*
 * Animates a node's size from its size at activation to that size times a final scale, over a
 * fixed number of milliseconds with a chosen tween. p_onActivated captures the start size, and
 * p_doStep advances the elapsed time and applies the tweened scale. p_isDone then snaps to the
 * exact final scale, hands any chained action to its next node and notifies the receiver. The
 * single-scale form locks Y to X, while the two-scale form tweens each axis separately.
 */
package com.valritor.pics2;

class c_ScaleAction extends c_Action{
	float m__finalScaleX=.0f;
	float m__finalScaleY=.0f;
	int m__timeMs=0;
	c_IActionCallback m__callbackReceiver=null;
	public final void p_init2(float t_finalScaleX,float t_finalScaleY,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		this.m__finalScaleX=t_finalScaleX;
		this.m__finalScaleY=t_finalScaleY;
		this.m__timeMs=t_timeMs;
		this.m__callbackReceiver=t_receiver;
		this.m__tween=t_tween;
		this.m__isLockedAspectRatio=false;
	}
	public final void p_init3(float t_finalScale,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		p_init2(t_finalScale,t_finalScale,t_timeMs,t_receiver,t_tween);
		// The lock is set after p_init2, which always clears it, so the single-scale form ends up
		// locked.
		this.m__isLockedAspectRatio=true;
	}
	public final c_ScaleAction m_ScaleAction_new(float t_finalScale,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		super.m_Action_new();
		p_init3(t_finalScale,t_timeMs,t_receiver,t_tween);
		return this;
	}
	public final c_ScaleAction m_ScaleAction_new2(float t_finalScaleX,float t_finalScaleY,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		super.m_Action_new();
		p_init2(t_finalScaleX,t_finalScaleY,t_timeMs,t_receiver,t_tween);
		return this;
	}
	public final c_ScaleAction m_ScaleAction_new3(){
		super.m_Action_new();
		return this;
	}
	int m__tween=0;
	boolean m__isLockedAspectRatio=false;
	float m__startWidth=.0f;
	float m__startHeight=.0f;
	int m__elapsedTime=0;
	/**
	 * Both flags are passed to p_setSize, so by default children are resized and repositioned
	 * along with the node.
	 */
	boolean m__scaleChildren=true;
	boolean m__repositionChildren=true;
	public final void p_onActivated(c_Node2d t_node2d){
		// Scales are relative to this captured size, not absolute: a final scale of 10 on a node
		// shrunk to 40 wide ends at 400.
		m__startWidth=t_node2d.p_width();
		m__startHeight=t_node2d.p_height();
		m__elapsedTime=0;
	}
	public final void p_setScale(c_Node2d t_node2d,float t_scaleX,float t_scaleY){
		t_node2d.p_setSize(m__startWidth*t_scaleX,m__startHeight*t_scaleY,m__scaleChildren,m__repositionChildren);
	}
	public final boolean p_isDone(c_Node2d t_node2d,int t_dt){
		if(m__elapsedTime>=m__timeMs){
			// Snapping to the final scale replaces whatever value the last tweened step left.
			p_setScale(t_node2d,m__finalScaleX,m__finalScaleY);
			if(p_nextAction()!=null){
				// A chained action is started on its own target node only once this one completes.
				p_nextNode().p_addAction(p_nextAction());
			}
			if((m__callbackReceiver)!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node2d);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_node2d,int t_dt){
		m__elapsedTime+=t_dt;
		// The tween starts at 1.0 with a change of final-1.0, so it ends at the final scale. If
		// the tween is linear, a final scale of 0.1 over 250 ms gives 0.55 at 125 ms.
		float t_scaleX=bb_tweening.g_Tweening(m__tween,m__elapsedTime,1.0f,m__finalScaleX-1.0f,m__timeMs);
		// keep the scale strictly positive so the node never collapses to zero size
		if(t_scaleX<=0.0f){
			t_scaleX=0.001f;
		}
		float t_scaleY=0.0f;
		if(!m__isLockedAspectRatio){
			t_scaleY=bb_tweening.g_Tweening(m__tween,m__elapsedTime,1.0f,m__finalScaleY-1.0f,m__timeMs);
			if(t_scaleY<=0.0f){
				t_scaleY=0.001f;
			}
		}else{
			// With the aspect ratio locked, Y reuses the already clamped X scale.
			t_scaleY=t_scaleX;
		}
		p_setScale(t_node2d,t_scaleX,t_scaleY);
	}
}
