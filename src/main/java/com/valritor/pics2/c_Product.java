/*
 * Store product that exposes its inherited identifier, used as the SKU key.
 */
package com.valritor.pics2;

class c_Product extends BBProduct{
	public final String p_Identifier(){
		return identifier;
	}
	public final c_Product m_Product_new(){
		return this;
	}
}
