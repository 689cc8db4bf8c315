package com.valritor.pics2;

class bb_director{
	static c_MainActivity g_activity;
	static c_Scene g_activeScene;
	static c_ArrayList g_sceneStack=(new c_ArrayList()).m_ArrayList_new();
	static c_SoundManager g_soundManager;
	static c_SharedPreferences g_sharedPreferences;
	static int g_uiLanguageId=-1;
	static boolean g_invalidated=true;
	static boolean g_onlyDrawInvalidated=true;
	static int g_NORMAL_FPS=60;
	static int g_PAUSED_FPS=10;
	static float g_scrollThreshold=.0f;
	/**
	 * The scene becomes the active one. With t_destroyCurrent the scene it replaces is destroyed,
	 * with t_create the new one is created; either way the next frame redraws.
	 */
	public static void g_replaceScene(c_Scene t_scene,boolean t_destroyCurrent,boolean t_create){
		c_Scene t_old=g_activeScene;
		if(t_old!=null && t_destroyCurrent){
			t_old.p_onDestroy();
		}
		g_activeScene=t_scene;
		if(t_scene!=null && t_create){
			t_scene.p_onCreate();
		}
		g_invalidated=true;
	}
}
