package com.valtetor.peipei.activity.show;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.dialog.GiftBuyDialog;
import com.valtetor.peipei.activity.dialog.ShowRoomFinishDialog;
import com.valtetor.peipei.activity.show.adapter.DevoteMemberAdapter;
import com.valtetor.peipei.activity.show.adapter.GiftGridAdapter;
import com.valtetor.peipei.activity.show.adapter.RoomMemberAdapter;
import com.valtetor.peipei.activity.show.adapter.ShowButtonAdapter;
import com.valtetor.peipei.activity.show.adapter.ShowChatDispatchAdapter;
import com.valtetor.peipei.activity.show.adapter.ShowChatListAdapter;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.entity.ShowChatEntity;
import com.valtetor.peipei.model.show.GiftImageCache;
import com.valtetor.peipei.model.show.ShowGiftController;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.service.PeipeiFloatingService;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetor.peipei.vender.imageloader.core.ImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The live show room of BAApplication.showRoom: its owner, the room chat (texts, gifts, riding
 * entries) with the input and the button menu, and the gifts that play one after the other from
 * giftQueue. The room's pushes come as MessageEvents from ChatMessageManager: 72 a chat row (type 48
 * a gift, which also plays), 73 a voice clip (a row of the voice list), 77 the room's info, on
 * which the room is over. Minimise leaves the room running behind the floating ball.
 */
public class PeipeiShowActivity extends BaseActivity {

	// the room, its chat and its input
	View rootLayout;
	ImageView backgroundImageView;
	ImageView ownerHead;
	ListView chatListView;
	ShowChatDispatchAdapter chatAdapter;
	// the room's voice clips
	ListView voiceListView;
	ShowChatListAdapter voiceAdapter;
	View chatPanel;
	View emojiPanel;
	GridView broadcastMenu;
	EditText inputText;
	ImageView sendButton;
	PopupWindow popupView;
	PopupWindow popupWindow;
	/**
	 * False makes the send button show str_show_send_long instead of sending.
	 */
	boolean canSend = true;
	// the gift panel: the gifts of the server, the one chosen, the balance
	View giftPanel;
	GridView giftGrid;
	GiftGridAdapter giftAdapter;
	TextView balanceView;
	GiftSelectEvent chosenGift;
	/**
	 * The quantity of the last confirmation (message 30), used when 6177 arrives.
	 */
	int giftCount;
	ShowGiftController giftModel;
	boolean isAnimating;
	// the room's members (list 0, RoomMemberAdapter) or the day's contributors (list 1,
	// DevoteMemberAdapter), a page of cid 13
	ListView memberListView;
	/**
	 * 0 for members, 1 for contributors; it is also the type sent with the page request.
	 */
	int memberListType;

