package com.valtetor.peipei.activity;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.protocol.model.ShowRoomInfo;
import com.valtetor.peipei.vender.imageloader.ServerImageDownloader;
import com.valtetor.peipei.vender.micode.soundrecorder.SoundRecorder;

/**
 * The app: holds the session (the logged-in user and the protocol version every request
 * carries), starts the request workers and sets up the image loader.
 */
public class BAApplication extends Application {

	/**
	 * Set in onCreate. Before that, getInstance returns null and getAppContext throws.
	 */
	private static BAApplication instance;

	/** the logged-in user, null when nobody is */
	public static UserInfo currentUser;
	/** protocol version passed with every request */
	public static int clientVersion = 1;
	/** whether the long chat connection is up */
	public static boolean chatConnected;
	/** the chat client of the logged-in user, null when the chat is not logged in */
	public static com.valtetor.peipei.model.service.ChatServiceManager imClient;
	/** whether a login (session, register or client-info) has answered */
	public static boolean loggedIn;
	/** the chat login was acknowledged; a push has arrived since the connection was made */
	public static boolean chatAcked;
	public static boolean messageReceived;
	/** the chat room the chat login put the user in */
	public static int roomId;
	public static com.valtetor.peipei.net.protocol.data.ChatRoomInfo chatRoom;
	/** show room: whether its screen is open, the gift concurrency and whether it changed */
	public static boolean inShowRoom;
	public static int giftConcurrency;
	public static boolean giftCountChanged;
	/** show room voice clips still to play, and all that arrived */
	public static java.util.List<com.valtetor.peipei.model.entity.ShowChatEntity> voiceQueue = new java.util.LinkedList<com.valtetor.peipei.model.entity.ShowChatEntity>();
	public static java.util.List<com.valtetor.peipei.model.entity.ShowChatEntity> voiceHistory = new java.util.ArrayList<com.valtetor.peipei.model.entity.ShowChatEntity>();
	/** the show room the user is in, and the player of its voice clips */
	public static ShowRoomInfo showRoom;
	/**
	 * Fetched when the class loads, before onCreate runs.
	 */
	public static SoundRecorder voicePlayer = SoundRecorder.getInstance();
	/** the splash phase: set until MainActivity's InitTask hands the network to the chat service */
	public static boolean initializing = true;
	public static boolean splashVisible = true;
	/** whether a show screen is up, and whether the app is in the foreground */
	public static boolean isShowing;
	public static boolean isForeground;
	/** the live show the user is in and his session in it (null when none) */
	public static com.valtetor.peipei.protocol.show.ShowInfo currentShow;
	public static com.valtetor.peipei.protocol.show.ShowSession showSession;
	/** the floating ball's icon and state */
	public static android.graphics.Bitmap floatIcon;
	/** the room the floating ball stands for while the show room is minimised */
	public static com.valtetor.peipei.protocol.show.RoomItem currentRoom;
	public static int floatState;
	/** the code the WeChat sign-in hands back; WxTokenFetcher trades it for a token */
	public static String wxAuthCode = "";
	/** the open screens, finished together by exitApp */
	private final java.util.List<android.app.Activity> activities = new java.util.LinkedList<android.app.Activity>();
	private com.path.android.jobqueue.JobManager jobManager;

	public void addActivity(android.app.Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(android.app.Activity activity) {
		activities.remove(activity);
	}

	/** Finishes every open screen. */
	public void exitApp() {
		// Loops over a copy, so removeActivity calls made during the loop cannot disturb it.
		for (android.app.Activity activity : new java.util.ArrayList<android.app.Activity>(activities)) {
			activity.finish();
		}
		// Emptied whether or not the screens removed themselves.
		activities.clear();
	}

	/**
	 * Synchronized so the manager is created only once even if several threads ask first.
	 */
	public synchronized com.path.android.jobqueue.JobManager getJobManager() {
		if (jobManager == null) {
			jobManager = new com.path.android.jobqueue.JobManager(this, new com.path.android.jobqueue.config.Configuration.Builder(this)
					.customLogger(new JobLogAdapter(this)).build());
		}
		return jobManager;
	}

	/** Forgets the live show: its session, room and floating ball. */
	public static void clearShow() {
		// The voice queue and floatState are left alone, and resetShowRoom empties the queue.
		currentShow = null;
		showSession = null;
		showRoom = null;
		inShowRoom = false;
		isShowing = false;
		floatIcon = null;
		currentRoom = null;
	}

	public void hideFloatView() {
		// Only the icon is dropped, and floatState keeps its value.
		floatIcon = null;
	}

	public void setFloatState(int state) {
		floatState = state;
	}

	/** the login (online) state; 0 is logged out */
	public static int onlineState;
	/** the show room's state, and its unread treasure boxes */
	public static int showRoomState;
	public static int unreadBoxCount;
	/** the show's chat: its id, key and censor */
	public static int chatId;
	public static String chatKey;
	public static String chatCensor;
	/** downloaded files by path (-1: done) */
	public static java.util.Map<String, Integer> downloadCache = new java.util.concurrent.ConcurrentHashMap<String, Integer>();

	public void setState(int state) {
		onlineState = state;
	}

	/** Forgets the session's connections and show (logout). */
	public static void clearLoginState() {
		// currentUser, imClient and the chat room are left as they are.
		loggedIn = false;
		chatConnected = false;
		chatAcked = false;
		messageReceived = false;
		clearShow();
	}

	/** Empties the image caches, in memory and on disk. */
	public static void clearCache() {
		// Both caches are emptied, so cleared images are downloaded again.
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
	}

	public void setShowRoomState(int state) {
		showRoomState = state;
	}

	/** Leaves the show room: no room, no clips waiting. */
	public static void resetShowRoom() {
		// voiceHistory is kept, and only clips still waiting are dropped.
		showRoom = null;
		currentRoom = null;
		inShowRoom = false;
		voiceQueue.clear();
	}

	public static BAApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return instance.getApplicationContext();
	}

	/** Plays the next show room voice clip, if one is waiting. */
	public void playNextVoice() {
		if (!voiceQueue.isEmpty()) {
			// Takes the head, so each clip plays once. remove(0) is cheap on the LinkedList.
			voicePlayer.startPlayback(voiceQueue.remove(0).voiceFile, -1);
		}
	}

	/** the start-up file CachedFileLoader fetches; nothing in the app sets it yet, so it stays empty */
	public static String downloadUrl;

	/** receives CachedFileLoader's result (6183) */
	public android.os.Handler fileHandler;

	public String getDownloadUrl() {
		return downloadUrl;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so everything started below can reach getInstance.
		instance = this;
		NetManager.getInstance().start();
		// ImageLoader throws if used before init, so this runs before any screen shows.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.imageDownloader(new ServerImageDownloader(this)).build());
		// Assigned before CachedFileLoader is queued, so its result has a handler to go to.
		fileHandler = new FileResultHandler(this);
		com.valtetor.peipei.network.ExecutorHelper.getInstance().execute(new ChatModuleInitializer(this));
		com.valtetor.peipei.network.ExecutorHelper.getInstance().execute(new CachedFileLoader(this));
	}
}
