/*
 * A sprite that lives for a set time under its emitter. Each update it grows, spins, fades,
 * accelerates, slows by friction and moves. It retires, hiding itself and going back to its
 * emitter, once it outlives its life span, shrinks to nothing, fades out or leaves its bounds.
 */
package com.valritor.pics2;

class c_Particle extends c_Sprite
{

    c_Emitter m_emitter = null;
    /**
     * Stays true until p_setBoundaries is called, so bounds are not checked by default.
     */
    boolean m_canBeOutsideBoundaries = true;
    float m_boundTop = 0.0f;
    float m_boundBottom = 0.0f;
    float m_boundLeft = 0.0f;
    float m_boundRight = 0.0f;
    float m_growthX = 0.0f;
    float m_growthY = 0.0f;
    int m_elapsed = 0;
    int m_lifeSpan = 0;
    float m_angularVelocity = 0.0f;
    float m_fadeRate = 0.0f;
    float m_accelX = 0.0f;
    float m_accelY = 0.0f;
    float m_friction = 0.0f;

    /**
     * The emitter is needed because p_retire hands the particle back to it.
     */
    public final c_Particle m_Particle_new( c_Image t_image, c_Emitter t_emitter ) {
        super.m_Sprite_new( t_image );
        this.m_emitter = t_emitter;
        return this;
    }


    public final c_Particle m_Particle_new2() {
        super.m_Sprite_new3();
        return this;
    }


    public final void p_setBoundaries( float t_bTop, float t_bBottom, float t_bLeft, float t_bRight ) {
        this.m_canBeOutsideBoundaries = false;
        this.m_boundTop = t_bTop;
        this.m_boundBottom = t_bBottom;
        this.m_boundLeft = t_bLeft;
        this.m_boundRight = t_bRight;
    }


    public final void p_retire() {
        // The particle is hidden first, so later updates stop at the visibility check until it is
        // shown again.
        this.p_visible2( false );
        this.m_emitter.p_recycleParticle( this );
    }


    @Override
    public final void p_update( int t_dt ) {
        // The base update runs actions and children even for a hidden particle; only the physics
        // below stops.
        super.p_update( t_dt );
        if( !( this.p_visible() ) ) {
            return;
        }

        this.m_elapsed += t_dt;
        // The check is strict: with lifeSpan 1000, elapsed 990 and dt 16, it reaches 1006 and
        // retires. A life span of 0 retires on the first update with a positive dt.
        if( this.m_elapsed > this.m_lifeSpan ) {
            this.p_retire();
            return;
        }

        if( this.m_growthX != 0.0f || this.m_growthY != 0.0f ) {
            // Growth is per time unit. A size that would reach zero or less retires the particle
            // instead of being set.
            float t_newWidth = this.p_width() + this.m_growthX * (float)t_dt;
            float t_newHeight = this.p_height() + this.m_growthY * (float)t_dt;
            if( t_newWidth <= 0.0f || t_newHeight <= 0.0f ) {
                this.p_retire();
                return;
            }

            // Children are both scaled and repositioned along with the particle.
            this.p_setSize( t_newWidth, t_newHeight, true, true );
        }

        if( this.m_angularVelocity != 0.0f ) {
            this.p_setAngle( this.p_angle() + this.m_angularVelocity * (float)t_dt );
        }

        if( this.m_fadeRate != 0.0f ) {
            // Fading to 0 or below retires the particle; otherwise the new alpha is pushed to all
            // children.
            float t_newAlpha = this.p_alpha() + this.m_fadeRate * (float)t_dt;
            if( t_newAlpha <= 0.0f ) {
                this.p_retire();
                return;
            }

            this.p_setAlpha( t_newAlpha, true );
        }

        this.m_speed.m_x = this.m_speed.m_x + this.m_accelX * (float)t_dt;
        this.m_speed.m_y = this.m_speed.m_y + this.m_accelY * (float)t_dt;
        if( this.m_friction > 0.0f ) {
            // Friction removes a fraction of speed per time unit. Speed 2, friction 0.01 and dt 16
            // give 2 - 0.32 = 1.68.
            this.m_speed.m_x = this.m_speed.m_x - this.m_friction * this.m_speed.m_x * (float)t_dt;
            this.m_speed.m_y = this.m_speed.m_y - this.m_friction * this.m_speed.m_y * (float)t_dt;
        }

        this.p_setPosition( this.p_x() + this.m_speed.m_x * (float)t_dt, this.p_y() + this.m_speed.m_y * (float)t_dt );
        if( this.m_canBeOutsideBoundaries ) {
            return;
        }

        // Bounds are checked on the position after the move; a point exactly on a bound stays
        // alive.
        if( this.p_x() < this.m_boundLeft || this.p_x() > this.m_boundRight || this.p_y() < this.m_boundTop || this.p_y() > this.m_boundBottom ) {
            this.p_retire();
            return;
        }
    }
}
