/*
 * Replacement for the Baidu Cloud Storage (BCS) Java SDK, whose service is retired: the same
 * names, storing objects in a local folder instead of a bucket on the server. The folder is the
 * system property bcs.dir (default: bcs under java.io.tmpdir); each bucket is a subfolder, each
 * object a file, and its metadata a properties file beside it.
 */
package com.baidu.inf.iis.bcs.model;

public class ObjectMetadata {
	private String contentType = "";
	private long contentLength;
	private long lastModified;

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public long getContentLength() {
		return contentLength;
	}

	public void setContentLength(long contentLength) {
		this.contentLength = contentLength;
	}

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}
}
