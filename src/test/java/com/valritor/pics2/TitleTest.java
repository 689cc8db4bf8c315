/*
 * Drives the title menu, language choice, reset, suspend and saving through Play, and checks what
 * survives a restart that keeps state. savedData and writeSave read and write the saved "data"
 * field with the JDK's Base64 and the game's XOR cipher, the same path the game uses for its state
 * file. The last tests check the JSON reader and writer and c_Base64 against the JDK encoder.
 */
package com.valritor.pics2;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class TitleTest {
	/**
	 * Counts PlaySample calls in place of playing, so tests can check when a sound is triggered.
	 */
	static class CountingAudio extends gxtkAudio {
		int plays;

		@Override
		void PlaySample(gxtkSample sample, int channel, int flags) {
			plays++;
		}
	}

	static String label(c_ButtonWithShadow button) {
		return button.m_textLabel.p_text();
	}

	/** The saved "data" decoded with the JDK's Base64 and the game's XOR key. */
	static c_JSONObject savedData() {
		String data = ((c_JSONObject) c_JSONData.m_ReadJSON(Play.state())).p_GetItem2("data", "");
		byte[] raw = Base64.getDecoder().decode(data);
		int[] chars = new int[raw.length];
		for (int i = 0; i < raw.length; i++) {
			// Masking with 255 turns signed bytes into the 0–255 values that c_XORCipher.m_decode
			// works on.
			chars[i] = raw[i] & 255;
		}
		return (c_JSONObject) c_JSONData.m_ReadJSON(bb_std_lang.fromChars(c_XORCipher.m_decode(chars)));
	}

	/**
	 * Builds a state file the way savedData reads one: XOR-encode, keep the low 8 bits of each
	 * value, Base64, then wrap it in a "data" field.
	 */
	static void writeSave(String json) throws Exception {
		int[] x = c_XORCipher.m_encode2(bb_std_lang.toChars(json));
		byte[] raw = new byte[x.length];
		for (int i = 0; i < x.length; i++) {
			raw[i] = (byte) x[i];
		}
		Files.writeString(Path.of("target", "test-state.txt"), "{\"data\":\"" + Base64.getEncoder().encodeToString(raw) + "\"}");
	}

	/** English chosen, a French word solved, every English level unlocked, 40 coins, rated; restarted. */
	static c_TitleScene startAllUnlocked() {
		Play.startIn(1);
		c_Data.m_updateWordStatus(0, 0, 1, 0);
		c_Data.m_setLanguage(0);
		for (int l = 1; l < c_Data.m_getLevelCount(); l++) {
			c_Data.m_unlockLevel(l);
		}
		// Adding the difference sets the count to exactly 40, whatever it was before.
		c_Data.m_addCoins(40 - c_Data.m_getCoinCount());
		c_Data.m_setRated(true);
		c_Data.m_saveData();
		Play.start(true);
		return Play.scene(c_TitleScene.class);
	}

	@Test
	void choosingALanguageSavesItReloadsFontsAndOpensTitleInItBackEnds() {
		Play.startIn(2);
		c_TitleScene title = Play.scene(c_TitleScene.class);
		assertEquals(c_TextManager.m_play[2], label(title.m_playButton));
		c_BitmapFont russian = bb_.g_letterFont;

		Play.tap(title.m_languageButton);
		Play.tap(Play.scene(c_LanguageScene.class).m_buttons[5]);
		assertEquals(c_TextManager.m_play[5], label(Play.scene(c_TitleScene.class).m_playButton));
		// Switching language must load a new letter font object.
		assertNotSame(russian, bb_.g_letterFont);
		assertEquals(5, savedData().p_GetItem3("l", -1));

		Play.tap(Play.scene(c_TitleScene.class).m_languageButton);
		// Back from a language list opened from the title is expected to stop the game.
		Play.back();
		assertFalse(Play.game.Running());
	}

	@Test
	void titleMenuPlaysTogglesSoundOpensLanguagesAndExits() {
		Play.startIn(0);
		CountingAudio audio = new CountingAudio();
		bb_audio.g_device = audio;
		c_TitleScene title = Play.scene(c_TitleScene.class);

		// The first tap turns sound off, so the label then offers "on"; the tap itself plays once,
		// and later taps with sound off play nothing.
		Play.tap(title.m_soundButton);
		assertEquals(c_TextManager.m_soundOn[0], label(title.m_soundButton));
		assertFalse(bb_director.g_soundManager.p_soundEnabled2());
		assertTrue(Play.state().contains("\"sound_enabled\":false"));
		assertEquals(1, audio.plays);

		Play.tap(title.m_languageButton);
		Play.tap(Play.scene(c_LanguageScene.class).m_buttons[0]);
		title = Play.scene(c_TitleScene.class);
		assertEquals(c_TextManager.m_soundOn[0], label(title.m_soundButton));
		Play.tap(title.m_soundButton);
		assertEquals(c_TextManager.m_soundOff[0], label(title.m_soundButton));
		assertTrue(Play.state().contains("\"sound_enabled\":true"));
		assertEquals(1, audio.plays);

		Play.tap(title.m_playButton);
		Play.scene(c_LevelScene.class);
		// With sound back on, the play button's tap plays the second sample.
		assertEquals(2, audio.plays);

		Play.start(true);
		Play.tap(Play.scene(c_TitleScene.class).m_exitButton);
		assertFalse(Play.game.Running());
		Play.start(true);
		Play.back();
		assertFalse(Play.game.Running());
	}

	@Test
	void resetErasesOnlyTheCurrentLanguagesProgressCancelAndCloseOnlyClose() {
		c_TitleScene title = startAllUnlocked();
		assertNotNull(title.m_resetButton);
		// Both the cancel button and the exit button must close the dialog, show the menu again
		// and keep all levels unlocked.
		for (c_Node2d close : new c_Node2d[] {title.m_resetDialog.m_buttons[1], title.m_resetDialog.m_exitButton}) {
			Play.tap(title.m_resetButton);
			assertTrue(title.m_resetDialog.p_visible());
			assertFalse(title.m_menu.p_visible());
			Play.tap(close);
			assertFalse(title.m_resetDialog.p_visible());
			assertTrue(title.m_menu.p_visible());
			assertTrue(c_Data.m_allLevelsUnlocked());
		}

		Play.tap(title.m_resetButton);
		Play.tap(title.m_resetDialog.m_buttons[0]);
		assertTrue(title.m_menu.p_visible());
		Play.start(true);
		assertNull(Play.scene(c_TitleScene.class).m_resetButton);
		assertEquals(0, bb_director.g_uiLanguageId);
		// Reset puts language 0 back to level 0 open and level 1 locked, and keeps coins, the
		// rating and language 1's solved word.
		assertEquals(1, c_Data.m_getLevelStatus(0));
		assertEquals(0, c_Data.m_getLevelStatus(1));
		assertEquals(40, c_Data.m_getCoinCount());
		assertTrue(c_Data.m_hasRated());
		c_Data.m_setLanguage(1);
		assertEquals(1, c_Data.m_getWordStatus(c_Data.m_getWordData(0, 0)));
	}

	@Test
	void progressCoinsLanguageSoundAndAdCountersOutliveARestartAndOldCoinsMove() throws Exception {
		Play.startIn(4);
		Play.tap(Play.scene(c_TitleScene.class).m_soundButton);
		// The fourth argument is read back after the restart through m_getLastOpenPic2 as 3.
		c_Data.m_updateWordStatus(0, 0, 1, 3);
		c_Data.m_unlockLevel(1);
		c_Data.m_addCoins(25);
		c_Data.m_saveData();
		bb_.g_adManager.p_parseData("{\"ads\":[{\"adId\":\"ad_x\",\"appId\":\"x\",\"priority\":1,\"title_4\":\"t\",\"text_4\":\"x\"}]}");
		assertTrue(bb_.g_adManager.p_chooseNextAd());
		bb_.g_adManager.p_snoozeAd();

		c_JSONObject saved = savedData();
		assertEquals(4, saved.p_GetItem3("l", -1));
		assertEquals(25, saved.p_GetItem3("c", 0));

		Play.start(true);
		Play.scene(c_TitleScene.class);
		assertEquals(4, bb_director.g_uiLanguageId);
		assertFalse(bb_director.g_soundManager.p_soundEnabled2());
		assertEquals(25, c_Data.m_getCoinCount());
		assertEquals(3, c_Data.m_getLastOpenPic2(0, 0));
		assertEquals(1, c_Data.m_getLevelStatus(1));
		// The snoozed ad's counter of 5 is kept in shared preferences across the restart.
		assertEquals(5, bb_director.g_sharedPreferences.p_GetItem3("ad_x", 0));

		// Per-language "lp_" objects in an old save carry their own "c" coins; loading moves 30 +
		// 12 = 42 into the top-level "c" and removes "c" from each object, keeping the rest.
		writeSave("{\"l\":1,\"lp_1\":{\"c\":30,\"w_cat\":{\"l\":2,\"s\":1}},\"lp_3\":{\"c\":12}}");
		Play.start(true);
		assertEquals(1, bb_director.g_uiLanguageId);
		assertEquals(42, c_Data.m_getCoinCount());
		assertEquals(1, c_Data.m_getWordStatus(c_Data.m_getWordData(0, 0)));
		saved = savedData();
		assertEquals(42, saved.p_GetItem3("c", 0));
		assertEquals("{\"w_cat\":{\"l\":2,\"s\":1}}", saved.p_GetItem("lp_1").p_ToJSONString());
		assertEquals("{}", saved.p_GetItem("lp_3").p_ToJSONString());
	}

	@Test
	void suspendPausesUpdatesAndMusicButReadsInputResumeRestoresRateAndRedraws() {
		c_TitleScene title = startAllUnlocked();
		// Music is marked playing, so the test can see suspend pause it (state 2) and resume
		// restore it (state 1).
		bb_audio.g_device._musicState = 1;
		bb_director.g_soundManager.p_syncMusicState();

		Play.game.Input("suspend");
		assertEquals(bb_director.g_PAUSED_FPS, Play.game._updateRate);
		assertEquals(2, bb_audio.g_device.MusicState());
		Play.game.Input("wait 31000");
		// Updates are paused while suspended but drawing still counts; resume resets the count to
		// 0.
		assertEquals(300, bb_director.g_activity.m__drawCount);
		Play.game.Input("resume");
		assertEquals(bb_director.g_NORMAL_FPS, Play.game._updateRate);
		assertEquals(1, bb_audio.g_device.MusicState());
		assertEquals(0, bb_director.g_activity.m__drawCount);

		Play.game.Input("suspend");
		Play.tap(title.m_resetButton);
		assertTrue(title.m_resetDialog.p_visible());
		// Input is still read while suspended: the dialog opens, but stays at 0.07 of the title's
		// width until updates resume and it reaches 0.7, within 1 unit.
		assertEquals(title.p_width() * 0.07f, title.m_resetDialog.p_width(), 1f);
		Play.game.Input("resume");
		Play.game.Input("wait 1000");
		assertEquals(title.p_width() * 0.7f, title.m_resetDialog.p_width(), 1f);
	}

	@Test
	void saveFormatKeepsQuotesAndNonAsciiThroughARestart() {
		Play.startIn(0);
		// Quotes, a backslash, a newline and non-ASCII letters all have to survive encoding and
		// reading back.
		String text = "say \"hi\" \\ back\nслово über";
		c_Data.m_data.p_AddPrim4("n", text);
		c_Data.m_saveData();
		assertTrue(Play.state().chars().allMatch(c -> c < 128));
		Play.start(true);
		assertEquals(text, c_Data.m_data.p_GetItem2("n", ""));
	}

	@Test
	void coinMigrationRunsOnceAndGivesStartCoinsOnlyWithoutAMarket() {
		Play.start(false);
		assertEquals(0, c_Data.m_getCoinCount());
		c_Data.m_data = (c_JSONObject) c_JSONData.m_ReadJSON("{\"lp_0\":{\"c\":30},\"lp_5\":{\"c\":5}}");
		// 30 + 5 from the two language objects gives 35; a second call must not count the re-added
		// 7, so migration runs once.
		c_Data.m_migrateCoins();
		assertEquals(35, c_Data.m_getCoinCount());
		((c_JSONObject) c_Data.m_data.p_GetItem("lp_0")).p_AddPrim2("c", 7);
		c_Data.m_migrateCoins();
		assertEquals(35, c_Data.m_getCoinCount());

		// With market entry 1 emptied and no old coins, migration is expected to give 100 coins.
		bb_.g_marketUriBase[1] = "";
		c_Data.m_data = new c_JSONObject().m_JSONObject_new();
		c_Data.m_migrateCoins();
		assertEquals(100, c_Data.m_getCoinCount());
	}

	@Test
	void jsonRejectsBadTextAndRoundTrips() {
		for (String bad : new String[] {"", "{", "{\"a\":}", "{\"a\" 1}", "[1,]", "{\"a\":1} x", "\"abc", "\"\\q\"", "\"\\u12\"", "tru", "-"}) {
			// Each malformed text must give a result with data type -1 rather than a partial
			// value.
			assertEquals(-1, c_JSONData.m_ReadJSON(bad).m_dataType, bad);
		}
		String json = "{\"a\":[1,2.5,true,false,null,\"x\\\"y\\\\\\u0416\\n\"],\"b\":{},\"c\":[],\"d\":-7,\"e\":12345678901}";
		c_JSONObject obj = (c_JSONObject) c_JSONData.m_ReadJSON(" " + json + "\n");
		assertEquals(3, obj.p_GetItem("e").m_dataType);
		// Whitespace around the text is ignored, and the output matches the input except that the
		// large number comes back as Java's float string for 12345678901f.
		assertEquals(json.replace("12345678901", String.valueOf(12345678901f)), obj.p_ToJSONString());
	}

	@Test
	void base64MatchesTheStandardAtEveryPadding() {
		// Lengths 0, 1, 2, 3 and 6 give no padding, "==", "=", none and "==", and chars up to 255
		// map to single ISO-8859-1 bytes.
		for (String s : new String[] {"", "a", "ab", "abc", "abcd\u00ff\u0080"}) {
			byte[] raw = s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
			String encoded = c_Base64.m_encode(bb_std_lang.toChars(s));
			assertEquals(Base64.getEncoder().encodeToString(raw), encoded);
			assertEquals(s, bb_std_lang.fromChars(c_Base64.m_decode(encoded)));
			// Decoding must also accept text with no "=" padding and with surrounding whitespace.
			assertEquals(s, bb_std_lang.fromChars(c_Base64.m_decode(" " + encoded.replace("=", "") + "\r\n")));
		}
	}
}
