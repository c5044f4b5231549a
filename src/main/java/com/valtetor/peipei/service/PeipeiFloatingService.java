/*
 * Shows a draggable floating ball in a window above other apps for as long as the service runs.
 * onCreate builds the window, restores the position saved in preferences, attaches the touch,
 * click and long-click listeners, and registers for EventBus events. A type 77 event shows
 * ShowRoomFinishDialog and stops the service, and onDestroy then unregisters, saves the position
 * and removes the view. The listeners share this service's layoutParams, windowManager and
 * floatLayout fields.
 */
package com.valtetor.peipei.service;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.dialog.ShowRoomFinishDialog;
import com.valtetor.peipei.model.event.MessageEvent;
import com.valtetor.peipei.storage.PreferenceStore;

import de.greenrobot.event.EventBus;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PeipeiFloatingService extends Service{

	LinearLayout floatLayout;
	/**
	 * Static so that FloatingTouchListener can read the icon's measured size. It is replaced each
	 * time the view is set up.
	 */
	public static ImageView floatIcon;
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	ImageView statusView;
	
	@Override
	public IBinder onBind(Intent intent){
		// Returning null means clients cannot bind; the service can only be started and stopped.
		return null;
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
		setupFloatingView();
		EventBus.getDefault().register(this);
	}

	/**
	 * The room's close (77, its RoomInfo, read as posted: 75 and 77 are one event) while the ball
	 * floats: ShowRoomFinishDialog asks over it and the ball goes; its dismiss brings the ball back
	 * while the room is kept (FloatingServiceRestartListener).
	 */
	public void onEvent(MessageEvent event){
		if (event.getType() == 77){
			// Posting to the main looper makes the dialog and stopSelf run on the UI thread,
			// whichever thread delivered the event.
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					ShowRoomFinishDialog.showDialog();
					stopSelf();
				}
			});
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// The saved keys match the ones setupFloatingView reads, so the next ball appears where
		// this one was left.
		if (floatLayout != null){
			PreferenceStore.getInstance(this).putInt(layoutParams.x, "peipei_float_x");
			PreferenceStore.getInstance(this).putInt(layoutParams.y, "peipei_float_y");
			windowManager.removeView(floatLayout);
		}
	}

	private void setupFloatingView() {
		layoutParams = new WindowManager.LayoutParams();
		windowManager = (WindowManager) getApplication().getSystemService(
				getApplication().WINDOW_SERVICE);
		// TYPE_PHONE draws the window above other apps, which on Android needs the overlay
		// permission.
		layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		layoutParams.format = PixelFormat.RGBA_8888;
		// FLAG_NOT_FOCUSABLE lets key input pass to the windows behind the ball.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// With LEFT|TOP gravity, x and y are offsets from the top-left corner, which matches the
		// raw screen coordinates the touch listener uses.
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.x = PreferenceStore.getInstance(this).getInt("peipei_float_x", 0);
		layoutParams.y = PreferenceStore.getInstance(this).getInt("peipei_float_y", 0);
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		LayoutInflater inflater = LayoutInflater.from(getApplication());
		//获取浮动窗口视图所在布局
		floatLayout = (LinearLayout) inflater.inflate(R.layout.float_layout, null);
		//添加floatLayout
		windowManager.addView(floatLayout, layoutParams);
		
		floatIcon = (ImageView) floatLayout.findViewById(R.id.float_id);
		// Measuring with UNSPECIFIED fills in the measured sizes before the first layout pass; the
		// touch listener relies on them to centre the icon.
		floatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		floatIcon.setOnTouchListener(new FloatingTouchListener(this));
		floatIcon.setOnClickListener(new FloatingClickListener(this));
		floatIcon.setOnLongClickListener(new FloatingLongClickListener(this));
		if (BAApplication.floatIcon != null)
			floatIcon.setImageBitmap(BAApplication.floatIcon);
		// With no show room, statusView stays null and the status and progress views keep their
		// layout defaults.
		if (BAApplication.showRoom != null){
			long id = BAApplication.showRoom.getRoomId();
			statusView = (ImageView) floatLayout.findViewById(R.id.float_show_room_status);
			// A positive room id starts the status animation and shows the progress view;
			// otherwise both are hidden.
			if (id > 0){
				AnimationDrawable anim = (AnimationDrawable) statusView.getBackground();
				anim.start();
				statusView.setVisibility(View.VISIBLE);
				floatLayout.findViewById(R.id.float_pb).setVisibility(View.VISIBLE);
			}else{
				statusView.setVisibility(View.GONE);
				floatLayout.findViewById(R.id.float_pb).setVisibility(View.GONE);
			}
		}
	}
	
}
