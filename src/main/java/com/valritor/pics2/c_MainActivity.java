/*
 * Drives the app lifecycle. It registers itself in bb_director, configures sound and music from
 * saved preferences, and forwards update, render, resize, back and pause or resume events to the
 * active scene. Pausing lowers the update rate to g_PAUSED_FPS. While paused, the scene still
 * receives input but is not updated. Rendering may be skipped once the scene has stayed unchanged
 * for a while.
 */
package com.valritor.pics2;

class c_MainActivity extends c_App
{
	boolean m__isPaused;
	int m__lastUpdateTime;
	boolean m__isBackPressed;
	float m__accelerator;
	int m__drawCount;
	
	public c_MainActivity(){
		m__isPaused=false;
		m__lastUpdateTime=0;
		m__isBackPressed=false;
		m__accelerator=1.0f;
		m__drawCount=0;
	}
	
	public final c_MainActivity m_MainActivity_new(){
		super.m_App_new();
		bb_director.g_activity=this;
		return this;
	}
	
	//***** c_App *****
	
	public int p_OnCreate(){
		bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
		bb_director.g_soundManager=new c_SoundManager().m_SoundManager_new();
		bb_director.g_soundManager.p_soundEnabled(bb_director.g_sharedPreferences.p_GetItem5("sound_enabled",true));
		bb_director.g_soundManager.p_musicEnabled(bb_director.g_sharedPreferences.p_GetItem5("music_enabled",true));
		bb_director.g_soundManager.p_masterSoundVolume(bb_director.g_sharedPreferences.p_GetItem4("sound_volume",1.0f));
		bb_director.g_soundManager.p_masterMusicVolume(bb_director.g_sharedPreferences.p_GetItem4("music_volume",1.0f));
		// The scroll threshold is 1% of the longer screen side; for example, 1920x1080 gives 19.2.
		bb_director.g_scrollThreshold=bb_math.g_Max(bb_app.g_DeviceHeight(),bb_app.g_DeviceWidth())*0.01f;
		return 0;
	}
	
	/**
	 * The active scene can veto the pause by returning false, in which case nothing changes. A
	 * second call while already paused does nothing.
	 */
	public final void p_pause(boolean t_withMusic){
		if(m__isPaused==false){
			boolean t_shouldPause=true;
			if((bb_director.g_activeScene)!=null){
				t_shouldPause=bb_director.g_activeScene.p_onPause();
			}
			if(t_shouldPause==true){
				this.m__isPaused=true;
				if(bb_director.g_soundManager!=null && t_withMusic==true){
					// The music state is synced before pausing, ahead of the pause call.
					bb_director.g_soundManager.p_syncMusicState();
					bb_director.g_soundManager.p_pauseMusic();
				}
				bb_app.g_SetUpdateRate(bb_director.g_PAUSED_FPS);
			}
		}
	}
	
	public final int p_OnSuspend(){
		p_pause(true);
		return 0;
	}
	
	public final void p_resume(boolean t_withMusic){
		if(m__isPaused==true){
			boolean t_shouldResume=true;
			if((bb_director.g_activeScene)!=null){
				t_shouldResume=bb_director.g_activeScene.p_onResume();
			}
			if(t_shouldResume==true){
				this.m__isPaused=false;
				if(bb_director.g_soundManager!=null && t_withMusic==true){
					bb_director.g_soundManager.p_resumeMusic();
				}
				bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
			}
			// The screen is marked for redraw even if the scene refused to resume.
			bb_director.g_invalidated=true;
		}
	}
	
	public final int p_OnResume(){
		// Resetting the timestamp before resuming keeps the time spent suspended out of the next
		// update's dt.
		this.m__lastUpdateTime=bb_app.g_Millisecs();
		p_resume(true);
		bb_director.g_invalidated=true;
		return 0;
	}
	
	public final int p_OnResize(){
		if((bb_director.g_activeScene)!=null){
			bb_director.g_activeScene.p_onLayoutChanged();
		}
		if((bb_director.g_sceneStack)!=null){
			for(int t_i=0;t_i<bb_director.g_sceneStack.p_Size();t_i=t_i+1){
				bb_director.g_sceneStack.p_Get2(t_i).p_onLayoutChanged();
			}
		}
		return 0;
	}
	
	public final void p_exitApp(){
		bb_director.g_soundManager.p_stopMusic();
		bb_app.g_EndApp();
	}
	
	public final int p_OnClose(){
		p_exitApp();
		return 0;
	}
	
	public final int p_OnBack(){
		// With a scene active, back only raises a flag for that scene to read during its next
		// input pass. Without one, the app exits.
		if((bb_director.g_activeScene)!=null){
			this.m__isBackPressed=true;
		}else{
			p_exitApp();
		}
		return 0;
	}
	
	public final int p_OnUpdate(){
		bb_asyncevent.g_UpdateAsyncEvents();
		int t_currentUpdateTime=bb_app.g_Millisecs();
		// Elapsed milliseconds are scaled by the accelerator; for example, 16 ms at 1.0 stays 16,
		// and at 2.0 becomes 32.
		int t_dt=(int)((float)(t_currentUpdateTime-this.m__lastUpdateTime)*this.m__accelerator);
		this.m__lastUpdateTime=t_currentUpdateTime;
		if((bb_director.g_activeScene)!=null){
			bb_director.g_activeScene.p_receiveInput();
		}
		// Clearing the flag after input handling means a back press is visible for exactly one
		// input pass, even while paused.
		this.m__isBackPressed=false;
		if(this.m__isPaused==true){
			return 0;
		}
		if((bb_director.g_activeScene)!=null){
			bb_director.g_activeScene.p_update(t_dt);
		}
		return 0;
	}
	
	public final int p_OnRender(){
		if((bb_director.g_activeScene)!=null){
			boolean t_shouldDraw=true;
			if(bb_director.g_onlyDrawInvalidated==true){
				// In draw-on-demand mode, drawing continues for up to 300 frames after the last
				// invalidation and then stops until the next one. An invalidation resets that
				// counter to 0.
				if(bb_director.g_invalidated || this.m__drawCount<300){
					t_shouldDraw=true;
				}else{
					t_shouldDraw=false;
				}
				if(bb_director.g_invalidated){
					this.m__drawCount=0;
				}else{
					if(this.m__drawCount<300){
						this.m__drawCount+=1;
					}
				}
			}
			if(t_shouldDraw==true){
				bb_director.g_activeScene.p_draw();
				// Invalidation is cleared only after a draw actually happens.
				bb_director.g_invalidated=false;
			}
		}
		return 0;
	}
}
