package com.valtetor.peipei.vender.imageloader.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The app's image loader: UIL's ImageLoader (one instance, set up by the application) with the
 * calls the app adds to it: display and loadImage into a view, loadBitmap, clearCache and
 * refreshCacheStatus.
 */
public class ImageLoader2 {
	/**
	 * UIL must be initialised with a configuration before the first call here, or it throws
	 * IllegalStateException.
	 */
	private static final ImageLoader2 instance = new ImageLoader2();

	public static ImageLoader2 getInstance() {
		return instance;
	}

	/**
	 * Looked up on each call, so no UIL instance is held here.
	 */
	ImageLoader loader() {
		return ImageLoader.getInstance();
	}

	public void displayImage(String uri, ImageView view) {
		// Without options, the configuration's default display options apply.
		loader().displayImage(uri, view);
	}

	public void displayImage(String uri, ImageView view, DisplayImageOptions options) {
		loader().displayImage(uri, view, options);
	}

	public void displayImage(String uri, ImageView view, DisplayImageOptions options, ImageLoadingListener listener) {
		loader().displayImage(uri, view, options, listener);
	}

	public void display(String uri, ImageView view, DisplayImageOptions options) {
		loader().displayImage(uri, view, options);
	}

	public void loadImage(String uri, ImageView view, DisplayImageOptions options) {
		// The same as displayImage with options.
		loader().displayImage(uri, view, options);
	}

	/** Shows placeholder while loading, for an empty uri and on failure. */
	public void loadImage(String uri, ImageView view, int placeholder) {
		// A new options object each call: caching only, no EXIF handling or scale type, unlike the
		// presets.
		loader().displayImage(uri, view, new DisplayImageOptions.Builder().showImageOnLoading(placeholder)
				.showImageForEmptyUri(placeholder).showImageOnFail(placeholder)
				.cacheInMemory(true).cacheOnDisk(true).build());
	}

	public Bitmap loadImageSync(String uri) {
		// Blocks the calling thread until decoded, so not for the main thread; null on failure.
		return loader().loadImageSync(uri);
	}

	public Bitmap loadBitmap(String uri) {
		// The same as loadImageSync.
		return loader().loadImageSync(uri);
	}

	public void clearCache() {
		loader().clearMemoryCache();
		// Clears the disk cache on the calling thread, with file I/O.
		loader().clearDiskCache();
	}

	/** Drops the decoded bitmaps, so that images shown next are read again from the disk cache. */
	public void refreshCacheStatus() {
		loader().clearMemoryCache();
	}
}
