package com.valritor.pics2;

/**
 * Reads the current input; returns true when the input was used.
 */
interface c_IUserInputReceiver{
	boolean p_receiveInput();
}
