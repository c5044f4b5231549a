package com.valtetor.peipei.protocol.show;

import java.math.BigInteger;

/**
 * The live show the user is in: its id, its host and the chat (cid) it runs in.
 */
public class ShowInfo {

	public BigInteger hostUid;
	public int showId;
	/**
	 * No default: stays null until assigned, so getCidInfo can return null.
	 */
	public CidInfo cidInfo;

	public int getShowId() {
		return showId;
	}

	public CidInfo getCidInfo() {
		return cidInfo;
	}

	public static class CidInfo {
		public int cid;

		public int getCid() {
			return cid;
		}
	}
}
