// Stand-in for the engine's native sound device: samples load when their file exists; playing
// makes no sound. There is no music player, so the music state only follows pause, resume, stop.
package com.valritor.pics2;

class gxtkAudio {
	int _musicState = 0;

	/** A sample for the file under data/ on the classpath, or null when missing. */
	gxtkSample LoadSample(String path) {
		return gxtkAudio.class.getClassLoader().getResource("data/" + path) == null ? null : new gxtkSample();
	}

	void PlaySample(gxtkSample sample, int channel, int flags) {
	}

	void SetRate(int channel, float rate) {
	}

	void SetVolume(int channel, float volume) {
	}

	void SetMusicVolume(float volume) {
	}

	int MusicState() {
		return _musicState;
	}

	void PauseMusic() {
		if (_musicState == 1) {
			_musicState = 2;
		}
	}

	void ResumeMusic() {
		if (_musicState == 2) {
			_musicState = 1;
		}
	}

	void StopMusic() {
		_musicState = 0;
	}
}
