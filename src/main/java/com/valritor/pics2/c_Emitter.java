/*
 * Spawns particles over time, taking them from a pool or building new ones, and sets each one from
 * base values plus random variance. Particles become children of the emitter's parent at the
 * emitter's z order, so a parent must exist before p_cacheParticles or the first emission.
 * p_update turns elapsed time into a particle count and passes each particle to p_prepareParticle.
 * p_recycleParticle returns a particle to the pool and lowers the live count.
 */
package com.valritor.pics2;

class c_Emitter extends c_Node2d{
	boolean m__isPrimed=false;
	c_Image m_particleImage=null;
	float m_particleWidth=.0f;
	float m_particleHeight=.0f;
	int m__particleLife=0;
	float m_particleAlpha=.0f;
	float m__emissionRate=.0f;
	c_ArrayList7 m__particlePool=null;
	c_Node2d m_pinToNode=null;
	c_List2 m__activeParticles=null;
	float m_sizeVarRelative=.0f;
	float m__fadeRate=.0f;
	float m__fadeRateVar=.0f;
	float m__emissionRateVar=.0f;
	int m_maxEmittedParticles=0;
	float m_emissionAngleVar=.0f;
	float m__particleSpeed=.0f;
	float m__speedVar=.0f;
	float m__particleAngularVelocity=.0f;
	float m__angularVelocityVar=.0f;
	float m__particleGrowthX=.0f;
	float m__particleGrowthY=.0f;
	int m__lifeVar=0;
	float m_particleAngleVar=.0f;
	boolean m__hasParticleBoundaries=false;
	float m__boundTop=.0f;
	float m__boundBottom=.0f;
	float m__boundLeft=.0f;
	float m__boundRight=.0f;
	int m_emittedParticleCount=0;
	boolean m_emitting=false;
	int m__startDelay=0;
	int m_maxLiveParticles=0;
	int m_liveParticleCount=0;
	int m__timeSinceLastEmittedParticle=0;
	float m_particleAngle=.0f;
	float m_alphaVar=.0f;
	float m_emissionAngle=.0f;
	float m__gravityX=.0f;
	float m__particleAccelX=.0f;
	float m__particleAccelXVar=.0f;
	float m__gravityY=.0f;
	float m__particleAccelY=.0f;
	float m__particleAccelYVar=.0f;
	float m__friction=.0f;
	float m_emissionAreaWidth=.0f;
	float m_emissionAreaHeight=.0f;
	float m_emissionDistance=.0f;
	float m_distanceVar=.0f;
	
