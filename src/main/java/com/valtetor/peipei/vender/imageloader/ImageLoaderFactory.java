/*
 * Builds Universal Image Loader display options from three package builders. The cached builder
 * turns on memory and disk caching and EXIF orientation, the head builder adds the default head
 * image, and the picture builder adds the small default picture, exact scaling and RGB_565
 * bitmaps. Every public method builds a new options object from one of these builders and never
 * reads its context argument. Head presets serve avatars, members and groups, picture presets
 * serve content images, and the plain cached presets serve bubbles, VIP marks and level marks.
 */
package com.valtetor.peipei.vender.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.valtetor.momomeinv.R;

/**
 * The app's display option presets: heads (the default head while loading or on failure),
 * pictures (the default picture), rounded pictures, and plain cached icons (bubbles, VIP and
 * level marks). The "...Loader" names are presets too; the callers pass them as options.
 */
public class ImageLoaderFactory {

	/**
	 * Each call returns a new builder, so one preset's additions never change another preset.
	 */
	static DisplayImageOptions.Builder cached() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true);
	}

	static DisplayImageOptions.Builder head() {
		return cached().showImageOnLoading(R.drawable.main_img_defaulthead_un)
				.showImageForEmptyUri(R.drawable.main_img_defaulthead_un)
				.showImageOnFail(R.drawable.main_img_defaulthead_un);
	}

	/**
	 * EXACTLY decodes the image down to the target view's size, and RGB_565 uses two bytes per
	 * pixel instead of the four of ARGB_8888, so pictures take about half the memory.
	 */
	static DisplayImageOptions.Builder picture() {
		return cached().showImageOnLoading(R.drawable.main_img_defaultpic_small)
				.showImageForEmptyUri(R.drawable.main_img_defaultpic_small)
				.showImageOnFail(R.drawable.main_img_defaultpic_small)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565);
	}

	public static DisplayImageOptions getAvatarOptions(Context context) {
		return head().build();
	}

	public static DisplayImageOptions getDefaultOptions(Context context) {
		return head().build();
	}

	public static DisplayImageOptions getDefaultImageLoader(Context context) {
		return head().build();
	}

	public static DisplayImageOptions getMemberImageLoader(Context context) {
		return head().build();
	}

	public static DisplayImageOptions getGroupImageLoader(Context context) {
		return head().build();
	}

	public static DisplayImageOptions createDisplayOptions(Context context) {
		return head().build();
	}

	public static DisplayImageOptions getLoader(Context context) {
		return head().build();
	}

	public static DisplayImageOptions getImageOptions(Context context) {
		return picture().build();
	}

	public static DisplayImageOptions getDisplayOptions(Context context) {
		return picture().build();
	}

	public static DisplayImageOptions createOptions(Context context) {
		return picture().build();
	}

	/** Pictures with corners rounded by radius pixels. */
	public static DisplayImageOptions createOptions(Context context, int radius) {
		// Keeps the picture preset's placeholders and scaling, and adds only the rounded
		// displayer.
		return picture().displayer(new RoundedBitmapDisplayer(radius)).build();
	}

	public static DisplayImageOptions createImageLoader(Context context) {
		return picture().build();
	}

	public static DisplayImageOptions getImageLoader(Context context) {
		return picture().build();
	}

	public static DisplayImageOptions getBubbleOptions(Context context) {
		return cached().build();
	}

	public static DisplayImageOptions createVipOptions(Context context) {
		return cached().build();
	}

	public static DisplayImageOptions getLevelImageLoader(Context context) {
		return cached().build();
	}
}
