package photo.frame.family.xyz156;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

public class Splash extends AppCompatActivity {
	private CountDownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash2);
		
    	// The ads SDK is initialized here, before Title requests an ad.
    	MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		// Waits 2500 ms, ignoring ticks, then opens Title and finishes so Back does not return
		// here. Cancelled if the user leaves first.
		timer = new CountDownTimer(2500, 1000) {
	    	@Override
	    	public void onTick(long millisUntilFinished) {
	    	}
	    	@Override
	    	public void onFinish() {
				//作成
				Intent intent = new Intent(Splash.this, Title.class);
				//表示
				startActivity(intent);
				
				finish();
	        }
	    }.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}
}
