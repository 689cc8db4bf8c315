/*
 * Drives an in-app store through BBMonkeyStore as a state machine: 0 closed, 1 open and idle, 2
 * opening, 3 buying, 4 fetching owned items, and any negative value unavailable. Products are
 * added with p_AddProducts while closed, then p_OpenStoreAsync starts the native call. Each async
 * start registers this object as an async event source. p_UpdateAsyncEvents polls until the native
 * call ends, then unregisters, updates the product lists and hands the result to the stored
 * callback. Only one operation can be pending at a time.
 */
package com.valritor.pics2;

class c_MonkeyStore implements c_IAsyncEventSource{
	/**
	 * Set by the constructor, so it refers to the store most recently created.
	 */
	static c_MonkeyStore m_instance;
	BBMonkeyStore m__store = null;
	int m__state = 0;
	c_Stack3 m__products = new c_Stack3().m_Stack_new();
	BBProduct[] m__bbproducts = new BBProduct[0];
	c_IOnOpenStoreComplete m__onOpen = null;
	c_StringMap3 m__prods = new c_StringMap3().m_StringMap_new();
	c_Product[] m__all = new c_Product[0];
	c_Product[] m__cons = new c_Product[0];
	c_Product[] m__ncons = new c_Product[0];
	c_Product m__buying = null;
	c_IOnBuyProductComplete m__onBuy = null;
	c_IOnGetOwnedProductsComplete m__onGetOwned = null;
	public final c_MonkeyStore m_MonkeyStore_new() {
		c_MonkeyStore.m_instance = this;
		this.m__store = new BBMonkeyStore();
		return this;
	}
	/**
	 * Only allowed while closed. Type 1 is consumable and type 2 non-consumable; each id becomes a
	 * product queued for opening.
	 */
	public final void p_AddProducts(String[] t_ids, int t_type) {
		if (m__state < 0) {
			bb_std_lang.error("Store unavailable");
		}
		if (m__state != 0) {
			bb_std_lang.error("Store already open");
		}
		if (t_type != 1 && t_type != 2) {
			bb_std_lang.error("Invalid product type");
		}
		String[] t_idList = t_ids;
		int t_index = 0;
		while (t_index < bb_std_lang.length(t_idList)) {
			String t_id = t_idList[t_index];
			t_index = t_index + 1;
			c_Product t_product = new c_Product().m_Product_new();
			t_product.identifier = t_id;
			t_product.type = t_type;
			m__products.p_Push7(t_product);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_onComplete) {
		if (m__state < 0) {
			bb_std_lang.error("Store unavailable");
		}
		if (m__state != 0) {
			bb_std_lang.error("Store already open");
		}
		// Copies the queued products into the array form that the native store takes.
		m__bbproducts = new BBProduct[m__products.p_Length2()];
		for (int t_i = 0; t_i < m__products.p_Length2(); t_i = t_i + 1) {
			m__bbproducts[t_i] = m__products.p_Get2(t_i);
		}
		m__onOpen = t_onComplete;
		m__state = 2;
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.OpenStoreAsync(m__bbproducts);
	}
	public final void p_UpdateAsyncEvents() {
		// Stays registered and returns at once until the native call has finished.
		if (m__store.IsRunning()) {
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		int t_err = m__store.GetResult();
		if (m__state == 2) {
			c_Stack3 t_valid = new c_Stack3().m_Stack_new();
			c_Stack3 t_consumables = new c_Stack3().m_Stack_new();
			c_Stack3 t_nonConsumables = new c_Stack3().m_Stack_new();
			c_Stack3 t_interrupted = new c_Stack3().m_Stack_new();
			// On success, only products the store marked valid are indexed by id and sorted into
			// the consumable and non-consumable lists. Their interrupted flags are cleared once
			// reported.
			if (t_err == 0) {
				c_Enumerator2 t_enumerator=m__products.p_ObjectEnumerator();
				while (t_enumerator.p_HasNext()) {
					c_Product t_product = t_enumerator.p_NextObject();
					if (!t_product.valid) {
						continue;
					}
					t_valid.p_Push7(t_product);
					m__prods.p_Set6(t_product.identifier, t_product);
					if (t_product.type == 1) {
						t_consumables.p_Push7(t_product);
					}
					if (t_product.type == 2) {
						t_nonConsumables.p_Push7(t_product);
					}
					if (t_product.interrupted) {
						t_interrupted.p_Push7(t_product);
					}
					t_product.interrupted = false;
				}
				m__state = 1;
			} else {
				c_Enumerator2 t_enumerator2=m__products.p_ObjectEnumerator();
				while (t_enumerator2.p_HasNext()) {
					c_Product t_product2 = t_enumerator2.p_NextObject();
					if (!t_product2.valid) {
						continue;
					}
					if (t_product2.interrupted) {
						t_interrupted.p_Push7(t_product2);
					}
				}
				// A failed open returns to the closed state, so it can be tried again. The product
				// lists are rebuilt as empty.
				m__state = 0;
			}
			m__all = t_valid.p_ToArray();
			m__cons = t_consumables.p_ToArray();
			m__ncons = t_nonConsumables.p_ToArray();
			c_IOnOpenStoreComplete t_onOpen = m__onOpen;
			// The callback field is cleared and the state settled before the call, so the callback
			// can start the next operation.
			m__onOpen = null;
			t_onOpen.p_OnOpenStoreComplete(t_err, t_interrupted.p_ToArray());
		} else {
			if (m__state == 3) {
				// Only a successful non-consumable purchase is marked owned here; consumables
				// never are.
				if (t_err == 0 && m__buying.type == 2) {
					m__buying.owned = true;
				}
				m__state = 1;
				c_IOnBuyProductComplete t_onBuy = m__onBuy;
				m__onBuy = null;
				t_onBuy.p_OnBuyProductComplete(t_err, m__buying);
			} else {
				if (m__state == 4) {
					c_Stack3 t_owned = new c_Stack3().m_Stack_new();
					if (t_err == 0) {
						// Reports owned items from the non-consumable list; a failed request gives
						// an empty array.
						c_Product[] t_nonConsumableList = m__ncons;
						int t_index = 0;
						while (t_index < bb_std_lang.length(t_nonConsumableList)) {
							c_Product t_product3 = t_nonConsumableList[t_index];
							t_index = t_index + 1;
							if (t_product3.owned) {
								t_owned.p_Push7(t_product3);
							}
						}
					}
					m__state = 1;
					c_IOnGetOwnedProductsComplete t_onGetOwned = m__onGetOwned;
					m__onGetOwned = null;
					t_onGetOwned.p_OnGetOwnedProductsComplete(t_err, t_owned.p_ToArray());
				} else {
					bb_std_lang.error("INTERNAL ERROR");
				}
			}
		}
	}
	public final boolean p_IsBusy() {
		// True while opening, buying or fetching owned products.
		return m__state > 1;
	}
	public final boolean p_IsOpen() {
		// States 1, 3 and 4 count as open; state 2 is still opening.
		return m__state > 0 && m__state != 2;
	}
	public final c_Product p_GetProduct(String t_id) {
		// Only products found valid by a successful open can be returned here.
		return m__prods.p_Get(t_id);
	}
	/**
	 * Needs the store open and idle (state 1); the product and callback are kept until
	 * p_UpdateAsyncEvents reports the result.
	 */
	public final void p_BuyProductAsync(c_Product t_product, c_IOnBuyProductComplete t_onComplete) {
		if (m__state < 0) {
			bb_std_lang.error("Store unavailable");
		}
		if (m__state == 0) {
			bb_std_lang.error("Store not open");
		}
		if (m__state != 1) {
			bb_std_lang.error("Store currently busy");
		}
		m__buying = t_product;
		m__onBuy = t_onComplete;
		m__state = 3;
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.BuyProductAsync(t_product);
	}
	public final void p_GetOwnedProductsAsync(c_IOnGetOwnedProductsComplete t_onComplete) {
		if (m__state < 0) {
			bb_std_lang.error("Store unavailable");
		}
		if (m__state == 0) {
			bb_std_lang.error("Store not open");
		}
		if (m__state != 1) {
			bb_std_lang.error("Store currently busy");
		}
		m__onGetOwned = t_onComplete;
		m__state = 4;
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.GetOwnedProductsAsync();
	}
}
