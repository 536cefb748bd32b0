package photo.frame.family.xyz156.mywork;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * アプリの画像フォルダにある画像を探す
 */
public class ImageFinder {
	private Context context;

	public ImageFinder(Context context) {
		this.context = context;
	}

	/**
	 * @return 画面の幅 (px)
	 */
	public int getScreenWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * @return the absolute paths of the .jpg, .jpeg and .png files in the app's pictures folder
	 */
	public ArrayList<String> getImagePaths() {
		ArrayList<String> paths = new ArrayList<String>();
		// listFiles gives null for a missing folder, which the check below turns into an empty
		// list.
		File[] files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		if (files != null) {
			for (File file : files) {
				// Locale.ROOT keeps ".JPG" matching whatever the device language.
				String name = file.getName().toLowerCase(Locale.ROOT);
				// isFile skips folders whose names end in an image extension.
				if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
					paths.add(file.getAbsolutePath());
				}
			}
		}
		return paths;
	}
}
