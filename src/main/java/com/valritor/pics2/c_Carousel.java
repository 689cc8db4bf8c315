/*
 * Scrollable strip of equal-size tiles, laid out horizontally or vertically on an inner scroll
 * layer, which is the only node that moves. p_addTile places each tile after the earlier ones and
 * recomputes the clamp range. p_receiveInput is polled for input and runs a touch state machine. A
 * press records the start point, a drag past the director's threshold moves the layer through
 * p_setScrollPosition, and a release either starts a friction action for a fast fling or reports a
 * tile tap to the callback. Arrow visibility follows the position after every set and again when
 * the friction action completes.
 */
package com.valritor.pics2;

class c_Carousel extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback{
	boolean m_isVertical=false;
	int m_id=0;
	c_ICarouselCallback m_callback=null;
	c_Node2d m_scrollLayer=null;
	c_AccelerateAction m_friction=null;
	float m_speedThreshold=.0f;
	c_ArrayList4 m_tiles=(new c_ArrayList4().m_ArrayList_new());
	float m_scrollLimitExtension=.0f;
	float m_forwardScrollLimit=.0f;
	float m_backScrollLimit=.0f;
	c_Sprite m_backArrow=null;
	c_Sprite m_forwardArrow=null;
	boolean m_enabled=true;
	boolean m_hadTouch=false;
	float m_downX=.0f;
	float m_downY=.0f;
	int m_downMs=0;
	float m_lastDownX=.0f;
	float m_lastDownY=.0f;
	float m_prevDownX=.0f;
	float m_prevDownY=.0f;
	int m_lastDownMs=0;
	int m_prevDownMs=0;
	boolean m_moveDetected=false;
	float m_scrollLayerPos=.0f;
	float m_slowdownTime=1.5f;
	public final c_Carousel m_Carousel_new(int t_id,c_ICarouselCallback t_callback,float t_carouselWidth,float t_carouselHeight,boolean t_isVertical){
		super.m_Node2d_new();
		m_isVertical=t_isVertical;
		m_id=t_id;
		m_callback=t_callback;
		p_setSize(t_carouselWidth,t_carouselHeight,true,true);
		m_scrollLayer=(new c_Node2d().m_Node2d_new());
		m_scrollLayer.p_setSize(1.0f,1.0f,true,true);
		m_scrollLayer.p_setAnchorPoint(.0f,.0f);
		m_scrollLayer.p_setPosition(.0f,.0f);
		p_addChild(m_scrollLayer);
		m_friction=(new c_AccelerateAction().m_AccelerateAction_new(.0f,.0f,(this)));
		// The fling threshold is 5% of the screen diagonal, in pixels per second. A 1920x1080
		// screen gives sqrt(4852800)*0.05 ≈ 110.
		m_speedThreshold=(float)Math.sqrt(((float)(bb_app.g_DeviceHeight()*bb_app.g_DeviceHeight()+bb_app.g_DeviceWidth()*bb_app.g_DeviceWidth())))*.05f;
		return this;
	}
	public final c_Carousel m_Carousel_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * The forward limit is the extension. The back limit is the viewport length minus the total
	 * tile length minus the extension. For width 800, six tiles of 200 and extension 0, back =
	 * -400, so the layer slides between 0 and -400. With three tiles, back would be 200, which is
	 * above forward, so it is clamped to 0 and the strip cannot scroll.
	 */
	public final void p_updateScrollLimits(float t_tileSize){
		m_forwardScrollLimit=m_scrollLimitExtension;
		if(m_isVertical){
			m_backScrollLimit=p_height()-t_tileSize*(float)m_tiles.p_Size()-m_scrollLimitExtension;
		}else{
			m_backScrollLimit=p_width()-t_tileSize*(float)m_tiles.p_Size()-m_scrollLimitExtension;
		}
		if(m_backScrollLimit>m_forwardScrollLimit){
			m_backScrollLimit=m_forwardScrollLimit;
		}
	}
	/**
	 * Each tile is placed at its index times its own size, and the limits use that size times the
	 * count, so the layout is consistent only when all tiles share one size.
	 */
	public final void p_addTile(c_Node2d t_tile){
		t_tile.p_setAnchorPoint(.0f,.0f);
		if(m_isVertical){
			t_tile.p_setPosition(.0f,t_tile.p_height()*(float)m_tiles.p_Size());
		}else{
			t_tile.p_setPosition(t_tile.p_width()*(float)m_tiles.p_Size(),.0f);
		}
		m_tiles.p_Add2(t_tile);
		m_scrollLayer.p_addChild(t_tile);
		if(m_isVertical){
			p_updateScrollLimits(t_tile.p_height());
		}else{
			p_updateScrollLimits(t_tile.p_width());
		}
	}
	public final float p_getScrollPosition(){
		if(m_isVertical){
			return m_scrollLayer.p_y();
		}else{
			return m_scrollLayer.p_x();
		}
	}
	/**
	 * The back arrow shows while the layer can still move toward the forward limit, and the
	 * forward arrow while it can still move toward the back limit. At either limit, that side's
	 * arrow hides.
	 */
	public final void p_setArrowVisibility(float t_pos){
		if((m_backArrow)!=null){
			m_backArrow.p_visible2(t_pos<m_forwardScrollLimit);
		}
		if((m_forwardArrow)!=null){
			m_forwardArrow.p_visible2(t_pos>m_backScrollLimit);
		}
	}
	public final void p_setScrollPosition(float t_scrollPosition){
		float t_scrollPos=bb_math.g_Clamp2(t_scrollPosition,m_backScrollLimit,m_forwardScrollLimit);
		// Cancels any running fling, so a drag or programmatic set is not overridden by leftover
		// momentum.
		m_scrollLayer.p_removeAllActions();
		if(m_isVertical){
			m_scrollLayer.p_setPosition(m_scrollLayer.p_x(),t_scrollPos);
		}else{
			m_scrollLayer.p_setPosition(t_scrollPos,m_scrollLayer.p_y());
		}
		p_setArrowVisibility(t_scrollPos);
	}
	public final void p_returnTileTap(c_Node2d t_tile,float t_touchX,float t_touchY){
		if((m_callback)!=null){
			m_callback.p_onCarouselTileTap(m_id,t_tile,t_touchX,t_touchY);
		}
	}
	public final boolean p_receiveInput(){
		if(p_visible() && m_enabled){
			float t_x=bb_input.g_TouchX(0);
			float t_y=bb_input.g_TouchY(0);
			// A fresh press outside the carousel returns false and leaves m_hadTouch unchanged. A
			// press inside resets both drag samples to the press point and time and stops any
			// fling.
			if(bb_input.g_TouchHit(0)!=0){
				if(!p_containsPoint(t_x,t_y)){
					return false;
				}
				m_hadTouch=true;
				m_downX=t_x;
				m_downY=t_y;
				m_downMs=bb_app.g_Millisecs();
				m_lastDownX=m_downX;
				m_lastDownY=m_downY;
				m_prevDownX=m_lastDownX;
				m_prevDownY=m_lastDownY;
				m_lastDownMs=m_downMs;
				m_prevDownMs=m_downMs;
				m_moveDetected=false;
				m_scrollLayer.p_removeAllActions();
				// Drag offsets are later added to this start position, not to the layer's current
				// one.
				if(m_isVertical){
					m_scrollLayerPos=m_scrollLayer.p_y();
				}else{
					m_scrollLayerPos=m_scrollLayer.p_x();
				}
				return true;
			}else{
				if(m_hadTouch){
					if(bb_input.g_TouchDown(0)!=0){
						float t_dx=t_x-m_downX;
						float t_dy=t_y-m_downY;
						// Only the carousel's own axis is tested, so a cross-axis drag never
						// starts scrolling.
						if(!m_moveDetected){
							if(!m_isVertical && bb_math.g_Abs2(t_dx)>bb_director.g_scrollThreshold){
								m_moveDetected=true;
							}else{
								if(m_isVertical && bb_math.g_Abs2(t_dy)>bb_director.g_scrollThreshold){
									m_moveDetected=true;
								}
							}
						}
						if(m_moveDetected){
							if(m_isVertical){
								p_setScrollPosition(m_scrollLayerPos+t_dy);
								// Shifts the latest sample into the previous slot, so at release
								// the speed gate measures only the most recent movement.
								m_prevDownY=m_lastDownY;
								m_prevDownMs=m_lastDownMs;
								m_lastDownY=t_y;
								m_lastDownMs=bb_app.g_Millisecs();
							}else{
								p_setScrollPosition(m_scrollLayerPos+t_dx);
								m_prevDownX=m_lastDownX;
								m_prevDownMs=m_lastDownMs;
								m_lastDownX=t_x;
								m_lastDownMs=bb_app.g_Millisecs();
							}
						}
						// Returns true while dragging and false before the threshold has been
						// passed.
						return m_moveDetected;
					}else{
						if(m_moveDetected){
							// The launch speed is the average over the whole press (total
							// displacement over total hold time). The gate instead uses the
							// movement since the previous sample over the time since that sample.
							// For example, 300 px in 0.5 s launches at 600 px/s, but if the finger
							// rested before release, the recent speed falls under the threshold
							// and no fling starts.
							float t_mouseHoldTime=(float)(bb_app.g_Millisecs()-m_downMs)/1000.0f;
							float t_prevMouseHoldTime=(float)(bb_app.g_Millisecs()-m_prevDownMs)/1000.0f;
							float t_l=0.0f;
							float t_r=0.0f;
							float t_t=0.0f;
							float t_b=0.0f;
							if(m_isVertical){
								float t_dy2=bb_math.g_Abs2(t_y-m_prevDownY);
								t_dy2/=t_prevMouseHoldTime;
								if(t_dy2>m_speedThreshold){
									m_scrollLayer.m_speed.m_x=0.0f;
									m_scrollLayer.m_speed.m_y=(t_y-m_downY)/t_mouseHoldTime;
									// The acceleration is -speed/m_slowdownTime. For example, 600
									// px/s gives -400, which would cancel the speed after 1.5 s.
									m_friction.p_init4(.0f,-m_scrollLayer.m_speed.m_y/m_slowdownTime);
									// Only the speed bound on the fling's side is opened to ±2e6;
									// the opposite bound stays 0, and the cross axis is open both
									// ways.
									if(m_scrollLayer.m_speed.m_y<=.0f){
										t_t=-2.E+6f;
									}
									if(m_scrollLayer.m_speed.m_y>.0f){
										t_b=2.E+6f;
									}
									t_l=-2.E+6f;
									t_r=2.E+6f;
									m_friction.p_setSpeedBounds(t_l,t_t,t_r,t_b);
									// The position bounds confine the scroll axis to the same
									// limits that p_setScrollPosition clamps to.
									m_friction.p_setPositionBounds(-2.E+6f,m_backScrollLimit,2.E+6f,m_forwardScrollLimit);
									m_scrollLayer.p_addAction(m_friction);
								}
							}else{
								float t_dx2=bb_math.g_Abs2(t_x-m_prevDownX);
								t_dx2/=t_prevMouseHoldTime;
								if(t_dx2>m_speedThreshold){
									m_scrollLayer.m_speed.m_x=(t_x-m_downX)/t_mouseHoldTime;
									m_scrollLayer.m_speed.m_y=0.0f;
									m_friction.p_init4(-m_scrollLayer.m_speed.m_x/m_slowdownTime,.0f);
									if(m_scrollLayer.m_speed.m_x<=.0f){
										t_l=-2.E+6f;
									}
									if(m_scrollLayer.m_speed.m_x>.0f){
										t_r=2.E+6f;
									}
									t_t=-2.E+6f;
									t_b=2.E+6f;
									m_friction.p_setSpeedBounds(t_l,t_t,t_r,t_b);
									m_friction.p_setPositionBounds(m_backScrollLimit,-2.E+6f,m_forwardScrollLimit,2.E+6f);
									m_scrollLayer.p_addAction(m_friction);
								}
							}
						}else{
							// When no drag happened, a tap is reported for the first tile
							// containing the release point, provided the press began inside the
							// carousel.
							if(p_containsPoint(m_downX,m_downY)){
								for(int t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1){
									c_Node2d t_tile=m_tiles.p_Get2(t_i);
									if(t_tile.p_containsPoint(t_x,t_y)){
										p_returnTileTap(t_tile,t_x,t_y);
										m_hadTouch=false;
										return true;
									}
								}
							}
						}
						// Every release ends the touch, fling or not. Only a tile tap returns
						// true.
						m_hadTouch=false;
					}
				}
			}
		}
		return false;
	}
	/**
	 * Friction moves the layer without going through p_setScrollPosition, so the arrows are
	 * refreshed here once it completes.
	 */
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		float t_pos=m_scrollLayer.p_x();
		if(m_isVertical){
			t_pos=m_scrollLayer.p_y();
		}
		p_setArrowVisibility(t_pos);
	}
}
