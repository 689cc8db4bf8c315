/*
 * Checks the first start: it shows the language list with no language chosen, a sound manager and
 * four store products; a chosen language is then saved and reopens the title after a restart.
 */
package com.valritor.pics2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void firstRunShowsLanguagesThenSavedLanguageOpensTitle() {
		Play.start(false);
		Play.scene(c_LanguageScene.class);
		assertEquals(-1, bb_director.g_uiLanguageId);
		assertNotNull(bb_director.g_soundManager);
		assertEquals(4, c_MonkeyStore.m_instance.m__products.p_Length2());

		Play.tap(Play.scene(c_LanguageScene.class).m_buttons[2]);
		Play.scene(c_TitleScene.class);
		Play.start(true);
		Play.scene(c_TitleScene.class);
		assertEquals(2, bb_director.g_uiLanguageId);
		assertNotNull(bb_.g_letterFont);
	}
}
