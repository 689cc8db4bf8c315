/*
 * A scene-graph node that holds its position, size, anchor, angle, alpha and visibility, a list of
 * children kept in ascending zOrder, and a list of timed actions. p_update steps this node's
 * actions, purges finished ones, activates actions queued meanwhile, then recurses into the
 * children. p_draw pushes this node's transform and alpha and recurses in child order, so higher
 * zOrder draws later. Most setters raise bb_director.g_invalidated, but only while the node is
 * visible. p_toLocal, p_toScene and p_containsPoint walk the parent chain and share one scratch
 * list, matrix and point, so each result is overwritten by the next call.
 */
package com.valritor.pics2;

class c_Node2d
{
    /**
     * True only while p_update's action loop runs; addAction, removeAction and removeAllActions
     * check it so m__actions is never changed under that loop.
     */
    boolean m__isUpdating = false;
    /**
     * Null until m_Node2d_new runs, which must happen before update, draw or any action or child
     * call.
     */
    c_ArrayList3 m__actions = null;
    /**
     * Holds actions added during the action loop; p_update moves them into m__actions only after
     * the dead ones are purged.
     */
    c_ArrayList3 m__newActions = null;
    /**
     * Kept sorted by ascending zOrder through c_NodeComparator unless sorting is skipped.
     */
    c_ArrayList4 m_children = null;
    boolean m__visible = true;
    float m__alpha = 1.0f;
    float m__x = 0.0f;
    float m__y = 0.0f;
    float m__angle = 0.0f;
    float m__width = 0.0f;
    /**
     * Anchors are fractions of the size that say where (x, y) sits on the node; with width 100 and
     * anchorX 0.5, x marks the horizontal centre.
     */
    float m__anchorX = 0.5f;
    float m__height = 0.0f;
    float m__anchorY = 0.5f;
    c_Scene m__scene = null;
    c_Node2d m__parent = null;
    /**
     * p_addChild reads this flag on the parent, while p_setZOrder reads it on the child itself.
     */
    boolean m__skipSorting = false;
    
    int m__zOrder = 0;
    /**
     * Scratch objects reused by p_toLocal, p_toScene and p_containsPoint; the point they return is
     * this same m__point, so copy it before calling again.
     */
    c_ArrayList4 m__ancestors = new c_ArrayList4().m_ArrayList_new();
    c_Matrix m__matrix = new c_Matrix().m_Matrix_new();
    c_Point m__point = new c_Point().m_Point_new();
    /**
     * Velocity per time unit, read and changed by c_Particle.
     */
    c_Point m_speed = new c_Point().m_Point_new();

    public void p_update( int t_dt ) {
        this.m__isUpdating = true;
        // Dead actions are skipped, so one removed mid-loop by removeAction is not stepped again;
        // p_isDone is asked only after the step.
        for( int i = 0; i < this.m__actions.p_Size(); i++ ) {
            c_Action action = this.m__actions.p_Get2( i );
            if( ! action.m_isDead ) {
                action.p_doStep( this, t_dt );
                if( action.p_isDone( this, t_dt ) ) {
                    action.m_isDead = true;
                }
            }
        }
        
        this.m__isUpdating = false;
        
        // Removing shifts the next action into slot i, so i is stepped back to check that slot
        // again.
        for( int i = 0; i < this.m__actions.p_Size(); i++ ) {
            c_Action action = this.m__actions.p_Get2( i );
            if( action.m_isDead ) {
                this.m__actions.p_Remove2( action );
                i--;
            }
        }
        
        // Actions added while updating are activated only now
        for( int i = 0; i < this.m__newActions.p_Size(); i++ ) {
            c_Action action = this.m__newActions.p_Get2( i );
            // The dead mark is cleared before the action joins m__actions, so the next purge keeps
            // it.
            action.m_isDead = false;
            this.m__actions.p_Add( action );
            action.p_onActivated( this );
        }
        
        this.m__newActions.p_Clear();
        
        // Children update after this node's actions, so children added by an action this frame are
        // updated in the same frame.
        for( int i = 0; i < this.m_children.p_Size(); i++ ) {
            c_Node2d node = this.m_children.p_Get2( i );
            node.p_update( t_dt );
        }
    }


