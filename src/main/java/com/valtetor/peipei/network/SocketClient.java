/*
 * Wraps one TCP socket that connects on demand, writes request packets and splits the incoming
 * bytes into frames for a ResponseHandler. With retry off it serves one request: it connects,
 * writes and hands over the first reply frame. With retry on it reconnects with growing waits and
 * keeps reading frames until an error. On that error it drops the shared long connection and logs
 * the chat user in again. Only close(true) sets the closed state that the connect loop and
 * writeBytes check for.
 */
package com.valtetor.peipei.network;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.model.service.ChatServiceManager;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.net.protocol.UserInfo;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * Socket连接
 *
 * @ClassName: SocketClient
 */
public class SocketClient {
    private Socket socket = null;
    private boolean retry = false;//是否是自动连接重连接
    private final int stateIdle = 1;//未知
    private final int stateClosed = 2;//已关闭
    private final int stateConnecting = 4;//正在连接
    private final int stateConnected = 8;//已连接
    private final int stateFailed = 16;
    private final int stateRetrying = 32;
    /**
     * Because the state starts as connecting rather than connected, the first request or send call
     * connects.
     */
    private int state = stateConnecting;

    private OutputStream outputStream = null;
    private InputStream inputStream = null;

    private byte[] pendingData;
    private String host = "socket-gateway.example";
    private int port = 28000;
    private ResponseHandler callback;//回调函数


    public SocketClient(boolean retry, String host, int port) {
        this.retry = retry;
        this.host = host;
        this.port = port;
    }

    //根据长度动态复制数组
    private Object resizeArray(Object oldArray, int newSize) {
        // Returns a copy of the array grown by newSize elements, with the old contents at the
        // front and the new tail left at default values; a non-array argument gives null. For
        // example, a 10-byte array grown by 6 gives 16 bytes, with the old bytes at 0 to 9.
        Class<?> elementType;
        Object newArray;
        Class<?> cl = oldArray.getClass();
        if (!cl.isArray()) {
            return null;
        }
        elementType = cl.getComponentType();

        int oldSize = Array.getLength(oldArray);
        newArray = Array.newInstance(elementType, oldSize + newSize);
        System.arraycopy(oldArray, 0, newArray, 0, oldSize);
        return newArray;
    }


