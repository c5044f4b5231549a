package com.valtetor.peipei.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.chat.adapter.BaseChatAdapter;
import com.valtetor.peipei.activity.chat.adapter.BurnImageAdapter;
import com.valtetor.peipei.activity.chat.adapter.ChatHaremFaceAdapter;
import com.valtetor.peipei.activity.chat.adapter.FacePagerController;
import com.valtetor.peipei.activity.chat.adapter.VoiceMessageAdapter;
import com.valtetor.peipei.activity.chat.face.FaceEntity;
import com.valtetor.peipei.activity.dialog.ChatMoreDialog;
import com.valtetor.peipei.activity.dialog.RedPacketDialog;
import com.valtetor.peipei.model.group.GroupModel;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.activity.BlackListModel;
import com.valtetor.peipei.activity.dialog.FingerWinDialog;
import com.valtetor.peipei.activity.dialog.VoicePlayDialog;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.chat.send.AlbumSender;
import com.valtetor.peipei.model.chat.send.TextSender;
import com.valtetor.peipei.net.protocol.GroupInfo;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.model.chat.send.VideoSender;
import com.valtetor.peipei.model.chat.send.VoiceSender;
import com.valtetor.peipei.model.message.send.ChatMessageFactory;
import com.valtetor.peipei.model.message.send.TextMessageSender;
import com.valtetor.peipei.storage.session.ChatMessageDao;
import com.valtetor.peipei.util.FileUtils;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.network.ExecutorHelper;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.db.entity.MessageEntity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;
import com.valtetor.peipei.vender.micode.soundrecorder.SoundRecorder;
import com.valtetor.peipei.view.PageControlView;
import com.valtetor.peipei.view.RepeatButton;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * The chat with one user (or one group): the messages (ChatListAdapter, ten more on each pull
 * down), the input with its face panel and menu, sending (TextSender, ImageSender; a group chat's
 * through model/message/send) and the messages the chat manager receives while the screen is open.
 */