    /**
     * An invisible node skips its whole subtree. The node moves to (x, y), rotates, then shifts
     * back by anchor times size, so children draw with (0,0) at its top-left corner; with width
     * 100, height 40 and anchors 0.5 the shift is (-50, -20). Alpha is set to this node's own
     * value, not multiplied, and is restored afterwards so siblings are not affected.
     */
    public void p_draw() {
        
        if( this.m__visible ) {
            bb_graphics.g_PushMatrix();
            float alpha = bb_graphics.g_GetAlpha();
            bb_graphics.g_SetAlpha( this.p_alpha() );
            bb_graphics.g_Translate( this.p_x(), this.p_y() );
            bb_graphics.g_Rotate( this.p_angle() );
            bb_graphics.g_Translate( -this.p_width() * this.p_anchorX(), -this.p_height() * this.p_anchorY() );
            for( int i = 0; i < this.m_children.p_Size(); i++ ) {
                c_Node2d node = this.m_children.p_Get2( i );
                node.p_draw();
            }
            bb_graphics.g_SetAlpha( alpha );
            bb_graphics.g_PopMatrix();
        }
    }

    public final float p_x() {
        return this.m__x;
    }

    /**
     * Like the other setters here, it raises the redraw flag only when the node is visible.
     */
    public final void p_x2( float t_value ) {
        this.m__x = t_value;
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }

    public final float p_y() {
        return this.m__y;
    }

    public final void p_y2( float t_value ) {
        this.m__y = t_value;
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }

    public final float p_alpha() {
        return this.m__alpha;
    }

    public final float p_width() {
        return this.m__width;
    }

    public final float p_height() {
        return this.m__height;
    }

    /**
     * Scale is fixed at 1; p_toLocal and p_toScene still apply it.
     */
    public final float p_scaleX() {
        return 1.0f;
    }

    public final float p_scaleY() {
        return 1.0f;
    }

    public final float p_angle() {
        return this.m__angle;
    }

    /**
     * Creates the child and action lists and installs the zOrder comparator.
     */
    public final c_Node2d m_Node2d_new() {
        this.m_children = new c_ArrayList4().m_ArrayList_new();
        this.m_children.p_Comparator2( ( new c_NodeComparator().m_NodeComparator_new() ) );
        this.m__actions = new c_ArrayList3().m_ArrayList_new();
        this.m__newActions = new c_ArrayList3().m_ArrayList_new();
        return this;
    }


    public void p_setColor( int t_r, int t_g, int t_b ) {
    }


    public void p_setColor2( int[] t_color ) {
    }


    public void p_setPosition( float t_x, float t_y ) {
        this.m__x = t_x;
        this.m__y = t_y;
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }

    public final float p_anchorX() {
        return this.m__anchorX;
    }

    public final float p_anchorY() {
        return this.m__anchorY;
    }

    /**
     * The ratios are taken against the old size. With a width of 100 going to 200 and a height of
     * 50 unchanged, scaleX is 2 and scaleY is 1, so a child at x 10 moves to 20 and its width
     * doubles. The recursive call passes true for scaling, so deeper descendants scale as well.
     * When the old width or height is 0, its ratio stays 1.
     */
    public void p_setSize( float t_width, float t_height, boolean t_scaleChildren, boolean t_repositionChildren ) {
        float scaleX = 1;
        if( this.m__width > 0 ) {
            scaleX = t_width / this.m__width;
        }
        
        float scaleY = 1;
        if( this.m__height > 0 ) {
            scaleY = t_height / this.m__height;
        }

        this.m__width = t_width;
        this.m__height = t_height;
        
        // Children are left untouched when neither ratio changes.
        if( scaleX != 1 || scaleY != 1 ) {
            for( int i = 0; i < this.m_children.p_Size(); i++ ) {
                c_Node2d child = this.m_children.p_Get2( i );

                if( t_repositionChildren ) {
                    child.p_setPosition( child.p_x() * scaleX, child.p_y() * scaleY );
                }
                
                if( t_scaleChildren ) {
                    child.p_setSize( child.p_width() * scaleX, child.p_height() * scaleY, true, t_repositionChildren );
                }
            }
        }
        
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }

