/*
 * Keeps the drawing state in the shared g_context and passes colour, alpha and image draws to
 * g_renderDevice. The transform is a 2D affine matrix (ix,iy,jx,jy,tx,ty). Translate, rotate and
 * scale each multiply onto it through g_Transform, and push and pop save and restore it six floats
 * at a time on the context's stack. g_BeginRender resets the stack pointer and the state, so it
 * comes before drawing. Each draw calls the context's p_Validate before asking the device to draw.
 */
package com.valritor.pics2;

/**
 * Images, the matrix stack, colour and alpha over the render device.
 */
class bb_graphics{
	static c_GraphicsContext g_context=null;
	static gxtkGraphics g_renderDevice=null;
	/**
	 * A missing image file loads as null.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surface=g_renderDevice.LoadSurface(t_path);
		if(t_surface==null){
			return null;
		}
		return new c_Image().m_Image_new().p_Init(t_surface,t_frameCount);
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		// m_tformed is 1 when any entry differs from the identity matrix; m_matDirty marks the
		// matrix as changed.
		g_context.m_tformed=(t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f)?1:0;
		g_context.m_matDirty=1;
		return 0;
	}
	public static int g_PushMatrix(){
		int t_sp=g_context.m_matrixSp;
		g_context.m_matrixStack[t_sp+0]=g_context.m_ix;
		g_context.m_matrixStack[t_sp+1]=g_context.m_iy;
		g_context.m_matrixStack[t_sp+2]=g_context.m_jx;
		g_context.m_matrixStack[t_sp+3]=g_context.m_jy;
		g_context.m_matrixStack[t_sp+4]=g_context.m_tx;
		g_context.m_matrixStack[t_sp+5]=g_context.m_ty;
		g_context.m_matrixSp=t_sp+6;
		return 0;
	}
	/**
	 * Pops must match earlier pushes, since this reads the six floats just below the pointer and
	 * moves the pointer back by 6.
	 */
	public static int g_PopMatrix(){
		int t_sp=g_context.m_matrixSp-6;
		float[] t_m=g_context.m_matrixStack;
		g_SetMatrix(t_m[t_sp+0],t_m[t_sp+1],t_m[t_sp+2],t_m[t_sp+3],t_m[t_sp+4],t_m[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	/**
	 * Multiplies the given matrix onto the current one.
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		// The new offset is mapped through the current matrix. With a current scale of 2 (ix=2,
		// jy=2) and a translate by (3,4), tx2 = 3*2+4*0+0 = 6 and ty2 = 3*0+4*2+0 = 8.
		float t_ix2=t_ix*t_c.m_ix+t_iy*t_c.m_jx;
		float t_iy2=t_ix*t_c.m_iy+t_iy*t_c.m_jy;
		float t_jx2=t_jx*t_c.m_ix+t_jy*t_c.m_jx;
		float t_jy2=t_jx*t_c.m_iy+t_jy*t_c.m_jy;
		float t_tx2=t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx;
		float t_ty2=t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty;
		g_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		return g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	/**
	 * The angle is in degrees.
	 */
	public static int g_Rotate(float t_angle){
		float t_c=(float)Math.cos(Math.toRadians(t_angle));
		float t_s=(float)Math.sin(Math.toRadians(t_angle));
		// At 90 degrees, c is about 0 and s is 1, giving ix=0, iy=-1, jx=1, jy=0.
		return g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
	}
	public static int g_Scale(float t_x,float t_y){
		return g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		g_renderDevice.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
		return 0;
	}
	public static float g_GetAlpha(){
		return g_context.m_alpha;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// The frame's position picks the source rectangle in the surface, and the image's m_tx,
		// m_ty offset is subtracted from the drawn position.
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		return 0;
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// Translate, then rotate, then scale, so the image rotates and scales about its own drawn
		// origin placed at x,y; PopMatrix then restores the caller's matrix.
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_DrawImage(t_image,0.0f,0.0f,t_frame);
		g_PopMatrix();
		return 0;
	}
	public static int g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// srcX and srcY are relative to the frame, so they are added to the frame's position; the
		// size comes from the arguments, not the image.
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcWidth,t_srcHeight);
		return 0;
	}
	/**
	 * Each render starts from the identity matrix, white and opaque.
	 */
	public static int g_BeginRender(){
		g_renderDevice.BeginRender();
		// Resetting the pointer drops any pushes the last frame left unpopped.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		// Colour is on a 0 to 255 scale, while alpha is on 0 to 1.
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		return 0;
	}
	public static int g_EndRender(){
		g_renderDevice.EndRender();
		return 0;
	}
}
