// Stand-in for the ads SDK's full screen ad, with no ad service behind it: loadAd makes it loaded
// at once, and b() shows it as if a person closed it straight away: it is no longer loaded and
// its listener's c() is called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	/** Is loaded */
	public boolean a() {
		return loaded;
	}

	/** Shows the ad */
	public void b() {
		if (loaded) {
			loaded = false;
			if (listener != null) {
				listener.c();
			}
		}
	}
}
