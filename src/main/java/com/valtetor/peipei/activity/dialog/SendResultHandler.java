/*
 * Receives the result messages of a red-packet send made from RedPacketDialog2 and updates that
 * dialog. Code 5120 closes the dialog and hands the RedPacketInfo in msg.obj to the optional
 * listener. The other listed codes close the progress indicator and then either show a fixed toast
 * or refresh the count shown. Any code not listed is ignored.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.os.Message;

import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;

class SendResultHandler extends DataCallback {
    final RedPacketDialog2 dialog;
    final RedPacketDialog2.OnSendListener callback;

   SendResultHandler(final RedPacketDialog2 dialog1, Activity where, final RedPacketDialog2.OnSendListener callback1) {
      super(where);
      this.dialog = dialog1;
      this.callback = callback1;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 5120:
         this.dialog.dismiss();
         // The listener is optional; when it is null the dialog still closes.
         if(this.callback != null) {
            this.callback.onSent((RedPacketInfo)msg.obj);
            return;
         }

         return;
      case 5121:
         ActivityHelper.dismissProgress();
         ActivityHelper.showToast(dialog.activity, "创建失败，请检查网络是否连接正常");
         return;
      case 5122:
         ActivityHelper.dismissProgress();
         // msg.obj must be an Integer here. It replaces the dialog's count and is shown as text,
         // so 3 becomes "3".
         this.dialog.count = ((Integer)msg.obj).intValue();
         this.dialog.countView.setText(dialog.count + "");
         return;
      case 5138:
         ActivityHelper.dismissProgress();
         ActivityHelper.showToast(dialog.activity, "红包数量已超过后宫人数");
         return;
      default:
      }
   }
}
