/*
 * Sends either a topic comment or a text broadcast and reports only a status code back. Both send
 * overloads build a Command inside a tagged EnvelopeBody, store the callback and enqueue a NetTask
 * with this object as handler, so they share one listener field and one onData. onData tells the
 * two replies apart by whether broadcastTextRes is set, and onCode passes a bare status through
 * the same onSuccess method.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.BroadcastTextRecord;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.TopicComment;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

/**
 * Posts a text comment on a topic. The callback receives only a status code. The other send is a
 * broadcast (BroadcastTextRecord, 28519; the reply is a BroadcastResponse, 28520).
 */
public class NoticeRequest2 extends ProtocolRequest implements ResponseHandler{
	
	public interface Callback {
		public void onSuccess(int result); 
	}
	
	/**
	 * Package-private and shared by both send overloads, so the latest send decides who hears
	 * every later reply.
	 */
	Callback listener;

	@Override
	public void onCode(int result) {
		if (listener != null) {
			listener.onSuccess(result);
		}
	}

	@Override
	public void onData(byte[] buff) {
		Envelope envelope = (Envelope)  deserialize(buff);
		EnvelopeBody envlopbody = envelope.body;
		Command command = envlopbody.payload;
		
		if (listener != null) {
			// A reply counts as a broadcast reply when broadcastTextRes is non-null; any other
			// reply is read as a noticeResponse.
			int result = command.broadcastTextRes != null ? command.broadcastTextRes.retcode.intValue()
					: command.noticeResponse.retCode.intValue();
			
			// onSuccess receives the raw return code, so the caller must check its value; a code
			// rejected by isSessionValid produces no call at all.
			if (isSessionValid(result)) {
				listener.onSuccess(result);
			}
		}
	}

	public void send(byte[] sessionId, int cid, String city,
			String province, int topicId, int destUid, int uid, String noticeText, Callback callback) {

		Envelope envelope = createRequest(sessionId, cid);
		TopicComment noticeRequest = new TopicComment();
		
		// getBytes uses the platform default charset, so every text field reaches the server in
		// that encoding.
		noticeRequest.city = city.getBytes();
		
		// The comment body is a single text-typed AlbumInfo2 that holds the text in data and zero
		// in every numeric field.
		AlbumInfo2 albumInfo = new AlbumInfo2();
		albumInfo.data = noticeText.getBytes();
		albumInfo.dataId = "".getBytes();
		albumInfo.dataInfo = BigInteger.valueOf(0);
		albumInfo.revInt0 = BigInteger.valueOf(0);
		albumInfo.revInt1 = BigInteger.valueOf(0);
		albumInfo.revStr0 = "".getBytes();
		albumInfo.revStr1 = "".getBytes();
		albumInfo.type = BigInteger.valueOf(AppConfig.MessageContentType.TEXT.getValue());
		// add is called without first creating the list, so a new TopicComment must already supply
		// commentContentList.
		noticeRequest.commentContentList.add(albumInfo);
		noticeRequest.province = province.getBytes();
		noticeRequest.city = city.getBytes();
		noticeRequest.topicId = BigInteger.valueOf(topicId);
		noticeRequest.topicUid = BigInteger.valueOf(destUid);
		noticeRequest.uid = BigInteger.valueOf(uid);
		
		Command command = new Command();
		command.flag = -2147455617;
		command.topicComment = noticeRequest;

		EnvelopeBody envelopBody = new EnvelopeBody();
		envelopBody.tag = -2147455648;
		envelopBody.payload = command;
		
		envelope.body = envelopBody;

		byte[] buff = serialize(envelope);

		NetTask task = new NetTask(buff, this, false);

		this.listener = callback;
		NetManager.getInstance().enqueue(task);
	}

	/** A broadcast of text to the @ users (touids) with the picked effect (animationId, 0 none). */
	public void send(byte[] sessionId, int cid, int uid, java.util.List<Integer> touids, String text,
			int broadcastType, int animationId, Callback callback) {
		Envelope envelope = createRequest(sessionId, cid);
		BroadcastTextRecord record = new BroadcastTextRecord();
		record.uid = BigInteger.valueOf(uid);
		// Each @ uid is widened to BigInteger. A null touids list or a null element throws before
		// anything is enqueued.
		for (Integer touid : touids) {
			record.touids.add(BigInteger.valueOf(touid));
		}
		record.broadcasttxt = text.getBytes();
		record.broadcasttype = BigInteger.valueOf(broadcastType);
		record.animationid = BigInteger.valueOf(animationId);
		record.revstr = "".getBytes();

		Command command = new Command();
		// The long literal is narrowed to int, which keeps its low 32 bits, to fit the int flag
		// field.
		command.flag = (int) 0x80006f67L;
		command.broadcastTextReq = record;

		EnvelopeBody envelopBody = new EnvelopeBody();
		envelopBody.tag = -2147455648;
		envelopBody.payload = command;
		envelope.body = envelopBody;

		// The listener is stored before the enqueue here too; serialization happens inline in the
		// NetTask constructor.
		this.listener = callback;
		NetManager.getInstance().enqueue(new NetTask(serialize(envelope), this, false));
	}
}