    public final void p_setAnchorPoint( float t_x, float t_y ) {
        this.m__anchorX = t_x;
        this.m__anchorY = t_y;
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }

    /**
     * Pushes the scene down the whole subtree.
     */
    public void p_setScene( c_Scene t_scene ) {
        this.m__scene = t_scene;
        c_IEnumerator iter = this.m_children.p_ObjectEnumerator();
        while( iter.p_HasNext() ) {
            c_Node2d child = iter.p_NextObject();
            child.p_setScene( t_scene );
        }
        
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }

    public void p_parent( c_Node2d t_node2d ) {
        this.m__parent = t_node2d;
    }

    public c_Node2d p_parent2() {
        return this.m__parent;
    }

    // Moves a single child to its sorted position if its neighbours show it is out of order
    public final void p_sortChildren( c_Node2d t_outOfPlaceNode, int t_outOfPlaceIndex ) {
        // The list is assumed sorted apart from the node at t_outOfPlaceIndex, which must hold
        // that node. It is in place when the previous neighbour's z is no greater and the next
        // neighbour's is no smaller.
        boolean isInPlace = true;
        if( t_outOfPlaceIndex > 0 ) {
            c_Node2d prevNode = this.m_children.p_Get2( t_outOfPlaceIndex - 1 );
            isInPlace = (this.m_children.p_Comparator().p_Compare3( prevNode, t_outOfPlaceNode ) <= 0);
        }
        
        if( isInPlace ) {
            if( t_outOfPlaceIndex < this.m_children.p_Size() - 1 ) {
                c_Node2d nextNode = this.m_children.p_Get2( t_outOfPlaceIndex + 1 );
                isInPlace = (this.m_children.p_Comparator().p_Compare3( nextNode, t_outOfPlaceNode ) >= 0);
            }
        }
        
        if( isInPlace ) {
            return;
        }
        
        // The node is removed first, then inserted before the first child with a strictly greater
        // z, or at the end if there is none, so among equal z it lands last. For zOrders [1,3,5]
        // with index 0 changed to 4: the list becomes [3,5], 5 is at index 1, and the result is
        // [3,4,5].
        this.m_children.p_RemoveAt( t_outOfPlaceIndex );
        int insertToIndex = this.m_children.p_Size();
        for( int i = 0; i < this.m_children.p_Size(); i++ ) {
            c_Node2d child = this.m_children.p_Get2( i );
            if( this.m_children.p_Comparator().p_Compare3( child, t_outOfPlaceNode ) > 0 ) {
                insertToIndex = i;
                break;
            }
        }
        
        this.m_children.p_Insert2( insertToIndex, t_outOfPlaceNode );
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }

    public final void p_sortChildren2( c_Node2d t_outOfPlaceNode ) {
        // A node that is not a child gives a negative index and nothing happens.
        int childIndex = this.m_children.p_IndexOf( t_outOfPlaceNode );
        if( childIndex >= 0 ) {
            this.p_sortChildren( t_outOfPlaceNode, childIndex );
        }
    }

    public final void p_addChild( c_Node2d t_child ) {
        if( t_child == null ) {
            return;
        }
        
        // The scene and parent are set before the child is appended. The sort then moves it only
        // if its z is lower than the current last child, so a child with equal z goes after
        // existing ones.
        t_child.p_setScene( this.m__scene );
        t_child.p_parent( this );
        
        this.m_children.p_Add2( t_child );
        
        if( ! this.m__skipSorting ) {
            this.p_sortChildren( t_child, this.m_children.p_Size() - 1 );
        }
        
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }

    public final void p_setZOrder( int t_z ) {
        // An unchanged z returns early and avoids re-sorting the parent.
        if( this.m__zOrder == t_z ) {
            return;
        }
        
        this.m__zOrder = t_z;
        
        if( this.p_parent2() != null && ! this.m__skipSorting ) {
            this.p_parent2().p_sortChildren2( this );
        }
        
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }

