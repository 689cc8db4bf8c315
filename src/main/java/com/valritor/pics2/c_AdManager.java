/*
 * Fetches an ad list over HTTP, parses it as JSON, and picks which ad to show next. p_init sends a
 * GET to the static base URL plus the data name. When the request finishes,
 * p_OnHttpRequestComplete passes a status-200 body to p_parseData, which fills m_ads and sets the
 * ready flag. Until that happens p_chooseNextAd refuses to pick an ad; the text, title, reward and
 * app id accessors read from the ad it picked. p_setAdClicked and p_snoozeAd store a per-ad
 * counter in shared preferences, and each later p_chooseNextAd call skips the ad and lowers that
 * counter by one while it is above zero.
 */
package com.valritor.pics2;

class c_AdManager implements c_IOnHttpRequestComplete{
	
	public final c_AdManager m_AdManager_new(String t_dataFileName) {
		m_dataName=t_dataFileName;
		return this;
	}
	
	public final c_AdManager m_AdManager_new2() {
		return this;
	}

	/**
	 * Static prefix shared by every instance; p_init joins it with m_dataName to build the request
	 * URL, so it must be set before p_init runs.
	 */
	static String m_dataURL;
	
	String m_dataName="";
	/**
	 * Starts at -1 so the first p_init returns 0; because p_init is the only shown code that adds
	 * to m_requests, the returned id equals the request's index in that list.
	 */
	int m_requestId=-1;
	c_ArrayList5 m_requests=(new c_ArrayList5()).m_ArrayList_new();
	public final int p_init(){
		m_requestId+=1;
		c_HttpRequest t_req=(new c_HttpRequest()).m_HttpRequest_new2("GET",m_dataURL+m_dataName,this);
		m_requests.p_Add3(t_req);
		t_req.p_Send();
		return m_requestId;
	}
	
	boolean m__isReady=false;
	
	c_ArrayList10 m_ads=null;
	c_JSONObject m_nextAd=null;
	
	c_JSONObject m_rawAdData=null;
	
	/**
	 * An ad needs a non-empty appId plus title and text for the current UI language, e.g. language
	 * id 2 requires the keys title_2 and text_2.
	 */
	public final boolean p_isValidAd(c_JSONObject t_ad){
		if(t_ad.p_GetItem2("appId","").length()==0){
			return false;
		}
		if(t_ad.p_GetItem2("title_"+String.valueOf(bb_director.g_uiLanguageId),"").length()==0){
			return false;
		}

		if(t_ad.p_GetItem2("text_"+String.valueOf(bb_director.g_uiLanguageId),"").length()==0){
			return false;
		}

		return true;
	}
	
	public final boolean p_chooseNextAd(){
		if(m__isReady==false){
			return false;
		}
		
		// Priority starts at -1 and the comparison below is strict, so an ad without a priority
		// key (read as -1) is never chosen, and on a tie the earlier ad wins.
		int t_chosenAd=-1,t_bestPriority=-1;
		boolean t_decremented=false;
		
		for(int t_i=0;t_i<m_ads.p_Size();t_i=t_i+1){
		
			c_JSONObject t_ad=m_ads.p_Get2(t_i);
			
			String t_adId=t_ad.p_GetItem2("adId","");
			
			if(t_adId.length()==0){
				continue;
			}
			
			// The counter is keyed by the ad's own adId and defaults to 0, so an ad that was never
			// snoozed or clicked competes at once.
			int t_ignoreCount=bb_director.g_sharedPreferences.p_GetItem3(t_adId,0);
			
			if(t_ignoreCount>0){
				// ad is snoozed or was clicked: count down instead of showing it
				bb_director.g_sharedPreferences.p_AddPrim2(t_adId,t_ignoreCount-1);
				t_decremented=true;
				
			}else{
				int t_priority=t_ad.p_GetItem3("priority",-1);
				
				if(t_priority>t_bestPriority && this.p_isValidAd(t_ad)==true){
					t_chosenAd=t_i;
					t_bestPriority=t_priority;
				}
			}
		}
		// Preferences are committed once after the loop, and only if at least one counter was
		// lowered.
		if(t_decremented){
			bb_director.g_sharedPreferences.p_commit();
		}
		if(t_chosenAd>=0){
			m_nextAd=m_ads.p_Get2(t_chosenAd);
			return true;
		}
		
		return false;
	}
	
