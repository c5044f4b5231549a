/*
 * Builds a binary-query command carrying two integers, wraps it in the envelope made by
 * createRequest, serializes it and queues it on the shared NetManager with this object as its
 * response handler. The session key and sequence go into the envelope header, and the two integers
 * go into the request body.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.message.data.BinaryQueryRequest;
import com.valtetor.peipei.net.protocol.Command;

import java.math.BigInteger;

public class BinaryQueryModel extends ProtocolRequest implements ResponseHandler {

    @Override
    public void onCode(int errorCode) {

    }

    @Override
    public void onData(byte[] result) {

    }
    
    /**
     * Both ints are widened to BigInteger exactly, so negative values stay negative. first and
     * second map one-to-one onto the request fields of the same names.
     */
    public void sendBinaryQuery(byte[] key, int sequence,int first, int second){
        Envelope envelope = createRequest(key, sequence);
        BinaryQueryRequest request = new BinaryQueryRequest();
        request.first = BigInteger.valueOf(first);
        request.second = BigInteger.valueOf(second);
        Command command = new Command();
        command.flag = -2147455389;
        command.binaryQuery = request;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;
        
        byte[] data = serialize(envelope);
        NetTask task = new NetTask(data, this, false);
        NetManager.getInstance().enqueue(task);
    }

}
