/*
 * Drives the game through its scenes with Play taps, back presses and raw input lines, then checks
 * scene fields and the saved values in c_Data. The helpers chain: levels() goes from the title to
 * the level list, open() goes on to a word scene, and letter, type, slot and trayPlace find and
 * move letter tiles between the tray and the word slots. Each test starts with Play.startIn(0) and
 * sets up progress through c_Data before opening scenes. Some tests call Play.start(true) and then
 * check that coins, word status and level status still hold.
 */
package com.valritor.pics2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class WordTest {
	static c_LevelScene levels() {
		Play.tap(Play.scene(c_TitleScene.class).m_playButton);
		return Play.scene(c_LevelScene.class);
	}

	static c_LevelTile tile(c_LevelScene scene, int level) {
		// The list tile index equals the level number; the cast is needed because p_Get2 returns a
		// wider type.
		return (c_LevelTile) scene.m_levelList.m_tiles.p_Get2(level);
	}

	static c_WordScene open(int level) {
		Play.tap(tile(levels(), level));
		return Play.scene(c_WordScene.class);
	}

	/** The visible letter tile with this index (negative: the first extra letter). */
	static c_Tile letter(c_WordScene w, int index) {
		// Returns the first match in m_tiles order and skips hidden tiles, so a tile a hint has
		// hidden is never found.
		for (c_Tile t : w.m_tileArea.m_tiles) {
			if (t.p_visible() && (index < 0 ? t.m_index < 0 : t.m_index == index)) {
				return t;
			}
		}
		// Fails the test with the index asked for, rather than returning null.
		throw new AssertionError("no letter " + index);
	}

	static void type(c_WordScene w, int... indices) {
		for (int i : indices) {
			Play.tap(letter(w, i));
		}
	}

	static c_Place slot(c_WordScene w, int i) {
		return w.m_wordArea.m_places.p_Get2(i);
	}

	static int trayPlace(c_WordScene w, c_Tile t) {
		// Scans all 12 tray places; -1 means the tile is not in the tray, for example because it
		// sits in a word slot.
		for (int i = 0; i < 12; i++) {
			if (w.m_tileArea.m_places[i].m_tile == t) {
				return i;
			}
		}
		return -1;
	}

	@Test
	void levelListShowsStatusScrollsAndOpensWords() {
		Play.startIn(0);
		// Both words of level 0 done and one of level 1, so the tiles must read 2/2 and 1/2, and
		// level 2 stays locked.
		c_Data.m_updateWordStatus(0, 0, 1, 0);
		c_Data.m_updateWordStatus(0, 1, 1, 0);
		c_Data.m_unlockLevel(1);
		c_Data.m_updateWordStatus(1, 0, 1, 0);
		c_LevelScene list = levels();
		assertTrue(tile(list, 0).m_isComplete);
		assertEquals("2/2", tile(list, 0).m_countLabel.p_text());
		assertFalse(tile(list, 1).m_isLocked || tile(list, 1).m_isComplete);
		assertEquals("1/2", tile(list, 1).m_countLabel.p_text());
		assertTrue(tile(list, 2).m_isLocked);
		assertEquals("Locked", tile(list, 2).m_countLabel.p_text());

		// A locked tile must leave the same list scene active.
		Play.tap(tile(list, 2));
		assertSame(list, Play.scene(c_LevelScene.class));
		// An unfinished level opens at its first undone word, here word 1.
		Play.tap(tile(list, 1));
		c_WordScene w = Play.scene(c_WordScene.class);
		assertEquals(1, w.m_level);
		assertEquals(1, w.m_wordIndex);
		assertFalse(w.m_isRevisiting);
		Play.back();
		list = Play.scene(c_LevelScene.class);
		// A complete level reopens at word 0 in revisiting mode.
		Play.tap(tile(list, 0));
		w = Play.scene(c_WordScene.class);
		assertEquals(0, w.m_wordIndex);
		assertTrue(w.m_isRevisiting);
		Play.back();
		Play.back();

		list = Play.scene(c_LevelScene.class);
		assertEquals(0, list.m_levelList.p_getScrollPosition());
		// A 100 pixel upward drag in 10 moves must scroll past -90 by release, and the wait shows
		// the scroll keeps going afterwards.
		Play.game.Input("drag 360 900 360 800");
		float released = list.m_levelList.p_getScrollPosition();
		assertTrue(released < -90, "drag scrolls: " + released);
		Play.game.Input("wait 1000");
		assertTrue(list.m_levelList.p_getScrollPosition() < released - 10, "fling goes on");
		// The exit button leads back to the title, since levels() can start from there again.
		Play.tap(list.m_exitButton);
		levels();
		Play.back();
		Play.scene(c_TitleScene.class);
	}

	@Test
	void solvingAWordScoresSavesAndUnlocksTheNextLevel() {
		Play.startIn(0);
		c_WordScene w = open(0);
		assertTrue(w.m_helpPopup.p_visible());
		Play.tap(w.m_helpPopup.m_okButton);
		assertFalse(w.m_helpPopup.p_visible());

		c_Picture[] p = w.m_picArea.m_pictures;
		assertEquals(c_Picture.m_READY, p[1].m_state);
		// The first tap opens a ready picture and leaves the next one ready; later taps switch
		// between large zoom with the author label and small zoom without it.
		Play.tap(p[1]);
		assertEquals(c_Picture.m_OPEN, p[1].m_state);
		assertEquals(c_Picture.m_READY, p[2].m_state);
		Play.tap(p[1]);
		assertEquals(c_Picture.m_LARGE_ZOOM, p[1].m_zoom);
		assertTrue(p[1].m_authorLabel.p_visible());
		assertTrue(p[1].m_authorLabel.p_text().endsWith("Tom Hill"));
		Play.tap(p[1]);
		assertEquals(c_Picture.m_SMALL_ZOOM, p[1].m_zoom);
		assertFalse(p[1].m_authorLabel.p_visible());

		c_Tile extra = letter(w, -1);
		Play.tap(extra);
		assertSame(extra, slot(w, 0).m_tile);
		Play.tap(slot(w, 0));
		assertNull(slot(w, 0).m_tile);
		assertTrue(trayPlace(w, extra) >= 0);
		// After Play.touch the extra tile is in the tray, so tapping the empty slot leaves it
		// there at its tray place's x and height.
		Play.touch(extra);
		Play.tap(slot(w, 0));
		c_Place home = w.m_tileArea.m_places[trayPlace(w, extra)];
		assertNull(slot(w, 0).m_tile);
		assertEquals(home.p_x(), extra.p_x(), 0.01f);
		assertEquals(home.p_height(), extra.p_height(), 0.01f);

		// A wrong order starts the blink timer and keeps status 0; clearing the three slots allows
		// the right order.
		type(w, 1, 0, 2);
		assertNotNull(w.m_wordArea.m_blinkTimer);
		assertEquals(0, w.m_wordArea.m_status);
		for (int i = 0; i < 3; i++) {
			Play.tap(slot(w, i));
		}
		type(w, 0, 1, 2);
		Play.game.Input("wait 1000");
		assertEquals(1, w.m_wordArea.m_status);
		// The expected count, 10 + 2 * 2 = 14, must match both the saved coins and the on-screen
		// counter.
		assertEquals(10 + 2 * 2, c_Data.m_getCoinCount());
		assertEquals(14, w.m_coinCounter.p_value2());
		assertEquals(c_Picture.m_OPEN, p[3].m_state);
		assertTrue(w.m_tileArea.m_bravoLabel.p_visible());
		assertTrue(w.m_tileArea.m_nextButton.p_visible());
		assertTrue(w.m_tileArea.m_unlockLabel.p_visible());
		// Once solved, tapping a slot no longer sends its tile back.
		Play.tap(slot(w, 0));
		assertNotNull(slot(w, 0).m_tile);

		Play.start(true);
		assertEquals(14, c_Data.m_getCoinCount());
		assertEquals(1, c_Data.m_getWordStatus(c_Data.m_getWordData(0, 0)));
		assertEquals(1, c_Data.m_getLevelStatus(1));
	}

	@Test
	void appendedLevelOpensOnlyWhenTheLevelBeforeIsComplete() {
		Play.startIn(0);
		c_Data.m_unlockLevel(4);
		c_WordScene w = open(4);
		// Solving level 4's first word must not unlock level 5 while level 4's other word is
		// undone.
		type(w, 0, 1, 2, 3, 4, 5);
		assertEquals(1, w.m_wordArea.m_status);
		assertFalse(w.m_tileArea.m_unlockLabel.p_visible());
		assertEquals(0, c_Data.m_getLevelStatus(5));
		Play.game.Input("wait 1000");
		Play.tap(w.m_tileArea.m_nextButton);
		assertEquals("BREAD", w.m_word);
		type(w, 0, 1, 2, 3, 4);
		assertEquals(1, w.m_wordArea.m_status);
		assertTrue(w.m_tileArea.m_unlockLabel.p_visible());
		assertEquals(1, c_Data.m_getLevelStatus(5));
	}

	@Test
	void hintsCostCoinsOrOpenTheShop() {
		Play.startIn(0);
		c_Data.m_unlockLevel(1);
		c_Data.m_updateWordStatus(1, 0, 0, 3);
		c_WordScene w = open(1);
		c_PictureHelpDialog help = w.m_helpDialog;
		Play.tap(w.m_picArea.m_helpButton);
		assertTrue(help.p_visible());
		// With no coins, hint button 0 opens the purchase dialog.
		Play.tap(help.m_buttons[0]);
		assertTrue(w.m_purchaseDialog.p_visible());
		Play.tap(w.m_purchaseDialog.m_exitButton);
		assertFalse(w.m_purchaseDialog.p_visible());

		c_Data.m_addCoins(100);
		c_Tile wrong = letter(w, -1);
		Play.tap(wrong);
		assertSame(wrong, slot(w, 0).m_tile);
		Play.tap(w.m_picArea.m_helpButton);
		// Hint 1 costs 15 (100 to 85), sends the wrong tile home and fills exactly one slot with
		// its right letter.
		Play.tap(help.m_buttons[1]);
		assertEquals(85, c_Data.m_getCoinCount());
		assertTrue(trayPlace(w, wrong) >= 0);
		int revealed = 0;
		for (int i = 0; i < 5; i++) {
			revealed += slot(w, i).m_tile != null && slot(w, i).m_tile.m_index == i ? 1 : 0;
		}
		assertEquals(1, revealed);

		Play.tap(w.m_picArea.m_helpButton);
		// Hint 0 costs 30 (85 to 55) and hides every extra tile, the ones with a negative index.
		Play.tap(help.m_buttons[0]);
		assertEquals(55, c_Data.m_getCoinCount());
		for (c_Tile t : w.m_tileArea.m_tiles) {
			assertEquals(t.m_index >= 0, t.p_visible());
		}

		Play.tap(w.m_picArea.m_helpButton);
		// Hint 2 costs nothing here and keeps the same word.
		Play.tap(help.m_buttons[2]);
		assertEquals(55, c_Data.m_getCoinCount());
		assertEquals(1, w.m_wordIndex);
		Play.start(true);
		assertEquals(55, c_Data.m_getCoinCount());
		assertEquals(3, c_Data.m_getLastOpenPic2(1, 0));
	}

	@Test
	void leavingSavesTheWordAndReturnsToTheList() {
		Play.startIn(0);
		c_Data.m_updateWordStatus(0, 0, 1, 0);
		c_WordScene w = open(0);
		Play.tap(w.m_picArea.m_pictures[1]);
		// Leaving and reopening keeps picture 1 open; leaving with back after opening picture 2
		// saves it as the last open picture.
		Play.tap(w.m_exitButton);
		Play.tap(tile(Play.scene(c_LevelScene.class), 0));
		w = Play.scene(c_WordScene.class);
		assertEquals(c_Picture.m_OPEN, w.m_picArea.m_pictures[1].m_state);
		Play.tap(w.m_picArea.m_pictures[2]);
		Play.back();
		Play.scene(c_LevelScene.class);
		Play.start(true);
		assertEquals(0, c_Data.m_getWordStatus(c_Data.m_getWordData(0, 1)));
		assertEquals(2, c_Data.m_getLastOpenPic2(0, 1));
	}

	@Test
	void levelUnlockRules() {
		Play.startIn(0);
		assertEquals(1, c_Data.m_getLevelStatus(0));
		assertEquals(0, c_Data.m_getLevelStatus(1));
		// The first unlock returns true, a repeated one false.
		assertTrue(c_Data.m_unlockLevel(1));
		assertFalse(c_Data.m_unlockLevel(1));
		assertEquals(1, c_Data.m_getLevelStatus(1));
		c_Data.m_updateWordStatus(3, 0, 1, 0);
		// Words solved in a locked level do not count as done.
		assertEquals(0, c_Data.m_getDoneCount(3));

		c_Data.m_unlockLevel(4);
		c_Data.m_updateWordStatus(4, 0, 1, 0);
		assertEquals(0, c_Data.m_getLevelStatus(5));
		// After erasing, level 5 opens only once both words of level 4 are done, and level 6 stays
		// locked.
		c_Data.m_eraseData();
		c_Data.m_unlockLevel(4);
		c_Data.m_updateWordStatus(4, 0, 1, 0);
		c_Data.m_updateWordStatus(4, 1, 1, 0);
		assertEquals(1, c_Data.m_getLevelStatus(5));
		assertEquals(0, c_Data.m_getLevelStatus(6));
	}

	@Test
	void wordCheckMatchesLettersNotTilesAndSendsHomeToFirstFreePlace() {
		Play.startIn(0);
		c_Data.m_unlockLevel(1);
		c_WordScene w = open(1);
		assertEquals("APPLE", w.m_word);
		c_Tile a = letter(w, 0);
		int aHome = trayPlace(w, a);
		int pHome = trayPlace(w, letter(w, 2));
		// A then P are typed; removing A sends it to the lower of the two freed tray places.
		type(w, 0, 2);
		Play.tap(slot(w, 0));
		assertEquals(Math.min(aHome, pHome), trayPlace(w, a));
		// Slot 1 keeps the P with index 2 while P index 1 goes to slot 2, yet the word solves
		// because letters are compared, not tiles.
		type(w, 0, 1, 3, 4);
		assertEquals(2, slot(w, 1).m_tile.m_index);
		assertEquals(1, w.m_wordArea.m_status);
	}
}
