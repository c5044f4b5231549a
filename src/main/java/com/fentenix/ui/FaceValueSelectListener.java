/*
 * Handles a pick in the face-value dialog: reports the chosen value, applies it to the form,
 * remembers its position and closes the dialog.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;

import java.util.HashMap;

final class FaceValueSelectListener implements DialogInterface.OnClickListener {
    FaceValueSelectListener(PaymentForm owner) {
		this.owner = owner;
	}

	final PaymentForm owner;

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // paramInt is used as an index into faceValues, so the dialog rows need to follow that
        // list's order.
        String faceValue = (String) owner.faceValues
                .get(paramInt);
        HashMap map = new HashMap();
        map.put("面额", faceValue);
    	StatsReporter.report("22605", map);
    	owner.selectFaceValue(faceValue);
		owner.selectedFaceValueIndex = paramInt;
        paramDialogInterface.dismiss();
    }
}
