package com.valritor.pics2;

/**
 * Root of the node tree. It sends input to the most recently added receiver and shifts all drawing
 * by the viewport position.
 */
class c_Scene extends c_Node2d implements c_IUserInputReceiver
{
	//---------- START INPUT MANAGEMENT ----------
	
	c_ArrayList2 m__inputReceivers;
	
	public boolean p_receiveInput()
	{
		// Only the last receiver in the list gets input. The method returns true whenever the list
		// is non-empty, even if that last entry is null.
		if (m__inputReceivers.p_Size() > 0)
		{
			c_IUserInputReceiver topReceiver = m__inputReceivers.p_GetLast();
			if (topReceiver != null) topReceiver.p_receiveInput();
			return true;
		} else {
			return false;
		}
	}
	
	//---------- END INPUT MANAGEMENT ----------
	
	//---------- START SCENE INTERFACE IMPLEMENTATION ----------
	
	public final void p_onCreate()
	{
		// Empty
	}
	
	public final boolean p_onResume()
	{
		// Empty
		return true;
	}
	
	public final boolean p_onPause()
	{
		// Empty
		return true;
	}
	
	public final void p_onDestroy()
	{
		// Empty
	}
	
	public final void p_onLayoutChanged()
	{
		// Empty
	}
	
	//---------- END SCENE INTERFACE IMPLEMENTATION ----------
	
	//---------- START VIEWPORT ----------
	
	c_Viewport m_viewport;
	/**
	 * The defaults of plus or minus 999999 leave the viewport practically unbounded until a scene
	 * sets real limits.
	 */
	float m_minViewportX, m_maxViewportX, m_minViewportY, m_maxViewportY;
	
	public final void p_draw()
	{
		// Content is shifted opposite to the viewport, so moving the viewport right scrolls the
		// scene left. The translation below must undo exactly this one.
		bb_graphics.g_Translate(-m_viewport.p_x(), -m_viewport.p_y());
			super.p_draw();
		bb_graphics.g_Translate(m_viewport.p_x(), m_viewport.p_y());
	}
	
	//---------- END VIEWPORT ----------
	
	//---------- START CONSTRUCTOR ----------
	
	public c_Scene()
	{
		m__inputReceivers = (new c_ArrayList2()).m_ArrayList_new();
		m_viewport = null;
		m_minViewportX = -999999.0f;
		m_maxViewportX = 999999.0f;
		m_minViewportY = -999999.0f;
		m_maxViewportY = 999999.0f;
	}
	
	public final c_Scene m_Scene_new() {
		// Call superclass constructor
		super.m_Node2d_new();
		
		// Initialize node's parameters according to our current device resolution
		p_setSize(bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight(), false, true);
		// A top-left anchor at position 0,0 makes scene coordinates match the device origin.
		p_setAnchorPoint(0.0f, 0.0f);
		p_setPosition(0.0f, 0.0f);
		
		// Say we are the scene
		p_setScene(this);
		
		// Create a viewport
		m_viewport = (new c_Viewport()).m_Viewport_new();
		p_addChild2(m_viewport, 999999);
		m_viewport.p_setPosition(0.0f, 0.0f);
		
		return this;
	}
	
	//---------- END CONSTRUCTOR ----------
	
	//---------- SAFE AREAS ----------
	
	//# Returns the bottom Y coordinate of the safe area in your scene (eg. the Y coordinate after which // you should not place any content to not risk overlapping with operating system UI!).
	//#
	//# @returns Y coordinate from left top corner of your scene (not the viewport or the device!).
	public final float p_safeBottomY()
	{
		// Viewport size is taken into account when we're dealing with large scenes
		// Coordinates are local: ie., translated by Viewport's position!
		return m_viewport.p_height() - c_UIGraphics.m_SAFE_BOTTOM();
	}
	
	//# Returns the top Y coordinate of the safe area in your scene (eg. the Y coordinate before which // you should not place any content to not risk overlapping with operating system UI!).
	//#
	//# @returns Y coordinate from left top corner of your scene (not the viewport or the device!).
	public final float p_safeTopY()
	{
		return c_UIGraphics.m_SAFE_TOP();
	}
	
	//# Returns the total height of the safe area in your scene.
	//#
	//# @returns Height of the safe area in pixels.
	public final float p_safeHeight()
	{
		// Height 800, bottom inset 40 and top inset 30 give 760 - 30 = 730.
		return p_safeBottomY() - p_safeTopY();
	}
	
	//---------- END SAFE AREAS ----------
}
