/*
 * Keeps one interstitial ad in a static field shared by every instance. The constructor builds a
 * new ad for the given activity and unit id, attaches a listener and requests content, replacing
 * whatever ad was shared before. getLoadedAd hands that ad out only once it has finished loading.
 */
package photo.frame.family.xyz156;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {
	private static InterstitialAd interstitialAd;

	private Activity activity;
	private String adUnitId;

	/**
	 * Returns null unless isLoaded() is true.
	 */
	static InterstitialAd getLoadedAd() {
		return (interstitialAd != null && interstitialAd.isLoaded()) ? interstitialAd : null;
	}

	/**
	 * コンストラクタ
	 * @param activity リクエストもとのアクティビティ
	 * @param adUnitId 広告ID
	 */
	InterstitialAdManager(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;

		loadAd();
	}

	void loadAd() {
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(adUnitId);

		interstitialAd.setAdListener(
			new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}
			}
		);

		requestAdIfNeeded();
	}

	/**
	 * Issues a request only when isLoaded() is false.
	 */
	void requestAdIfNeeded() {
		// Skips the request when the ad already holds content, so repeated calls do not reload a
		// ready ad.
		if(!interstitialAd.isLoaded()) {
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}
}