public class ChatActivity extends BaseActivity implements ChatMessageManager.SendCallback,
		BurnImageAdapter.BurnImageCallback, VoiceMessageAdapter.VoiceClickListener,
		BaseChatAdapter.ChatItemListener, ChatHaremFaceAdapter.FaceClickCallback,
		FacePagerController.FaceSelectListener {

	public int targetId;
	public String groupName;
	public int groupId;
	/** the peer's sex, handed on with every send */
	public int chatType;
	public boolean burnMode;
	public boolean isFinished;
	public View inputPanel;
	public View backgroundView;
	public ChatListAdapter chatAdapter;
	/** a group chat's group (its owner), once asked for */
	private GroupInfo groupInfo;
	private PullToRefreshListView listView;
	private EditText input;
	private View menuGrid;
	private View facePanel;
	private ChatRefreshReceiver refreshReceiver;
	/** the voice row that plays and its animation (VoiceAnimationTask) */
	View voiceView;
	android.graphics.drawable.AnimationDrawable voiceAnimation;

	/** Opens the chat with userId (nick, sex); isGroup: a group chat, burn: burn after reading on. */
	public static void startChat(Activity activity, int userId, String nick, int sex, boolean isGroup,
			boolean burn, int groupId) {
		Bundle bundle = new Bundle();
		bundle.putInt("chat_userid", userId);
		bundle.putString("chat_nick", nick);
		bundle.putInt("chat_sex", sex);
		bundle.putBoolean("chat_group", isGroup);
		bundle.putBoolean("chat_burn", burn);
		bundle.putInt("chat_groupid", groupId);
		ActivityHelper.startActivity(activity, ChatActivity.class, bundle);
	}

	/** Opening the chat reads the conversation: its unread count goes to 0 (LoadMessagesTask). */
	static void initMessageCache(ChatActivity owner) {
		ChatMessageManager.updateUnreadCount(owner, owner.targetId, owner.isVisible ? 1 : 0);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_chat;
	}

	@Override
	protected void initData() {
	}

	/** BaseActivity runs it before initData: the chat's partner is read here first. */
	@Override
	protected void initViews() {
		Bundle bundle = getIntent().getExtras();
		targetId = bundle.getInt("chat_userid");
		groupName = bundle.getString("chat_nick");
		chatType = bundle.getInt("chat_sex");
		isVisible = bundle.getBoolean("chat_group");
		burnMode = bundle.getBoolean("chat_burn");
		groupId = isVisible ? bundle.getInt("chat_groupid") : targetId;
		((TextView) findViewById(R.id.title_tv_mid)).setText(groupName);
		findViewById(R.id.title_tv_left).setOnClickListener(this);
		TextView moreView = (TextView) findViewById(R.id.title_tv_right);
		moreView.setText(R.string.str_chat_more);
		// a group chat's sheet needs the group's owner (GroupInfo): it shows once the group's info came (4692)
		moreView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
		if (isVisible) {
			GroupModel.getInstance().requestGroupInfo(this, groupId, messageHandler);
		}
		moreView.setOnClickListener(this);
		backgroundView = findViewById(R.id.chat_root);
		inputPanel = findViewById(R.id.chat_input_panel);
		input = (EditText) findViewById(R.id.chat_input);
		menuGrid = findViewById(R.id.chat_menu_grid);
		facePanel = findViewById(R.id.chat_face_panel);
		listView = (PullToRefreshListView) findViewById(R.id.chat_list);
		int myId = BAApplication.currentUser == null ? 0 : BAApplication.currentUser.uid.intValue();
		// The rows take the group flag where the list's flag goes: a burn marks the right table read.
		chatAdapter = new ChatListAdapter(this, myId, groupName, chatType, "", "", isVisible, messageHandler,
				this, this, this, this);
		listView.getRefreshableView().setAdapter(chatAdapter);
		listView.setOnRefreshListener(new ChatLoadMoreListener(this, chatAdapter,
				ChatMessageManager.getInstance(this), targetId, isVisible, listView, messageHandler));
		((GridView) menuGrid).setAdapter(new ChatButtonAdapter(this, isVisible));
		((GridView) menuGrid).setOnItemClickListener(new ChatMenuClickListener(this));
		new FacePagerController(this, input, (PageControlView) findViewById(R.id.chat_face_pages),
				(ViewPager) findViewById(R.id.chat_face_pager), (ImageView) findViewById(R.id.chat_face_tab1),
				(ImageView) findViewById(R.id.chat_face_tab2), (ImageView) findViewById(R.id.chat_face_tab3), this);
		findViewById(R.id.chat_send_btn).setOnClickListener(this);
		findViewById(R.id.chat_face_btn).setOnClickListener(this);
		findViewById(R.id.chat_more_btn).setOnClickListener(this);
		// the voice button records while it is held; letting go sends the clip (150)
		findViewById(R.id.chat_voice_btn).setOnTouchListener((v, event) -> {
			SoundRecorder recorder = SoundRecorder.getInstance();
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				recorder.initialize(this, messageHandler);
				recorder.startRecording();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				recorder.stopRecording();
			}
			return true;
		});
		refreshReceiver = new ChatRefreshReceiver(this);
		registerReceiver(refreshReceiver, new IntentFilter("com.valtetor.peipei.chat.refresh"));
		ChatMessageManager.getInstance(this).setCallback(this, isVisible ? 1 : 0, isVisible);
		refreshChat();
	}

	/** Reads the newest messages again (LoadMessagesTask answers with 4659). */
	public void refreshChat() {
		ExecutorHelper.getInstance().execute(new LoadMessagesTask(this));
	}

	public void showPanel() {
		menuGrid.setVisibility(View.GONE);
		facePanel.setVisibility(facePanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void showMenu() {
		facePanel.setVisibility(View.GONE);
		menuGrid.setVisibility(menuGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void toggleBurnAfterRead() {
		burnMode = !burnMode;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.chat_send_btn:
			// The senders have no check for an empty text: an empty input is not sent.
			String text = input.getText().toString();
			if (TextUtils.isEmpty(text)) {
				break;
			}
			input.setText("");
			if (isVisible) { // a group chat's text goes through the group stack (chat mode 1)
				TextMessageSender.getInstance().sendText(this, text.getBytes(), groupId, groupName, messageHandler,
						null, false);
				break;
			}
			TextSender.getInstance().sendText(this, text, targetId, groupName, chatType, messageHandler,
					null, false);
			break;
		case R.id.chat_face_btn:
			new ShowPanelTask(this).run();
			break;
		case R.id.chat_more_btn:
			new ShowMenuTask(this).run();
			break;
		case R.id.title_tv_right: // the more sheet: clear the history (4630), the blacklist (4631); a group's home or management
			new ChatMoreDialog(this, android.R.style.Theme_Translucent_NoTitleBar, targetId, groupName, messageHandler,
					isVisible, groupInfo).showAtBottom(0, 0);
			break;
		}
	}

	/**
	 * A picked picture (1020) or photo (1010) is sent as a picture message (SendUriTask); 1013: a red
	 * packet; 1014: a private album at its price (ChatSelectPrivateAlbumActivity).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// the menu's item hid the input to go there (ChatMenuClickListener): it comes back
		if (inputPanel.getVisibility() != View.VISIBLE) {
			new ShowInputAnimationTask(this, AnimationUtils.loadAnimation(this, R.anim.popwin_bottom_in)).run();
		}
		if (resultCode == RESULT_OK && data != null && data.getData() != null
				&& (requestCode == 1020 || requestCode == 1010)) {
			ExecutorHelper.getInstance().execute(new SendUriTask(this, data.getData()));
		} else if (requestCode == 1013 && resultCode == RESULT_OK) {
			// a red packet sent (SendRedPacketActivity stored it)
			refreshChat();
		} else if (resultCode == RESULT_OK && data != null && requestCode == 1012) {
			sendVideo(new File(data.getStringExtra("path")));
		} else if (resultCode == RESULT_OK && data != null && requestCode == 1014) {
			AlbumSender.getInstance().sendAlbum(this, data.getIntExtra("albumid", 0), data.getIntExtra("price", 0),
					targetId, groupName, chatType, messageHandler);
		}
	}

	/**
	 * A picked video is kept in the video folder under its key (its name without .mp4) and stored
	 * as a message of mine; VideoUploadTask puts it on the storage (4615), then it is sent.
	 */
	private void sendVideo(File video) {
		String key = video.getName().replace(".mp4", "");
		File kept = new File(PathManager.getInstance().getVideoPath(), key + ".mp4");
		if (!kept.exists()) {
			FileUtils.writeFile(FileUtils.readBytes(video), kept.getAbsolutePath());
		}
		ChatMessageRecord record = new ChatMessageRecord();
		record.setStatus(AppConfig.MessageStatus.SENDING.getValue());
		record.setFromUid(BAApplication.currentUser.uid);
		record.setToUid(targetId);
		record.setBurnId("0");
		record.setContentType(AppConfig.MessageContentType.VIDEO.getValue());
		record.setContent(key);
		record.setCreateTime(System.currentTimeMillis());
		record.setLocalId(ChatMessageDao.getInstance(this, targetId, isVisible).insert(record));
		messageHandler.sendMessage(messageHandler.obtainMessage(4633, record));
		ExecutorHelper.getInstance().execute(new VideoUploadTask(this, record));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 4692: // the group's info: its owner decides what the more sheet offers
			if (msg.arg1 == 0 && msg.obj != null) {
				groupInfo = (GroupInfo) msg.obj;
				findViewById(R.id.title_tv_right).setVisibility(View.VISIBLE);
			}
			break;
		case 4633: // a message of mine was stored
			chatAdapter.addItem(msg.obj);
			chatAdapter.notifyDataSetChanged();
			break;
		case 4630: // the history was cleared
			refreshChat();
			break;
		case 4631: // the more sheet's "加入黑名单": my uid and the peer's (BlacklistEntry, 28537)
			new BlackListModel().add(BAApplication.currentUser.auth, BAApplication.clientVersion,
					BAApplication.currentUser.uid.intValue(), targetId, messageHandler);
			break;
		case 4994: // the peer is on my blacklist
			if (msg.arg1 == 0) {
				ActivityHelper.showToastRes(this, R.string.str_set_success);
			}
			break;
		case 4712: // a harem application ignored (arg1 1000) or its accept answered (arg1 the result code)
			ChatMessageRecord application = (ChatMessageRecord) msg.obj;
			if (msg.arg1 == 0 || msg.arg1 == 1000) { // the row reads SENDING as accepted, FAILED as ignored
				application.setStatus((msg.arg1 == 0 ? AppConfig.MessageStatus.SENDING : AppConfig.MessageStatus.FAILED).getValue());
				ChatMessageDao.getInstance(this, targetId, isVisible).updateStatus(application.getStatus(),
						application.getLocalId(), System.currentTimeMillis());
			} else {
				ActivityHelper.showToastRes(this, R.string.str_submit_failed);
			}
			chatAdapter.notifyDataSetChanged();
			break;
		case 4632: // a send started or its answer came
		case 131: // a burn countdown ended
			chatAdapter.notifyDataSetChanged();
			break;
		case 4659: // the newest messages
			chatAdapter.clearItems();
			List<Object> newest = (List<Object>) msg.obj;
			for (Object record : newest) {
				chatAdapter.insertItem(0, record);
			}
			chatAdapter.notifyDataSetChanged();
			break;
		case 4644: // older messages
			for (Object record : (List<Object>) msg.obj) {
				chatAdapter.insertItem(0, record);
			}
			chatAdapter.notifyDataSetChanged();
			listView.onRefreshComplete();
			break;
		case 4645: // no older messages
		case 9: // nothing to page from
			listView.onRefreshComplete();
			break;
		case 4660: // a picked picture's path
			if (isVisible) {
				ChatMessageFactory.sendImageFile(this, groupId, groupName, (String) msg.obj, messageHandler, false, null);
				break;
			}
			cacheManager.displayImage("file://" + msg.obj, new ImageView(this),
					com.valtetor.peipei.vender.imageloader.ImageLoaderFactory.getImageOptions(this),
					new ImageSendListener(this, null, false));
			break;
		case 5123: // a red packet opened
		case 5124: // a red packet received before
			ActivityHelper.dismissProgress();
			new RedPacketDialog(this, android.R.style.Theme_Translucent_NoTitleBar, (RedPacketInfo) msg.obj,
					msg.what == 5124).display();
			break;
		case 5125: // a red packet not opened
		case 5126:
		case 5127:
			ActivityHelper.dismissProgress();
			break;
		case 150: // a recording ended: its clip is sent
			byte[] clip = FileUtils.readBytes(SoundRecorder.getInstance().getRecordFile());
			if (clip != null && clip.length > 0 && isVisible) {
				ChatMessageFactory.sendVoiceBytes(this, clip, SoundRecorder.getInstance().getRecordSeconds(), groupId,
						groupName, messageHandler, false, null);
			} else if (clip != null && clip.length > 0) {
				VoiceSender.getInstance().sendVoice(this, clip, SoundRecorder.getInstance().getRecordSeconds(),
						AppConfig.MessageContentType.VOICE.getValue(), targetId, groupName, chatType, messageHandler,
						null, false);
			}
			break;
		case 4615: // a video is on the storage
			VideoSender.getInstance().sendVideo(this, (ChatMessageRecord) msg.obj, groupName, chatType, messageHandler);
			break;
		case 4616: // a video's upload failed
			((ChatMessageRecord) msg.obj).setStatus(AppConfig.MessageStatus.FAILED.getValue());
			chatAdapter.notifyDataSetChanged();
			break;
		case 4661: // a message received while the chat is open
			chatAdapter.addItem(msg.obj);
			chatAdapter.notifyDataSetChanged();
			ChatMessageManager.updateUnreadCount(this, targetId, isVisible ? 1 : 0);
			showFingerResult((MessageEntity) msg.obj);
			break;
		}
	}

	/** A finger-guess game pushed back with the other side's move shows who won (FingerWinDialog). */
	private void showFingerResult(MessageEntity message) {
		AppConfig.MessageType type = AppConfig.MessageType.fromValue(message.getType());
		if (type != AppConfig.MessageType.FINGER && type != AppConfig.MessageType.WITHANTEFINGER
				&& type != AppConfig.MessageType.NEWFINGER) {
			return;
		}
		try {
			JSONObject game = new JSONObject(message.getContent());
			if (game.optInt("fingeruid2") != 0) {
				new FingerWinDialog(this, game.optString("fingernick2"), game.optInt("fingeruid2"),
						game.optInt("fingeruid1"), game.optInt("finger2"), game.optInt("finger1"),
						game.optInt("fingerwinid"), messageHandler).showSafely();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** The chat manager stored a received message of this kind of chat; only this peer's is shown. */
	@Override
	public void onSend(MessageEntity msgEntity, int sendMode) {
		if (msgEntity.getFromUid() == targetId) {
			messageHandler.sendMessage(messageHandler.obtainMessage(4661, msgEntity));
		}
	}

	/** A sticker of the face panel is sent at once. */
	@Override
	public void onFaceSelected(FaceEntity entity) {
		onFaceClick(entity.getText());
	}

	/** A tap on a sticker of the chat (a harem face's row) sends that sticker, as the face panel does. */
	@Override
	public void onFaceClick(String faceName) {
		if (isVisible) { // a group chat's sticker goes through the group stack, as its text
			TextMessageSender.getInstance().sendSmile(this, faceName.getBytes(), groupId, groupName, messageHandler, null, false);
			return;
		}
		TextSender.getInstance().sendSmile(this, faceName, targetId, groupName, chatType,
				messageHandler, null, false);
	}

	@Override
	public void onChatItemAction(ChatMessageRecord entity, int position) {
		// A failed message of mine is sent again (a group chat's through the group stack).
		if (isVisible) {
			TextMessageSender.getInstance().sendText(this, entity.getContent().getBytes(), groupId, groupName, messageHandler,
					entity, true);
			return;
		}
		TextSender.getInstance().sendText(this, entity.getContent(), targetId, groupName, chatType,
				messageHandler, entity, true);
	}

	/**
	 * A voice row plays its clip (a received one from the path it holds, a sent one from toUid_localId in
	 * the chat's voice folder, where VoiceSender keeps it) with the row's animation; a tap while it plays stops it.
	 */
	@Override
	public void onVoiceClick(ChatMessageRecord entity, int position, ImageButton button, boolean isLeft) {
		SoundRecorder player = SoundRecorder.getInstance();
		player.initialize(this, messageHandler);
		boolean playing = player.isPlaying() && voiceView == button;
		if (playing) {
			player.stopPlayback();
		} else {
			player.startPlayback(isLeft ? entity.getContent() : PathManager.getChatFileDir(this, entity.getToUid(),
					AppConfig.MessageContentType.VOICE.getValue()) + File.separator
					+ entity.getToUid() + "_" + entity.getLocalId(), -1);
		}
		voiceView = button;
		new VoiceAnimationTask(this, !playing, button).run();
	}

	/** My burn picture, held (its first repeat; messageId is its local id), opens full screen. */
	@Override
	public void onBurnImageClick(View v, int position, long messageId, boolean isLeft, String imgUri,
			ProgressBar progress) {
		if (position == 0) {
			java.util.ArrayList<String> picture = new java.util.ArrayList<String>();
			picture.add(PathManager.getChatFileDir(this, groupId, AppConfig.MessageContentType.IMAGE.getValue())
					+ File.separator + groupId + "_" + messageId);
			Bundle bundle = new Bundle();
			bundle.putInt("position", 0);
			bundle.putStringArrayList("extra_image", picture);
			ActivityHelper.startActivityWithBundle(this, com.valtetor.peipei.activity.ImageDetailActivity.class, bundle);
		}
	}

	/** A received burn voice plays in VoicePlayDialog, which sends its receipt when it closes. */
	@Override
	public void onVoiceClick(ChatMessageRecord entity, int position, View v, boolean isLeft) {
		if (!isLeft) {
			return;
		}
		SoundRecorder player = SoundRecorder.getInstance();
		player.initialize(this, messageHandler);
		new VoicePlayDialog(this, groupName, entity.getFromUid() + "@true@80@80@uid", entity.getContent(), player,
				voiceAnimation, entity.getMessageId(), targetId, chatType, groupName, messageHandler,
				ChatMessageManager.getInstance(this), chatAdapter, true).show();
	}

	/** Needs nothing: RepeatButton reports a hold only while it repeats, and its release as -1 (onBurnStart). */
	@Override
	public void onBurnTimerTick(View invitView, String burnImageUid, int remaining, long createTime) {
	}

	@Override
	public void onBurnFinish(String burnImageUid) {
		chatAdapter.notifyDataSetChanged();
	}

	/** The picture was let go: its row is drawn again and counts down to its burn. */
	@Override
	public void onBurnStart(String burnImageUid) {
		chatAdapter.notifyDataSetChanged();
	}

	/**
	 * A burned message's row, bound again (the adapters hand false for a received one), can't be held
	 * or played again: its picture's hold or its clip's tap is taken off, as the burn's timer does.
	 */
	@Override
	public void onBurnItemRead(int postion, View view, boolean isLeft) {
		View picture = view.findViewById(isLeft ? R.id.chat_item_content_pic_right_burn_image
				: R.id.chat_item_content_pic_left_burn_image);
		if (picture != null) {
			((RepeatButton) picture).setRepeatListener(null, 0);
		} else {
			view.findViewById(isLeft ? R.id.chat_item_burn_voice_right_iv : R.id.chat_item_burn_voice_left_iv)
					.setOnClickListener(null);
		}
	}

	@Override
	protected void onDestroy() {
		isFinished = true;
		unregisterReceiver(refreshReceiver);
		ChatMessageManager.getInstance(this).setCallback(null, 0, false);
		super.onDestroy();
	}
}
