/*
 * Robolectric tests of the Title screen's Next button with the static Title.fullScreenAd in three
 * states: loaded, loaded with Title resumed before the ad's close callback runs, and null. Each
 * test swaps the static ad after setup, and every path must still open SplashActivity. The
 * InterstitialAd used here becomes loaded as soon as loadAd is called, and show() unloads it and
 * calls its listener's onAdClosed right away.
 */
package photo.frame.family.xyz156;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	@Test
	public void nextWithAdLoadedShowsItRequestsAnotherAndOpensSplashActivity() {
		Title title = Robolectric.buildActivity(Title.class).setup().get();
		// onResume picked up the ad that onCreate's manager loaded
		assertTrue(Title.fullScreenAd.isLoaded());

		// A one-element array lets the anonymous subclass record the call from inside show().
		final boolean[] shown = new boolean[1];
		Title.fullScreenAd = new InterstitialAd(title) {
			@Override
			public void show() {
				shown[0] = true;
				super.show();
			}
		};
		// Loading the ad before the click makes the button take the path that shows it.
		Title.fullScreenAd.loadAd(new AdRequest.Builder().build());
		title.findViewById(R.id.nextButton).performClick();

		assertTrue(shown[0]);
		// show() unloads the ad, so this passes only if loadAd was called again after it closed.
		assertTrue(Title.fullScreenAd.isLoaded());
		assertEquals(SplashActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void adClosedAfterTitleResumedOpensSplashActivity() {
		final ActivityController<Title> controller = Robolectric.buildActivity(Title.class).setup();
		Title title = controller.get();
		// The manager's ad is used up, so the next onResume finds none
		Title.fullScreenAd.show();
		Title.fullScreenAd = new InterstitialAd(title) {
			@Override
			public void show() {
				// Title resumes before the ad's close callback runs
				controller.pause().resume();
				super.show();
			}
		};
		Title.fullScreenAd.loadAd(new AdRequest.Builder().build());
		title.findViewById(R.id.nextButton).performClick();

		// SplashActivity must open even though Title was paused and resumed while the ad was
		// showing.
		assertEquals(SplashActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void nextWithNoAdOpensSplashActivityAtOnce() {
		Title title = Robolectric.buildActivity(Title.class).setup().get();
		// With no ad at all, the click must open the next screen without waiting.
		Title.fullScreenAd = null;
		title.findViewById(R.id.nextButton).performClick();

		assertEquals(SplashActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
	}
}