	/**
	 * Needs a non-null image, whose width and height become the base particle size. The emitter
	 * itself is hidden, and the pool is shared when one is passed in.
	 */
	public final c_Emitter m_Emitter_new(c_Image t_image, c_ArrayList7 t_particlePool, c_Node2d t_pinToNode, boolean t_isPrimed){
		super.m_Node2d_new();
		m__isPrimed=t_isPrimed;
		p_visible2(false);
		m_particleImage=t_image;
		m_particleWidth=t_image.p_Width();
		m_particleHeight=t_image.p_Height();
		m__particleLife=10000;
		m_particleAlpha=1.0f;
		m__emissionRate=0.01f;
		if(t_particlePool!=null){
			m__particlePool=t_particlePool;
		}else{
			m__particlePool=new c_ArrayList7().m_ArrayList_new();
		}
		m_pinToNode=t_pinToNode;
		m__activeParticles=new c_List2().m_List_new();
		return this;
	}
	/**
	 * Leaves the image, pool and list null, so they must be set before p_update emits or
	 * p_cacheParticles runs.
	 */
	public final c_Emitter m_Emitter_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setParticleSize(float t_size,float t_variationRelative){
		m_particleWidth=t_size;
		m_particleHeight=t_size;
		m_sizeVarRelative=t_variationRelative;
	}
	/**
	 * The rate setters scale by 0.001 so the stored values multiply the integer dt given to
	 * p_update; for example, setEmissionRate(50,0) stores 0.05, and a dt of 40 then yields 2
	 * particles.
	 */
	public final void p_setFadeRate(float t_rate,float t_variance){
		m__fadeRate=t_rate*0.001f;
		m__fadeRateVar=t_variance*0.001f;
	}
	public final void p_setEmissionRate(float t_rate,float t_variance){
		m__emissionRate=t_rate*0.001f;
		m__emissionRateVar=t_variance*0.001f;
	}
	public final void p_setParticleSpeed(float t_speed,float t_variance){
		m__particleSpeed=t_speed*0.001f;
		m__speedVar=t_variance*0.001f;
	}
	public final void p_setParticleAngularVelocity(float t_velocity,float t_variance){
		m__particleAngularVelocity=t_velocity*0.001f;
		m__angularVelocityVar=t_variance*0.001f;
	}
	public final void p_setParticleGrowthRate(float t_rateX,float t_rateY){
		m__particleGrowthX=t_rateX*0.001f;
		m__particleGrowthY=t_rateY*0.001f;
	}
	public final void p_setParticleGrowthRate2(float t_rate){
		p_setParticleGrowthRate(t_rate,t_rate);
	}
	public final void p_setParticleLifespan(float t_lifespan,float t_variance){
		// Scales by 1000 and truncates to int, so 2.5 gives a life of 2500 and 0.0004 gives 0.
		m__particleLife=(int)(t_lifespan*1000.0f);
		m__lifeVar=(int)(t_variance*1000.0f);
	}
	public final c_Node2d p_parent2(){
		return super.p_parent2();
	}
	public final void p_parent(c_Node2d t_newParent){
		// Before moving, detaches from the old parent every particle still linked to this emitter
		// and drops it from the pool. i is stepped back because each removal shifts the later
		// children down one index; particles with a null emitter link stay behind.
		if(p_parent2()!=null){
			for(int i=0;i<p_parent2().m_children.p_Size();i=i+1){
				c_Particle t_particle=bb_std_lang.as(c_Particle.class,p_parent2().m_children.p_Get2(i));
				if(t_particle!=null && t_particle.m_emitter==this){
					p_parent2().p_removeChild(t_particle);
					m__particlePool.p_Remove4(t_particle);
					t_particle.m_emitter=null;
					i-=1;
				}
			}
		}
		super.p_parent(t_newParent);
	}
	public final void p_cacheParticles(int t_count){
		// Prebuilt particles are hidden, attached at the emitter's z order and pooled, so later
		// emissions reuse them instead of allocating.
		for(int i=0;i<t_count;i=i+1){
			c_Particle t_p=new c_Particle().m_Particle_new(m_particleImage,this);
			if(m__hasParticleBoundaries){
				t_p.p_setBoundaries(m__boundTop,m__boundBottom,m__boundLeft,m__boundRight);
			}
			t_p.p_visible2(false);
			p_parent2().p_addChild2(t_p,p_zOrder());
			m__particlePool.p_Add5(t_p);
		}
	}
	public static float m_getVar(float t_magnitude){
		// Multiplies the magnitude by one minus a random draw on 2. A zero magnitude always gives
		// zero, so an unset variance leaves the base value unchanged.
		return t_magnitude*(1.0f-bb_random.g_Rnd3(2.0f));
	}
	public final void p_prepareParticle(c_Particle t_particle){
		float t_sizeVar=1.0f+m_getVar(m_sizeVarRelative);
		t_particle.p_setSize(m_particleWidth*t_sizeVar,m_particleHeight*t_sizeVar,true,true);
		t_particle.m_growthX=m__particleGrowthX;
		t_particle.m_growthY=m__particleGrowthY;
		t_particle.m_elapsed=0;
		t_particle.m_lifeSpan=(int)((float)m__particleLife+m_getVar((float)m__lifeVar));
		// Both the particle angle and the travel direction below add the emitter's own angle, so
		// rotating the emitter turns its output.
		t_particle.p_setAngle(p_angle()+m_particleAngle+m_getVar(m_particleAngleVar));
		t_particle.m_angularVelocity=m__particleAngularVelocity+m_getVar(m__angularVelocityVar);
		t_particle.p_setAlpha(m_particleAlpha+m_getVar(m_alphaVar),true);
		t_particle.m_fadeRate=m__fadeRate+m_getVar(m__fadeRateVar);
		float t_ang=p_angle()+m_emissionAngle+m_getVar(m_emissionAngleVar);
		float t_speed=m__particleSpeed+m_getVar(m__speedVar);
		t_particle.m_speed.m_x=(float)Math.cos(t_ang*bb_std_lang.D2R)*t_speed;
		// The y term is negated, so speed 0.1 at an angle of 90 gives a velocity of about (0,
		// -0.1), toward smaller y.
		t_particle.m_speed.m_y=-t_speed*(float)Math.sin(t_ang*bb_std_lang.D2R);
		t_particle.m_accelX=m__gravityX+m__particleAccelX+m_getVar(m__particleAccelXVar);
		t_particle.m_accelY=m__gravityY+m__particleAccelY+m_getVar(m__particleAccelYVar);
		t_particle.m_friction=m__friction;
		if(!m__isPrimed){
			m__activeParticles.p_AddLast2(t_particle);
		}
	}
	public final void p_update(int t_dt){
		super.p_update(t_dt);
		// The gates run in order: stopped, start delay, live cap, total cap. Only the total cap
		// clears m_emitting; the live cap just skips this tick.
		if(!m_emitting){
			return;
		}
		// Waits until the delay drops below zero, so even a delay of 0 spends the first update
		// here without emitting.
		if(m__startDelay>=0){
			m__startDelay-=t_dt;
			return;
		}
		if(m_maxLiveParticles>0 && m_liveParticleCount>=m_maxLiveParticles){
			return;
		}
		if(m_maxEmittedParticles>0 && m_emittedParticleCount>=m_maxEmittedParticles){
			m_emitting=false;
			return;
		}
		m__timeSinceLastEmittedParticle+=t_dt;
		float t_emissionRate=m__emissionRate+m_getVar(m__emissionRateVar);
		// Because of truncation, at rate 0.01 and dt 16 nothing is emitted until 112 has built up.
		// One particle then goes out and the counter resets to 0, dropping the 0.12 remainder; the
		// variance is redrawn on each update.
		int t_particlesToEmit=(int)((float)m__timeSinceLastEmittedParticle*t_emissionRate);
		if(t_particlesToEmit>0){
			m__timeSinceLastEmittedParticle=0;
			for(int i=0;i<t_particlesToEmit;i=i+1){
				c_Particle t_particle=null;
				// A pooled particle is relinked and made visible; when the pool is empty, a new
				// one is built and added to the parent.
				if(m__particlePool.p_Size()>0){
					t_particle=m__particlePool.p_RemoveLast();
					t_particle.m_emitter=this;
					t_particle.p_visible2(true);
				}else{
					t_particle=new c_Particle().m_Particle_new(m_particleImage,this);
					if(m__hasParticleBoundaries){
						t_particle.p_setBoundaries(m__boundTop,m__boundBottom,m__boundLeft,m__boundRight);
					}
					p_parent2().p_addChild2(t_particle,p_zOrder());
				}
				p_prepareParticle(t_particle);
				// The position is random within an area centred on the emitter, then pushed out
				// along the emission angle when a distance is set. This angle leaves out the
				// emitter's rotation.
				float t_x=p_x()-m_emissionAreaWidth*0.5f+bb_random.g_Rnd3(m_emissionAreaWidth);
				float t_y=p_y()-m_emissionAreaHeight*0.5f+bb_random.g_Rnd3(m_emissionAreaHeight);
				if(m_emissionDistance==0.0f){
					t_particle.p_setPosition(t_x,t_y);
				}else{
					float t_distance=m_emissionDistance+m_getVar(m_distanceVar);
					float t_angle=m_emissionAngle+m_getVar(m_emissionAngleVar);
					t_x+=t_distance*(float)Math.cos(t_angle*bb_std_lang.D2R);
					t_y+=-t_distance*(float)Math.sin(t_angle*bb_std_lang.D2R);
					t_particle.p_setPosition(t_x,t_y);
				}
				if(m_maxEmittedParticles>0){
					m_emittedParticleCount+=1;
					if(m_emittedParticleCount>=m_maxEmittedParticles){
						m_emitting=false;
						return;
					}
				}
				m_liveParticleCount+=1;
				if(m_maxLiveParticles>0 && m_liveParticleCount>=m_maxLiveParticles){
					return;
				}
			}
		}
	}
	public final void p_recycleParticle(c_Particle t_particle){
		// Undoes an emission: the particle goes back into the pool, the live count drops by one
		// and the emitter link is cleared.
		if(!m__isPrimed){
			m__activeParticles.p_Remove4(t_particle);
		}
		m__particlePool.p_Add5(t_particle);
		m_liveParticleCount-=1;
		t_particle.m_emitter=null;
	}
}
