/*
 * Receives a carousel tile tap with the tile id, node and tap coordinates.
 */
package com.valritor.pics2;

interface c_ICarouselCallback{
	void p_onCarouselTileTap(int t_id,c_Node2d t_target,float t_x,float t_y);
}
