// Stand-in for the engine's native game delegate: what the device (BBGame) calls. Touch events:
// 1 finger down, 2 move, 3 finger up.
package com.valritor.pics2;

class BBGameDelegate {
	public void StartGame() {
	}

	public void SuspendGame() {
	}

	public void ResumeGame() {
	}

	public void CloseGame() {
	}

	public void UpdateGame() {
	}

	public void RenderGame() {
	}

	public void BackEvent() {
	}

	public void TouchEvent(int event, int finger, float x, float y) {
	}
}
