package com.valtetor.peipei.model.manager;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnException;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.FingerGuessing;
import com.valtetor.peipei.net.protocol.RoomTextInfo;
import com.valtetor.peipei.net.protocol.TodoContentList;
import com.valtetor.peipei.net.protocol.UserProfileRecord;

public class ProtocolDecoder {

	public static AlbumInfo2 decodeEnvelope(byte[] b) {
		TodoContentList list = new TodoContentList();
		AsnDecoder d = new AsnDecoder(b);
		try {
			// A AsnException is only printed, and entries read before it stay in the list.
			list.decode(d);
		} catch (AsnException e) {
			e.printStackTrace();
		}
		// An empty list, including one where decoding failed before any entry, yields null; the
		// first entry must be an AlbumInfo2 or the cast throws ClassCastException.
		if (list.isEmpty()) {
			return null;
		}
		return (AlbumInfo2) list.get(0);
	}
	
	public static FingerGuessing decodeRoomInfo(AlbumInfo2 a) {
		if (a == null) {
			return null;
		}
		FingerGuessing i = new FingerGuessing();
		AsnDecoder d = new AsnDecoder(a.data);
		try {
			// On AsnException the record is still returned, not null.
			i.decode(d);
		} catch (AsnException e) {
			e.printStackTrace();
		}
		return i;
	}
	
	public static UserProfileRecord decodeUserInfo(AlbumInfo2 a) {
		if (a == null) {
			return null;
		}
		UserProfileRecord i = new UserProfileRecord();
		AsnDecoder d = new AsnDecoder(a.data);
		try {
			i.decode(d);
		} catch (AsnException e) {
			e.printStackTrace();
		}
		// For non-null input a record is returned whether or not decoding succeeded.
		return i;
	}
	
	public static RoomTextInfo decodeLiveInfo(AlbumInfo2 a) {
		if (a == null) {
			return null;
		}
		RoomTextInfo i = new RoomTextInfo();
		AsnDecoder d = new AsnDecoder(a.data);
		try {
			// Uses readFrom instead of decode; a failure here still returns the record.
			i.readFrom(d);
		} catch (AsnException e) {
			e.printStackTrace();
		}
		return i;
	}

}
