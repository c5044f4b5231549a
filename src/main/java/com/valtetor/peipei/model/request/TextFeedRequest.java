/*
 * Publishes a text post as a single-item feed. send wraps the text in one TextFeedItem typed TEXT,
 * with empty caption, url and extra and zero width, height and duration. It adds that item to the
 * body's list, sets title, count, offset, category and flags, and queues the serialized envelope
 * on NetManager. The reply's textFeedResponse return code reaches the listener only when
 * isSessionValid accepts it, while onCode passes every failure code through.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.message.TextFeedBody;
import com.valtetor.peipei.net.protocol.message.TextFeedItem;

import java.math.BigInteger;

public class TextFeedRequest extends ProtocolRequest implements ResponseHandler {

	static public interface Listener {
		public void onFeedResult(int error);
	}

	Listener listener;

	@Override
	public void onCode(int error) {
		if (listener != null) {
			listener.onFeedResult(error);
		}
	}

	@Override
	public void onData(byte[] response) {
		Envelope env = (Envelope) super.deserialize(response);
		Command command = env.body.payload;
		if (listener != null) {
			int retcode = command.textFeedResponse.retcode.intValue();
			if (super.isSessionValid(retcode)) {
				listener.onFeedResult(retcode);
			}
		}
	}

	public void send(
			byte[] sessionId,
			int seq,
			String author,
			String title,
			int count,
			int offset,
			int category,
			int flags,
			String text,
			Listener listener
			) {
		Envelope env = super.createRequest(sessionId, seq);
		TextFeedBody body = new TextFeedBody();
		// The author goes into body.text, and the post text itself travels inside the item's
		// content.
		body.text = (author.getBytes());
		TextFeedItem item = new TextFeedItem();
		item.content = (text.getBytes());
		item.caption = ("".getBytes());
		item.width = (BigInteger.valueOf(0));
		item.height = (BigInteger.valueOf(0));
		item.duration = (BigInteger.valueOf(0));
		item.url = (("".getBytes()));
		item.extra = (("".getBytes()));
		item.type = (BigInteger.valueOf(AppConfig.MessageContentType.TEXT.getValue()));
		// Each send adds exactly one item to the fresh body's list.
		body.items.add(item);
		body.title = (title.getBytes());
		body.count = BigInteger.valueOf(count);
		body.offset = BigInteger.valueOf(offset);
		body.category = BigInteger.valueOf(category);
		body.flags = (BigInteger.valueOf(flags));
		Command command = new Command();
		command.flag = (-2147455613);
		command.textFeedBody = (body);
		EnvelopeBody envBody = new EnvelopeBody();
		envBody.tag = (-2147455648);
		envBody.payload = (command);
		env.body = (envBody);

		byte[] bytes = super.serialize(env);
		NetTask task = new NetTask(bytes, this, false);
		// Assigned before enqueue so the reply handler can reach it.
		this.listener = listener;
		NetManager.getInstance().enqueue(task);
	}

}
