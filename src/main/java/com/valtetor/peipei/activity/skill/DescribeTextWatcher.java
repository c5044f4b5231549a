/*
 * Keeps the activity's limit label showing the description's current length: on every text change
 * it reads the whole field's length, not the change's count, and writes it as plain digits.
 */
package com.valtetor.peipei.activity.skill;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how long the skill's description is as it is typed.
 */
class DescribeTextWatcher implements TextWatcher {
	final SkillCreateActivity activity;

	DescribeTextWatcher(SkillCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.limitText.setText(String.valueOf(activity.describeEdit.getText().length()));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
