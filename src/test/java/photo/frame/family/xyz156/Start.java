package photo.frame.family.xyz156;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host, as a person would see it: the manifest's launcher
 * activity, then each activity that opens while the app runs on its own. Prints each activity's
 * name and writes a PNG of its screen under target/. Not part of the test run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The manifest's launcher intent. The loop ends once an activity opens nothing within 2500
		// ms.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (intent != null) {
			// asSubclass throws if the manifest names a class that is not an Activity.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// The intent is passed on so that any extras reach the activity.
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			String name = type.getSimpleName();
			System.out.println(name);

			View screen = activity.getWindow().getDecorView();
			// The decor view's size comes from setup's layout; a zero size would make createBitmap
			// throw.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			// The target folder must already exist, or the stream cannot be opened.
			try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}

			// Lets the app run on its own, as long as a splash timer takes
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}
}
