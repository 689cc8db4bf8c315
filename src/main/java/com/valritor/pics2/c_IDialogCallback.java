package com.valritor.pics2;

/**
 * Told which button of a popup was pressed; -1 is the popup's close button.
 */
interface c_IDialogCallback{
	void p_onButtonPressed(c_Popup t_popup,int t_index);
}
