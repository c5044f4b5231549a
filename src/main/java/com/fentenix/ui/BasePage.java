/*
 * Keeps a stack of earlier pages: beforePageChange pushes the current page, and close pops the top
 * one back into the container and refreshes it. checkReady uses that stack for the back key.
 * finishPayment drops all but the bottom entry before closing, which lands on the first saved
 * page. The three failure-style methods all show the same pending toast.
 */
package com.fentenix.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fentenix.ui.page.PageView;

import java.util.Stack;

/**
 * 收银台页面容器: 打开新页面前保存当前页面, 返回时回到上一页面
 */
public abstract class BasePage {
	protected Activity activity;
	protected ViewGroup container;
	protected PageView currentPage;
	private Stack<PageView> pages = new Stack<PageView>();

	public BasePage(Activity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
	}

	protected abstract void buildPage();

	/**
	 * 打开新页面前调用, 保存当前页面
	 */
	protected final void beforePageChange() {
		pages.push(currentPage);
	}

	/**
	 * 回到上一页面并刷新它; 在首页时不做什么
	 */
	public final void close() {
		if (pages.isEmpty()) {
			return;
		}
		currentPage = pages.pop();
		container.removeAllViews();
		container.addView(currentPage.view);
		currentPage.refresh();
	}

	/**
	 * 返回键: 打开了其它页面时回到上一页面并返回 true; 在首页返回 false
	 */
	public boolean checkReady() {
		if (pages.isEmpty()) {
			return false;
		}
		close();
		return true;
	}

	public final View getView() {
		return currentPage.view;
	}

	/**
	 * 结束支付表单或充值, 回到收银台首页
	 */
	public final void finishPayment() {
		// E.g. with three saved pages, two are popped and close restores the oldest one.
		while (pages.size() > 1) {
			pages.pop();
		}
		close();
	}

	/**
	 * 支付结果待确认
	 */
	public final void showPayPending() {
		Toast.makeText(activity, "支付结果确认中，请稍后查看", Toast.LENGTH_SHORT).show();
	}

	public final void showFailure() {
		showPayPending();
	}

	public final void handlePayError() {
		showPayPending();
	}
}
