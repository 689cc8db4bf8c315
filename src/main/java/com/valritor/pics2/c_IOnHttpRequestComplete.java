/*
 * Callback that c_HttpRequest.p_UpdateAsyncEvents calls with the finished request.
 */
package com.valritor.pics2;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_request);
}
