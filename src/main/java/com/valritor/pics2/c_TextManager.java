/*
 * Static tables of interface text, one entry per interface language. The one-dimensional arrays
 * are read with bb_director.g_uiLanguageId as the index. The two-dimensional ones take the
 * language first and then a variant.
 */
package com.valritor.pics2;

class c_TextManager extends Object{
	/**
	 * Like every field here, this starts null as a Java static and must be filled before any
	 * lookup by language id.
	 */
	static String[] m_ok;
	static String[] m_help;
	static String[][] m_purchaseBigText;
	static String[] m_level;
	static String[] m_of;
	/**
	 * The inner array holds alternative phrases, and the tile area picks one of them at random
	 * each time a word is solved.
	 */
	static String[][] m_bravoText;
	static String[] m_word;
	static String[] m_nextLevelUnlocked;
	static String[] m_next;
	static String[] m_photo;
	static String[] m_get;
	static String[] m_coins;
	static String[] m_publicDomain;
	static String[] m_rate;
	static String[][] m_helpSmallText;
	static String[][] m_helpBigText;
	static String[] m_install;
	static String[] m_rateInvitationWithCoins;
	static String[] m_rateInvitationFree;
	static String[] m_rateInvitationStart;
	static String[] m_languageLabel;
	static String[] m_soundLabel;
	static String[] m_remind;
	static String[] m_eraseWarning;
	static String[] m_close;
	static String[] m_reset;
	static String[] m_getCoins;
	static String[] m_cancel;
	static String[] m_bonus;
	static String[] m_chooseLevel;
	static String[] m_rules;
	static String[] m_helpText;
	static String[] m_soundOff;
	static String[] m_play;
	static String[] m_soundOn;
	static String[] m_language;
	static String[] m_success;
	static String[] m_free;
	static String[] m_locked;
	static String[] m_purchasePricePrefix;
	static String[][] m_iapMsg;
}
