/*
 * A callback that receives a view, an id and a repeat count through onRepeat.
 */
package com.valtetor.peipei.view;

import android.view.View;

public interface OnItemClickListener
{
    void onRepeat(View view, long id, int repeatCount);
}
