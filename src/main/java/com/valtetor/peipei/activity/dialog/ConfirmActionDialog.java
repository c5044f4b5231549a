/*
 * Acts as a MessageDialog whose confirm action clears the application cache and then asks the
 * given GiftModel to request the current gifts.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.gift.GiftModel;

public class ConfirmActionDialog extends MessageDialog {

    private GiftModel confirmModel;

    public ConfirmActionDialog(Activity activity,int normalResId,int revealResId,int pinchResId,GiftModel confirmModel){
        super(activity, normalResId, revealResId, pinchResId);
        this.confirmModel=confirmModel;
    }

    @Override
    public void onConfirm(){
        BAApplication.clearCache();
        confirmModel.requestCurrentGifts();
    }

}
