/*
 * Edits my profile: the birthday, the head picture and the private-chat price. Each server call
 * answers on its own callback, which posts a message to the activity's handler. dispatchMessage
 * then shows toasts, opens SilverGiftDialog, or writes the new birthday into
 * BAApplication.currentUser and saves it with UserCache. The head picture takes two activity
 * results in order: PICK_PICTURE returns the chosen image's uri, which goes to ClipViewActivity,
 * and CLIP_PICTURE returns the cropped bytes, which are shown and uploaded. The upload's status
 * comes back through onError.
 */
package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.dialog.SilverGiftDialog;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.model.activity.SkillApi;
import com.valtetor.peipei.model.biz.profile.HeadUploader;
import com.valtetor.peipei.model.callback2.ErrorCallback;
import com.valtetor.peipei.model.callback2.IntResultCallback;
import com.valtetor.peipei.model.request.GiftCountModel;
import com.valtetor.peipei.model.request.UserProfileRequest;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.DateUtil;

import java.math.BigInteger;
import java.util.Calendar;

/**
 * My profile: the nickname, the birthday (a date picker, BirthdaySetListener) and the head
 * picture (a picked picture cropped by ClipViewActivity, which hands back its bytes, sent by
 * HeadUploader), and the
 * private-chat price, picked as a silver gift from the gift list (SilverGiftDialog).
 */
public class MineSettingUserInfoActivity extends BaseActivity implements GiftCountModel.Callback, ErrorCallback {

	/**
	 * Request codes that tell onActivityResult which of the two head-picture steps has returned.
	 */
	private static final int PICK_PICTURE = 1;
	private static final int CLIP_PICTURE = 2;
	private TextView birthdayText;
	private ImageView headImage;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_userinfo;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_edit_userinfo);
		((TextView) findViewById(R.id.userinfo_nick)).setText(new String(BAApplication.currentUser.nick));
		birthdayText = (TextView) findViewById(R.id.userinfo_birthday);
		birthdayText.setOnClickListener(this);
		headImage = (ImageView) findViewById(R.id.userinfo_head);
		headImage.setOnClickListener(this);
		findViewById(R.id.userinfo_private_chat).setOnClickListener(this);
		// A null or 0 birthday means none is set, so the text keeps its layout value. The stored
		// seconds are multiplied by 1000 for DateUtil.
		if (BAApplication.currentUser.birthday != null && BAApplication.currentUser.birthday.intValue() != 0) {
			birthdayText.setText(DateUtil.formatDate(BAApplication.currentUser.birthday.longValue() * 1000));
		}
	}

	/**
	 * The birthday in seconds since 1970, as BirthdaySetListener parses it, sent with my uid, nick
	 * and sex (UserProfile2, 28535); its answer (5218) keeps it in my cached profile.
	 */
	void setBirthday(final int birthday) {
		// The 1000L widens the value to long before multiplying. For example, 631152000 seconds
		// times 1000 would overflow an int, but as a long it gives 631152000000 ms. The text
		// changes before the server answers.
		birthdayText.setText(DateUtil.formatDate(birthday * 1000L));
		new UserProfileRequest().send(BAApplication.currentUser.auth, BAApplication.clientVersion, BAApplication.currentUser.uid.intValue(),
				BAApplication.currentUser.nick, BAApplication.currentUser.sex.intValue(), birthday, new IntResultCallback() {
					@Override
					public void onIntResult(int result) {
						// The birthday goes in arg2 so the 5218 case stores it only once the
						// server reports 0.
						sendMessage(messageHandler, 5218, result, birthday);
					}
				});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.userinfo_birthday:
			Calendar calendar = Calendar.getInstance();
			// The picker opens on today's date twenty years back.
			new DatePickerDialog(this, new BirthdaySetListener(this), calendar.get(Calendar.YEAR) - 20,
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.userinfo_head:
			// Step one of changing the head picture, and its result returns to onActivityResult as
			// PICK_PICTURE.
			startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_PICTURE);
			break;
		case R.id.userinfo_private_chat:
			new SkillApi(this).requestGiftList(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResult(int result, GiftInfo giftList) {
		// Message 16 carries the gift-list result, and dispatchMessage opens the dialog on
		// success.
		sendMessage(messageHandler, 16, result, giftList);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 16:
			if (msg.arg1 == 0) {
				// messageHandler is given to the dialog. Codes 5216 and 5217 below are handled
				// here but not posted anywhere in this class.
				new SilverGiftDialog(this, android.R.style.Theme_Translucent_NoTitleBar, (GiftInfo) msg.obj, messageHandler).showSafely(0, 0);
			} else {
				ActivityHelper.showToast(this, R.string.str_get_gift_error);
			}
			break;
		case 5216:
			ActivityHelper.showToast(this, R.string.str_set_success);
			break;
		case 5217:
			ActivityHelper.showToast(this, R.string.str_submit_failed);
			break;
		case 5218:
			if (msg.arg1 == 0) {
				// Only a successful answer updates the cached profile. The birthday text set in
				// setBirthday stays even if this fails.
				BAApplication.currentUser.birthday = BigInteger.valueOf(msg.arg2);
				UserCache.getInstance(this).saveUser(BAApplication.currentUser);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or crop, or one that returns no data, ends the flow with nothing
		// changed.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		if (requestCode == PICK_PICTURE) {
			// The picked uri becomes the crop screen's data, which ClipViewActivity loads.
			startActivityForResult(new Intent(this, ClipViewActivity.class).setData(data.getData()), CLIP_PICTURE);
		} else if (requestCode == CLIP_PICTURE) {
			// The cropped picture's bytes are decoded for the preview and then uploaded unchanged.
			byte[] head = data.getByteArrayExtra("result_bitmap_data");
			headImage.setImageBitmap(BitmapFactory.decodeByteArray(head, 0, head.length));
			// sent as the app's head upload (28307)
			new HeadUploader().uploadHead(this, head, 0, this);
		}
	}

	/** The head upload's result code. */
	@Override
	public void onError(int status) {
		// 0 means success, and any other status shows the failure toast.
		ActivityHelper.showToast(this, status == 0 ? R.string.str_set_success : R.string.str_submit_failed);
	}
}
