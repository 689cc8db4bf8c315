/*
 * A scene-sized node anchored at its top-left. Its p_setPosition clamps each axis to the scene's
 * viewport bounds; for example, x 500 with bounds 0..300 becomes 300.
 */
package com.valritor.pics2;

class c_Viewport extends c_Node2d
{
	public final c_Viewport m_Viewport_new()
	{
		super.m_Node2d_new();
		p_setAnchorPoint(0.0f,0.0f);
		return this;
	}
	public final void p_setPosition(float t_vpX,float t_vpY)
	{
		super.p_setPosition(bb_math.g_Clamp2(t_vpX,p_scene().m_minViewportX,p_scene().m_maxViewportX),bb_math.g_Clamp2(t_vpY,p_scene().m_minViewportY,p_scene().m_maxViewportY));
	}
	public final void p_setScene(c_Scene t_scene)
	{
		super.p_setScene(t_scene);
		p_setSize(t_scene.p_width(),t_scene.p_height(),true,true);
	}
}
