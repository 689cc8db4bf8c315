/*
 * Tween function interface: p_Do maps four float inputs to one float.
 */
package com.valritor.pics2;

interface c_Tweener
{
	public float p_Do(float t_t,float t_b,float t_c,float t_d);
}
