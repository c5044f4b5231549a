package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.TodoContentList;

public interface FourIntCallback {

    void onFourIntResult(int status, int fromApp,
            int pending, TodoContentList list);
}
