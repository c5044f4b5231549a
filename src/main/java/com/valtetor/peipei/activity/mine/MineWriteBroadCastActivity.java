package com.valtetor.peipei.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.dialog.ConfirmDialog;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.event.MessageEvent;
import com.valtetor.peipei.model.request.NoticeRequest2;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.db.table.BroadcastTable;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.message.MessageSender;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Writes a broadcast (BroadcastTextRecord through NoticeRequest2: the text, the @ users, the
 * effect picked): at most 40 characters, an emoji counting 2 and the @ of the mentioned users not
 * at all (MineWriteTextWatcher); the effects picker (SpecificSelectAdapter: a man's star and arrow
 * are effects 1 and 2, a woman's slim and flower 3 and 4) and the emoji panel (ShowPanelTask,
 * ShowAnimationRunnable). A sent broadcast is kept in the broadcast table (status "1", my uid, its
 * create time) and the time posted as event 4353, for the hall's line. After a broadcast the next
 * one waits for the cooldown, counted by CountdownRunnable. Leaving with a text asks first
 * (WriteBroadcastDialogListener). The @ button picks a user to mention (BroadFollersActivity).
 */
public class MineWriteBroadCastActivity extends BaseActivity implements NoticeRequest2.Callback {

	/** Seconds between two broadcasts. */
	private static final int COOLDOWN = 60;
	/**
	 * Starting at COOLDOWN lets the first broadcast go at once.
	 */
	int countdownSeconds = COOLDOWN;
	CountdownRunnable countdownRunnable = new CountdownRunnable(this);
	Handler handler = new Handler();
	Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			emojiPanel.setVisibility(View.GONE);
		}
	};
	View emojiPanel;
	View emojiPanelView;
	View panelLayout;
	EditText contentEditText;
	TextView countTextView;
	/**
	 * While false, Send shows the too-long toast instead of sending.
	 */
	boolean textValid = true;
	String prefixText = "";
	String plainText = "";
	List<UserInfo> mentionedUsers = new ArrayList<UserInfo>();
	List<UserInfo> retainedUsers = new ArrayList<UserInfo>();
	private TextView sendView;
	private SpecificSelectAdapter specificAdapter;
	private String sentText;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_write_broadcast;
	}

	/** The user to mention, from the opening Intent or the picker's answer: "at_uid" and "at_nick". */
	@Override
	protected void initViews() {
		// Also runs from onActivityResult with the picker's Intent, so each pick appends a user
		// and "@nick " to prefixText.
		String nick = getIntent().getStringExtra("at_nick");
		if (!TextUtils.isEmpty(nick)) {
			UserInfo user = new UserInfo();
			// The uid is 0 when "at_uid" is missing.
			user.uid = BigInteger.valueOf(getIntent().getIntExtra("at_uid", 0));
			user.nick = nick.getBytes();
			mentionedUsers.add(user);
			prefixText += "@" + nick + " ";
		}
	}

	@Override
	protected void initData() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_write_broadcast);
		sendView = (TextView) findViewById(R.id.title_tv_right);
		sendView.setVisibility(View.VISIBLE);
		sendView.setOnClickListener(this);
		countTextView = (TextView) findViewById(R.id.broadcast_count);
		contentEditText = (EditText) findViewById(R.id.broadcast_content);
		contentEditText.addTextChangedListener(new MineWriteTextWatcher(this));
		emojiPanel = findViewById(R.id.broadcast_emoji_panel);
		emojiPanelView = emojiPanel;
		panelLayout = findViewById(R.id.broadcast_specific_panel);
		specificAdapter = new SpecificSelectAdapter(this);
		GridView specificGrid = (GridView) findViewById(R.id.broadcast_specific_grid);
		specificGrid.setAdapter(specificAdapter);
		specificGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				specificAdapter.toggleSelection(position);
			}
		});
		findViewById(R.id.broadcast_emoji_btn).setOnClickListener(this);
		findViewById(R.id.broadcast_at_btn).setOnClickListener(this);
		// The text is set after the watcher is added, so the watcher also sees the prefix.
		contentEditText.setText(prefixText);
		refreshSendState();
	}

	void clearContent() {
		prefixText = "";
		plainText = "";
		// A new list replaces the old one. retainedUsers is left as it was.
		mentionedUsers = new ArrayList<UserInfo>();
		contentEditText.setText("");
	}

	void refreshSendState() {
		// Example: with 45 seconds counted the button reads "15s". At COOLDOWN it reads Send.
		sendView.setText(countdownSeconds >= COOLDOWN ? getString(R.string.str_send) : (COOLDOWN - countdownSeconds) + "s");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.broadcast_emoji_btn) {
			handler.post(new ShowPanelTask(this));
		} else if (v.getId() == R.id.broadcast_at_btn) {
			startActivityForResult(new Intent(this, BroadFollersActivity.class), 1);
		} else if (v.getId() == R.id.title_tv_right) {
			String text = contentEditText.getText().toString();
			if (!textValid) {
				ActivityHelper.showToastRes(this, R.string.str_broadcast_too_long);
			} else if (countdownSeconds < COOLDOWN) {
				ActivityHelper.showToast(this, getString(R.string.str_broadcast_wait, COOLDOWN - countdownSeconds));
			} else if (text.trim().length() > 0) {
				List<Integer> touids = new ArrayList<Integer>();
				for (UserInfo user : mentionedUsers) {
					touids.add(user.uid.intValue());
				}
				// Kept for the broadcast table, which is written only when the success reply
				// arrives.
				sentText = text;
				new NoticeRequest2().send(BAApplication.currentUser.auth, BAApplication.clientVersion,
						BAApplication.currentUser.uid.intValue(), touids, text, 0, pickedEffect(), this);
			}
		}
	}

	/** The picked effect's animation id: 0 none, a man's 1 star and 2 arrow, a woman's 3 slim and 4 flower. */
	private int pickedEffect() {
		// Male starts at 1, otherwise at 3. The first checked position wins, so a woman's position
		// 1 gives 4.
		int first = BAApplication.currentUser.sex.intValue() == AppConfig.Gender.MALE.getValue() ? 1 : 3;
		for (int i = 0; i < specificAdapter.getCount(); i++) {
			if (specificAdapter.isChecked(i)) {
				return first + i;
			}
		}
		return 0;
	}

	/** The picked user joins the mentions before the text written after them. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			String text = contentEditText.getText().toString();
			// The old prefix is cut off so that the new one, with the added user, comes before
			// what was written. If the prefix was edited, the whole text follows the new prefix.
			text = text.startsWith(prefixText) ? text.substring(prefixText.length()) : text;
			// Lets initViews read the picker's "at_uid" and "at_nick". Any RESULT_OK is taken as
			// the picker's answer.
			setIntent(data);
			initViews();
			contentEditText.setText(prefixText + text);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with an empty text leaves without asking.
		if (keyCode == KeyEvent.KEYCODE_BACK && contentEditText.getText().length() > 0) {
			ConfirmDialog dialog = new ConfirmDialog(this);
			dialog.setConfirmListener(new WriteBroadcastDialogListener(this, 0));
			dialog.display();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int result) {
		MessageSender.sendMessage(messageHandler, 4353, result, 0);
	}

	/** 4353: the broadcast's result; 4354: a second of the cooldown went by. */
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (msg.what == 4353) {
			if (msg.arg1 == 0) {
				ActivityHelper.showToastRes(this, R.string.str_broadcast_sent);
				// The same millisecond value goes into the table row and into the event.
				String createTime = String.valueOf(System.currentTimeMillis());
				new BroadcastTable(this).insert("1", BAApplication.currentUser.uid + "", createTime, sentText);
				MessageEvent event = new MessageEvent();
				event.setType(4353);
				event.setData(createTime);
				EventBus.getDefault().post(event);
				clearContent();
				// This restarts the cooldown: refreshSendState now shows "60s", and the first tick
				// comes in 1 s.
				countdownSeconds = 0;
				messageHandler.postDelayed(countdownRunnable, 1000L);
			}
			// Also runs on failure, which leaves Send as it was.
			refreshSendState();
		} else if (msg.what == 4354) {
			// Once COOLDOWN is reached, the pending tick is removed and the countdown ends.
			if (countdownSeconds >= COOLDOWN) {
				messageHandler.removeCallbacks(countdownRunnable);
			}
			refreshSendState();
		}
	}

	@Override
	protected void onDestroy() {
		// Drops a pending tick so that it cannot run after the screen is gone.
		messageHandler.removeCallbacks(countdownRunnable);
		super.onDestroy();
	}
}
