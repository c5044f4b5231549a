/*
 * TextWatcher for InterestSkillDialog that, after each edit, compares the filtered text length
 * with a limit of 20. It writes the result into the dialog's withinLimit flag, the counter colour
 * and the count label.
 */
package com.valtetor.peipei.activity.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.text.MessageTextUtils;

class TextLimitWatcher implements TextWatcher {
	final InterestSkillDialog dialog;

	TextLimitWatcher(InterestSkillDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		int oldCount = 20;
		// Counts the output of MessageTextUtils.filterText, not the raw input. For example, 23
		// filtered characters leave -3, which sets withinLimit false, turns the counter peach and
		// shows 23/20.
		int countStillAvailable = oldCount - MessageTextUtils.filterText(s.toString()).length();

		if (countStillAvailable >= 0) {
			dialog.withinLimit = true;
			dialog.limitText.setTextColor(dialog.activity.getResources().getColor(R.color.gray));
		} else {
			dialog.withinLimit = false;
			dialog.limitText.setTextColor(dialog.activity.getResources().getColor(R.color.peach));
		}
		dialog.limitText.setText(String.valueOf(oldCount - countStillAvailable) + "/" + oldCount);
	}

}
