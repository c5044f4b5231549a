/*
 * Single-method callback that reports one int score through a method named onResult.
 */
package com.valtetor.peipei.model.callback2;

public interface ScoreCallback {
    void onResult(int score);
}
