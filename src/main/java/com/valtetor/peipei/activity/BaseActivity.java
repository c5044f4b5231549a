/*
 * Base class for the app's activities. onCreate sets the layout from getLayoutId, registers with
 * EventBus and the application's activity list, and builds a BaseActivityHandler. It then calls
 * initViews, initData and setListeners in that order, and registers a receiver for the
 * close-system-dialogs broadcast. MessageEvents reaching onEvent become handler messages, and the
 * handler passes them back to dispatchMessage, which drives the show countdown dialogs and toasts.
 * onResume connects the chat service when a user is signed in, and onDestroy undoes the
 * registrations.
 */
package com.valtetor.peipei.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.dialog.ConfirmDialog2;
import com.valtetor.peipei.activity.dialog.ShowTimeDialog;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.model.service.ChatServiceManager;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.entity.ShowTimeInfo;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.service.PeipeiFloatingService;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.imageloader.core.ImageLoader2;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

public abstract class BaseActivity  extends FragmentActivity implements View.OnClickListener {

	/**
	 * Shared image loader singleton, fetched in onCreate; null before then.
	 */
	public ImageLoader2 cacheManager;
	protected TextView titleTextView;
	public TextView subTitleView;
	public TextView rightTitleView;
	protected LinearLayout headerLayout;
	/**
	 * Created and registered in onCreate; onDestroy unregisters it only when it is non-null.
	 */
	private CloseDialogReceiver closeReceiver;
	public boolean isVisible = false;
	/**
	 * Receives the messages built by onEvent and hands each one to dispatchMessage through
	 * BaseActivityHandler; onDestroy clears its pending messages.
	 */
	public DataCallback messageHandler;
	/**
	 * Taken from the application context in onCreate; hideKeyboard and ShowKeyboardRunnable skip
	 * the keyboard call when it is null.
	 */
	protected InputMethodManager inputMethodManager; 

	/**
	 * 分发handler收到的事件
	 * 
	 * @param msg
	 */
	public void dispatchMessage(Message msg) {

		// Only two codes are handled here and any other what value has no effect, so a subclass
		// that needs its own codes has to override this method.
		switch (msg.what) {
			case 6195: {
				// Case 6195 comes from onEvent, which forwards the data only when it is a
				// ShowTimeInfo, so the cast holds on that path.
				ShowTimeInfo timeOut = (ShowTimeInfo) msg.obj;
				// Without a current show or a session there is nothing to count down, so the
				// message is dropped.
				if (BAApplication.currentShow == null  || BAApplication.showSession == null) {
					return;
				}
				// Only a session whose state is above zero reacts; a state of zero or less ignores
				// the tick.
				if(BAApplication.showSession.getState() > 0) {
					// Host path: the show's host uid equals the session user's uid. Hosts get the
					// full set of warnings, while other users only reach the zero branch and the
					// 299 branch below.
					if (BAApplication.currentShow.hostUid.intValue() == BAApplication.showSession.getUser().getUid()) {
						// A negative leftTime is ignored for the host. The checks run in order: 0
						// ends the show, 1 to 9 warn, then the exact values 300, 60 and 150 each
						// warn, and any other value does nothing. For example, leftTime 5 takes
						// the second branch and leftTime 120 matches nothing.
						if (timeOut.leftTime >= 0) {
							if (timeOut.leftTime == 0) {
								// At zero the host sees the time-over toast, the floating service
								// is stopped and the application's show state is cleared.
								ActivityHelper.showToastRes(BaseActivity.this, R.string.str_show_close_timeover);
								Intent intent = new Intent(this, PeipeiFloatingService.class);
								stopService(intent);
								BAApplication.clearShow();
							} else if (timeOut.leftTime < 10) {
								// A new ConfirmDialog2 is built only when no shared one exists.
								// The second check then shows whichever shared dialog is present
								// afterwards, which is the existing one if a dialog was already
								// up.
								if (ConfirmDialog2.sharedDialog == null) {
									ConfirmDialog2 dialog5 = new ConfirmDialog2(R.string.str_show_time_left1, R.string.ok);
									dialog5.buildDialog();
								}
								
								if (ConfirmDialog2.sharedDialog != null) {
									ConfirmDialog2.showShared();
								}
							} else if (timeOut.leftTime == 300) {
								// Same build-then-show pattern as above, with the text for 300.
								if (ConfirmDialog2.sharedDialog == null) {
									ConfirmDialog2 dialog5 = new ConfirmDialog2(R.string.str_show_time_left, R.string.ok);
									dialog5.buildDialog();
								}
								
								if (ConfirmDialog2.sharedDialog != null) {
									ConfirmDialog2.showShared();
								}
							} else if (timeOut.leftTime == 60) {
								if (ConfirmDialog2.sharedDialog == null) {
									ConfirmDialog2 dialog5 = new ConfirmDialog2(R.string.str_show_time_left2, R.string.ok);
									dialog5.buildDialog();
								}
								
								if (ConfirmDialog2.sharedDialog != null) {
									ConfirmDialog2.showShared();
								}
							} else if (timeOut.leftTime == 150) {
								// At 150 a ShowTimeDialog is used instead of ConfirmDialog2, with
								// the same shared-instance pattern.
								if (ShowTimeDialog.sharedDialog == null) {
									new ShowTimeDialog().buildDialog();
								}
								if (ShowTimeDialog.sharedDialog != null) {
									ShowTimeDialog.showShared();
								}
							}
						}
					} else if (timeOut.leftTime == 0) {
						// A viewer who is not the host gets a different toast at zero, but the
						// same service stop and show reset.
						ActivityHelper.showToastRes(BaseActivity.this, R.string.str_show_close_timeover1);
						Intent intent = new Intent(this, PeipeiFloatingService.class);
						stopService(intent);
						BAApplication.clearShow();
					}
					// Runs for host and viewer alike, after the branches above. At 299 a dialog is
					// shown, the floating view is hidden, the floating service is stopped, the
					// float state is set to 1 and the show is cleared. So 299 ends the show for
					// everyone, while the host's 300 warning only shows a dialog.
					if (timeOut.leftTime == 299) {
						if (ConfirmDialog2.sharedDialog == null) {
							ConfirmDialog2 dialog5 = new ConfirmDialog2(R.string.str_show_time_left3, R.string.ok);
							dialog5.buildDialog();
						}
						
						if (ConfirmDialog2.sharedDialog != null) {
							ConfirmDialog2.showShared();
						}						
						
						//关闭悬浮窗服务
						BAApplication.getInstance().hideFloatView();
						// Stops the service through the application instance, whereas the branches
						// above use this activity.
						Intent intent = new Intent(BAApplication.getInstance(), PeipeiFloatingService.class);
						BAApplication.getInstance().stopService(intent);
						BAApplication.getInstance().setFloatState(1);
						BAApplication.clearShow();
					}
				}
				break;
			}
			case 6149:{
				// Case 6149: arg1 carries the amount from onEvent's page-69 path and is appended
				// to the fixed toast text. For example, arg1 5 gives text ending in +5.
				ActivityHelper.showToast(this, "魅力值+" +  msg.arg1);

				break;
			}
		}
	}

