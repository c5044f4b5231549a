/*
 * Reports a user to the server with a reason, extra text, channel and source, and passes the
 * server's return code and message to a ReportCallback. sendReport stores the callback, which
 * onCode and onData later use. Replies reach the caller only when isSessionValid accepts the code.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.packet.message.ReportInfo;
import com.valtetor.peipei.net.protocol.TipoffIdAckResult;

import java.math.BigInteger;

public class ReportRequest extends ProtocolRequest implements ResponseHandler{

	ReportCallback listener;
	
	@Override
	public void onCode(int errno) {
		if(listener != null){
			// Errors pass a fixed failure message in Chinese instead of a server message.
			listener.onReportResult(errno, "举报失败");
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope outEnv = (Envelope)deserialize(data);
		Command c = outEnv.body.payload;
		if(listener != null){
			TipoffIdAckResult result = c.tipoffAck;
			// retMsg is decoded with the platform default charset, and the ack must carry it,
			// since a null array would throw here.
			String retMsg = new String(result.retMsg);
			int retCode = result.retCode.intValue();
			// A rejected code yields no callback.
			if(isSessionValid(retCode)){
				listener.onReportResult(retCode, retMsg);
			}
		}
	}
	
	
	public void sendReport(byte[] data, int offset, int reportId, int reason, String extra, int channelId, int source, ReportCallback listener){
		Envelope env = createRequest(data, offset);
		ReportInfo report = new ReportInfo();
		report.reportedId = BigInteger.valueOf(reportId);
		report.reason = BigInteger.valueOf(reason);
		// extra must be non-null because getBytes is called on it.
		report.extra = extra.getBytes();
		report.channelId = BigInteger.valueOf(channelId);
		// typeId is sent with the source argument.
		report.typeId = BigInteger.valueOf(source);
		Command c = new Command();
		c.flag = -2147455367;
		c.tipoff = report;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = c;
		env.body = body;
		byte[] ext_data = serialize(env);
		NetTask netTask = new NetTask(ext_data, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(netTask);
		
	}
	

	public interface ReportCallback{
		void onReportResult(int retCode, String retMsg);
	}
}
