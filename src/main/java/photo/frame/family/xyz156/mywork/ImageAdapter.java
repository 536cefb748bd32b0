/*
 * Supplies a grid with one square image cell per file path, decoding each picture scaled down
 * rather than at full size. The grid asks getCount for the number of cells and getView for each
 * cell; every getView call reads the file from disk twice, once for its size and once for its
 * pixels.
 */
package photo.frame.family.xyz156.mywork;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * グリッドの各画像を columnWidth 四方に切り取って表示する
 */
public class ImageAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<String> imagePaths;
	/**
	 * Side in px of every square cell; it is both the cell's layout size and the divisor for the
	 * sample size, so it must be above zero.
	 */
	private int columnWidth;

	public ImageAdapter(Activity activity, ArrayList<String> imagePaths, int columnWidth) {
		this.activity = activity;
		this.imagePaths = imagePaths;
		this.columnWidth = columnWidth;
	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view keeps the scale type and size it was given when first made, so only a
		// new view needs them set.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(activity);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new GridView.LayoutParams(columnWidth, columnWidth));
		}
		// The picture is decoded at the largest power-of-two reduction that still covers the cell.
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass fills outWidth and outHeight without allocating any pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePaths.get(position), options);
		// For example, a 3000 x 2000 picture in 400 px cells gives 2000 / 400 = 5, while a picture
		// smaller than a cell gives 0, which is raised to 1 so it decodes at full size.
		options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / columnWidth);
		options.inJustDecodeBounds = false;
		// If the file can't be decoded, decodeFile returns null and the cell shows no picture.
		imageView.setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position), options));
		return imageView;
	}
}
