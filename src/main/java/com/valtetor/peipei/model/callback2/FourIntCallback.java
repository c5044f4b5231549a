package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.data.TodoContentList;

public interface FourIntCallback {

    void onFourIntResult(int status, int fromApp,
            int pending, TodoContentList list);
}
