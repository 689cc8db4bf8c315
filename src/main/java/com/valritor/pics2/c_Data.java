/*
 * Static game store. One JSON object is persisted in shared preferences and holds the top-level
 * coins "c", rated flag "r" and language "l", plus one pack per language under "lp_<id>". Each
 * pack holds word entries "w_<folder>" and level entries "l_<n>". m_loadData must run first, and
 * word and level queries need m_langPack, which is set only once a language id ≥ 0 exists. All
 * changes stay in memory until m_saveData.
 */
package com.valritor.pics2;

class c_Data{
	static c_JSONObject m_data;
	static int[] m_appended_level;
	static String[] m_sku;
	static int[] m_skuCoins;
	static int[] m_UNLOCK_THRESHOLD;
	static int[] m_bonus;
	static int[] m_points;
	static int[] m_removeCost;
	static int[] m_revealCost;
	static c_JSONObject m_langPack;
	static String[] m_langKey;
	static String[][] m_skuPrice;
	static String[][] m_words;
	static c_StringMap4 m_wordData;
	/**
	 * Returns the pack for the current UI language. On first use it creates an empty pack and
	 * attaches it, so later writes land in m_data.
	 */
	public static c_JSONObject m_getLangPack(){
		String t_key="lp_"+String.valueOf(bb_director.g_uiLanguageId);
		if(m_data.m_values.p_Contains2(t_key)){
			return (bb_std_lang.as(c_JSONObject.class,m_data.p_GetItem(t_key)));
		}
		c_JSONObject t_langPack=new c_JSONObject().m_JSONObject_new();
		m_data.p_AddItem(t_key,t_langPack);
		return t_langPack;
	}
	public static void m_saveData(){
		// The stored form is the JSON text, XOR-encoded by c_XORCipher, then Base64, under the
		// preference key "data". m_loadData reverses these steps.
		String t_dataText=c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(m_data.p_ToJSONString())));
		bb_director.g_sharedPreferences.p_AddPrim4("data",t_dataText);
		bb_director.g_sharedPreferences.p_commit();
	}
	/**
	 * Runs until a top-level "c" exists. It sums and removes the per-language "c" counts from
	 * packs 0 to 5, stores the total at top level and saves, so later loads return early.
	 */
	public static void m_migrateCoins(){
		if(m_data.m_values.p_Contains2("c")){
			return;
		}
		int t_totalCoins=0;
		for(int t_i=0;t_i<6;t_i=t_i+1){
			String t_key="lp_"+String.valueOf(t_i);
			if(m_data.m_values.p_Contains2(t_key)){
				c_JSONObject t_langData=(bb_std_lang.as(c_JSONObject.class,m_data.p_GetItem(t_key)));
				if(t_langData.m_values.p_Contains2("c")){
					t_totalCoins+=t_langData.p_GetItem3("c",0);
					t_langData.p_RemoveItem("c");
				}
			}
		}
		if(t_totalCoins==0 && bb_.g_marketUriBase[1].length()==0){
			t_totalCoins=100;
		}
		m_data.p_AddPrim2("c",t_totalCoins);
		m_saveData();
	}
	public static void m_loadData(){
		String t_dataText=bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(bb_director.g_sharedPreferences.p_GetItem2("data",""))));
		// When nothing is stored, the decoded text is empty and is replaced by an empty object.
		if(t_dataText.length()==0){
			t_dataText="{}";
		}
		m_data=(bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_dataText)));
		// With language -1 (unset), m_langPack is not assigned here, and m_setLanguage must come
		// before any word or level query.
		bb_director.g_uiLanguageId=m_data.p_GetItem3("l",-1);
		if(bb_director.g_uiLanguageId>=0){
			m_langPack=m_getLangPack();
		}
		m_migrateCoins();
	}
	public static c_JSONObject m_getWordData(int t_level,int t_index){
		String t_key="w_"+m_words[t_level][t_index];
		if(m_langPack.m_values.p_Contains2(t_key)){
			return (bb_std_lang.as(c_JSONObject.class,m_langPack.p_GetItem(t_key)));
		}
		return null;
	}
	public static int m_getWordStatus(c_JSONObject t_wordData){
		return t_wordData.p_GetItem3("s",0);
	}
	public static int m_getDoneCount(int t_level){
		// A level with status 0 reports zero done words without scanning.
		if(m_getLevelStatus(t_level)==0){
			return 0;
		}
		int t_count=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_words[t_level]);t_i=t_i+1){
			c_JSONObject t_wordData=m_getWordData(t_level,t_i);
			if((t_wordData)!=null && m_getWordStatus(t_wordData)==1){
				t_count+=1;
			}
		}
		return t_count;
	}
	public static int m_getWordCount(int t_level){
		return bb_std_lang.length(m_words[t_level]);
	}
	public static int m_getLevelStatus(int t_level){
		// Level 0 is always 1. A stored l_<n> value wins. Otherwise a level listed in
		// m_appended_level becomes 1 when the previous level's done count reaches its word count,
		// and that 0 or 1 is cached in the pack, so later calls return it until m_unlockLevel.
		// Other levels return 0. The done count recurses back through chained appended levels.
		if(t_level==0){
			return 1;
		}
		String t_key="l_"+String.valueOf(t_level);
		if(m_langPack.m_values.p_Contains2(t_key)){
			return m_langPack.p_GetItem3(t_key,0);
		}
		for(int t_i=0;t_i<bb_std_lang.length(m_appended_level);t_i=t_i+1){
			if(t_level==m_appended_level[t_i]){
				if(m_getDoneCount(t_level-1)>=m_getWordCount(t_level-1)){
					m_langPack.p_AddPrim2(t_key,1);
					return 1;
				}
				m_langPack.p_AddPrim2(t_key,0);
				return 0;
			}
		}
		return 0;
	}
	public static boolean m_allLevelsUnlocked(){
		for(int t_i=0;t_i<bb_std_lang.length(m_words);t_i=t_i+1){
			if(m_getLevelStatus(t_i)==0){
				return false;
			}
		}
		return true;
	}
	public static String m_getSku(int t_index){
		return m_sku[t_index];
	}
	public static String[] m_getAllSkus(){
		// The array length comes from m_skuCoins, so m_sku needs at least that many entries.
		String[] t_skus=bb_std_lang.stringArray(bb_std_lang.length(m_skuCoins));
		for(int t_i=0;t_i<bb_std_lang.length(m_skuCoins);t_i=t_i+1){
			t_skus[t_i]=m_getSku(t_i);
		}
		return t_skus;
	}
	public static void m_setLanguage(int t_langId){
		// Ids outside 0..5 are ignored, matching the six packs that m_migrateCoins scans.
		if(t_langId<0 || t_langId>5){
			return;
		}
		bb_director.g_uiLanguageId=t_langId;
		m_data.p_AddPrim2("l",t_langId);
		m_langPack=m_getLangPack();
	}
	public static int m_getLevelCount(){
		return bb_std_lang.length(m_words);
	}
	public static void m_eraseData(){
		// Replaces only the current language's pack, so coins, the rated flag and other packs
		// survive; the result is saved at once.
		m_langPack=new c_JSONObject().m_JSONObject_new();
		m_data.p_AddItem("lp_"+String.valueOf(bb_director.g_uiLanguageId),m_langPack);
		m_saveData();
	}
	public static int m_getCoinCount(){
		return m_data.p_GetItem3("c",0);
	}
	public static void m_loadWordData(int t_level,int t_index){
		m_wordData.p_Clear();
		String t_folder=m_words[t_level][t_index];
		m_wordData.p_Add6("folder",t_folder);
		// Parses "key:value" lines. Keys are lowercased, so m_langKey entries must be lowercase to
		// match. Language 0 takes the word from the folder name, and other languages take it from
		// the line whose key equals their language key.
		String t_wordsText=bb_app.g_LoadString("images/"+t_folder+"/"+"data.txt");
		if(bb_director.g_uiLanguageId==0){
			m_wordData.p_Set7("word",t_folder.toUpperCase());
		}
		String[] t_lines=bb_std_lang.split(t_wordsText,"\n");
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String[] t_parts=bb_std_lang.split(t_lines[t_i],":");
			if(bb_std_lang.length(t_parts)==2){
				String t_k=t_parts[0].trim().toLowerCase();
				if(t_k.compareTo(m_langKey[bb_director.g_uiLanguageId])==0){
					if(bb_director.g_uiLanguageId>0){
						m_wordData.p_Set7("word",t_parts[1].trim().toUpperCase());
					}
				}else{
					String t_c=bb_std_lang.slice(t_k,0,1);
					// For clue digits 1 to 4, the first entry is accepted if its key is the bare
					// digit or contains the language key. Later entries replace it only when they
					// contain the language key, so "1" followed by "1<key>" keeps the second, and
					// the reverse order keeps the first.
					if(t_c.compareTo("1")==0 || t_c.compareTo("2")==0 || t_c.compareTo("3")==0 || t_c.compareTo("4")==0){
						if(m_wordData.p_Contains2(t_c)){
							if(t_k.indexOf(m_langKey[bb_director.g_uiLanguageId])!=-1){
								m_wordData.p_Set7("c"+t_c,t_parts[1].trim());
								m_wordData.p_Set7(t_c,t_k);
							}
						}else{
							if(t_k.length()==1 || t_k.indexOf(m_langKey[bb_director.g_uiLanguageId])!=-1){
								m_wordData.p_Set7("c"+t_c,t_parts[1].trim());
								m_wordData.p_Set7(t_c,t_k);
							}
						}
					}
				}
			}
		}
	}
	public static int m_getLastOpenPic(c_JSONObject t_wordData){
		return t_wordData.p_GetItem3("l",0);
	}
	public static int m_getLastOpenPic2(int t_level,int t_index){
		c_JSONObject t_wordData=m_getWordData(t_level,t_index);
		if((t_wordData)!=null){
			return m_getLastOpenPic(t_wordData);
		}
		return 0;
	}
	/**
	 * Returns the first later index with no data or status 0, or the word count if there is none.
	 * For statuses [1,1,0] and index 0, it returns 2.
	 */
	public static int m_getNextUnsolved(int t_level,int t_index){
		int t_i=t_index+1;
		while(true){
			if(t_i>=bb_std_lang.length(m_words[t_level])){
				return bb_std_lang.length(m_words[t_level]);
			}
			c_JSONObject t_wordData=m_getWordData(t_level,t_i);
			if((t_wordData)==null){
				return t_i;
			}
			if(m_getWordStatus(t_wordData)==0){
				break;
			}
			t_i+=1;
		}
		return t_i;
	}
	public static void m_updateWordStatus(int t_level,int t_index,int t_status,int t_lastOpenPic){
		String t_key="w_"+m_words[t_level][t_index];
		// Replaces the whole entry, so both fields must be given each time.
		c_JSONObject t_wordData=new c_JSONObject().m_JSONObject_new();
		t_wordData.p_AddPrim2("s",t_status);
		t_wordData.p_AddPrim2("l",t_lastOpenPic);
		m_langPack.p_AddItem(t_key,t_wordData);
	}
	public static boolean m_hasRated(){
		return m_data.p_GetItem5("r",false);
	}
	public static void m_addCoins(int t_count){
		// Changes memory only; m_saveData persists the result.
		m_data.p_AddPrim2("c",m_getCoinCount()+t_count);
	}
	public static void m_setRated(boolean t_on){
		m_data.p_AddPrim("r",t_on);
	}
	public static boolean m_unlockLevel(int t_level){
		if(m_getLevelStatus(t_level)==1){
			return false;
		}
		m_langPack.p_AddPrim2("l_"+String.valueOf(t_level),1);
		return true;
	}
	public static int m_getSkuIndex(String t_itemId){
		for(int t_i=0;t_i<bb_std_lang.length(m_sku);t_i=t_i+1){
			if(m_sku[t_i].compareTo(t_itemId)==0){
				return t_i;
			}
		}
		return -1;
	}
	public static int m_getSkuCoins(String t_itemId){
		int t_index=m_getSkuIndex(t_itemId);
		if(t_index>=0){
			return m_skuCoins[t_index];
		}
		return 0;
	}
}
