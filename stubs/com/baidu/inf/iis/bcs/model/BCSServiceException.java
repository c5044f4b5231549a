/*
 * Replacement for the Baidu Cloud Storage (BCS) Java SDK, whose service is retired: the same
 * names, storing objects in a local folder instead of a bucket on the server. The folder is the
 * system property bcs.dir (default: bcs under java.io.tmpdir); each bucket is a subfolder, each
 * object a file, and its metadata a properties file beside it.
 */
package com.baidu.inf.iis.bcs.model;

/** A refusal by the store, such as an object that does not exist (HTTP 404). */
public class BCSServiceException extends RuntimeException {
	private final int httpErrorCode;

	public BCSServiceException(String message, int httpErrorCode) {
		super(message);
		this.httpErrorCode = httpErrorCode;
	}

	public int getHttpErrorCode() {
		return httpErrorCode;
	}
}
