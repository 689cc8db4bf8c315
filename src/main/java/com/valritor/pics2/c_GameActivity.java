/*
 * Starts the app: on create it seeds the random generator, loads data and sounds, sets up ads,
 * opens the first scene and registers every product with the purchase manager. Which scene opens
 * first depends on whether a UI language id has been chosen.
 */
package com.valritor.pics2;

class c_GameActivity extends c_MainActivity{
	public final c_GameActivity m_GameActivity_new(){
		super.m_MainActivity_new();
		return this;
	}
	public final void p_loadResources(){
		// Seeding from the clock makes the random sequence differ from run to run.
		bb_random.g_Seed=nuts.nativeTimeMs();
		c_Data.m_loadData();
		bb_director.g_soundManager.p_loadSound(0,"sounds/click"+".ogg",0,1.0f);
		bb_director.g_soundManager.p_loadSound(1,"sounds/chimes"+".ogg",1,1.0f);
	}
	public final void p_loadFonts(){
		// The small and comic fonts load only once, while the letter font reloads on every call
		// because its file depends on the language id.
		String t_letterFontPath="";
		if(bb_director.g_uiLanguageId==2){
			t_letterFontPath="fonts/dejavu/dejavu_sans_mono_56_black_ru.txt";
		}else{
			t_letterFontPath="fonts/dejavu/dejavu_sans_mono_60_black_euro.txt";
		}
		if(bb_uigraphics.g_smallFont==null){
			bb_uigraphics.g_smallFont=c_BitmapFont.m_Load("fonts/kartika/kartika_bold_30_white_euro_ru.txt",false);
			c_DrawingPoint t_l=new c_DrawingPoint().m_DrawingPoint_new2();
			t_l.m_y=-12.0f;
			bb_uigraphics.g_smallFont.p_Kerning2(t_l);
		}
		bb_.g_letterFont=c_BitmapFont.m_Load(t_letterFontPath,false);
		c_DrawingPoint t_l2=new c_DrawingPoint().m_DrawingPoint_new2();
		t_l2.m_y=-18.0f;
		bb_.g_letterFont.p_Kerning2(t_l2);
		if(bb_.g_comicFont==null){
			bb_.g_comicFont=c_BitmapFont.m_Load("fonts/obelix/obelix_56_white_euro_ru.txt",false);
			c_DrawingPoint t_l3=new c_DrawingPoint().m_DrawingPoint_new2();
			t_l3.m_y=-15.0f;
			bb_.g_comicFont.p_Kerning2(t_l3);
		}
	}
	public final int p_OnCreate(){
		super.p_OnCreate();
		p_loadResources();
		bb_.g_adManager=new c_AdManager().m_AdManager_new("com.valritor.pics2.1");
		bb_.g_adManager.p_init();
		// A negative id means no language is set yet, so the language scene opens and fonts are
		// not loaded here.
		if(bb_director.g_uiLanguageId<0){
			bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
		}else{
			p_loadFonts();
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		}
		bb_.g_purchaseManager=new c_PurchaseManager().m_PurchaseManager_new(new c_PurchaseDataProcessor().m_PurchaseDataProcessor_new());
		String[] t_allskus=c_Data.m_getAllSkus();
		bb_.g_purchaseManager.p_addProducts(t_allskus,1);
		bb_.g_purchaseManager.p_openStore();
		return 0;
	}
	public final String p_getPrequelId(){
		String[] t_prequelSuffix=new String[]{"","_fr","-","-","-","_de"};
		// Indexes by language id, so the id must be 0 to 5; a "-" entry yields an empty string.
		if(t_prequelSuffix[bb_director.g_uiLanguageId].compareTo("-")!=0){
			return "com.valritor.pics"+t_prequelSuffix[bb_director.g_uiLanguageId];
		}
		return "";
	}
}
