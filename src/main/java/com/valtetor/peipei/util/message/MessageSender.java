package com.valtetor.peipei.util.message;

import android.os.Handler;
import android.os.Message;

/**
 * Hands a result to a handler as a Message: its what code, and the two ints or the object that
 * go with it.
 */
public class MessageSender {

	public static void sendMessage(Handler handler, int what) {
		// handler must not be null; every overload calls it directly.
		handler.sendEmptyMessage(what);
	}

	public static void sendMessage(Handler handler, int what, Object obj) {
		// obtainMessage takes a Message from the pool; it belongs to the queue once sent.
		handler.sendMessage(handler.obtainMessage(what, obj));
	}

	public static void sendMessage(Handler handler, int what, int arg1, int arg2) {
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
	}

	public static void sendMessage(Handler handler, int what, int arg1, int arg2, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}
}
