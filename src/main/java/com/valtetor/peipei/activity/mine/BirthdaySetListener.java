/*
 * Turns a picked date into a birthday value. DatePicker months start at 0, so the month is shifted
 * by one and padded to two digits. Year, month and day are then joined, parsed by DateUtil and
 * passed to setBirthday as an int.
 */
package com.valtetor.peipei.activity.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valtetor.peipei.util.DateUtil;

class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
    final MineSettingUserInfoActivity activity;

    BirthdaySetListener(MineSettingUserInfoActivity userInfoActivity) {
        activity = userInfoActivity;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        String monthText = "" + (month + 1);
        int length = monthText.length();
        String paddedMonth;
        if (length < 2)
            paddedMonth = "0" + monthText;
        else
            paddedMonth = monthText;
        // Example: year 1990, month 2 and day 15 give "3", padded to "03", and the string
        // "19900315".
        long date = DateUtil.parseDate(year + paddedMonth + day);
        activity.setBirthday((int) date);
    }
}
