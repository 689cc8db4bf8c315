/*
 * Runs in-app purchases through an asynchronous store and reports each outcome to the active scene
 * as a c_IPurchaseListener. A request made while the store is closed is parked in the pending
 * fields and the store is opened. Once the store opens, unfinished purchases are credited, owned
 * products are fetched, and only then is the parked SKU bought. Each successful buy goes to the
 * data processor before the listener hears of it. A failed store open reports code 3 to any
 * pending request.
 */
package com.valritor.pics2;

class c_PurchaseManager implements c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete,c_IOnOpenStoreComplete{
	c_IPurchaseDataProcessor m__dataProcessor=null;
	c_MonkeyStore m__store=null;
	String m__pendingSku="";
	boolean m__hasPendingPurchase=false;
	boolean m__hasPendingRestore=false;
	public final c_PurchaseManager m_PurchaseManager_new(c_IPurchaseDataProcessor t_dataProcessor){
		this.m__dataProcessor=t_dataProcessor;
		this.m__store=new c_MonkeyStore().m_MonkeyStore_new();
		return this;
	}
	public final void p_addProducts(String[] t_skus,int t_type){
		m__store.p_AddProducts(t_skus,t_type);
	}
	public final void p_openStore(){
		this.m__store.p_OpenStoreAsync(this);
	}
	public final c_IPurchaseListener p_getListener(){
		// The listener is looked up on each call, so an async result goes to the scene that is
		// active when it arrives, not the one that asked.
		if(bb_director.g_activeScene!=null){
			return bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene);
		}
		return null;
	}
	public final void p_sendPurchaseRequest(String t_sku){
		c_Product t_prod=null;
		c_IPurchaseListener t_listener=p_getListener();
		// A busy store rejects the request at once with code 2; nothing is queued.
		if(m__store.p_IsBusy()){
			if(t_listener!=null){
				t_listener.p_onPurchaseComplete(2,null,0,"");
			}
		}else{
			if(m__store.p_IsOpen()){
				t_prod=m__store.p_GetProduct(t_sku);
				if(t_prod!=null){
					m__store.p_BuyProductAsync(t_prod,this);
				}else{
					if(t_listener!=null){
						t_listener.p_onPurchaseComplete(-1,null,0,"");
					}
					bb_std_lang.print("ERROR: product "+t_sku+" not found");
				}
			}else{
				// Only one SKU is held, so a second request made before the store opens overwrites
				// the first.
				m__pendingSku=t_sku;
				m__hasPendingPurchase=true;
				p_openStore();
			}
		}
	}
	public final void p_OnBuyProductComplete2(int t_result,c_Product t_product,int t_quantity,String t_data){
		// Coins are saved only for result 0, but the listener hears every result, with quantity
		// and data passed unchanged.
		if(t_result==0){
			m__dataProcessor.p_savePurchase(t_product,t_quantity);
		}
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			t_listener.p_onPurchaseComplete(t_result,t_product,t_quantity,t_data);
		}
	}
	public final void p_OnBuyProductComplete(int t_result,c_Product t_product){
		// The two-argument form fills in quantity 1 and empty data.
		p_OnBuyProductComplete2(t_result,t_product,1,"");
	}
	public final void p_OnOpenStoreComplete(int t_result,c_Product[] t_unfinished){
		if(t_result==0){
			// Each unfinished product is treated as a successful buy, so it is credited and
			// reported to the listener before owned products are requested.
			for(int t_i=0;t_i<bb_std_lang.length(t_unfinished);t_i=t_i+1){
				p_OnBuyProductComplete(0,t_unfinished[t_i]);
			}
			m__store.p_GetOwnedProductsAsync(this);
		}else{
			c_IPurchaseListener t_listener=p_getListener();
			// When the open fails, both pending flags are cleared so a later open does not replay
			// them.
			if(m__hasPendingRestore){
				m__hasPendingRestore=false;
				if(t_listener!=null){
					t_listener.p_onRestorePurchasesComplete(3,new c_Product[0]);
				}
			}
			if(m__hasPendingPurchase){
				m__hasPendingPurchase=false;
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(3,null,0,"");
				}
			}
		}
	}
	public final void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_products){
		if(t_result==0){
			m__dataProcessor.p_restorePurchases(t_products);
			// The parked purchase is issued only after a successful owned-products fetch; if the
			// fetch fails, the flag stays set.
			if(m__hasPendingPurchase){
				m__hasPendingPurchase=false;
				m__store.p_BuyProductAsync(m__store.p_GetProduct(m__pendingSku),this);
			}
		}
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			// The restore result is reported even when the fetch was started for a parked
			// purchase.
			t_listener.p_onRestorePurchasesComplete(t_result,t_products);
		}
	}
	public final c_PurchaseManager m_PurchaseManager_new2(){
		return this;
	}
}
