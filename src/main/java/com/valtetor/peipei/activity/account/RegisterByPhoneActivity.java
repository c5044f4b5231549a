/*
 * Drives phone-number sign-up: the user enters a number to request a verification code and then
 * submits the number and code for checking. Network callbacks post status codes to messageHandler,
 * and dispatchMessage does all UI work in response: the resend countdown, error toasts and the
 * move to RegisterActivity. The resend deadline is stored as an absolute time in PreferenceStore
 * under "peipei_app_bind_phone", so a countdown carries on if the screen is reopened. Once
 * RegisterActivity reports completion, the activity opens MainActivity and closes.
 */
package com.valtetor.peipei.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.PhoneValidator;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.model.request.AuthRequest;
import com.valtetor.peipei.model.request.StringPairRequest;
import com.valtetor.peipei.model.user.GetCodeRequest;
import com.valtetor.peipei.storage.PreferenceStore;

public class RegisterByPhoneActivity extends BaseActivity implements AuthRequest.AuthListener, StringPairRequest.Listener {

    private EditText phoneInput;
    private EditText codeInput;
    private Button getCodeButton;
    /**
     * Filled by the three-argument onResult and passed on as the PHONE and CODE extras when the
     * check succeeds.
     */
    private String phoneNumber;
    private String verifyCode;

