/*
 * Builds a location-tagged feed post with city, province, coordinates, time and uid. Its content
 * list holds an optional text entry followed by image entries. The return code, new topic id,
 * charm number and returned content list go to a stored callback. sendMessageWithImageList and
 * sendMessageWithImageKeys add one IMAGE_KEY entry per list string, while sendMessageWithImage
 * adds at most one raw-byte IMAGE entry. Only sendMessageWithImageKeys skips
 * MessageTextUtils.encodeText for the text. Each method stores the callback, then queues a NetTask
 * with this object as handler.
 */
package com.valtetor.peipei.model.request;

import android.text.TextUtils;

import android.util.Log;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.TodoContentList;
import com.valtetor.peipei.net.protocol.TodoListReply;
import com.valtetor.peipei.net.protocol.UserLocationFeed;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.data.AppConfig.MessageContentType;
import com.valtetor.peipei.util.text.MessageTextUtils;

import java.math.BigInteger;
import java.util.List;

/**
 * @Description 发送图文信息
 */
public class MultiImageMessageSender extends ProtocolRequest implements ResponseHandler {

    /**
     * Replaced on every send call, so the last callback set receives all later replies from this
     * instance.
     */
    private Callback listener;

    @Override
    public void onCode(int i) {
        if (null != listener) {
            // Only a transport code arrived, so topic id -1, charm 0 and a null list stand in for
            // the absent reply.
            listener.onResult(i, -1, 0, null);
        }
    }

    @Override
    public void onData(byte[] arr) {
        Envelope nv = (Envelope) deserialize(arr);
        Command cmd = nv.body.payload;

        if (null != listener) {
            TodoListReply reply = cmd.userLocationFeedReply;

            // intValue keeps the low 32 bits of each BigInteger reply field.
            int retCode = reply.retcode.intValue();
            int newUserTopicId = reply.usertopicid.intValue();
            TodoContentList list = reply.todoContentList;
            // A code rejected by isSessionValid produces no callback.
            if (isSessionValid(retCode)) {
                listener.onResult(retCode, newUserTopicId, reply.charmnum.intValue(), list);
            }
        }
    }

    public void sendMessageWithImageList(byte[] sessionId, int seqId, int uid,
            String city, long timeStamp, int latitude, int longitude,
            String location, String msg, List imageList, Callback callback) {

        // 生成基础包头
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        UserLocationFeed fd = new UserLocationFeed();

        // city and location must be non-null. location is sent in the province field.
        fd.city = city.getBytes();
        fd.createTime = BigInteger.valueOf(timeStamp);
        // BigInteger.valueOf keeps the sign, so negative coordinates are sent as negative numbers.
        fd.latitude = BigInteger.valueOf(latitude);
        fd.longitude = BigInteger.valueOf(longitude);
        fd.province = location.getBytes();
        fd.uid = BigInteger.valueOf(uid);

        // TextUtils.isEmpty rejects both null and "", so an empty text entry is never added. When
        // a text entry is present, it always comes before the images.
        if (!TextUtils.isEmpty(msg)) {
            AlbumInfo2 info = new AlbumInfo2();
            // The text passes through MessageTextUtils.encodeText before conversion to bytes.
            info.data = MessageTextUtils.encodeText(msg).getBytes();
            // Unused descriptor fields are filled with empty bytes and zeros rather than left
            // null.
            info.dataId = "".getBytes();
            info.dataInfo = BigInteger.valueOf(0);
            info.revInt0 = BigInteger.valueOf(0);
            info.revInt1 = BigInteger.valueOf(0);
            info.revStr0 = "".getBytes();
            info.revStr1 = "".getBytes();
            info.type = BigInteger.valueOf(MessageContentType.TEXT.getValue());
            fd.topicContentList.add(info);
        }

        // each picture goes as its key in the object storage
        for (int i = 0; i< imageList.size(); i ++){
            AlbumInfo2 info = new AlbumInfo2();
            info.data = ((String) imageList.get(i)).getBytes();
            info.dataId = "".getBytes();
            info.dataInfo = BigInteger.valueOf(0);
            info.revInt0 = BigInteger.valueOf(0);
            info.revInt1 = BigInteger.valueOf(0);
            info.revStr0 = "".getBytes();
            info.revStr1 = "".getBytes();
            info.type = BigInteger.valueOf(MessageContentType.IMAGE_KEY.getValue());
            fd.topicContentList.add(info);
        }

        Command cmd = new Command();
        // All three send methods use this same flag, so the image form does not change the command
        // kind.
        cmd.flag = -2147455191;
        cmd.userLocationFeed = fd;

        nv.body = new EnvelopeBody();
        // Same envelope tag as every other request in these classes.
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);
        // A debug log line only; it does not affect the request.
        Log.d("vactor_log","many>>>>>");
        NetTask task = new NetTask(arr, this, false);
        // Stored before queuing so that onCode or onData, called later on this handler, can reach
        // it.
        this.listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    /**
     * Single-image variant taking raw bytes. A null image sends the text entry only, and with an
     * empty msg as well the content list is empty.
     */
    public void sendMessageWithImage(byte[] sessionId, int seqId, int uid, String city,
            long timeStamp, int latitude, int longitude, String location, String msg,
            byte[] image, Callback callback) {

        // 生成基础包头
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        UserLocationFeed fd = new UserLocationFeed();

        fd.city = city.getBytes();
        fd.createTime = BigInteger.valueOf(timeStamp);
        fd.latitude = BigInteger.valueOf(latitude);
        fd.longitude = BigInteger.valueOf(longitude);
        fd.province = location.getBytes();
        fd.uid = BigInteger.valueOf(uid);

        if (!TextUtils.isEmpty(msg)) {
            AlbumInfo2 info = new AlbumInfo2();
            info.data = MessageTextUtils.encodeText(msg).getBytes();
            info.dataId = "".getBytes();
            info.dataInfo = BigInteger.valueOf(0);
            info.revInt0 = BigInteger.valueOf(0);
            info.revInt1 = BigInteger.valueOf(0);
            info.revStr0 = "".getBytes();
            info.revStr1 = "".getBytes();
            info.type = BigInteger.valueOf(MessageContentType.TEXT.getValue());
            fd.topicContentList.add(info);
        }

        if (image != null) {
            AlbumInfo2 info = new AlbumInfo2();
            info.data = image;
            info.dataId = "".getBytes();
            info.dataInfo = BigInteger.valueOf(0);
            info.revInt0 = BigInteger.valueOf(0);
            info.revInt1 = BigInteger.valueOf(0);
            info.revStr0 = "".getBytes();
            info.revStr1 = "".getBytes();
            // Typed IMAGE, which differs from the IMAGE_KEY type the list variants use for key
            // strings.
            info.type = BigInteger.valueOf(MessageContentType.IMAGE.getValue());
            fd.topicContentList.add(info);
        }

        Command cmd = new Command();
        cmd.flag = -2147455191;
        cmd.userLocationFeed = fd;

        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);

