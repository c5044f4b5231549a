/*
 * Carries one request packet and its response handler. It sends the packet either over a new
 * one-shot socket or over one long-lived socket that all long-connection tasks share. The shared
 * client lives in a static field guarded by the class lock, and closeSharedClient empties that
 * field so the next long task builds a new client.
 */
package com.valtetor.peipei.network;

import com.valtetor.peipei.model.callback.ResponseHandler;

/**
 * 一个连接请求创建执行方法
 *
 * @ClassName: NetTask
 */
public class NetTask {

    private ResponseHandler callback;//回调
    private byte[] data;//数据包
    private boolean longConnection;//是否长连接
    private static SocketClient sharedClient;//长连接共用client实例
    private boolean reuse = false; //为true时不经已有长连接发送
    private String host = "socket-gateway.example";
    private int port = 28000;

    /**
     * @param longconnection 是否为长连接
     * @param datas          要发送的数据包
     * @param callback       回调
     * @param host           请求的host地址
     * @param port           端口号
     */
    public NetTask(byte[] datas, ResponseHandler callback, boolean longconnection, String host, int port) {
        this.longConnection = longconnection;
        this.data = datas;
        this.callback = callback;
        this.host = host;
        this.port = port;
    }

    /**
     * @param longconnection 是否为长连接
     * @param datas          要发送的数据包
     * @param callback       回调
     */
    public NetTask(byte[] datas, ResponseHandler callback, boolean longconnection) {
        this.longConnection = longconnection;
        this.data = datas;
        this.callback = callback;
        host = "socket-gateway.example";
    }

    //关闭长连接
    public static synchronized void closeSharedClient() {
        // Retry is turned off before closing, which keeps the client from reconnecting or logging
        // in again.
        if (sharedClient != null) {
            sharedClient.setRetry(false);
            sharedClient.close(true);
            sharedClient = null;
        }
    }

    public void send() {
        if (longConnection) {
            SocketClient client;
            boolean created = false;
            // Only one thread can create the shared client, and that thread alone sees created set
            // to true.
            synchronized (NetTask.class) {
                client = sharedClient;
                if (client == null) {
                    client = sharedClient = new SocketClient(longConnection, "socket-gateway.example", 28000);
                    created = true;
                }
            }
            // The creating task connects, writes and then stays in the client's receive loop,
            // because a long client has retry on. Its callback gets every frame that arrives on
            // that connection.
            if (created) {
                client.request(this.data, this.callback);
                return;
            }
            // Later tasks only write their packet over the existing connection, and skip even that
            // when reuse is true.
            if (!this.reuse) {
                client.send(this.data);
            }
            return;
        }
        // A short task opens its own socket to this task's host and port, waits for one reply and
        // then closes the socket.
        SocketClient task2 = new SocketClient(longConnection, host, port);
        task2.request(this.data, this.callback);
        task2.close(true);
    }


    public void setReuse(boolean reuse) {
        this.reuse = reuse;
    }
}