	/**
	 * 发送一个消息处理事件 没有附加额外参数
	 * 
	 * @param handler 消息处理碩柄
	 * @param what 编号
	 * @param arg1 
	 */
	public void sendMessage(Handler handler, int what,int arg1) {

		// Each overload does nothing when handler is null; fields it does not set keep the
		// defaults from obtainMessage.
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = what;
			msg.arg1 = arg1;
			handler.sendMessage(msg);
		}
	}
	/**
	 * 发送一个消息处理事件 有额外参数
	 * @param handler
	 * @param what
	 * @param arg1
	 * @param arg2
	 */
	public void sendMessage(Handler handler, int what, int arg1,int arg2) {

		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = what;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * 发送一个消息处理事件 附带arg2和obj参数
	 * 
	 * @param handler 消息处理碩柄
	 * @param what 编号
	 * @param arg1 
	 */
	public void sendMessage(Handler handler, int what,int arg1,int arg2,Object obj) {

		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = what;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
			msg.obj = obj;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * 发送一个消息处理事件 附带arg1和obj参数
	 * 
	 * @param handler 消息处理碩柄
	 * @param what 编号
	 * @param obj
	 */
	public void sendMessage(Handler handler, int what, int arg1, Object obj) {
		// Used by onEvent to forward show data under code 6195 with arg1 set to 0.
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = what;
			msg.arg1 = arg1;
			msg.obj = obj;
			handler.sendMessage(msg);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews so that subclasses can find their views.
		setContentView(getLayoutId());		
		// Registered here and unregistered in onDestroy; from now on onEvent receives posted
		// MessageEvents.
		EventBus.getDefault().register(this);
		
		//注册到应用管理器中
		BAApplication.getInstance().addActivity(this);
		
		cacheManager = ImageLoader2.getInstance();
		inputMethodManager = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The handler routes every message back into this activity's dispatchMessage.
		messageHandler = new BaseActivityHandler(this, this);

		getLayoutId();								
		// The views first: initData fills them.
		initViews();
		initData();
		// setListeners runs last, after initData.
		setListeners();
		
		closeReceiver = new CloseDialogReceiver();   
	    IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);   
	    // Only this action is admitted, and CloseDialogReceiver uses it to detect the home and
	    // recent-apps keys.
	    registerReceiver(closeReceiver, filter); 
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		//从应用管理器中移除
		try {
			// Each cleanup step has its own try block, so an exception in one, such as
			// unregistering a receiver that is not registered, does not skip the others.
			BAApplication.getInstance().removeActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//清除handler消息并注销事件
		try {
			// Passing null removes all pending callbacks and messages, so no queued message
			// reaches dispatchMessage after destruction.
			messageHandler.removeCallbacksAndMessages(null);
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
		if (closeReceiver != null) {
			try {
				unregisterReceiver(closeReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}

	/**
	 * Plain finish that skips the slide-right transition added by the overridden finish.
	 */
	protected void finishWithoutAnimation(){
		super.finish();
	}
	
	/**
	 * Calls super.finish so that the slide-right override is not applied on top of the slide-left
	 * transition.
	 */
	protected void finishSlideLeft(){
        super.finish();
        overridePendingTransition(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit);
    }
	
	/**
	 * Calls to finish, including the back tap in onClick, use the slide-right transition.
	 */
	@Override
	public void finish() {
		super.finish();
        overridePendingTransition(R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
	}

	/**
	 * Called once from onCreate, after setContentView and before initData.
	 */
	protected abstract void initViews();
	
	protected void initData() {
	}

	/** Runs after initViews, once the views are found. */
	protected void setListeners() {
	}
	
	/**
	 * Must return a layout resource; onCreate passes it to setContentView before initViews runs.
	 */
	protected abstract int getLayoutId();
	
	//隐藏键盘
	public void hideKeyboard(EditText editText) {
		// Hides only while the input method reports active; the field's window token ties the
		// request to its window.
		if (inputMethodManager != null && inputMethodManager.isActive()){
			inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}		
	}
	
	//显示键盘
	public void showKeyboard(EditText editText) {
		// Posts ShowKeyboardRunnable after 700 ms on a new Handler bound to the calling thread's
		// looper; the runnable focuses the field and then asks for the keyboard.
		new Handler().postDelayed(new ShowKeyboardRunnable(this, editText), 700);
	}
	
	//发送只带页面编号的事件
	public void postEvent(int pageIndex) {
		// Only the page index is set; every registered MessageEvent subscriber receives it,
		// including other BaseActivity instances.
		MessageEvent event = new MessageEvent();
		event.setPageIndex(pageIndex);
		EventBus.getDefault().post(event);
	}
	
	@Override
	public void onClick(View v) {
		// Only the left title view is handled. A subclass that overrides onClick keeps this back
		// navigation only if it calls super.
		switch (v.getId()) {
		case R.id.title_tv_left: {
			finish();
			break;
		}
		}
	}
	
	/**
	 * Page 69 forwards a positive page size as 6149 in arg1; zero or less is ignored. Page 77
	 * forwards a ShowTimeInfo as 6195; the room's close (type 77 of model.event.MessageEvent, whose
	 * type travels as the page index) carries a RoomInfo, which the show room takes.
	 */
	public void onEvent(MessageEvent event) {
        int pageIndex = event.getPageIndex();
        if (pageIndex == 69) {
        	int skill= event.getPageSize();
        	if(skill>0){
				// arg2 is 0. For example, page size 3 reaches dispatchMessage's 6149 case with
				// arg1 3.
				messageHandler.sendMessage(messageHandler.obtainMessage(6149, event.getPageSize(), 0));
        	}
        } else if (pageIndex == 77 && event.getData() instanceof ShowTimeInfo) {
			// arg1 is 0; the ShowTimeInfo travels in obj to dispatchMessage's 6195 case.
			sendMessage(messageHandler, 6195, 0, event.getData());
		}
    }

	//监听Home键和最近任务键
	class CloseDialogReceiver extends BroadcastReceiver{   
        @Override  
        public void onReceive(Context context, Intent intent) {   
            String action = intent.getAction();   
            // The filter registered in onCreate admits only this action.
            if(action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)){   
                String reason = intent.getStringExtra("reason");   
                // The reason extra separates home and recent-apps presses; any other or missing
                // reason is ignored. On those presses the app is marked neither showing nor
                // foreground, the chat connection and shared network client are closed, and the
                // floating service is stopped.
                if(reason != null&&(reason.equals("homekey")||reason.equals("recentapps"))){
                    BAApplication.isShowing = false;
    				BAApplication.isForeground = false;
                	ChatServiceManager.getInstance().disconnect(BaseActivity.this);
                	NetTask.closeSharedClient();
                	Intent intent1 = new Intent(BaseActivity.this, PeipeiFloatingService.class);
                	stopService(intent1);
                }
            }   
        }   
    } 
	
	       
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the analytics resume call in onResume, so each activity reports both pause
		// and resume.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		//有登录用户时连接聊天服务
		UserInfo user = CurrentUserHelper.getCurrentUser(this);
		if (user != null) {
			// Reconnects on every resume while a user is logged in, which restores the connection
			// that CloseDialogReceiver drops on home or recent-apps; with no user, nothing
			// connects.
			ChatServiceManager.getInstance().connect(user.auth, BAApplication.clientVersion, user.uid.intValue(), ChatMessageManager.getInstance(this));
		}
		
		
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	/**
	 * 设置下拉刷新的提示文字
	 */
	protected void setRefreshLabels(PullToRefreshListView pullToRefreshListView ,int Releaseabel,int startabel,int upabel){
		// Mind the argument order: Releaseabel sets the refreshing label, upabel the pull label
		// and startabel the release label.
		pullToRefreshListView.getLoadingLayoutProxy().setRefreshingLabel(getString(Releaseabel));
		pullToRefreshListView.getLoadingLayoutProxy().setPullLabel(getString(upabel));
		pullToRefreshListView.getLoadingLayoutProxy().setReleaseLabel(getString(startabel));
	}
}
