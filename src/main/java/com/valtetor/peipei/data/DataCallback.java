package com.valtetor.peipei.data;

import android.os.Handler;

/**
 * The handler a model reports to: results arrive as Message.what codes on the thread that
 * created it.
 */
public class DataCallback extends Handler {
}
