package com.valritor.pics2;

/**
 * Stores what a purchase or a restore gives the player.
 */
interface c_IPurchaseDataProcessor{
	void p_savePurchase(c_Product t_product,int t_quantity);
	void p_restorePurchases(c_Product[] t_products);
}
