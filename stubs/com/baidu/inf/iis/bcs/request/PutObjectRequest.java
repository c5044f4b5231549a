/*
 * Replacement for the Baidu Cloud Storage (BCS) Java SDK, whose service is retired: the same
 * names, storing objects in a local folder instead of a bucket on the server. The folder is the
 * system property bcs.dir (default: bcs under java.io.tmpdir); each bucket is a subfolder, each
 * object a file, and its metadata a properties file beside it.
 */
package com.baidu.inf.iis.bcs.request;

import com.baidu.inf.iis.bcs.model.ObjectMetadata;

import java.io.File;

public class PutObjectRequest {
	private final String bucket;
	private final String object;
	private final File file;
	private ObjectMetadata metadata = new ObjectMetadata();

	public PutObjectRequest(String bucket, String object, File file) {
		this.bucket = bucket;
		this.object = object;
		this.file = file;
	}

	public String getBucket() {
		return bucket;
	}

	public String getObject() {
		return object;
	}

	public File getFile() {
		return file;
	}

	public ObjectMetadata getMetadata() {
		return metadata;
	}

	public void setMetadata(ObjectMetadata metadata) {
		this.metadata = metadata;
	}
}