	// the gifts: the one playing, its count and series digits, and the ones waiting
	final List<ShowChatEntity> giftQueue = new ArrayList<ShowChatEntity>();
	/**
	 * Set from the first queued gift until the queue view's fade ends with nothing waiting.
	 */
	boolean giftPlaying;
	ImageLoader2 imageLoader;
	DisplayImageOptions giftImageOptions;
	int giftPlaceholder = R.drawable.message_btn_icon_gift;
	View giftView;
	View giftBannerView;
	View giftInfoLayout;
	View giftAnimationView;
	View giftAnimationBackground;
	View giftMask;
	View queueView;
	View secondView;
	View giftCountLayout;
	ImageView giftImageView;
	TextView nickView;
	TextView giftNickText;
	TextView countView;
	TextView giftCountText;
	ImageView giftDigit1, giftDigit2, giftDigit3;
	ImageView seriesDigitView1, seriesDigitView2, seriesDigitView3;
	Animation giftInAnim;
	Animation giftBannerAnimation;
	Animation queueInAnim;
	Animation secondInAnim;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_show;
	}

	@Override
	protected void initViews() {
		rootLayout = findViewById(R.id.show_root);
		backgroundImageView = (ImageView) findViewById(R.id.show_background);
		ownerHead = (ImageView) findViewById(R.id.show_owner_head);
		chatListView = (ListView) findViewById(R.id.show_chat_list);
		chatAdapter = new ShowChatDispatchAdapter(this);
		chatListView.setAdapter(chatAdapter);
		chatListView.setOnTouchListener(new ChatTouchListener(this));
		voiceListView = (ListView) findViewById(R.id.show_voice_list);
		voiceAdapter = new ShowChatListAdapter(this, messageHandler);
		voiceListView.setAdapter(voiceAdapter);
		rootLayout.setOnTouchListener(new ShowTouchListener(this));
		chatPanel = findViewById(R.id.show_chat_panel);
		emojiPanel = findViewById(R.id.show_emoji_panel);
		broadcastMenu = (GridView) findViewById(R.id.show_button_menu);
		broadcastMenu.setAdapter(new ShowButtonAdapter(this));
		inputText = (EditText) findViewById(R.id.show_input);
		inputText.addTextChangedListener(new InputTextWatcher(this));
		sendButton = (ImageView) findViewById(R.id.show_send_btn);
		sendButton.setOnClickListener(this);
		findViewById(R.id.show_menu_btn).setOnClickListener(this);
		findViewById(R.id.show_emoji_btn).setOnClickListener(this);
		findViewById(R.id.show_minimise_btn).setOnClickListener(this);
		findViewById(R.id.show_members_btn).setOnClickListener(this);
		findViewById(R.id.show_devote_btn).setOnClickListener(this);
		findViewById(R.id.show_gift_history_btn).setOnClickListener(this);
		memberListView = (ListView) findViewById(R.id.show_member_list);

		giftPanel = findViewById(R.id.show_gift_panel);
		balanceView = (TextView) findViewById(R.id.show_gift_balance);
		giftGrid = (GridView) findViewById(R.id.show_gift_grid);
		giftAdapter = new GiftGridAdapter(this);
		giftGrid.setAdapter(giftAdapter);
		giftGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				chooseGift(position);
			}
		});
		giftModel = new ShowGiftController(this, messageHandler);

		imageLoader = ImageLoader2.getInstance();
		giftImageOptions = ImageLoaderFactory.getImageOptions(this);
		// The banner and the queue's gift view are one view under the listeners' two names.
		giftView = giftBannerView = giftInfoLayout = findViewById(R.id.show_gift_view);
		// The mask is also one view under three names.
		giftAnimationView = giftAnimationBackground = giftMask = findViewById(R.id.show_gift_mask);
		queueView = secondView = findViewById(R.id.show_gift_queue);
		giftCountLayout = findViewById(R.id.show_gift_count_layout);
		giftImageView = (ImageView) findViewById(R.id.show_gift_image);
		nickView = giftNickText = (TextView) findViewById(R.id.show_gift_nick);
		countView = giftCountText = (TextView) findViewById(R.id.show_gift_count);
		giftDigit1 = seriesDigitView1 = (ImageView) findViewById(R.id.show_gift_digit1);
		giftDigit2 = seriesDigitView2 = (ImageView) findViewById(R.id.show_gift_digit2);
		giftDigit3 = seriesDigitView3 = (ImageView) findViewById(R.id.show_gift_digit3);
		// The gift view stays hidden until the first gift is queued.
		giftView.setVisibility(View.INVISIBLE);
		// A gift slides in (its head leaves the queue), then stays a while as the queue view; when
		// that ends the next waiting gift slides in.
		giftInAnim = giftBannerAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
		giftInAnim.setAnimationListener(new QueueStartAnimListener(this));
		queueInAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		// Each gift stays for 2000 ms before it gives way to the next.
		queueInAnim.setDuration(2000);
		queueInAnim.setAnimationListener(new GiftQueueAnimListener(this) {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				// Once the queue is empty this turns false, so the next queueGift starts playing
				// again.
				giftPlaying = !giftQueue.isEmpty();
			}
		});
		// Both names share one animation and one listener.
		secondInAnim = queueInAnim;
		showOwner();
	}

	@Override
	protected void initData() {
		// The room counts as open from here until minimise, which is the only place this class
		// clears inShowRoom.
		BAApplication.inShowRoom = true;
		BAApplication.isShowing = true;
		// The room is up again: the floating ball that stood for it goes.
		BAApplication.currentRoom = null;
		stopService(new Intent(this, PeipeiFloatingService.class));
	}

	/** The room's owner: his head, and the room's picture as the background. */
	private void showOwner() {
		// With no room, neither the head nor the background is loaded.
		if (BAApplication.showRoom != null) {
			String head = BAApplication.showRoom.getUserInfo().getHeadPic();
			cacheManager.displayImage("http://" + head + "@true@80@80", ownerHead,
					ImageLoaderFactory.getAvatarOptions(this));
			cacheManager.displayImage("http://" + head + "@true@210@210", backgroundImageView,
					ImageLoaderFactory.getImageOptions(this), new BackgroundImageListener(this));
			// The whole room stands on the blurred picture (or the default one when it fails).
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(
					"http://" + head + "@true@210@210", new BackgroundLoadListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.show_send_btn) {
			String text = inputText.getText().toString();
			if (TextUtils.isEmpty(text)) {
				// With no text the button is the gift button (InputTextWatcher sets its icon).
				openGifts();
			} else if (!canSend) {
				// The text is kept, so it can be sent once canSend allows it.
				ActivityHelper.showToastRes(this, R.string.str_show_send_long);
			} else {
				sendText(text);
				// With the input empty again, the next tap on this button opens the gifts.
				inputText.setText("");
			}
		} else if (v.getId() == R.id.show_menu_btn) {
			broadcastMenu.post(new ShowButtonAnimRunnable(this,
					AnimationUtils.loadAnimation(this, android.R.anim.fade_in)));
		} else if (v.getId() == R.id.show_emoji_btn) {
			ActivityHelper.hideKeyboard(inputText);
			emojiPanel.post(new EmojiPanelShowRunnable(this));
		} else if (v.getId() == R.id.show_minimise_btn) {
			// The room keeps running; the home screen puts up the floating ball.
			BAApplication.inShowRoom = false;
			finish();
		} else if (v.getId() == R.id.show_members_btn) {
			openMembers(0);
		} else if (v.getId() == R.id.show_devote_btn) {
			openMembers(1);
		} else if (v.getId() == R.id.show_gift_history_btn) {
			ActivityHelper.startActivity(this, ShowGiftHistoryActivity.class);
		} else {
			super.onClick(v);
		}
	}

	/** Sends the text to the room over the chat connection and shows it in the room chat. */
	void sendText(String text) {
		UserInfo user = BAApplication.currentUser;
		// With no user or no room, nothing is sent and nothing is shown.
		if (user == null || BAApplication.showRoom == null) {
			return;
		}
		String nick = new String(user.nick);
		ChatMessageManager.getInstance(this).sendChatMessage(user.auth, BAApplication.clientVersion,
				user.uid.intValue(), text.getBytes(), AppConfig.MessageContentType.TEXT.getValue(), 0,
				BAApplication.showRoom.getRoomId(), "", nick, "", user.sex.intValue(), 0, null,
				(int) System.currentTimeMillis());
		ShowChatEntity entity = new ShowChatEntity();
		// Type 0 is a text row of the room chat.
		entity.type = 0;
		entity.data = text;
		entity.nick = nick;
		entity.uid = user.uid.intValue();
		entity.sex = user.sex.intValue();
		addChat(entity);
	}

	/** The members (0) or the day's contributors (1) over the chat; the same button again closes them. */
	void openMembers(int type) {
		if (BAApplication.showRoom == null) {
			return;
		}
		// Tapping the open list's own button again hides it; tapping the other button switches
		// lists.
		if (memberListView.getVisibility() == View.VISIBLE && memberListType == type) {
			memberListView.setVisibility(View.GONE);
			return;
		}
		memberListType = type;
		if (type == 0) {
			memberListView.setAdapter(new RoomMemberAdapter(this, BAApplication.showRoom.getRoom().getId(),
					BAApplication.showRoom.getRoomId(), messageHandler));
		} else {
			DevoteMemberAdapter devoteAdapter = new DevoteMemberAdapter(this);
			devoteAdapter.setDevoteType(0);
			memberListView.setAdapter(devoteAdapter);
		}
		memberListView.setVisibility(View.VISIBLE);
		loadMembers();
	}

	/** The open list's page (6165): its type, the room, its owner. */
	void loadMembers() {
		// Only the first page is asked for: from 0, at most 50 rows.
		giftModel.requestPage(memberListType, 0, 50, BAApplication.showRoom.getRoomId(),
				BAApplication.showRoom.getRoom().getId());
	}

	/** The gift panel, with the server's gifts (6176) loaded on its first opening. */
	void openGifts() {
		giftPanel.setVisibility(View.VISIBLE);
		// An empty grid counts as not loaded, so if the server sends no gifts, every opening asks
		// again.
		if (giftAdapter.getCount() == 0) {
			giftModel.requestItemQuery(0, 0);
		}
	}

	/**
	 * A gift of the grid: its frame moves there and the quantity is asked (GiftBuyDialog, 30), with
	 * the gift's own price as the grid shows it (silver when it has one, else gold).
	 */
	void chooseGift(int position) {
		giftAdapter.setSelectedPosition(position);
		chosenGift = (GiftSelectEvent) giftAdapter.getItem(position);
		// Silver 5 and gold 10 give 5; silver 0 and gold 10 give 10.
		int price = chosenGift.priceSilver.intValue() > 0 ? chosenGift.priceSilver.intValue() : chosenGift.priceGold.intValue();
		new GiftBuyDialog(this, chosenGift.priceGold.intValue(), chosenGift.priceSilver.intValue(),
				new String(chosenGift.name), "", price, 1,
				new String(chosenGift.picKey), messageHandler).showSafely();
	}

	/**
	 * 6176: the server's gifts; 30: the quantity confirmed, the gift goes to the room's owner
	 * (gift query); 6167: its answer, whose total shows as the balance, and the gift action for the
	 * gift it names, to the owner in this room; 6177: the gift was given, it shows in the room's chat
	 * and plays as a pushed gift does; 6165: the members or the
	 * contributors; 6264: the owner's action on a member went through, the members again; 6169: a
	 * voice row tapped, it counts as heard and the clip playing stops; 6168: the tapped clip's file,
	 * which plays (its row's icon moves).
	 */
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 6176:
			// A failed or empty answer leaves the grid as it was.
			if (msg.arg1 == 0 && msg.obj != null) {
				giftAdapter.setItems((List) msg.obj);
			}
			break;
		case 30:
			if (chosenGift != null && BAApplication.showRoom != null) {
				// The count is kept so that 6177 can show how many were given.
				giftCount = msg.arg1;
				giftModel.requestGiftQuery(chosenGift.id.intValue(), BAApplication.showRoom.getRoom().getId(), msg.arg1);
			}
			break;
		case 6167:
			if (msg.arg1 == 0) {
				balanceView.setText(getString(R.string.str_show_balance) + " " + msg.obj);
				if (BAApplication.showRoom != null) {
					// arg2 is the gift named in the answer, not necessarily chosenGift.
					giftModel.requestGiftAction(msg.arg2, BAApplication.showRoom.getRoom().getId(),
							BAApplication.showRoom.getRoomId());
				}
			} else {
				// The toast shows the raw answer code.
				ActivityHelper.showToast(this, "" + msg.arg1);
			}
			break;
		case 6177:
			if (msg.arg1 == 0 && chosenGift != null && BAApplication.currentUser != null) {
				ShowChatEntity gift = new ShowChatEntity();
				// 48 is the type a pushed gift has, so this row shows and plays the same way.
				gift.type = 48;
				gift.giftId = chosenGift.id.intValue();
				gift.giftKey = new String(chosenGift.picKey);
				gift.giftName = new String(chosenGift.name);
				// The count of the last confirmation and the gift chosen now make up the row.
				gift.giftNum = giftCount;
				gift.uid = BAApplication.currentUser.uid.intValue();
				gift.nick = new String(BAApplication.currentUser.nick);
				gift.sex = BAApplication.currentUser.sex.intValue();
				addChat(gift);
				queueGift(gift);
			} else if (msg.arg1 != 0) {
				ActivityHelper.showToast(this, "" + msg.arg1);
			}
			break;
		case 6165:
			if (msg.arg1 == 0 && msg.obj != null && memberListView.getAdapter() != null) {
				((BaseListAdapter) memberListView.getAdapter()).setItems(new ArrayList((List) msg.obj));
			}
			break;
		case 6264:
			if (msg.arg1 == 0) {
				loadMembers();
			} else {
				ActivityHelper.showToast(this, "" + msg.arg1);
			}
			break;
		case 6169:
			// arg1 is the tapped row's position in the voice list.
			ShowChatEntity voice = (ShowChatEntity) voiceAdapter.getItem(msg.arg1);
			new GiftImageCache(this).storeImageRecord(
					new File(TextUtils.isEmpty(voice.voiceFile) ? voice.data : voice.voiceFile).getName(), voice.type);
			BAApplication.voicePlayer.stopPlayback();
			// Null clears the mark of the row that was playing.
			voiceAdapter.setExtra(null);
			break;
		case 6168:
			BAApplication.voicePlayer.startPlayback((String) msg.obj, -1);
			// The file name marks which row shows the playing icon.
			voiceAdapter.setExtra(new File((String) msg.obj).getName());
			break;
		default:
			break;
		}
	}

	void addChat(ShowChatEntity entity) {
		chatAdapter.addItems(java.util.Collections.singletonList(entity));
		// Scrolls to the newest row.
		chatListView.setSelection(chatAdapter.getCount() - 1);
	}

	/** A gift waits in giftQueue; it starts at once when no gift is playing. */
	void queueGift(ShowChatEntity gift) {
		giftQueue.add(gift);
		// While a gift plays, this one only waits in the queue.
		if (!giftPlaying) {
			giftPlaying = true;
			giftView.setVisibility(View.VISIBLE);
			// Calling the end handler directly starts the head of the queue at once.
			new GiftQueueAnimListener(this).onAnimationEnd(queueInAnim);
		}
	}

	@Override
	public void onEvent(final MessageEvent event) {
		super.onEvent(event);
		// read now: the room's info comes as one event posted twice, 75 then 77
		final int type = event instanceof com.valtetor.peipei.model.event.MessageEvent
				? ((com.valtetor.peipei.model.event.MessageEvent) event).getType() : -1;
		// The views change on the UI thread, with the type read before posting.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (type == 72 && event.getData() instanceof ShowChatEntity) {
					ShowChatEntity entity = (ShowChatEntity) event.getData();
					addChat(entity);
					if (entity.type == 48) {
						queueGift(entity);
					}
				} else if (type == 73 && event.getData() instanceof ShowChatEntity) {
					voiceAdapter.addItems(java.util.Collections.singletonList(event.getData()));
					voiceListView.setSelection(voiceAdapter.getCount() - 1);
				} else if (type == 77) {
					// the room is over: the dialog (on the application) asks, and the room closes
					ShowRoomFinishDialog.showDialog();
					// The room closes even though the dialog is still up.
					finish();
				}
			}
		});
	}

	void showPanel() {
		chatPanel.setVisibility(View.VISIBLE);
	}

	void hidePanel() {
		chatPanel.setVisibility(View.GONE);
	}

	void refreshData() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				chatAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// isShowing is cleared however the room closes; inShowRoom is left as minimise or initData
		// set it.
		BAApplication.isShowing = false;
	}
}
