/*
 * Robolectric tests of ColorWheelView's touch handling, setColor and getColor, and saved state,
 * each run on a view freshly measured and laid out. Each touch is a single ACTION_DOWN. Most tests
 * first pick a colour on the disc, then check how a touch on the ring or outside it changes that
 * colour.
 */
package photo.frame.family.xyz156.colorwheel;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The view is laid out at 500 px square: its centre is (250, 250), the hue disc's radius 145 and
 * the ring runs from 170 to 220.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorWheelViewTest {
	private ColorWheelView view;

	@Before
	public void layOut() {
		view = newView();
	}

	private ColorWheelView newView() {
		ColorWheelView wheel = new ColorWheelView(RuntimeEnvironment.getApplication());
		// The height is offered at exactly 600 px, but the first test expects 500, so the view
		// makes itself square to its width.
		wheel.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
		wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
		return wheel;
	}

	private void touch(float x, float y) {
		// The event time and meta state are 0; only the position is read.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void touchOnDiscPicksHueAndSaturationAtFullValue() {
		assertEquals(500, view.getHeight());
		// 58 px below the centre: hue 90 + 180, saturation 58 / 145
		touch(250, 308);
		assertEquals(Color.HSVToColor(new float[] {270, 0.4f, 1}), view.getColor());
	}

	@Test
	public void touchOnRightRingSetsValueAndKeepsHueAndSaturation() {
		touch(250, 308);
		// the ring's rightmost point is half way from black (top) to the full colour (bottom)
		touch(445, 250);
		// 445 is the centre plus 195, the middle of the ring's 170 to 220 band, on the right side.
		assertEquals(Color.HSVToColor(new float[] {270, 0.4f, 0.5f}), view.getColor());
	}

	@Test
	public void touchOnLeftOutsideTheDiscChangesNothing() {
		touch(250, 308);
		// 55 is 195 px left of the centre, mirroring the right-side ring touch, and it must leave
		// the picked colour as it was.
		touch(55, 250);
		assertEquals(Color.HSVToColor(new float[] {270, 0.4f, 1}), view.getColor());
	}

	@Test
	public void setColorGivesTheSameColourBackOpaque() {
		view.setColor(0x80336699);
		// The alpha byte 0x80 comes back as 0xFF, while the red, green and blue bytes are
		// unchanged.
		assertEquals(0xFF336699, view.getColor());
	}

	@Test
	public void savedStateRestoresTheColourIntoANewView() {
		view.setColor(0xFF336699);
		view.setId(1);
		SparseArray<Parcelable> state = new SparseArray<Parcelable>();
		view.saveHierarchyState(state);

		ColorWheelView restored = newView();
		// Saved hierarchy state is keyed by view id, so the new view needs the same id for its
		// restore to find the entry.
		restored.setId(1);
		restored.restoreHierarchyState(state);
		assertEquals(0xFF336699, restored.getColor());
	}
}
