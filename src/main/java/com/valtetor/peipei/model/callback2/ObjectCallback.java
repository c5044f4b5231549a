/*
 * Callback delivering a status, an untyped Object result and a fromApp int.
 */
package com.valtetor.peipei.model.callback2;

public interface ObjectCallback {
    void onObjectResult(int status, Object object, int fromApp);
}
