/*
 * Lets the user drag the floating ball: on each move event it recentres the icon under the finger
 * and pushes the new position to the window manager.
 */
package com.valtetor.peipei.service;

import android.view.MotionEvent;
import android.view.View;

class FloatingTouchListener implements View.OnTouchListener{

	PeipeiFloatingService service;
	
	FloatingTouchListener(PeipeiFloatingService service){
		this.service = service;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		try {
			switch (event.getAction()) {
			// 移动时重新设置位置
			case MotionEvent.ACTION_MOVE:
				// The icon is centred on the finger; a raw x of 500 with an icon 100 wide gives x
				// = 450. For y, a further 25 pixels is subtracted.
				service.layoutParams.x = (int) event.getRawX() - 
					PeipeiFloatingService.floatIcon.getMeasuredWidth() / 2;
				service.layoutParams.y = (int) event.getRawY() - 
					PeipeiFloatingService.floatIcon.getMeasuredHeight()
							/ 2 - 25;
				// 更新悬浮球控件位置
				service.windowManager.updateViewLayout(service.floatLayout, service.layoutParams);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning false leaves the event unconsumed, so the click and long-click listeners on
		// the same icon still fire.
		return false;
	}

}
