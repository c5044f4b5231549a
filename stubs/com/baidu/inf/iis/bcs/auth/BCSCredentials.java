/*
 * Replacement for the Baidu Cloud Storage (BCS) Java SDK, whose service is retired: the same
 * names, storing objects in a local folder instead of a bucket on the server. The folder is the
 * system property bcs.dir (default: bcs under java.io.tmpdir); each bucket is a subfolder, each
 * object a file, and its metadata a properties file beside it.
 */
package com.baidu.inf.iis.bcs.auth;

public class BCSCredentials {
	private final String accessKey;
	private final String secretKey;

	public BCSCredentials(String accessKey, String secretKey) {
		this.accessKey = accessKey;
		this.secretKey = secretKey;
	}

	public String getAccessKey() {
		return accessKey;
	}

	public String getSecretKey() {
		return secretKey;
	}
}
