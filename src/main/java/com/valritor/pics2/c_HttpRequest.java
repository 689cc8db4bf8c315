package com.valritor.pics2;

/**
 * One HTTP request, sent on a thread of its own and completed through bb_asyncevent polling on
 * the game's thread. A request that cannot connect completes with status -1.
 */
class c_HttpRequest implements c_IAsyncEventSource{
	String m__method="";
	String m__url="";
	c_IOnHttpRequestComplete m__onComplete=null;
	volatile boolean m__running=false;
	int m__status=-1;
	String m__response="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m__method=t_method;
		m__url=t_url;
		m__onComplete=t_onComplete;
		return this;
	}
	public final void p_Send(){
		m__status=-1;
		m__response="";
		m__running=true;
		bb_asyncevent.g_AddAsyncEventSource(this);
		Thread t_thread=new Thread(this::p_Run);
		t_thread.setDaemon(true);
		t_thread.start();
	}
	final void p_Run(){
		try{
			java.net.HttpURLConnection t_conn=(java.net.HttpURLConnection)new java.net.URL(m__url).openConnection();
			t_conn.setRequestMethod(m__method);
			t_conn.setConnectTimeout(10000);
			t_conn.setReadTimeout(10000);
			int t_status=t_conn.getResponseCode();
			java.io.InputStream t_in=t_status<400?t_conn.getInputStream():t_conn.getErrorStream();
			m__response=t_in==null?"":new String(t_in.readAllBytes(),java.nio.charset.StandardCharsets.UTF_8);
			m__status=t_status;
		}catch(Exception t_e){
			m__status=-1;
		}
		m__running=false;
	}
	/**
	 * Once the thread has finished, unregisters and hands the request to the listener.
	 */
	public final void p_UpdateAsyncEvents(){
		if(m__running){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		m__onComplete.p_OnHttpRequestComplete(this);
	}
	public final int p_Status(){
		return m__status;
	}
	public final String p_ResponseText(){
		return m__response;
	}
}
