/*
 * Replacement for the Baidu Cloud Storage (BCS) Java SDK, whose service is retired: the same
 * names, storing objects in a local folder instead of a bucket on the server. The folder is the
 * system property bcs.dir (default: bcs under java.io.tmpdir); each bucket is a subfolder, each
 * object a file, and its metadata a properties file beside it.
 */
package com.baidu.inf.iis.bcs.model;

/** A failure on this side: the file can't be read or the folder can't be written. */
public class BCSClientException extends RuntimeException {

	public BCSClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
