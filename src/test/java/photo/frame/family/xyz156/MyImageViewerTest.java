/*
 * Robolectric tests of MyImageViewer's screen: the grid must list exactly the picture files in the
 * app's pictures folder, in three columns whose width is derived from the screen, and the banner
 * must hide when there is no active network. Each check builds a fresh activity, so the files and
 * the network state have to be in place before setup() runs.
 */
package photo.frame.family.xyz156;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewerTest {
	@Test
	public void gridHoldsThePicturesInThreeColumns() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// An upper-case extension and a text file check that matching ignores case and leaves
		// other file types out.
		for (String name : new String[] {"a.jpg", "b.JPEG", "c.png", "notes.txt"}) {
			new File(dir, name).createNewFile();
		}
		MyImageViewer viewer = Robolectric.buildActivity(MyImageViewer.class).setup().get();
		GridView grid = viewer.findViewById(R.id.grid_view);
		ListAdapter adapter = grid.getAdapter();

		// Compared as a set, because listFiles returns files in no fixed order.
		Set<String> shown = new HashSet<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			shown.add((String) adapter.getItem(i));
		}
		assertEquals(Set.of(new File(dir, "a.jpg").getAbsolutePath(), new File(dir, "b.JPEG").getAbsolutePath(),
				new File(dir, "c.png").getAbsolutePath()), shown);
		assertEquals(3, grid.getNumColumns());
		float padding = 8 * viewer.getResources().getDisplayMetrics().density;
		// Three columns and four gaps of 8 dp: at density 1 on a 320 px screen this gives (320 -
		// 32) / 3 = 96 px.
		int columnWidth = (int) ((viewer.getResources().getDisplayMetrics().widthPixels - 4 * padding) / 3);
		assertEquals(columnWidth, grid.getColumnWidth());
		// A new cell must get the same width, which shows the adapter was given the grid's column
		// width.
		assertEquals(columnWidth, adapter.getView(0, null, grid).getLayoutParams().width);
	}

	@Test
	public void bannerShowsOnlyWithNetwork() {
		assertEquals(View.VISIBLE, bannerVisibility());

		ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the next activity built must hide the banner.
		shadowOf(connectivityManager).setActiveNetworkInfo(null);
		assertEquals(View.GONE, bannerVisibility());
	}

	private int bannerVisibility() {
		return Robolectric.buildActivity(MyImageViewer.class).setup().get().findViewById(R.id.ad_view).getVisibility();
	}
}
