// Stand-in for the engine's native device (the host app of the game): the start (main), the update
// and render loop, a virtual clock, the data files, the saved state and the input read from stdin.
package com.valritor.pics2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

class BBGame {
	static BBGame _game;
	BBGameDelegate _delegate;
	int _updateRate = 0;
	double _time = 0;
	boolean _running = true;
	boolean _realTime = false;

	BBGame() {
		_game = this;
	}

	static BBGame Game() {
		return _game;
	}

	void SetDelegate(BBGameDelegate delegate) {
		_delegate = delegate;
	}

	void SetUpdateRate(int hertz) {
		_updateRate = hertz;
	}

	/** The virtual clock: it moves one update period per update. */
	int Millisecs() {
		return (int) Math.floor(_time + 1e-6);
	}

	int Rate() {
		return _updateRate > 0 ? _updateRate : 60;
	}

	double Period() {
		return 1000.0 / Rate();
	}

	/** A file under data/ on the classpath; "" when missing. */
	String LoadString(String path) {
		try (InputStream in = BBGame.class.getClassLoader().getResourceAsStream("data/" + path)) {
			return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}

	static Path StatePath() {
		return Path.of(System.getProperty("pics2.state", "pics2-state.txt"));
	}

	String LoadState() {
		try {
			return Files.exists(StatePath()) ? Files.readString(StatePath(), StandardCharsets.UTF_8) : "";
		} catch (IOException e) {
			return "";
		}
	}

	int SaveState(String state) {
		try {
			Files.writeString(StatePath(), state, StandardCharsets.UTF_8);
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}

	void OpenUrl(String url) {
		System.out.println("open url: " + url);
	}

	/** Ends the loop only; the JVM goes on. */
	void EndApp() {
		_running = false;
	}

	boolean Running() {
		return _running;
	}

	void StartGame() {
		_delegate.StartGame();
	}

	/** One update and one render; the clock moves one update period. */
	void Step() {
		double period = Period();
		_time += period;
		_delegate.UpdateGame();
		_delegate.RenderGame();
		if (_realTime) {
			try {
				Thread.sleep((long) period);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	void Steps(int count) {
		for (int i = 0; i < count && _running; i++) {
			Step();
		}
	}

	/**
	 * One input line: touch X Y (down, 1 update, up, 1 update), drag X1 Y1 X2 Y2 (down, 1 update,
	 * 10 moves of 1 update each, up, 1 update), back (key 27 and OnBack, 1 update), wait MS
	 * (MS rounded up to whole update periods), suspend and resume (1 update each).
	 */
	void Input(String line) {
		String[] w = line.trim().split("\\s+");
		if (!_running || w[0].isEmpty()) {
			return;
		}
		switch (w[0]) {
			case "touch": {
				float x = Float.parseFloat(w[1]), y = Float.parseFloat(w[2]);
				_delegate.TouchEvent(1, 0, x, y);
				Steps(1);
				_delegate.TouchEvent(3, 0, x, y);
				Steps(1);
				break;
			}
			case "drag": {
				float x1 = Float.parseFloat(w[1]), y1 = Float.parseFloat(w[2]);
				float x2 = Float.parseFloat(w[3]), y2 = Float.parseFloat(w[4]);
				_delegate.TouchEvent(1, 0, x1, y1);
				Steps(1);
				for (int i = 1; i <= 10; i++) {
					_delegate.TouchEvent(2, 0, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
					Steps(1);
				}
				_delegate.TouchEvent(3, 0, x2, y2);
				Steps(1);
				break;
			}
			case "back":
				_delegate.BackEvent();
				Steps(1);
				break;
			case "wait":
				Steps((int) Math.ceil(Integer.parseInt(w[1]) * (double) Rate() / 1000));
				break;
			case "suspend":
				_delegate.SuspendGame();
				Steps(1);
				break;
			case "resume":
				_delegate.ResumeGame();
				Steps(1);
				break;
			default:
				System.out.println("unknown input: " + line);
		}
	}

	public static void main(String[] args) throws IOException {
		BBGame game = new BBGame();
		game._realTime = true;
		bb_.bbInit();
		bb_.bbMain();
		game.StartGame();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (game.Running() && (line = in.readLine()) != null) {
			game.Input(line);
			System.out.println(bb_director.g_activeScene == null ? "null" : bb_director.g_activeScene.getClass().getSimpleName());
		}
		if (game.Running()) {
			game._delegate.CloseGame();
		}
	}
}
