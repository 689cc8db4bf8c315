/*
 * Holds a 2D affine transform as two basis vectors (ix,iy), (jx,jy) and a translation (tx,ty),
 * starting as the identity. p_translate, p_rotate and p_scale each build a matrix and pass it to
 * p_transform, which combines it with the current one. p_transformX and p_transformY then map a
 * point through the result.
 */
package com.valritor.pics2;

class c_Matrix {
	float m__ix = 1.0f;
	float m__iy = 0.0f;
	float m__jx = 0.0f;
	float m__jy = 1.0f;
	float m__tx = 0.0f;
	float m__ty = 0.0f;
	public final int p_setMatrix(float t_ix, float t_iy, float t_jx, float t_jy, float t_tx, float t_ty) {
		m__ix = t_ix;
		m__iy = t_iy;
		m__jx = t_jx;
		m__jy = t_jy;
		m__tx = t_tx;
		m__ty = t_ty;
		return 0;
	}
	public final int p_setMatrix2(float[] t_m) {
		p_setMatrix(t_m[0], t_m[1], t_m[2], t_m[3], t_m[4], t_m[5]);
		return 0;
	}
	public final int p_setIdentity() {
		p_setMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
		return 0;
	}
	public final c_Matrix m_Matrix_new() {
		p_setIdentity();
		return this;
	}
	public final c_Matrix m_Matrix_new2(float[] t_m) {
		p_setMatrix(t_m[0], t_m[1], t_m[2], t_m[3], t_m[4], t_m[5]);
		return this;
	}
	public final c_Matrix m_Matrix_new3(float t_ix, float t_iy, float t_jx, float t_jy, float t_tx, float t_ty) {
		p_setMatrix(t_ix, t_iy, t_jx, t_jy, t_tx, t_ty);
		return this;
	}
	/**
	 * The given matrix is applied first and the stored one after, so each new operation acts in
	 * the already transformed space. Example: after translate(10,0), scale(2,2) keeps tx at 10,
	 * and transformX(1,0) gives 1*2+10 = 12.
	 */
	public final int p_transform(float t_ix, float t_iy, float t_jx, float t_jy, float t_tx, float t_ty) {
		float t_ix2 = t_ix * m__ix + t_iy * m__jx;
		float t_iy2 = t_ix * m__iy + t_iy * m__jy;
		float t_jx2 = t_jx * m__ix + t_jy * m__jx;
		float t_jy2 = t_jx * m__iy + t_jy * m__jy;
		float t_tx2 = t_tx * m__ix + t_ty * m__jx + m__tx;
		float t_ty2 = t_tx * m__iy + t_ty * m__jy + m__ty;
		p_setMatrix(t_ix2, t_iy2, t_jx2, t_jy2, t_tx2, t_ty2);
		return 0;
	}
	public final int p_translate(float t_x, float t_y) {
		p_transform(1.0f, 0.0f, 0.0f, 1.0f, t_x, t_y);
		return 0;
	}
	public final int p_rotate(float t_angle) {
		// The angle is in degrees, converted with D2R; at 90 degrees the new i vector is (0,-1)
		// and j is (1,0).
		p_transform((float)(Math.cos(bb_std_lang.D2R * t_angle)), -(float)(Math.sin(bb_std_lang.D2R * t_angle)), (float)(Math.sin(bb_std_lang.D2R * t_angle)), (float)(Math.cos(bb_std_lang.D2R * t_angle)), 0.0f, 0.0f);
		return 0;
	}
	public final int p_scale(float t_x, float t_y) {
		p_transform(t_x, 0.0f, 0.0f, t_y, 0.0f, 0.0f);
		return 0;
	}
	public final int p_transformX(float t_x, float t_y) {
		// The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
		return (int)(t_x * m__ix + t_y * m__jx + m__tx);
	}
	public final int p_transformY(float t_x, float t_y) {
		return (int)(t_x * m__iy + t_y * m__jy + m__ty);
	}
}