    //Socket 连接
    public synchronized void connect() {
        // close(false) drops any old socket and streams but keeps the state, so a client that is
        // already closed stays closed and the loop below returns at once.
        close(false);
        int timeout = 1;
        try {
            while (true) {
                if (state == stateClosed) {
                    return;
                }
                try {
                    state = stateConnecting;
                    socket = new Socket();
                    SocketAddress socketAddress = new InetSocketAddress(host, port);
                    // A connection attempt times out after 20 seconds, and a read times out after
                    // 60 seconds without data.
                    socket.connect(socketAddress, 20000);
                    socket.setSoTimeout(60000);
                    //------------------------------连接成功，并设置属性----------------------------------------
                    state = stateConnected;
                } catch (Exception e) {
                    e.printStackTrace();
                    state = stateFailed;
                }
                if (state == stateConnected) {
                    break;
                }
                // A one-shot client gives up after one failed attempt and reports code -10 to the
                // callback, which must already be set.
                if (!retry) {
                    if (state == stateFailed) {
                        //失败回调
                        callback.onCode(-10);
                    }
                    return;
                }
                // The wait between attempts grows by two seconds and wraps after 15: 3, 5, 7, 9,
                // 11, 13, 15, then 1, 3 and so on.
                timeout += 2;
                if (timeout > 15) {
                    timeout = 1;
                }
                state = stateRetrying;
                try {
                    // wait, not sleep: close() gets the lock meanwhile and ends the retry.
                    wait((long) (1000 * timeout));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                //结果写出流及结果读入流
                outputStream = socket.getOutputStream();
                inputStream = socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(ResponseHandler callback) {
        this.callback = callback;

    }

    //关闭并释放socket资源
    public synchronized void close(boolean closeclient) {
        // close(false) only releases the socket and streams for a reconnect. close(true) also
        // marks the client closed and wakes a connect that is waiting between retries, so that
        // connect stops.
        try {
            if (state != stateClosed) {
                try {
                    if (socket != null) {
                        socket.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    socket = null;
                }
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    outputStream = null;
                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    inputStream = null;
                }
                if (closeclient) {
                    state = stateClosed;
                    notifyAll();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //数据的输出
    public void writeBytes(byte[] datas) {
        try {
            // Data is written only while connected with an open stream; otherwise it is dropped
            // without error. Write failures are logged here instead of reaching the caller.
            if (state != stateClosed) {
                if (state == stateConnected && outputStream != null) {
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                    bufferedOutputStream.write(datas);
                    bufferedOutputStream.flush();
                }
            }
        } catch (IOException e2) {
            try {
                throw new IOException();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e3) {
            e3.printStackTrace();
        }
    }

    //实际发起请求位置
    public void request(byte[] datas, ResponseHandler callback) {
        // Connects first when needed, then writes and blocks in receive. The calling thread stays
        // busy until a frame arrives or, for a retrying client, until the connection fails.
        pendingData = datas;
        setCallback(callback);
        if (state != stateConnected) {
            connect();
        }
        writeBytes(datas);
        receive();
    }

    //回调接收的数据的监听
    public void receive() {
        byte[] respond, buffer;
        // Each read adds at most 1024 bytes to respond, which holds the bytes not yet handed over
        // as frames.
        buffer = (byte[]) new WeakReference(new byte[1024]).get();
        respond = null;
        try {
            while (true) {
                if (state == stateConnected) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        throw new IOException();
                    }
                    // respond grows by the bytes just read, and they are copied to its end. For
                    // example, 10 held bytes plus 6 read gives 16, with the new bytes at 10 to 15.
                    if (respond != null && read > 0) {
                        respond = (byte[]) resizeArray(respond, read);
                        System.arraycopy(buffer, 0, respond, respond.length - read, read);
                    }
                    if (respond == null && read > 0) {
                        respond = (byte[]) new WeakReference(new byte[read]).get();
                        System.arraycopy(buffer, 0, respond, 0, read);
                    }
                    if (respond != null && respond.length > 0) {
                        // The parser's length decides the case. If it equals the held bytes, all
                        // of them are delivered. If it is smaller, that many are delivered, the
                        // rest are kept and parsed again; for example, 30 held bytes with a
                        // 12-byte frame gives 12 delivered and 18 kept. If it is larger, the loop
                        // waits for more reads.
                        int length = HttpFrameParser.frameLength(respond);
                        while (true) {
                            if (length <= 0) {
                                break;
                            }
                            if (length == respond.length) {
                                //如果正好解析完，则回调并将respond设为null，继续等待新的消息
                                callback.onData(respond);//回调
                                respond = null;
                                break;
                            } else if (length < respond.length) {
                                //如果只解析出一部分数据，则回调相应的数据并将respond设为剩下的数据，继续执行解析工作
                                byte[] result = (byte[]) new WeakReference(new byte[length]).get();
                                System.arraycopy(respond, 0, result, 0, length);
                                callback.onData(result);
                                byte[] bt = (byte[]) new WeakReference(new byte[respond.length - length]).get();
                                System.arraycopy(respond, length, bt, 0, respond.length - length);
                                respond = bt;
                                length = HttpFrameParser.frameLength(respond);
                            } else {
                                //数据不完整，继续读取
                                break;
                            }
                            // A one-shot client delivers at most one frame per pass.
                            if (!retry) {
                                break;
                            }
                        }
                        // A negative length ends reading through the catch below.
                        if (length < 0) {
                            throw new InterruptedIOException();
                        }
                        // A one-shot client returns once a pass ends with a positive frame length.
                        if (!retry && length > 0) {
                            return;
                        }
                    }
                } else {
                    // Reading while not connected, including after close(true), also ends through
                    // the catch.
                    throw new IOException();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a retrying client recovers. If a user is signed in, it drops the shared long
            // connection, marks chat as disconnected and logs in again through the chat service.
            if (retry) {
                UserInfo userInfo = CurrentUserHelper.getCurrentUser(BAApplication.getAppContext());
                if (userInfo != null) {
                    NetTask.closeSharedClient();
                    BAApplication.chatConnected = false;
                    ChatServiceManager.getInstance().login(userInfo.auth, BAApplication.clientVersion, userInfo.uid.intValue(), ChatMessageManager.getInstance(BAApplication.getAppContext()));
                }
            }
        }
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    /**
     * Connects first when not connected; the catch reconnects on any exception that writeBytes
     * lets through.
     */
    public void send(byte[] data) {
        if (state != stateConnected) {
            connect();
        }
        try {
            writeBytes(data);
        } catch (Exception e) {
            connect();
            e.printStackTrace();
        }
    }

}
