/*
 * Receives notice when an action finishes on its target node.
 */
package com.valritor.pics2;

interface c_IActionCallback{
	void p_onActionComplete(c_Action t_action,c_Node2d t_target);
}
