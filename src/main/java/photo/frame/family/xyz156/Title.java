/*
 * Title screen whose button shows a preloaded interstitial before opening SplashActivity, or opens
 * it directly when no ad is ready. In onCreate and onResume it takes the shared ad from
 * InterstitialAdManager only if that ad is already loaded. Otherwise it creates a manager, which
 * replaces the shared ad and starts loading it. fullScreenAd then stays null until a later
 * onResume finds that ad loaded.
 */
package photo.frame.family.xyz156;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Title extends AppCompatActivity {
	public static InterstitialAd fullScreenAd;
	InterstitialAdManager adManager;
	
    //Intent用メソッド
    private void openSplash(){
        //作成
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        //表示
        startActivity(intent);
    }
    
    private void requestFullScreenAd(){
    	// Null when onResume ran before the close callback; its new manager already requests an ad.
    	if(fullScreenAd != null && !fullScreenAd.isLoaded()){
			fullScreenAd.loadAd(new AdRequest.Builder().build());
		}
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title);

		fullScreenAd = InterstitialAdManager.getLoadedAd();
		if(fullScreenAd == null){
			adManager = new InterstitialAdManager(Title.this, getResources().getString(R.string.full_screen_ad_unit_id));
		}

		//ボタン
		Button nextBtn = findViewById(R.id.nextButton);
		//クリックリスナー登録
		nextBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With fullScreenAd null or not yet loaded, the click skips the ad and navigates
				// at once.
				if(fullScreenAd != null && fullScreenAd.isLoaded()){
			        // The listener is set before show(), so its onAdClosed() requests a new ad
			        // and then opens SplashActivity.
			        fullScreenAd.setAdListener(new AdListener() {
			            @Override
			            public void onAdClosed() {
			            	requestFullScreenAd();
			            	openSplash();
			            }
			        });
			        fullScreenAd.show();
				}else{
	            	openSplash();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reads the shared ad on every return to this screen, so an ad that finished loading
		// meanwhile becomes showable.
		fullScreenAd = InterstitialAdManager.getLoadedAd();
		if(fullScreenAd == null){
			adManager = new InterstitialAdManager(Title.this, getResources().getString(R.string.full_screen_ad_unit_id));
		}
	}
}
