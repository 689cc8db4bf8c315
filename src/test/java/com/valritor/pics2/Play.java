package com.valritor.pics2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Starts the game as BBGame.main does and drives it through the device's events. */
final class Play {
	static BBGame game;

	/** A fresh device, game and (unless keepState) saved state, started and settled. */
	static BBGame start(boolean keepState) {
		try {
			Path state = Path.of("target", "test-state.txt");
			if (!keepState) {
				Files.deleteIfExists(state);
			}
			System.setProperty("pics2.state", state.toString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		game = new BBGame();
		bb_.bbInit();
		bb_.bbMain();
		game.StartGame();
		game.Input("wait 500");
		return game;
	}

	/** Starts with no saved state and chooses the language with the given id. */
	static BBGame startIn(int language) {
		start(false);
		tap(bb_std_lang.as(c_LanguageScene.class, bb_director.g_activeScene).m_buttons[language]);
		return game;
	}

	/** Touches the centre of the node, then lets a second pass. */
	/** A touch at the node's centre, with no wait after it. */
	static void touch(c_Node2d node) {
		c_Point p = node.p_toScene(node.p_width() * 0.5f, node.p_height() * 0.5f);
		game.Input("touch " + p.m_x + " " + p.m_y);
	}

	static void tap(c_Node2d node) {
		touch(node);
		game.Input("wait 1000");
	}

	static void back() {
		game.Input("back");
		game.Input("wait 1000");
	}

	static <T> T scene(Class<T> type) {
		T scene = bb_std_lang.as(type, bb_director.g_activeScene);
		if (scene == null) {
			throw new AssertionError("active scene is " + bb_director.g_activeScene);
		}
		return scene;
	}

	static String state() {
		return bb_app.g_LoadState();
	}
}
