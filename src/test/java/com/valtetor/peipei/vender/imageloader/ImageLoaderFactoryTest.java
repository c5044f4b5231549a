/*
 * Checks the DisplayImageOptions presets that ImageLoaderFactory builds, under Robolectric so that
 * a real application Context is at hand. Avatar options show an image while loading and on
 * failure, and cache in memory and on disk. Picture options scale exactly, and createOptions with
 * a radius gives a rounded displayer. The VIP preset caches on disk without a loading image.
 */
package com.valtetor.peipei.vender.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The option presets: heads and pictures have placeholders, all are cached, rounded ones round. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderFactoryTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void headsShowThePlaceholderAndAreCached() {
		DisplayImageOptions options = ImageLoaderFactory.getAvatarOptions(context);
		assertTrue(options.shouldShowImageOnLoading());
		assertTrue(options.shouldShowImageOnFail());
		assertTrue(options.isCacheInMemory());
		assertTrue(options.isCacheOnDisk());
	}

	@Test
	public void picturesAreScaledExactlyAndRoundedOnRequest() {
		assertEquals(ImageScaleType.EXACTLY, ImageLoaderFactory.getImageOptions(context).getImageScaleType());
		// The radius argument, 30 here, is expected to make createOptions pick a displayer that
		// rounds corners.
		assertTrue(ImageLoaderFactory.createOptions(context, 30).getDisplayer() instanceof RoundedBitmapDisplayer);
	}

	@Test
	public void iconsHaveNoPlaceholder() {
		DisplayImageOptions options = ImageLoaderFactory.createVipOptions(context);
		assertFalse(options.shouldShowImageOnLoading());
		assertTrue(options.isCacheOnDisk());
	}
}
