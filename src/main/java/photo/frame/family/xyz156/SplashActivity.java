package photo.frame.family.xyz156;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

/**
 * Shown once at launch; after 2500 ms it hands over to MyImageViewer.
 */
public class SplashActivity extends AppCompatActivity {
	private CountDownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// Waits 2500 ms, then opens MyImageViewer and finishes so Back does not return here.
		// Cancelled if the user leaves first.
		timer = new CountDownTimer(2500, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}
			@Override
			public void onFinish() {
				startActivity(new Intent(SplashActivity.this, MyImageViewer.class));
				finish();
			}
		}.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this, leaving within 2500 ms would still open MyImageViewer when the timer ran
		// out.
		timer.cancel();
	}
}