	public final String p_adText(){
		if(m_nextAd!=null){
			return m_nextAd.p_GetItem2("text_"+String.valueOf(bb_director.g_uiLanguageId),"");
		}
		return "";
	}
	
	public final int p_adCoins(){
		if(m_nextAd!=null){
			return m_nextAd.p_GetItem3("reward",0);
		}
		return 0;
	}
	
	public final String p_adTitle(){
		if(m_nextAd!=null){
			return m_nextAd.p_GetItem2("title_"+String.valueOf(bb_director.g_uiLanguageId),"");
		}
		return "";
	}
	
	public final void p_setAdClicked(){
		if(m_nextAd!=null){
			// A click stores 1000, so the ad is skipped by the next 1000 calls to p_chooseNextAd
			// before it can be chosen again.
			bb_director.g_sharedPreferences.p_AddPrim2(m_nextAd.p_GetItem2("adId","ad_id"),1000);
			bb_director.g_sharedPreferences.p_commit();
		}
	}
	
	public final String p_appId(){
		if(m_nextAd!=null){
			return m_nextAd.p_GetItem2("appId","");
		}
		return "";
	}
	
	public final void p_snoozeAd(){
		if(m_nextAd!=null){
			// Snoozing stores 5: the next five p_chooseNextAd calls count it down 5→4→3→2→1→0, and
			// it can be chosen on the sixth.
			bb_director.g_sharedPreferences.p_AddPrim2(m_nextAd.p_GetItem2("adId","ad_id"),5);
			bb_director.g_sharedPreferences.p_commit();
		}
	}
	
	public final void p_parseData(String t_rawData){
		// strip byte order marks before parsing
		t_rawData=bb_std_lang.replace(t_rawData,String.valueOf('\ufeff'),"");
		c_JSONDataItem t_item=c_JSONData.m_ReadJSON(t_rawData);
		
		// A type of -1 marks a parse failure; the method returns early, so any earlier ads and the
		// ready flag stay as they were.
		if(t_item.m_dataType==-1){
			bb_std_lang.print("JSON error parsing cloud config data");
			return;
		}
		
		m_rawAdData=bb_std_lang.as(c_JSONObject.class,t_item);
		
		// read coin rating, part of the main json, not data in ads list
		if(m_rawAdData.m_values.p_Contains2("coinRating")==true){
			// The current global value is passed as the default, so it only changes when the key
			// holds a value.
			bb_.g_canUseCoinsForRating=m_rawAdData.p_GetItem5("coinRating",bb_.g_canUseCoinsForRating);
		}
		
		if(m_rawAdData.m_values.p_Contains2("ads")==true){
		
			c_JSONArray t_arr=bb_std_lang.as(c_JSONArray.class,m_rawAdData.p_GetItem("ads"));
			
			if(t_arr==null){
				bb_std_lang.print("Cannot read ad data array");
				return;
			}
			// A fresh list replaces the previous one; m_nextAd may still reference an old ad until
			// p_chooseNextAd runs again.
			m_ads=(new c_ArrayList10()).m_ArrayList_new();
			
			c_Enumerator t_e=t_arr.m_values.p_ObjectEnumerator();
			
			while(t_e.p_HasNext()){
				c_JSONDataItem t_data=t_e.p_NextObject();
				m_ads.p_Add9(bb_std_lang.as(c_JSONObject.class,t_data));
			}
			
			m__isReady=true;
		}else{
			bb_std_lang.print("No ad data found");
		}
	}
	
	public final void p_OnHttpRequestComplete(c_HttpRequest t_request){
		// find the request
		int t_id=0;
		// The matching slot is set to null instead of removed, so the indices of other requests
		// stay stable; if no match is found, t_id stays 0 in the log message.
		for(int t_i=0;t_i<m_requests.p_Size();t_i=t_i+1){
			if(m_requests.p_Get2(t_i)==t_request){
				m_requests.p_Set4(t_i,null);
				t_id=t_i;
				break;
			}
		}
		
		if(t_request.p_Status()!=200){
			bb_std_lang.print("Error in req:"+String.valueOf(t_id)+" status: "+String.valueOf(t_request.p_Status()));
		}else{
			this.p_parseData(t_request.p_ResponseText());
		}
	}
}
