/*
 * On each edit, recounts the broadcast text against a 40-character limit, then sets the counter
 * colour and the activity's validity flag. When an edit breaks the leading mention prefix, every
 * mentioned user whose @name is gone is removed from the prefix. The text is then rebuilt from the
 * trimmed prefix and the previous body, and the cursor moves to the end. The plain text is saved
 * last so that the next call can use it as the previous body.
 */
package com.valtetor.peipei.activity.mine;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.text.MessageTextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MineWriteTextWatcher implements TextWatcher {

	final MineWriteBroadCastActivity activity;
	
	MineWriteTextWatcher(MineWriteBroadCastActivity activity) {
		this.activity = activity;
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
		String plainText = MessageTextUtils.toPlainText(s.toString());
		int length = plainText.length();

		SpannableString spantext = new SpannableString(plainText);
		Pattern pattern = Pattern.compile("<[p][+][0-9].[0-9][0-9]>",
				Pattern.CASE_INSENSITIVE);

		Matcher matcher = pattern.matcher(spantext);
		// Each match is 8 characters long, for example "<p+1.23>", so subtracting 6 makes it count
		// as 2.
		while (matcher.find()) {
			length = length - 6;
		}
		activity.retainedUsers = new ArrayList<UserInfo>();
		// An intact prefix does not count toward the limit.
		if (plainText.startsWith(activity.prefixText)) {
			length = length - activity.prefixText.length();
		} else {
			if (!activity.mentionedUsers.isEmpty()) {
				String newPrefix = activity.prefixText;
				String newText = activity.plainText;
				for (UserInfo userInfo : activity.mentionedUsers) {
					// The name matched is the current user's remark for this user, or the nickname
					// when the remark is empty.
					String nickStr = PreferenceStore
							.getInstance(activity, BAApplication.currentUser.uid.intValue() + "_remark")
							.getRemark(userInfo.uid.intValue());
					if (TextUtils.isEmpty(nickStr)) {
						nickStr = new String(userInfo.nick);
					}
					newText = newText.replace("@" + nickStr, "");
					if (!plainText.contains("@" + nickStr)) {
						newPrefix = newPrefix.replace("@" + nickStr, "");
					} else {
						activity.retainedUsers.add(userInfo);
					}
				}
				if (!newPrefix.equals(activity.prefixText)) {
					activity.prefixText = newPrefix;
					plainText = activity.prefixText + newText;
					length = length - activity.prefixText.length();
					activity.mentionedUsers = activity.retainedUsers;
					// setText runs this watcher again on the rebuilt text.
					activity.contentEditText.setText(plainText);
					try {
						activity.contentEditText.setSelection(activity.contentEditText.getText().length());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		// For length 45, overCount is -5, so the counter turns peach and reads "45/40"; 40 -
		// overCount is just length again.
		int overCount = 40 - length;
		if (overCount >= 0) {
			activity.textValid = true;
			activity.countTextView.setTextColor(activity.getResources().getColor(R.color.gray));
		} else {
			activity.textValid = false;
			activity.countTextView.setTextColor(activity.getResources().getColor(R.color.peach));
		}
		activity.countTextView.setText(String.valueOf(40 - overCount)
				+ "/40");
		activity.plainText = MessageTextUtils.toPlainText(activity.contentEditText.getText().toString());
	}

}
