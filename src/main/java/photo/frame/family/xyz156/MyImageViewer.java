/*
 * Activity that shows a banner ad only when a network connection is present and fills a
 * three-column grid with images found by ImageFinder. When offline, onCreate hides the banner
 * instead of requesting it. It then sizes the grid from the screen width before building the
 * adapter, because the adapter receives the computed column width.
 */
package photo.frame.family.xyz156;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import photo.frame.family.xyz156.mywork.ImageAdapter;
import photo.frame.family.xyz156.mywork.ImageFinder;

public class MyImageViewer extends Activity {
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private ImageAdapter adapter;
	private GridView gridView;
	private ImageFinder imageFinder;
	private int columnWidth;
	private AdView adView;

	private void loadAd(){
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	private void setupGrid() {
	    float paddingDp = 8;
	    float widthPixel = imageFinder.getScreenWidth();
	    float densityMultiplier = getResources().getDisplayMetrics().density;        

	    float paddingPixel = paddingDp * densityMultiplier;

	    // 3 columns with padding on both sides and between each column
	    columnWidth = (int) ((widthPixel - 4 * paddingPixel) / 3);

	    gridView.setNumColumns(3);
	    gridView.setColumnWidth(columnWidth);
	    // NO_STRETCH keeps every column at exactly columnWidth, the same width passed to the
	    // adapter.
	    gridView.setStretchMode(GridView.NO_STRETCH);
	    int padding = (int)paddingPixel;
	    gridView.setPadding(padding, padding, padding, padding);
	    gridView.setHorizontalSpacing(padding);
	    gridView.setVerticalSpacing(padding);
	}
	
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // getActiveNetworkInfo returns null when no network is active, and that counts as
	    // unavailable.
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_imageview);
		
		adView = findViewById(R.id.ad_view);

		if(isNetworkAvailable()){
			loadAd();
	    }else{
	    	adView.setVisibility(View.GONE);
	    }
	    
		// Any failure while finding images or building the grid is only printed, leaving the grid
		// without an adapter while the activity stays open.
		try {
			gridView = findViewById(R.id.grid_view);
			imageFinder = new ImageFinder(this);
			// setupGrid needs imageFinder for the screen width and must run before the adapter is
			// built with columnWidth.
			setupGrid();
			imagePaths = imageFinder.getImagePaths();
			adapter = new ImageAdapter(this, imagePaths, columnWidth);
			gridView.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
