/*
 * Callback that takes a purchase's result code and its product.
 */
package com.valritor.pics2;

interface c_IOnBuyProductComplete{
	void p_OnBuyProductComplete(int t_result,c_Product t_product);
}
