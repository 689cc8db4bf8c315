// Stand-in for the engine's native image surface: only its size.
package com.valritor.pics2;

class gxtkSurface {
	int _width;
	int _height;

	gxtkSurface(int width, int height) {
		_width = width;
		_height = height;
	}

	int Width() {
		return _width;
	}

	int Height() {
		return _height;
	}
}
