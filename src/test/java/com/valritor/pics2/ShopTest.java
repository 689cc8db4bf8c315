/*
 * Plays whole shop, rating and ad flows through Play and checks the messages, coins and saved
 * counters that follow. Store stands in for the device store, and the test swaps it into the
 * purchase manager to choose buy and open results. AdServer serves stub ad data from a local port.
 * openLevel, solveAndNext and awaitRequest are shared steps, and every test begins from a fresh
 * start with no saved state.
 */
package com.valritor.pics2;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class ShopTest {
	/** A store that answers every purchase with buyResult (0 paid) and an opening with openResult. */
	static class Store extends BBMonkeyStore {
		int buyResult;
		int openResult;

		Store(int buyResult, int openResult) {
			this.buyResult = buyResult;
			this.openResult = openResult;
		}

		@Override
		void OpenStoreAsync(BBProduct[] products) {
			super.OpenStoreAsync(products);
			// Set after super.OpenStoreAsync so the chosen opening result replaces whatever the
			// base class stored.
			_result = openResult;
		}

		@Override
		int BuyResult(BBProduct product) {
			return buyResult;
		}
	}

	/** Taps the level's tile in the level list and dismisses the rules popup if it shows. */
	private static c_WordScene openLevel(int level) {
		Play.tap(Play.scene(c_LevelScene.class).m_levelList.m_tiles.p_Get2(level));
		c_WordScene s = Play.scene(c_WordScene.class);
		// The rules popup can be missing or hidden, so it is dismissed only when it shows.
		if (s.m_helpPopup != null && s.m_helpPopup.p_visible()) {
			Play.tap(s.m_helpPopup.m_okButton);
		}
		return s;
	}

	/** Taps the word's letters in order in the tray, then Next once it shows. */
	private static void solveAndNext(c_WordScene s) {
		// For each letter index k, taps the tray place holding the tile with index k, so the
		// letters go in word order; a tile already placed leaves its place null and is skipped.
		for (int k = 0; k < s.m_word.length(); k++) {
			for (c_Place place : s.m_tileArea.m_places) {
				if (place.m_tile != null && place.m_tile.m_index == k) {
					Play.tap(place);
					break;
				}
			}
		}
		// Waits before checking, so the Next button has time to appear.
		Play.game.Input("wait 1000");
		assertTrue(s.m_tileArea.m_nextButton.p_visible());
		Play.tap(s.m_tileArea.m_nextButton);
	}

	private static void assertMessage(c_WordScene s, String header, String text) {
		assertTrue(s.m_msgPopup.p_visible());
		assertEquals(header, s.m_msgPopup.m_headerLabel.p_text());
		// Newlines are turned into spaces so the check does not depend on where the label wraps.
		assertEquals(text, s.m_msgPopup.m_helpLabel.p_text().replace("\n", " "));
	}

	private static ByteArrayOutputStream capture() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes prints visible at once; callers must restore the saved System.out.
		System.setOut(new PrintStream(printed, true));
		return printed;
	}

	private static void awaitRequest(c_AdManager ads, int id) throws InterruptedException {
		// Polls at most 500 times, 10 ms of real time plus 20 ms of game time each, until request
		// id leaves m_requests; it returns quietly on timeout.
		for (int i = 0; i < 500 && ads.m_requests.p_Get2(id) != null; i++) {
			Thread.sleep(10);
			Play.game.Input("wait 20");
		}
	}

	@Test
	void shopAsksTheStoreAndShowsItsAnswer() {
		Play.startIn(0);
		Play.tap(Play.scene(c_TitleScene.class).m_playButton);
		c_WordScene s = openLevel(0);
		// Taps pictures 1 to 3 before asking for help; the same steps open the help dialog in the
		// rating test.
		for (int i = 1; i < 4; i++) {
			Play.tap(s.m_picArea.m_pictures[i]);
		}
		Play.tap(s.m_picArea.m_helpButton);
		Play.tap(s.m_helpDialog.m_buttons[0]);
		assertTrue(s.m_purchaseDialog.p_visible());
		assertEquals(4, s.m_purchaseDialog.m_buttons.length);
		// With the default store, the test expects the purchase to come back cancelled and the
		// help dialog to show again.
		Play.tap(s.m_purchaseDialog.m_buttons[2]);
		assertMessage(s, "Cancelled", "The purchase was cancelled.");
		Play.tap(s.m_msgPopup.m_okButton);
		assertTrue(s.m_helpDialog.p_visible());

		// Buy result -1 is expected to fail with an error and leave the coin count at 0.
		bb_.g_purchaseManager.m__store.m__store = new Store(-1, 0);
		Play.tap(s.m_helpDialog.m_buttons[0]);
		Play.tap(s.m_purchaseDialog.m_buttons[2]);
		assertMessage(s, "Error", "The purchase failed. Please try again later.");
		Play.tap(s.m_msgPopup.m_okButton);
		assertEquals(0, c_Data.m_getCoinCount());

		// Buy result 0 pays; both the stored count and the on-screen counter must reach 600, and a
		// restart that keeps state must keep it.
		bb_.g_purchaseManager.m__store.m__store = new Store(0, 0);
		Play.tap(s.m_helpDialog.m_buttons[0]);
		Play.tap(s.m_purchaseDialog.m_buttons[2]);
		assertMessage(s, "Success", "Thank you! Your coins have been added.");
		assertEquals(600, c_Data.m_getCoinCount());
		assertEquals(600, s.m_coinCounter.p_value2());
		Play.start(true);
		assertEquals(600, c_Data.m_getCoinCount());
	}

	@Test
	void nextWordThenLevelEndAsksForARatingUntilRated() {
		Play.startIn(0);
		Play.tap(Play.scene(c_TitleScene.class).m_playButton);
		c_WordScene s = openLevel(0);
		for (int i = 1; i < 4; i++) {
			Play.tap(s.m_picArea.m_pictures[i]);
		}
		Play.tap(s.m_picArea.m_helpButton);
		// Help button 2 is expected to skip to word index 1, so one solveAndNext ends the level.
		Play.tap(s.m_helpDialog.m_buttons[2]);
		assertEquals(1, s.m_wordIndex);
		solveAndNext(s);
		assertTrue(s.m_rateUsDialog.p_visible());
		// Declining with button 1 leaves the rating unset, so replaying the level must show the
		// dialog again.
		Play.tap(s.m_rateUsDialog.m_buttons[1]);
		Play.scene(c_LevelScene.class);
		assertEquals(16, c_Data.m_getCoinCount());
		assertFalse(c_Data.m_hasRated());

		s = openLevel(0);
		assertEquals(0, s.m_wordIndex);
		solveAndNext(s);
		assertTrue(s.m_rateUsDialog.p_visible());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = capture();
		try {
			// Stdout is captured only around the tap and restored in finally, so a failed tap
			// cannot leave it redirected.
			Play.tap(s.m_rateUsDialog.m_buttons[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("open url: market://details?id=com.valritor.pics2"));
		Play.scene(c_LevelScene.class);
		Play.start(true);
		// Written as a sum of the expected increments: 16 from the first pass plus 10 and 100
		// after this one, 126 in all.
		assertEquals(16 + 10 + 100, c_Data.m_getCoinCount());
		assertTrue(c_Data.m_hasRated());

		Play.tap(Play.scene(c_TitleScene.class).m_playButton);
		s = openLevel(0);
		assertTrue(s.m_isRevisiting);
		// After rating, a revisited level shows no rating dialog and adds no coins; the count
		// stays at 126.
		solveAndNext(s);
		assertEquals(1, s.m_wordIndex);
		solveAndNext(s);
		assertNull(s.m_rateUsDialog);
		Play.scene(c_LevelScene.class);
		assertEquals(126, c_Data.m_getCoinCount());
	}

	@Test
	void leavingALevelOffersTheBestAdNotSnoozed() throws Exception {
		HttpServer server = AdServer.m_start(0, "stubs/ads");
		PrintStream out = System.out;
		try {
			// Set before Play.startIn so the game reads the stub server's address while it starts;
			// the port comes from binding to port 0.
			System.setProperty("pics2.adsUrl", "http://localhost:" + server.getAddress().getPort() + "/");
			Play.startIn(0);
			awaitRequest(bb_.g_adManager, 0);
			Play.tap(Play.scene(c_TitleScene.class).m_playButton);
			c_SharedPreferences prefs = bb_director.g_sharedPreferences;

			c_WordScene s = openLevel(0);
			solveAndNext(s);
			solveAndNext(s);
			Play.tap(s.m_rateUsDialog.m_buttons[1]);
			assertEquals("Our first game", s.m_adDialog.m_headerLabel.p_text());
			ByteArrayOutputStream printed = capture();
			Play.tap(s.m_adDialog.m_buttons[0]);
			System.setOut(out);
			assertTrue(printed.toString().contains("open url: market://details?id=com.valritor.pics\n"));
			assertEquals(32 + 50, c_Data.m_getCoinCount());
			// After the click the counter for "ad_pics" is 1000, and later rounds pick the other
			// ad.
			assertEquals(1000, prefs.p_GetItem3("ad_pics", 0));
			Play.scene(c_LevelScene.class);

			s = openLevel(0);
			solveAndNext(s);
			solveAndNext(s);
			Play.tap(s.m_rateUsDialog.m_buttons[1]);
			assertEquals("In French", s.m_adDialog.m_headerLabel.p_text());
			Play.tap(s.m_adDialog.m_exitButton);
			Play.scene(c_LevelScene.class);
			// Closing with the exit button leaves the "ad_pics_fr" counter at 0 and adds no coins.
			assertEquals(0, prefs.p_GetItem3("ad_pics_fr", 0));
			assertEquals(82, c_Data.m_getCoinCount());

			s = openLevel(0);
			solveAndNext(s);
			solveAndNext(s);
			Play.tap(s.m_rateUsDialog.m_buttons[1]);
			assertEquals("In French", s.m_adDialog.m_headerLabel.p_text());
			Play.tap(s.m_adDialog.m_buttons[1]);
			Play.scene(c_LevelScene.class);
			assertEquals(5, prefs.p_GetItem3("ad_pics_fr", 0));
			// Button 1 sets "ad_pics_fr" to 5, and "ad_pics" has gone from 1000 to 998 over the
			// two later rounds.
			assertEquals(998, prefs.p_GetItem3("ad_pics", 0));
			assertEquals(82, c_Data.m_getCoinCount());
		} finally {
			System.setOut(out);
			System.clearProperty("pics2.adsUrl");
			server.stop(0);
		}
	}

	@Test
	void storeAnswersBusyUnknownUnopenedAndSilentResults() {
		Play.startIn(0);
		Play.tap(Play.scene(c_TitleScene.class).m_playButton);
		c_WordScene s = openLevel(0);
		c_PurchaseManager pm = bb_.g_purchaseManager;
		pm.m__store.m__store = new Store(0, 0);
		pm.p_sendPurchaseRequest("coins_100");
		// A second request sent before the first is answered is expected to come back cancelled at
		// once; the first one succeeds after the wait.
		pm.p_sendPurchaseRequest("coins_100");
		assertMessage(s, "Cancelled", "The purchase was cancelled.");
		Play.game.Input("wait 100");
		assertMessage(s, "Success", "Thank you! Your coins have been added.");
		assertEquals(100, c_Data.m_getCoinCount());

		// An unknown SKU is expected to end in an error message.
		pm.p_sendPurchaseRequest("coins_1");
		assertMessage(s, "Error", "The purchase failed. Please try again later.");
		Play.tap(s.m_msgPopup.m_okButton);
		// Buy result 1 must show no message at all.
		pm.m__store.m__store = new Store(1, 0);
		pm.p_sendPurchaseRequest("coins_100");
		Play.game.Input("wait 1000");
		assertFalse(s.m_msgPopup.p_visible());

		// A fresh manager whose store fails to open must report the store unavailable and leave
		// coins at 100; once openResult is 0, the same request pays, and 100 + 250 gives 350.
		pm = new c_PurchaseManager().m_PurchaseManager_new(new c_PurchaseDataProcessor().m_PurchaseDataProcessor_new());
		pm.p_addProducts(c_Data.m_getAllSkus(), 1);
		Store store = new Store(0, 1);
		pm.m__store.m__store = store;
		pm.p_sendPurchaseRequest("coins_250");
		Play.game.Input("wait 100");
		assertMessage(s, "Cancelled", "The store is not available.");
		assertEquals(100, c_Data.m_getCoinCount());
		store.openResult = 0;
		pm.p_sendPurchaseRequest("coins_250");
		Play.game.Input("wait 100");
		assertMessage(s, "Success", "Thank you! Your coins have been added.");
		assertEquals(350, c_Data.m_getCoinCount());
	}

	@Test
	void adChoiceByPriorityCountsDownSnoozesAndSkipsInvalidAds() throws Exception {
		Play.startIn(0);
		c_SharedPreferences prefs = bb_director.g_sharedPreferences;
		c_AdManager ads = new c_AdManager().m_AdManager_new("missing");
		HttpServer server = AdServer.m_start(0, "stubs/ads");
		try {
			c_AdManager.m_dataURL = "http://localhost:" + server.getAddress().getPort() + "/";
			awaitRequest(ads, ads.p_init());
		} finally {
			server.stop(0);
		}
		// Even with the stub data loaded, this manager is expected to have no ad to choose.
		assertFalse(ads.p_chooseNextAd());

		// The first three entries and d each lack one field (text, adId, appId, priority) and are
		// never chosen below; single quotes are swapped for double ones to form valid JSON.
		ads.p_parseData(("{'ads':["
				+ "{'adId':'noText','appId':'p','priority':9,'title_0':'T'},"
				+ "{'appId':'p','priority':8,'title_0':'T','text_0':'X'},"
				+ "{'adId':'noApp','priority':7,'title_0':'T','text_0':'X'},"
				+ "{'adId':'a','appId':'pa','priority':2,'title_0':'A','text_0':'X'},"
				+ "{'adId':'b','appId':'pb','priority':2,'title_0':'B','text_0':'X'},"
				+ "{'adId':'c','appId':'pc','priority':1,'title_0':'C','text_0':'X'},"
				+ "{'adId':'d','appId':'pd','title_0':'D','text_0':'X'}]}").replace('\'', '"'));
		assertTrue(ads.p_chooseNextAd());
		assertEquals("pa", ads.p_appId());
		ads.p_snoozeAd();
		// Snoozing "a" sets it to 5, and each later choice counts it down by one while "pb" is
		// picked; at 0, "pa" is picked again.
		for (int i = 4; i >= 0; i--) {
			assertTrue(ads.p_chooseNextAd());
			assertEquals("pb", ads.p_appId());
			assertEquals(i, prefs.p_GetItem3("a", 0));
		}
		assertTrue(ads.p_chooseNextAd());
		assertEquals("pa", ads.p_appId());

		ads.p_setAdClicked();
		assertTrue(ads.p_chooseNextAd());
		assertEquals("pb", ads.p_appId());
		ads.p_snoozeAd();
		assertTrue(ads.p_chooseNextAd());
		assertEquals("pc", ads.p_appId());
		ads.p_snoozeAd();
		// With "pa" clicked and "pb" and "pc" snoozed, nothing is left to choose. If a click sets
		// 1000, as the other test checks, the three choices since then bring "a" to 997, and the
		// saved state must hold it.
		assertFalse(ads.p_chooseNextAd());
		assertEquals(997, prefs.p_GetItem3("a", 0));
		assertTrue(Play.state().contains("997"));
	}
}
