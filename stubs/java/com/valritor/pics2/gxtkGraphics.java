// Stand-in for the engine's native renderer: device size from settings, surfaces loaded from the
// data files for their size; drawing is accepted and draws nothing.
package com.valritor.pics2;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

class gxtkGraphics {
	int _width = Integer.getInteger("pics2.width", 720);
	int _height = Integer.getInteger("pics2.height", 1280);

	int Width() {
		return _width;
	}

	int Height() {
		return _height;
	}

	/** The image under data/ on the classpath, or null when missing or unreadable. */
	gxtkSurface LoadSurface(String path) {
		try (InputStream in = gxtkGraphics.class.getClassLoader().getResourceAsStream("data/" + path)) {
			BufferedImage image = in == null ? null : ImageIO.read(in);
			return image == null ? null : new gxtkSurface(image.getWidth(), image.getHeight());
		} catch (IOException e) {
			return null;
		}
	}

	void BeginRender() {
	}

	void EndRender() {
	}

	void SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
	}

	void SetColor(float r, float g, float b) {
	}

	void SetAlpha(float alpha) {
	}

	void DrawSurface2(gxtkSurface surface, float x, float y, int srcx, int srcy, int srcw, int srch) {
	}
}
