package com.valtetor.peipei.activity.space;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.dialog.RemarkDialog;
import com.valtetor.peipei.activity.dialog.ReportDialog;
import com.valtetor.peipei.activity.dialog.VoiceRecordDialog;
import com.valtetor.peipei.activity.harem.adapter.HaremGroupAdapter;
import com.valtetor.peipei.activity.mine.MineAlbumActivity;
import com.valtetor.peipei.activity.space.adapter.CustomPhotoAdapter;
import com.valtetor.peipei.activity.space.adapter.SpaceGridAdapter;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.callback2.PairObjectCallback;
import com.valtetor.peipei.model.callback2.QuadIntCallback;
import com.valtetor.peipei.model.group.GroupModel;
import com.valtetor.peipei.model.user.AccountRequester;
import com.valtetor.peipei.model.user.AlbumModel;
import com.valtetor.peipei.net.protocol.GiftMessageList;
import com.valtetor.peipei.net.protocol.GroupInfoList;
import com.valtetor.peipei.net.protocol.PhotoInfoList;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.view.HorizontalListView;

/**
 * A user's space, opened with the bundle SpaceLauncher builds: the cover (the user's show
 * picture), the nick, a strip of the user's photos, the gifts the user received, the user's groups
 * (a row opens the group as GiftDialogHelper does), the albums, and the user's voice intro when
 * there is one (VoiceRecordDialog downloads and plays it).
 * One's own space has the upload cell in the strip and "my album"; another's space has the
 * remark and the report.
 */
public class SpaceActivity extends BaseActivity implements PairObjectCallback, QuadIntCallback {

