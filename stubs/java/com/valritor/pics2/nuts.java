// Stand-in for the game's native helpers: the real clock and the safe-area insets (from settings).
package com.valritor.pics2;

class nuts {
	static int nativeTimeMs() {
		return (int) System.currentTimeMillis();
	}

	/** Top and bottom insets. */
	static float[] getSafeAreaInsets() {
		return new float[] {Float.parseFloat(System.getProperty("pics2.insetTop", "0")),
				Float.parseFloat(System.getProperty("pics2.insetBottom", "0"))};
	}
}
