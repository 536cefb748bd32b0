/*
 * Checks that both splash screens wait out their timer, then open the next screen and finish. One
 * helper drives each case: it advances the main looper to just short of the delay and expects
 * nothing started, then moves it past the delay and expects the next screen.
 */
package photo.frame.family.xyz156;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void splashOpensTitleAfterItsTimerAndFinishes() {
		assertOpensAfterTimer(Splash.class, Title.class);
	}

	@Test
	public void splashActivityOpensMyImageViewerAfterItsTimerAndFinishes() {
		assertOpensAfterTimer(SplashActivity.class, MyImageViewer.class);
	}

	private void assertOpensAfterTimer(Class<? extends Activity> splash, Class<? extends Activity> next) {
		Activity activity = Robolectric.buildActivity(splash).setup().get();
		// The two steps add up to 2500 ms, SplashActivity's delay, so a splash that opens its next
		// screen at 2400 ms or sooner fails the first check, and one that waits longer than 2500
		// ms fails the second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
		assertNull(shadowOf(activity).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// isFinishing is true only once finish() has been called.
		assertTrue(activity.isFinishing());
	}
}