	View coverView;
	/** the user's groups (GroupInfo), which SpaceItemClickListener opens */
	BaseListAdapter adapter;
	int userId;
	private int userSex;
	private String nick;
	/** the user's voice intro key, an address without its scheme as the picture keys are */
	private String voiceKey;
	private boolean isSelf;
	private TextView nickView;
	private CustomPhotoAdapter photoAdapter;
	private SpaceGridAdapter giftAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_space;
	}

	/** BaseActivity runs it after initViews: the lists are filled by refresh(). */
	@Override
	protected void initData() {
		refresh();
	}

	@Override
	protected void initViews() {
		Intent intent = getIntent();
		userId = intent.getIntExtra("mainhallfragment_userid", -1);
		userSex = intent.getIntExtra("mainhallfragment_usersex", AppConfig.Gender.MALE.getValue());
		nick = intent.getStringExtra("mainhallfragment_usernick");
		// With no logged-in user, the space is treated as another user's.
		isSelf = BAApplication.currentUser != null && BAApplication.currentUser.uid.intValue() == userId;
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.private_page);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		coverView = findViewById(R.id.space_cover);
		nickView = (TextView) findViewById(R.id.space_nick);
		// Must come after nickView and subTitleView are found, because showNick sets both.
		showNick();
		voiceKey = intent.getStringExtra("voicekey");
		View voice = findViewById(R.id.space_voice);
		// With no voice key the button is hidden, so the space_voice click runs only when a key is
		// present.
		voice.setVisibility(TextUtils.isEmpty(voiceKey) ? View.GONE : View.VISIBLE);
		voice.setOnClickListener(this);

		HorizontalListView photoStrip = (HorizontalListView) findViewById(R.id.space_photos);
		photoAdapter = new CustomPhotoAdapter(this, userId);
		photoStrip.setAdapter(photoAdapter);
		GridView giftGrid = (GridView) findViewById(R.id.space_gifts);
		giftAdapter = new SpaceGridAdapter(this, userSex, userId);
		giftGrid.setAdapter(giftAdapter);
		ListView groupList = (ListView) findViewById(R.id.space_groups);
		adapter = new HaremGroupAdapter(this, userId);
		groupList.setAdapter(adapter);
		groupList.setOnItemClickListener(new SpaceItemClickListener(this));

		findViewById(R.id.space_album).setOnClickListener(this);
		View myAlbum = findViewById(R.id.space_my_album);
		View remark = findViewById(R.id.space_remark);
		View report = findViewById(R.id.space_report);
		myAlbum.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		remark.setVisibility(isSelf ? View.GONE : View.VISIBLE);
		report.setVisibility(isSelf ? View.GONE : View.VISIBLE);
		myAlbum.setOnClickListener(this);
		remark.setOnClickListener(this);
		report.setOnClickListener(this);

		String showKey = getIntent().getStringExtra("showkey");
		if (!TextUtils.isEmpty(showKey)) {
			// Without a show key, the cover keeps its layout default.
			ImageLoader.getInstance().loadImage("http://" + showKey + "@false@480@480", new SpaceCoverLoadListener(this));
		}
	}

	/** The nick, or the remark the logged-in user gave this user. */
	private void showNick() {
		String remark = null;
		if (BAApplication.currentUser != null) {
			// Remarks are kept per logged-in user, in the store named by that uid plus "_remark",
			// and looked up by the shown user's id.
			remark = PreferenceStore.getInstance(this, BAApplication.currentUser.uid.intValue() + "_remark").getRemark(userId);
		}
		String name = TextUtils.isEmpty(remark) ? nick : remark;
		nickView.setText(name);
		subTitleView.setText(name);
	}

	/** Loads the photo strip (album 0), the received gifts and the user's groups again. */
	void refresh() {
		// The photo reply arrives through onPairObjectResult as 4176, the gifts through
		// onQuadIntResult as 4177, and the groups through messageHandler as 4694.
		new AlbumModel().loadCharm(this, userId, 0, 0, 4, this);
		new AccountRequester().loadAccount(this, userId, 0, 4, this, AppConfig.GiftOrderType.RECEIVE_GIFT.getValue());
		GroupModel.getInstance().requestGroups(this, userId, messageHandler);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// back from an upload or an album: the photos may have changed
		messageHandler.post(new SpaceRefreshTask(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.space_album:
			Intent intent = new Intent(this, SpaceAlbumActivity.class);
			intent.putExtra("mainhallfragment_userid", userId);
			startActivity(intent);
			break;
		case R.id.space_my_album:
			startActivity(new Intent(this, MineAlbumActivity.class));
			break;
		case R.id.space_voice:
			new VoiceRecordDialog(this, "http://" + voiceKey).showSafely();
			break;
		case R.id.space_remark:
			// Passes the name shown now and the plain nick. The result comes back as 5888.
			new RemarkDialog(this, R.string.ok, R.string.cancel, userId, 1, nickView.getText().toString(), nick,
					messageHandler).showDialog();
			break;
		case R.id.space_report:
			// The report's result comes back as 4198.
			new ReportDialog(this, android.R.style.Theme_Translucent_NoTitleBar, userSex, userId, messageHandler)
					.showDialog(0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPairObjectResult(int status, int second, PhotoInfoList list) {
		// Moves the reply onto the handler, with second in arg2.
		sendMessage(messageHandler, 4176, status, second, list);
	}

	@Override
	public void onQuadIntResult(int status, int fromApp, int pending, GiftMessageList list) {
		// fromApp is not passed on, and pending goes in arg2.
		sendMessage(messageHandler, 4177, status, pending, list);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 4176:
			// A failed load keeps the previous photos. The same holds for the gifts below.
			if (msg.arg1 == 0 && msg.obj != null) {
				photoAdapter.setItems((PhotoInfoList) msg.obj);
			}
			break;
		case 4177:
			if (msg.arg1 == 0 && msg.obj != null) {
				giftAdapter.setItems((GiftMessageList) msg.obj);
			}
			break;
		case 4694: // GroupModel: obj the user's groups
			if (msg.obj != null) {
				adapter.setItems((GroupInfoList) msg.obj);
			}
			break;
		case 5888: // RemarkDialog: arg1 the result, obj the remark
			if (msg.arg1 == 0 && BAApplication.currentUser != null) {
				// Saved in the same store showNick reads, so the new remark shows at once.
				PreferenceStore.getInstance(this, BAApplication.currentUser.uid.intValue() + "_remark")
						.putString((String) msg.obj, userId + "");
				showNick();
			}
			break;
		case 4198: // ReportDialog: obj the result
			// An obj of 0 counts as success. Any other value, or null, shows the failure text.
			ActivityHelper.showToast(this, Integer.valueOf(0).equals(msg.obj) ? "举报成功" : "举报失败");
			break;
		default:
			break;
		}
	}
}
