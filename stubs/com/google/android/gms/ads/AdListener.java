// Stand-in for the ads SDK's AdListener: c() tells that an ad was closed.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void c() {
	}
}
