package com.valtetor.peipei.vender.imageloader;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.valtetor.peipei.data.ServerStreamFetcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * The image loader's downloader for the app's URLs: a key URL (http://KEY@...) is read from the
 * app's server through ServerStreamFetcher, third://URL is URL itself (a sign-in service's
 * avatar), anything else as UIL reads it.
 */
public class ServerImageDownloader extends BaseImageDownloader {
	static final String THIRD = "third://";

	public ServerImageDownloader(Context context) {
		super(context);
	}

	@Override
	protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
		if (imageUri.contains("@")) {
			InputStream inputStream = ServerStreamFetcher.openStream(imageUri);
			// Turned into IOException so UIL shows the options' failure image.
			if (inputStream == null) {
				throw new IOException("No image for " + imageUri);
			}
			return inputStream;
		}
		return super.getStreamFromNetwork(imageUri, extra);
	}

	@Override
	protected InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
		if (imageUri.startsWith(THIRD)) {
			return getStream(imageUri.substring(THIRD.length()), extra);
		}
		return super.getStreamFromOtherSource(imageUri, extra);
	}
}
