/*
 * Declares one hook for processing pending asynchronous events.
 */
package com.valritor.pics2;

interface c_IAsyncEventSource{
	void p_UpdateAsyncEvents();
}
