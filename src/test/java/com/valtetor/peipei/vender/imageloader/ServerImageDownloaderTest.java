package com.valtetor.peipei.vender.imageloader;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** A key URL is read from the app's server, a third:// URL from the address it wraps. */
@RunWith(RobolectricTestRunner.class)
public class ServerImageDownloaderTest {
	private final ServerImageDownloader downloader = new ServerImageDownloader(RuntimeEnvironment.getApplication());

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	@Test
	public void keyUrlComesFromTheServer() throws Exception {
		byte[] image = { 1, 2, 3, 4, 5 };
		// 28029 is the image cache request; its reply carries the bytes
		StandInServer server = new StandInServer(28000).hand(28029, "bytes", image).start();
		// The server is stopped in finally, so a failed assertion does not leave port 28000 bound
		// for the next test.
		try {
			assertArrayEquals(image, readAll(downloader.getStream("http://KEY1@true@80@80", null)));
		} finally {
			server.stop();
		}
	}

	@Test
	public void thirdUrlComesFromTheAddressItWraps() throws Exception {
		byte[] image = { 9, 8, 7 };
		File file = File.createTempFile("avatar", ".png");
		Files.write(file.toPath(), image);
		assertArrayEquals(image, readAll(downloader.getStream("third://file://" + file.getAbsolutePath(), null)));
	}
}
