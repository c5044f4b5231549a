/*
 * Holds the current login inputs in public fields and builds a fresh AuthTask from them on each
 * call. The given Task is both the start hook and the listener that receives AuthTask's final
 * result.
 */
package com.fentenix.account;

import android.app.Activity;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 登录与注册任务: 按 taskType 组装 AuthTask 并执行
 * taskType: 1 账号+密码, 2 userDc, 4 匿名(新账号), 5 只有账号
 */
public class TasksManager {

	private static TasksManager instance;
	public int taskType;
	public String userDc;
	public String username;
	public String credential;

	public static synchronized TasksManager getInstance() {
		if (instance == null) {
			instance = new TasksManager();
		}
		return instance;
	}

	public void login(Activity activity, Task task, IAccountCallback callback) {
		AuthTask authTask = new AuthTask();
		authTask.requestType = taskType;
		authTask.userName = username;
		// Types 4 and 5 leave extra null, so only the user name goes with them.
		if (taskType == 2) {
			authTask.extra = userDc;
		} else if (taskType == 1) {
			authTask.extra = credential;
		}
		// onStart runs before init, so any progress dialog is up before the first request.
		task.onStart();
		authTask.init(activity, task);
	}

	public void register(Activity activity, Task task, IAccountCallback callback) {
		AuthTask authTask = new AuthTask();
		authTask.register = true;
		// Registration always sends requestType 1 with credential as the password, whatever
		// taskType holds.
		authTask.requestType = 1;
		authTask.userName = username;
		authTask.extra = credential;
		task.onStart();
		authTask.init(activity, task);
	}

	/**
	 * 任务: 接收 AuthTask 的结果, onStart 在请求发出前调用
	 */
	abstract static class Task implements AuthTask.LoginListener {
		void onStart() {
		}
	}
}
