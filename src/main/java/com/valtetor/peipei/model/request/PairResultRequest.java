package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.AlbumPhotoCharmResponse;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.PairResultBody;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

import java.math.BigInteger;

public class PairResultRequest extends ProtocolRequest implements ResponseHandler {

	static public interface Listener {
		public void onResult(int error, int gained);
	}

	private Listener listener;

	@Override
	public void onCode(int error) {
		if (listener != null) {
			listener.onResult(error, 0);
		}
	}

	@Override
	public void onData(byte[] response) {
		Envelope env = (Envelope) super.parse(response);
		AlbumPhotoCharmResponse body = env.body.payload.albumCharmResponse;
		int retcode = body.retcode.intValue();
		if (listener != null && super.isValidRetcode(retcode)) {
			listener.onResult(retcode, body.charmnum.intValue());
		}
	}

	public void send(byte[] sessionId, int seq, int pairId, int flags, byte[] sign, String first, String second, int result, Listener listener) {
		Envelope env = super.newEnvelope(sessionId, seq);
		PairResultBody body = new PairResultBody();
		body.flags = (BigInteger.valueOf(flags));
		body.result = (BigInteger.valueOf(result));
		body.sign = (sign);
		body.second = (second.getBytes());
		body.first = (first.getBytes());
		body.pairId = (BigInteger.valueOf(pairId));
		Command command = new Command();
		command.flag = (-2147455189);
		command.pairResultBody = (body);
		EnvelopeBody envBody = new EnvelopeBody();
		envBody.tag = (-2147455648);
		envBody.payload = (command);
		env.body = (envBody);

		byte[] bytes = super.encode(env);
		this.listener = listener;
		NetTask task = new NetTask(bytes, this, false);
		NetManager.getInstance().enqueue(task);
	}

}
