/*
 * Static string tables for cancel, error and iap messages, none filled here.
 */
package com.valritor.pics2;

class c_UIText
{
	static String[] m_cancelled;
	static String[] m_error;
	static String[][] m_iapMsg;
	public c_UIText(){
	}
}
