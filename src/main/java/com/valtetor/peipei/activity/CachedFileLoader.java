/*
 * Runnable that resolves the application's download URL to a local file and sends the path to the
 * application's fileHandler as message 6183. The file name is the last '/' segment of the URL. A
 * file already in the cache directory is reused; otherwise FileDownloader fetches it. An empty URL
 * still sends the message, with an empty path.
 */
package com.valtetor.peipei.activity;

import android.os.Message;
import android.text.TextUtils;

import com.valtetor.peipei.util.FileDownloader;
import com.valtetor.peipei.util.PathManager;

import java.io.File;

class CachedFileLoader implements Runnable {
	final BAApplication application;
	
	CachedFileLoader(BAApplication application) {
		this.application = application;
	}
	
	@Override
	public void run() {
		String url = application.getDownloadUrl();
		Message msg = Message.obtain();
		msg.what = 6183;
		// The empty default is the path that FileResultHandler skips.
		msg.obj = "";
		
		if (!TextUtils.isEmpty(url)) {
			String[] temp = url.split("/");

			String name = temp[temp.length - 1];
			File cacheDir = new File(PathManager.getInstance().getPath(0));

			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}

			File file = new File(PathManager.getInstance().getPath(0), name);
			
			if (file.exists()) {
				msg.obj = file.getAbsolutePath();
			} else {
				msg.obj = FileDownloader.download(application, url, temp[temp.length - 1]);
			}
		}
		
		application.fileHandler.sendMessage(msg);
	}
}
