package com.valritor.pics2;

/**
 * The active scene, when it implements this, is told the store's answers.
 */
interface c_IPurchaseListener{
	void p_onPurchaseComplete(int t_result,c_Product t_product,int t_quantity,String t_data);
	void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products);
}