        NetTask task = new NetTask(arr, this, false);
        this.listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    /**
     * Same as sendMessageWithImageList, except that the text is sent as plain getBytes output
     * without encodeText.
     */
    public void sendMessageWithImageKeys(byte[] sessionId, int seqId, int uid,
                                        String city, long timeStamp, int latitude, int longitude,
                                        String location, String msg, List imageList, Callback callback) {

        // 生成基础包头
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        UserLocationFeed fd = new UserLocationFeed();

        fd.city = city.getBytes();
        fd.createTime = BigInteger.valueOf(timeStamp);
        fd.latitude = BigInteger.valueOf(latitude);
        fd.longitude = BigInteger.valueOf(longitude);
        fd.province = location.getBytes();
        fd.uid = BigInteger.valueOf(uid);

        if (!TextUtils.isEmpty(msg)) {
            AlbumInfo2 info = new AlbumInfo2();
            // These are the raw bytes of msg, with no encodeText step.
            info.data = msg.getBytes();
            info.dataId = "".getBytes();
            info.dataInfo = BigInteger.valueOf(0);
            info.revInt0 = BigInteger.valueOf(0);
            info.revInt1 = BigInteger.valueOf(0);
            info.revStr0 = "".getBytes();
            info.revStr1 = "".getBytes();
            info.type = BigInteger.valueOf(MessageContentType.TEXT.getValue());
            fd.topicContentList.add(info);
        }

        // each picture goes as its key in the object storage
        for (int i = 0; i< imageList.size(); i ++){
            AlbumInfo2 info = new AlbumInfo2();
            info.data = ((String) imageList.get(i)).getBytes();
            info.dataId = "".getBytes();
            info.dataInfo = BigInteger.valueOf(0);
            info.revInt0 = BigInteger.valueOf(0);
            info.revInt1 = BigInteger.valueOf(0);
            info.revStr0 = "".getBytes();
            info.revStr1 = "".getBytes();
            info.type = BigInteger.valueOf(MessageContentType.IMAGE_KEY.getValue());
            fd.topicContentList.add(info);
        }

        Command cmd = new Command();
        cmd.flag = -2147455191;
        cmd.userLocationFeed = fd;

        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);
        Log.d("vactor_log","many>>>>>");
        NetTask task = new NetTask(arr, this, false);
        this.listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public interface Callback {
        public void onResult(int errorCode, int newUserTopicId,int charm, TodoContentList list);
    }
}
