/*
 * Loads the saved app state as JSON into a preferences object, and p_commit writes it back as a
 * JSON string.
 */
package com.valritor.pics2;

class c_SharedPreferences extends c_JSONObject
{
	public final c_SharedPreferences m_SharedPreferences_new()
	{
		super.m_JSONObject_new();
		return this;
	}
	
	public static c_SharedPreferences m_init()
	{
		String jsonStr=bb_app.g_LoadState();
		c_SharedPreferences r=(new c_SharedPreferences()).m_SharedPreferences_new();
		// An empty saved state skips parsing and leaves the preferences empty.
		if(jsonStr.length()>0)
		{
			// Only the parsed object's value map is taken over.
			r.m_values=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(jsonStr)).m_values;
		}
		return r;
	}
	
	public final void p_commit()
	{
		bb_app.g_SaveState(p_ToJSONString());
	}
	
	public final String p_ToString()
	{
		return super.p_ToString();
	}
}
