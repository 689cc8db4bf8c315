// Stand-in for the app store's native billing: opening succeeds and marks the asked products valid;
// every purchase answers unpaid (2, cancelled). Each operation has finished when it returns, so it
// completes at the next poll. A test may subclass it and override BuyResult.
package com.valritor.pics2;

class BBMonkeyStore {
	int _result = 0;

	void OpenStoreAsync(BBProduct[] products) {
		for (BBProduct product : products) {
			product.valid = true;
		}
		_result = 0;
	}

	void BuyProductAsync(BBProduct product) {
		_result = BuyResult(product);
	}

	/** 0 paid, 2 cancelled: this store never takes payment. */
	int BuyResult(BBProduct product) {
		return 2;
	}

	void GetOwnedProductsAsync() {
		_result = 0;
	}

	boolean IsRunning() {
		return false;
	}

	int GetResult() {
		return _result;
	}
}