    public final void p_addChild2( c_Node2d t_child, int t_zOrder ) {
        if( t_child == null ) {
            return;
        }
        
        // The z is set before adding, so the sort in p_addChild places the child in one pass.
        t_child.p_setZOrder( t_zOrder );
        this.p_addChild( t_child );
    }

    public final c_Scene p_scene() {
        return this.m__scene;
    }

    public final boolean p_visible() {
        return this.m__visible;
    }

    public final void p_visible2( boolean t_isVisible ) {
        // Compared before assigning, so only a real change, either way, triggers a redraw.
        if( this.m__visible != t_isVisible ) {
            bb_director.g_invalidated = true;
        }
        
        this.m__visible = t_isVisible;
    }

    public final void p_resizeBy( float t_scaleX, float t_scaleY, boolean t_scaleChildren, boolean t_repositionChildren ) {
        // Multiplies the current size; a factor of 0.5 halves it.
        this.p_setSize( this.m__width * t_scaleX, this.m__height * t_scaleY, t_scaleChildren, t_repositionChildren );
    }

    public final void p_resizeBy2( float t_scaleXY, boolean t_scaleChildren, boolean t_repositionChildren ) {
        this.p_resizeBy( t_scaleXY, t_scaleXY, t_scaleChildren, t_repositionChildren );
    }

    public final float p_top() {
        // The edges come from the anchor. With x 100, width 40 and anchorX 0.25, left is 90 and
        // right is 130.
        return this.m__y - this.m__height * this.m__anchorY;
    }

    public final float p_left() {
        return this.m__x - this.m__width * this.m__anchorX;
    }

    public final float p_bottom() {
        return this.m__y + this.m__height * (1.0f - this.m__anchorY );
    }

    public final float p_right() {
        return this.m__x + this.m__width * (1.0f - this.m__anchorX );
    }

    public final void p_setAngle( float t_angle ) {
        this.m__angle = bb_utilities.g_normalizeAngle( t_angle );
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }

    public final float p_centerY() {
        // This is the true centre whatever the anchor: top plus half the height.
        return this.p_top() + this.m__height * 0.5f;
    }

    /**
     * Appends self when asked, then each parent up to the root, without clearing first; p_toLocal
     * and p_toScene clear the list after use.
     */
    public final void p_getAncestors( boolean t_includeSelf ) {
        if( t_includeSelf ) {
            this.m__ancestors.p_Add2( this );
        }
        
        c_Node2d ancestor = this.p_parent2();
        while( ancestor != null ) {
            this.m__ancestors.p_Add2( ancestor );
            ancestor = ancestor.p_parent2();
        }
    }

    public final c_Point p_toLocal( float t_sceneX, float t_sceneY ) {
        // Goes from this node out to the root, undoing each level's draw steps (anchor shift,
        // angle, scale, position). The result is a scene point in coordinates where this node's
        // top-left corner is (0,0).
        this.p_getAncestors( true );
        this.m__matrix.p_setIdentity();
        for( int i = 0; i <= this.m__ancestors.p_Size() - 1; i++ ) {
            c_Node2d ancestor = this.m__ancestors.p_Get2( i );
            this.m__matrix.p_translate( ancestor.p_width() * ancestor.p_anchorX(), ancestor.p_height() * ancestor.p_anchorY() );
            this.m__matrix.p_rotate( -ancestor.p_angle() );
            this.m__matrix.p_scale( 1.0f / ancestor.p_scaleX(), 1.0f / ancestor.p_scaleY() );
            this.m__matrix.p_translate( -ancestor.p_x(), -ancestor.p_y() );
        }
        
        this.m__ancestors.p_Clear();
        this.m__point.m_x = this.m__matrix.p_transformX( t_sceneX, t_sceneY );
        this.m__point.m_y = this.m__matrix.p_transformY( t_sceneX, t_sceneY );
        return this.m__point;
    }

