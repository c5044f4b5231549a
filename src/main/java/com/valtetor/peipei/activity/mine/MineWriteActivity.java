/*
 * Composes and posts a dynamic made of text and pictures. onActivityResult collects the picked
 * picture uris in the pictures list. Send starts a worker thread that copies each picture to the
 * cache folder and puts it into the object storage under a key built from my uid, the time and its
 * index. It then posts the text with the list of stored addresses through MultiImageMessageSender.
 * Results return to the activity's handler: 4355 from the sender's callback, and 4356 when storing
 * a picture fails.
 */
package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.inf.iis.bcs.BaiduBCS;
import com.baidu.inf.iis.bcs.auth.BCSCredentials;
import com.baidu.inf.iis.bcs.model.ObjectMetadata;
import com.baidu.inf.iis.bcs.request.PutObjectRequest;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.request.MultiImageMessageSender;
import com.valtetor.peipei.net.protocol.TodoContentList;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.message.MessageSender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a dynamic: a text and the pictures picked for it (put into the object storage, their keys
 * sent), posted by MultiImageMessageSender, with
 * the emoji panel that ShowEmojiPanelTask slides in.
 */
public class MineWriteActivity extends BaseActivity implements MultiImageMessageSender.Callback {

	private static final int PICK_PICTURE = 1;
	View emojiPanel;
	private EditText contentEditText;
	private TextView picturesText;
	/**
	 * Content uris as strings, in the order picked. The index in this list becomes the key's
	 * suffix and the cache file's name.
	 */
	private List<String> pictures = new ArrayList<String>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_write;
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
		subTitleView.setText(R.string.str_write_dynamic);
		rightTitleView = (TextView) findViewById(R.id.title_tv_right);
		rightTitleView.setText(R.string.str_send);
		rightTitleView.setVisibility(View.VISIBLE);
		rightTitleView.setOnClickListener(this);
		contentEditText = (EditText) findViewById(R.id.write_content);
		emojiPanel = findViewById(R.id.write_emoji_panel);
		findViewById(R.id.write_emoji_btn).setOnClickListener(this);
		picturesText = (TextView) findViewById(R.id.write_pictures);
		picturesText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.write_emoji_btn) {
			// Run through the handler, so it happens after this click returns.
			messageHandler.post(new ShowEmojiPanelTask(this));
		} else if (v.getId() == R.id.write_pictures) {
			// Each pick adds one picture, which onActivityResult appends.
			startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_PICTURE);
		} else if (v.getId() == R.id.title_tv_right
				&& (contentEditText.getText().toString().trim().length() > 0 || !pictures.isEmpty())) {
			// Reached only with non-blank text or at least one picture; otherwise the click does
			// nothing. The text itself is sent untrimmed.
			final String text = contentEditText.getText().toString();
			// Inside the anonymous Runnable, this is not the activity, so the callback is captured
			// here.
			final MultiImageMessageSender.Callback callback = this;
			// the pictures are put into the object storage first, as the identity photo is, and their
			// keys go out with the text
			new Thread(new Runnable() {
				@Override
				public void run() {
					List<String> keys = new ArrayList<String>();
					try {
						for (int i = 0; i < pictures.size(); i++) {
							// For example, uid 42, time 1000 and picture 1 give
							// "/dynamic_42_1000_1". The time is read again for each picture.
							String key = "/dynamic_" + BAApplication.currentUser.uid.intValue() + "_" + System.currentTimeMillis() + "_" + i;
							// The cache file name depends only on the index, so a later send
							// overwrites an earlier copy.
							File file = new File(getCacheDir(), "dynamic_" + i);
							InputStream in = getContentResolver().openInputStream(Uri.parse(pictures.get(i)));
							FileOutputStream out = new FileOutputStream(file);
							byte[] buffer = new byte[8192];
							// read returns -1 at the end of the stream, and the loop stops on any
							// value not above 0.
							for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
								out.write(buffer, 0, n);
							}
							in.close();
							out.close();
							PutObjectRequest request = new PutObjectRequest(AppConfig.bcsBucket, key, file);
							request.setMetadata(new ObjectMetadata());
							new BaiduBCS(new BCSCredentials("YOUR_BCS_ACCESS_KEY", AppConfig.bcsSecretKey), AppConfig.bcsHost)
									.putObject(request);
							// The posted address is the host, a slash, the bucket and then the
							// key, which already starts with a slash.
							keys.add(AppConfig.bcsHost + "/" + AppConfig.bcsBucket + key);
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Any failure stops the whole send before posting, so pictures stored
						// earlier are not posted. Message 4356 shows the upload-failed toast.
						MessageSender.sendMessage(messageHandler, 4356);
						return;
					}
					// The empty strings and zeros are passed as they stand. The keys list is empty
					// when no pictures were picked.
					new MultiImageMessageSender().sendMessageWithImageList(BAApplication.currentUser.auth,
							BAApplication.clientVersion, BAApplication.currentUser.uid.intValue(), "", System.currentTimeMillis(),
							0, 0, "", text, keys, callback);
				}
			}).start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
			// Each successful pick appends one uri, and the label shows the new count.
			pictures.add(data.getData().toString());
			picturesText.setText(getString(R.string.str_pictures, pictures.size()));
		}
	}

	@Override
	public void onResult(int errorCode, int newUserTopicId, int charm, TodoContentList list) {
		// newUserTopicId travels in arg2, while charm and list are dropped.
		MessageSender.sendMessage(messageHandler, 4355, errorCode, newUserTopicId);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		// A failed post (non-zero arg1) shows nothing and keeps the screen open, with its
		// pictures, for another try.
		if (msg.what == 4355 && msg.arg1 == 0) {
			ActivityHelper.showToastRes(this, R.string.str_broadcast_sent);
			finish();
		} else if (msg.what == 4356) {
			// a picture that could not be put into the object storage
			ActivityHelper.showToastRes(this, R.string.str_upload_failed);
		}
	}
}
