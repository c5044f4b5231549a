/*
 * Text watcher on the message input. It switches the send button to the gift icon when the input
 * is empty and to the send icon otherwise. It also sets the activity's canSend flag from the
 * message's counted length.
 */
package com.valtetor.peipei.activity.show;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.text.MessageTextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class InputTextWatcher implements TextWatcher {

	final PeipeiShowActivity activity;

	InputTextWatcher(PeipeiShowActivity showActivity) {
		activity = showActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s)) {
			activity.sendButton.setImageResource(R.drawable.message_btn_icon_gift);
		} else {
			activity.sendButton.setImageResource(R.drawable.message_btn_send1_selector);
		}
		// Length is measured on the normalized text, not the raw input.
		String normalMsg = MessageTextUtils.normalize(s.toString());
		int length = normalMsg.length();
		SpannableString text = new SpannableString(normalMsg);
		// 寻找表情匹配的
		Matcher matcher = Pattern.compile("<[p][+][0-9].[0-9][0-9]>",
				Pattern.CASE_INSENSITIVE).matcher(text);
		// Each emoji tag the pattern matches is eight characters, such as <p+1.23>; subtracting 6
		// per match counts it as 2. Example: 38 plain characters plus one tag gives 46 - 6 = 40,
		// which is still sendable.
		while (matcher.find()) {
			length -= 6;
		}
		// More than 40 counted characters disables sending; exactly 40 is allowed.
		if (length > 40) {
			activity.canSend = false;
		} else {
			activity.canSend = true;
		}
	}
}
