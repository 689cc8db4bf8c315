/*
 * A mutable 2D float coordinate; m_Point_new leaves it at (0, 0).
 */
package com.valritor.pics2;

class c_Point {
	float m_x = 0;
	float m_y = 0;
	public final c_Point m_Point_new2(float x, float y) {
		m_x = x;
		m_y = y;
		return this;
	}
	public final c_Point m_Point_new() {
		return this;
	}
}
