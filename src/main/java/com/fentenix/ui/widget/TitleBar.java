/*
 * Finds a title bar's back button, title text and right button by resource name inside the given
 * bar view. Callers can then hide the back button, set the title and attach click handlers.
 */
package com.fentenix.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenix.ui.res.ResourceHelper;

/**
 * 标题栏: 左边返回按钮, 标题, 右边按钮(iv_rightbutton_aipay)
 */
public class TitleBar {
	private View leftButton;
	private TextView titleView;
	private ImageView rightButton;

	public TitleBar(Context context, View titleBar) {
		leftButton = titleBar.findViewById(ResourceHelper.getId(context, "iv_back_aipay"));
		titleView = (TextView) titleBar.findViewById(ResourceHelper.getId(context, "tv_title_aipay"));
		// Each lookup searches only inside titleBar, so that layout must hold all three ids, or
		// later calls fail on a null view.
		rightButton = (ImageView) titleBar.findViewById(ResourceHelper.getId(context, "iv_rightbutton_aipay"));
	}

	/**
	 * 收银台首页没有返回按钮
	 */
	public void init() {
		leftButton.setVisibility(View.GONE);
	}

	public void setRightButton(int drawableId, View.OnClickListener listener) {
		rightButton.setImageResource(drawableId);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(listener);
	}

	public void setLeftClickListener(View.OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}

	public void setListener(View.OnClickListener listener) {
		setLeftClickListener(listener);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}
}