    @Override
    protected void setListeners() {
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.register_phone_next_btn).setOnClickListener(this);
        // Posting 5472 straight away makes the button match any deadline already stored: a live
        // deadline resumes the countdown, and an old or zero one enables the button.
        messageHandler.sendEmptyMessageDelayed(5472, 0);
    }

    @Override
    protected void initViews() {
        titleTextView = (TextView) findViewById(R.id.title_tv_left);
        subTitleView = (TextView) findViewById(R.id.title_tv_mid);
        titleTextView.setText(R.string.back);
        titleTextView.setOnClickListener(this);
        subTitleView.setText(R.string.str_register_activity1);

        TextView contentTextView = (TextView) findViewById(R.id.register_phone_content_tv);
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.str_mobile_phone_content));
        SpannableStringBuilder builder1 = new SpannableStringBuilder(getString(R.string.str_mobile_phone_content1));
        ColorLinkSpan colorLinkSpan = new ColorLinkSpan();
        // Colours the first 12 characters of the second string, so that string needs at least 12
        // characters or setSpan throws; the span is then merged into the first string.
        builder1.setSpan(colorLinkSpan, 0, 12, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(builder1);
        contentTextView.setText(builder);

        getCodeButton = (Button) findViewById(R.id.register_phone_input_btn);
        phoneInput = (EditText) findViewById(R.id.register_phone_input_mobile);
        codeInput = (EditText) findViewById(R.id.register_phone_input_code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registerphone;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code, not the request code, so only a child result of 1090 leads on to
        // MainActivity.
        if (resultCode == 1090) {
            ActivityHelper.startActivity(this, MainActivity.class);
            finish();
        }
    }

    @Override
    public void onResult(int statusCode) {
        // Passes the status to messageHandler as message 5474 so the views are updated inside
        // dispatchMessage.
        sendMessage(messageHandler, 5474, statusCode);
    }

    public class ColorLinkSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.peach));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event goes to LoginActivity; repeated events from a held key fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            ActivityHelper.startActivity(this, LoginActivity.class);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_tv_left:
                ActivityHelper.startActivity(this, LoginActivity.class);
                finish();
                break;
            case R.id.register_phone_input_btn:
                // Both buttons run the same empty check and PhoneValidator check before any
                // request is sent.
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ActivityHelper.showToast(this, R.string.str_mobile_phone_null);
                    return;
                }
                if (!PhoneValidator.isValid(phone)) {
                    ActivityHelper.showToast(this, R.string.str_mobile_phone_error);
                    return;
                }
                GetCodeRequest request = new GetCodeRequest();
                request.send(new byte[0], BAApplication.clientVersion, -1, phone, "", this);
                // a new code may be requested again after 60 seconds
                PreferenceStore.getInstance(this).putLong(System.currentTimeMillis() + 60 * 1000L, "peipei_app_bind_phone");
                // Shows 59 at once; the 5472 tick a second later recomputes the figure from the
                // stored deadline.
                getCodeButton.setText(String.format(getString(R.string.str_get_code_again), 59));
                getCodeButton.setBackgroundResource(R.drawable.sign_code_btn_grey);
                // Turning off clicks is what blocks a second request while the countdown runs;
                // only the 5472 branch for an expired deadline turns them back on.
                getCodeButton.setClickable(false);
                messageHandler.sendEmptyMessageDelayed(5472, 1000);
                break;

            case R.id.register_phone_next_btn:
                phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ActivityHelper.showToast(this, R.string.str_mobile_phone_null);
                    return;
                }
                if (!PhoneValidator.isValid(phone)) {
                    ActivityHelper.showToast(this, R.string.str_mobile_phone_error);
                    return;
                }

                String code = codeInput.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ActivityHelper.showToast(this, R.string.str_right_code);
                    return;
                } else if (code.length() < 4) {
                    ActivityHelper.showToast(this, R.string.str_right_code);
                    return;
                }
                ActivityHelper.showProgressRes(this, R.string.loading);
                StringPairRequest bindPhoneRequest = new StringPairRequest();
                // The code is passed before the phone; the three-argument onResult returns them as
                // phone then code.
                bindPhoneRequest.send(new byte[0], BAApplication.clientVersion, -1, code, phone, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 5472:
                // countdown until the get-code button is enabled again
                int i = (int) ((PreferenceStore.getInstance(this).getLong("peipei_app_bind_phone") - System.currentTimeMillis()) / 1000);
                if (i >= 0) {
                    getCodeButton.setText(String.format(getString(R.string.str_get_code_again), i));
                    getCodeButton.setBackgroundResource(R.drawable.sign_code_btn_grey);
                    // Each tick schedules the next, so the countdown stops itself once the else
                    // branch runs.
                    messageHandler.sendEmptyMessageDelayed(5472, 1000);
                    getCodeButton.setClickable(false);
                } else {
                    getCodeButton.setText(R.string.str_get_code);
                    getCodeButton.setBackgroundResource(R.drawable.sign_code_btn_selector);
                    getCodeButton.setClickable(true);
                }
                break;
            case 5474:
                if (msg.arg1 != 0) {
                    // A failed code request clears the deadline, so the next 5472 tick, at most a
                    // second later, enables the button again. Statuses other than the listed ones
                    // show no toast.
                    PreferenceStore.getInstance(this).putLong(0L, "peipei_app_bind_phone");
                    if (msg.arg1 == -28073 || msg.arg1 == -21001) {
                        ActivityHelper.showToast(this, R.string.str_bind_error2);
                    } else if (msg.arg1 == -28002) {
                        ActivityHelper.showToast(this, R.string.str_bind_error1);
                    }
                }
                break;
            case 5475:
                // Closes the progress dialog opened by the next button, whatever the outcome.
                ActivityHelper.dismissProgress();
                if (msg.arg1 == 0) {
                    Intent intent = new Intent(this, RegisterActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("PHONE", phoneNumber);
                    bundle.putString("CODE", verifyCode);
                    intent.putExtras(bundle);
                    // Request code 1090 matches the result code that onActivityResult checks for.
                    startActivityForResult(intent, 1090);
                    overridePendingTransition(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit);
                } else if (msg.arg1 == -28073 || msg.arg1 == -21001) {
                    ActivityHelper.showToast(this, R.string.str_bind_error2);
                } else if (msg.arg1 == -28002) {
                    ActivityHelper.showToast(this, R.string.str_bind_error1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int statusCode, String phone, String code) {
        // Stores the pair before posting 5475, so the fields are set by the time dispatchMessage
        // builds the RegisterActivity intent.
        this.phoneNumber = phone;
        this.verifyCode = code;
        sendMessage(messageHandler, 5475, statusCode);
    }

}
