package com.valtetor.peipei.model.request;

import com.valtetor.peipei.common.constant.ContentTypes;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.TodoContentList;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.ImageBody;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.message.TextFeedItem;

import java.math.BigInteger;

public class ImageRequest extends ProtocolRequest implements ResponseHandler {

	static public interface Listener {
		public void onResult(int error, TodoContentList tasks);
	}

	Listener listener;

	@Override
	public void onCode(int error) {
		if (listener != null) {
			listener.onResult(error, null);
		}
	}

	@Override
	public void onData(byte[] response) {
		Envelope env = (Envelope) super.parse(response);
		Command command = env.body.payload;
		if (listener != null) {
			int retcode = command.topicResponse.retcode.intValue();
			TodoContentList tasks = command.topicResponse.todocontentlist;
			listener.onResult(retcode, tasks);
		}
	}

	public void send(byte[] sessionId, int seq, int id, int flags, byte[] data, TextFeedItem item, Listener listener) {
		Envelope env = super.newEnvelope(sessionId, seq);
		ImageBody body = new ImageBody();
		body.id = (BigInteger.valueOf(id));
		body.flags = (BigInteger.valueOf(flags));
		body.item = (item);
		body.data = (data);
		body.type = (BigInteger.valueOf(ContentTypes.Type.IMAGE.getValue()));
		Command command = new Command();
		command.flag = (-2147455621);
		command.imageBody = (body);
		EnvelopeBody envBody = new EnvelopeBody();
		envBody.tag = (-2147455648);
		envBody.payload = (command);
		env.body = (envBody);

		byte[] bytes = super.encode(env);
		NetTask task = new NetTask(bytes, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(task);
	}

}
