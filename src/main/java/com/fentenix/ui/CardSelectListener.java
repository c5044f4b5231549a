/*
 * Handles a pick in the card-type dialog by recording the chosen index and updating the form for
 * that card. For payType 2 it reloads the face-value list and selects its first entry; for other
 * types it calls selectGameCard and also clears the amount. Each path clears the number and
 * password fields, resets their length limits and reports the chosen card type.
 */
package com.fentenix.ui;

import android.content.DialogInterface;
import android.text.InputFilter;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;

import java.util.HashMap;

final class CardSelectListener implements DialogInterface.OnClickListener {
    CardSelectListener(PaymentForm owner) {
		this.owner = owner;
	}

	final PaymentForm owner;

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		owner.selectedCardIndex = paramInt;
		// A new card type starts again at the first face value, matching the faceValues.get(0)
		// chosen below.
		owner.selectedFaceValueIndex = 0;
		owner.cardTypeText.setText((CharSequence) owner.cardNames.get(paramInt));
        if(owner.payType == 2){

    		// Clearing and refilling keeps the same list object, which FaceValueSelectListener
    		// indexes into.
    		owner.faceValues.clear();
    		owner.faceValues.addAll(owner.getFaceValues((String) owner.cardTypes
                    .get(paramInt)));
            // If the card type has no face values, the inputs and their length filters are left as
            // they were.
            if (owner.faceValues != null && !owner.faceValues.isEmpty()) {
            	owner.selectFaceValue((String) owner.faceValues.get(0));
            	HashMap map = new HashMap();
                map.put("充值卡", owner.cardTypes.get(paramInt));
            	StatsReporter.report("22604", map);

            	owner.cardNumberInput.setText("");
                owner.cardPasswordInput.setText("");

            	// The cap is the configured length plus a quarter of it by integer division, e.g.
            	// 19 allows 19 + 4 = 23 characters.
            	owner.cardNumberInput.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter((owner.cardNumberLength) + owner.cardNumberLength/4) });
                owner.cardPasswordInput.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter((owner.cardPasswordLength) + owner.cardPasswordLength/4) });
            }
        }else{
        	owner.selectGameCard((String) owner.cardTypes
                    .get(owner.selectedCardIndex));      	
        	
        	HashMap map = new HashMap();
            map.put("游戏点卡", owner.cardTypes.get(owner.selectedCardIndex));
        	StatsReporter.report("22704", map);
        	
        	owner.cardNumberInput.setText("");
            owner.cardPasswordInput.setText("");
            owner.amountInput.setText("");

            owner.cardPasswordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(owner.gameCardPasswordLength + owner.gameCardPasswordLength/4) });
            owner.cardNumberInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(owner.gameCardNumberLength + owner.gameCardNumberLength/4) });
        }
        
		paramDialogInterface.dismiss();    	
    }
}