    public final c_Point p_toScene( float t_localX, float t_localY ) {
        // Goes from the root inward, applying each level's position, scale, angle and anchor shift
        // in the same order p_draw uses.
        this.p_getAncestors( true );
        this.m__matrix.p_setIdentity();
        for( int i = this.m__ancestors.p_Size() - 1; i >= 0; i = i + -1 ) {
            c_Node2d ancestor = this.m__ancestors.p_Get2( i );
            this.m__matrix.p_translate( ancestor.p_x(), ancestor.p_y() );
            this.m__matrix.p_scale( ancestor.p_scaleX(), ancestor.p_scaleY() );
            this.m__matrix.p_rotate( ancestor.p_angle() );
            this.m__matrix.p_translate( -ancestor.p_width() * ancestor.p_anchorX(), -ancestor.p_height() * ancestor.p_anchorY() );
        }
        
        this.m__ancestors.p_Clear();
        this.m__point.m_x = this.m__matrix.p_transformX( t_localX, t_localY );
        this.m__point.m_y = this.m__matrix.p_transformY( t_localX, t_localY );
        return this.m__point;
    }

    public final boolean p_containsPoint( float t_sceneX, float t_sceneY ) {
        // Edges are inclusive: the local point must lie in [0, width] by [0, height].
        this.m__point = this.p_toLocal( t_sceneX, t_sceneY );
        return this.m__point.m_x >= 0.0f && this.m__point.m_x <= this.p_width() && this.m__point.m_y >= 0.0f && this.m__point.m_y <= this.p_height();
    }

    public final boolean p_containsPoint2( float t_sceneX, float t_sceneY, float t_padX, float t_padY ) {
        this.m__point = this.p_toLocal( t_sceneX, t_sceneY );
        // The padding widens the box on each side by the pad amounts; a negative pad shrinks it.
        return this.m__point.m_x >= 0.0f - t_padX && this.m__point.m_x <= this.p_width() + t_padX && this.m__point.m_y >= 0.0f - t_padY && this.m__point.m_y <= this.p_height() + t_padY;
    }

    public final int p_zOrder() {
        return this.m__zOrder;
    }

    public final void p_removeAction( c_Action t_action ) {
        // Any pending copy is dropped first. During update the action is only marked dead so the
        // purge removes it; otherwise it is removed at once.
        this.m__newActions.p_Remove2( t_action );
        if( this.m__isUpdating ) {
            t_action.m_isDead = true;
        } else {
            this.m__actions.p_Remove2( t_action );
        }
    }

    public final void p_addAction( c_Action t_action ) {
        // During update the action is queued and onActivated is deferred until p_update moves it
        // over. Otherwise it is added and activated immediately. An action already in the checked
        // list is ignored.
        if(  this.m__isUpdating ) {
            if( ! this.m__newActions.p_Contains4( t_action ) ) {
                this.m__newActions.p_Add( t_action );
                t_action.m_isDead = false;
            }
        } else {
            if( ! this.m__actions.p_Contains4( t_action ) ) {
                this.m__actions.p_Add( t_action );
                t_action.m_isDead = false;
                t_action.p_onActivated( this );
            }
        }
    }

    public final void p_removeAllActions() {
        // During update every action is marked dead rather than cleared. Pending actions are
        // dropped in both cases.
        if( this.m__isUpdating ) {
            for( int i = 0; i < this.m__actions.p_Size(); i++ ) {
                c_Action action = this.m__actions.p_Get2( i );
                action.m_isDead = true;
            }
        } else {
            this.m__actions.p_Clear();
        }
        
        this.m__newActions.p_Clear();
    }

    public final void p_removeChild( c_Node2d t_child ) {
        if( t_child == null ) {
            return;
        }
        
        // The parent link is cleared only when it points here; the list removal happens in either
        // case.
        if( t_child.p_parent2() == this ) {
            t_child.p_parent( null );
        }
        
        this.m_children.p_Remove3( t_child );
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }

    public final void p_setAlpha( float t_alpha, boolean t_recursively ) {
        // With recursion, each descendant receives the same absolute alpha, not a product.
        this.m__alpha = t_alpha;
        if( t_recursively ) {
            c_IEnumerator iter = this.m_children.p_ObjectEnumerator();
            while( iter.p_HasNext() ) {
                c_Node2d child = iter.p_NextObject();
                child.p_setAlpha( t_alpha, true );
            }
        }
        if( this.m__visible ) {
            bb_director.g_invalidated = true;
        }
    }
}
