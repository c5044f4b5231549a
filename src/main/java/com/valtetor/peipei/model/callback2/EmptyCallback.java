/*
 * Marker interface with no methods, so implementing it adds no behavior.
 */
package com.valtetor.peipei.model.callback2;

public interface EmptyCallback {
}
