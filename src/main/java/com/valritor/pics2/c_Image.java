package com.valritor.pics2;

/**
 * A loaded surface cut into frames laid side by side, with a handle that drawing subtracts.
 */
class c_Image{
	static int m_DefaultFlags=0;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	c_Frame[] m_frames=new c_Frame[0];
	float m_tx=.0f;
	float m_ty=.0f;
	public final c_Image m_Image_new(){
		return this;
	}
	public final c_Image p_Init(gxtkSurface t_surface,int t_nframes){
		m_surface=t_surface;
		m_width=t_surface.Width()/t_nframes;
		m_height=t_surface.Height();
		m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i]=new c_Frame().m_Frame_new(t_i*m_width,0);
		}
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final int p_SetHandle(float t_tx,float t_ty){
		m_tx=t_tx;
		m_ty=t_ty;
		return 0;
	}
}
