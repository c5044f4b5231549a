/*
 * Replacement for the Baidu Cloud Storage (BCS) Java SDK, whose service is retired: the same
 * names, storing objects in a local folder instead of a bucket on the server. The folder is the
 * system property bcs.dir (default: bcs under java.io.tmpdir); each bucket is a subfolder, each
 * object a file, and its metadata a properties file beside it.
 */
package com.baidu.inf.iis.bcs;

import com.baidu.inf.iis.bcs.auth.BCSCredentials;
import com.baidu.inf.iis.bcs.model.BCSClientException;
import com.baidu.inf.iis.bcs.model.BCSServiceException;
import com.baidu.inf.iis.bcs.model.ObjectMetadata;
import com.baidu.inf.iis.bcs.request.PutObjectRequest;
import com.baidu.inf.iis.bcs.response.BaiduBCSResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Properties;

public class BaiduBCS {
	private final BCSCredentials credentials;
	private final String host;

	/**
	 * Credentials and host are only stored here; this stub never signs or sends a request, unlike
	 * the BCS SDK, whose client talks to that host.
	 */
	public BaiduBCS(BCSCredentials credentials, String host) {
		this.credentials = credentials;
		this.host = host;
	}

	static File root() {
		return new File(System.getProperty("bcs.dir", new File(System.getProperty("java.io.tmpdir"), "bcs").getPath()));
	}

	static File objectFile(String bucket, String object) {
		return new File(new File(root(), bucket), object.startsWith("/") ? object.substring(1) : object);
	}

	static File metadataFile(File objectFile) {
		return new File(objectFile.getPath() + ".meta");
	}

	/** Throws BCSServiceException (404) when the object does not exist. */
	public BaiduBCSResponse<ObjectMetadata> getObjectMetadata(String bucket, String object) {
		File file = objectFile(bucket, object);
		if (!file.isFile() || !metadataFile(file).isFile()) {
			throw new BCSServiceException("No such object: " + bucket + object, 404);
		}
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(metadataFile(file))) {
			properties.load(in);
		} catch (IOException e) {
			throw new BCSClientException("Can't read the metadata of " + bucket + object, e);
		}
		ObjectMetadata metadata = new ObjectMetadata();
		metadata.setContentType(properties.getProperty("Content-Type", ""));
		metadata.setContentLength(Long.parseLong(properties.getProperty("Content-Length", "0")));
		metadata.setLastModified(Long.parseLong(properties.getProperty("Last-Modified", "0")));
		return new BaiduBCSResponse<ObjectMetadata>(metadata);
	}

	/** Copies the request's file into the store and returns the metadata stored with it. */
	public BaiduBCSResponse<ObjectMetadata> putObject(PutObjectRequest request) {
		File target = objectFile(request.getBucket(), request.getObject());
		ObjectMetadata metadata = request.getMetadata() == null ? new ObjectMetadata() : request.getMetadata();
		try {
			target.getParentFile().mkdirs();
			try (InputStream in = new FileInputStream(request.getFile());
					OutputStream out = new FileOutputStream(target)) {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			}
			if (metadata.getContentType().isEmpty()) {
				String type = URLConnection.guessContentTypeFromName(request.getFile().getName());
				metadata.setContentType(type == null ? "application/octet-stream" : type);
			}
			metadata.setContentLength(target.length());
			metadata.setLastModified(target.lastModified());
			Properties properties = new Properties();
			properties.setProperty("Content-Type", metadata.getContentType());
			properties.setProperty("Content-Length", String.valueOf(metadata.getContentLength()));
			properties.setProperty("Last-Modified", String.valueOf(metadata.getLastModified()));
			try (OutputStream out = new FileOutputStream(metadataFile(target))) {
				properties.store(out, null);
			}
		} catch (IOException e) {
			throw new BCSClientException("Can't store " + request.getBucket() + request.getObject(), e);
		}
		return new BaiduBCSResponse<ObjectMetadata>(metadata);
	}
}
