/*
 * Runs the login and registration flows and reports results to the caller's callbacks. login and
 * prefetch start a TasksManager login straight from the first cached account. loginFromPayHub,
 * loginForApp and registerAccount instead build a LoginDialog or RegisterDialog with this object
 * as listener. The listener methods onLoginResult and onRegisterResult fill TasksManager's shared
 * fields (taskType, username, credential, userDc) before each login or register call. All state
 * lives in one singleton, so starting a new flow overwrites the previous flow's context and
 * callback.
 */
package com.fentenix.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentenix.mpay.ifmgr.IAccountCallback;
import com.fentenix.mpay.ifmgr.IAccountExCallback;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceLoader;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.ui.dialog.LoginDialog;
import com.fentenix.ui.dialog.RegisterDialog;

import java.util.ArrayList;

public class LoginManager implements LoginDialog.LoginDialogListener, RegisterDialog.RegisterDialogListener{

	static final String logTag = LoginManager.class.getSimpleName();
	
	private static LoginManager instance;
	public boolean autoLogin = false;
	public LoginMode mode;
	public enum LoginMode{APP, PREFETCH, START_PAY, IN_PAY_HUB};
	public int status = 0;
	public String username;
	public long startTime = -1l;
	private String token;
	String userDc = "";
	/**
	 * When true, cancelling either dialog shows forceMessage instead of closing it.
	 */
	private boolean forceRelogin = false;
	private boolean registerMode = false;
	Context mCtx;
	/**
	 * Receives dialog results. loginFromPayHub and loginForApp set it to a wrapper around the
	 * caller's ex callback.
	 */
	private IAccountCallback callback;
	private IAccountExCallback exCallback;
	LoginDialog mLoginDialog;
	RegisterDialog mRegDialog;
	private String forceMessage = "";
	
	private LoginManager(){
		
	}
	
	public static synchronized LoginManager getInstance(){
		if(instance == null){
			instance = new LoginManager();
		}
		return instance;
	}
	
	/**
	 * isShow chooses the progress task or the silent one. The casts require mCtx to be an
	 * Activity.
	 */
	private void loginNewAccount(IAccountCallback pCB, boolean isShow)
	{
		TasksManager.getInstance().taskType = 4;
		TasksManager.Task mTask;
		if (isShow)
		{
			mTask = new LoginProgressTask(this, (Activity) mCtx,
					"正在登录中, 请稍候...", pCB);
		}else 		{
			mTask = new LoginCallbackTask(this, pCB);
		}
		TasksManager.getInstance().login((Activity) mCtx, mTask, pCB);
	}
	
	private void loginWithUserDc(String pUserDc, IAccountCallback pCB, boolean isShow) {
		// The userDc is placed on TasksManager before the task is built and login starts.
		TasksManager.getInstance().userDc = pUserDc;
		TasksManager.getInstance().taskType = 2;
		TasksManager.Task mTask;
		if (isShow) {
			mTask = new KeyedLoginProgressTask(this, (Activity) mCtx,
					"正在登录, 请稍候...", pCB);
		} else {
			mTask = new KeyedLoginTask(this, pCB);
		}
		TasksManager.getInstance().login((Activity)mCtx, mTask, pCB);
	}
	
	private void showRegisterDialog(boolean isKeepAccount){
		// onRegisterResult reads this flag when a forced registration is cancelled.
		registerMode = true;
		mRegDialog = new RegisterDialog(mCtx, forceRelogin,isKeepAccount);
		mRegDialog.setListener(this);
	}
	
	private void showLoginDialog(){
		registerMode = false;
		mLoginDialog = new LoginDialog(mCtx, forceRelogin);
		mLoginDialog.setListener(this);
	}
	
	/**
	 * Clears only per-login values; callback, exCallback, mode and mCtx are kept.
	 */
	private void resetState(){
		username = "";
		token = "";
		userDc = "";
		autoLogin = false;
		forceRelogin = false;
	}

	/**
	 * LoginDialog回调
	 */
	@Override
	public void onLoginResult(int resultCode, String pUsername,String userDc,boolean isAutoUserDC) {
		// Code 0 starts a login, 1 switches to registration and 2 cancels.
		switch(resultCode){
		case 0:{
			IAccountCallback callback=this.callback;
			// The login source is chosen from the stored userDc looked up by name, a name alone,
			// or a name plus the typed credential. findUserDc may return null when the name is not
			// cached.
			if (isAutoUserDC){
				TasksManager.getInstance().taskType = 2;
				TasksManager.getInstance().userDc = AccountCache.getInstance().findUserDc((Activity)mCtx, pUsername);
			}else if(TextUtils.isEmpty(userDc)){
				TasksManager.getInstance().taskType = 5;
				TasksManager.getInstance().username = pUsername;
			}else{
				TasksManager.getInstance().taskType = 1;
				TasksManager.getInstance().username = pUsername;
				TasksManager.getInstance().credential =userDc;
			}
			TasksManager.getInstance().login((Activity)mCtx,new LoginResultTask(this, (Activity)mCtx,"正在登录中, 请稍候...", callback,isAutoUserDC), callback);
			break;
		}
		case 1:{
			mLoginDialog.close();
			mLoginDialog.release();
			Logger.log("注册调用  ");
			// Passes the current callback and force flag through, with isKeepAccount false.
			registerAccount(mCtx,this.callback,forceRelogin,false);
			break;
		}
		case 2:{
			Logger.log("mIsForce:" + forceRelogin);
			// Under forced relogin the dialog stays open and only the toast appears.
			if(!forceRelogin){
				mLoginDialog.close();
				mLoginDialog.release();
				this.callback.onCallBack(2, null);
			}else{
				Toast.makeText(mCtx, forceMessage, Toast.LENGTH_SHORT).show();
			}
			break;
		}
		}
	}
	
	/**
	 * 付款时调用的登录方法
	 */
	public void login(Activity activity,IAccountCallback pAccCB){
		mode=LoginMode.START_PAY;
		mCtx=activity;
		IAccountCallback pCB=pAccCB;
		resetState();
		// The cache is re-read here, and index 0 of its sorted list supplies the account.
		ArrayList mAccounts=AccountCache.getInstance().getAccountList(activity);
		if(mAccounts==null||mAccounts.isEmpty()){
			this.loginNewAccount(new LoginFallbackTask(this, pCB), true);			
		}else{
			userDc=((AccountRecord)mAccounts.get(0)).getUserDc();
			username=((AccountRecord)mAccounts.get(0)).getUsername();
			// An empty userDc, such as one cleared by clearByUserDc, falls back to a new-account
			// login.
			if(!TextUtils.isEmpty(userDc)){
				loginWithUserDc(userDc, new AccountRecordLoginTask(this,pCB,activity), true);
			}else{
				loginNewAccount(new NoAccountLoginTask(this, pCB),true);
			}
		}
	}
	public void loginFromPayHub(Activity activity , IAccountExCallback pAccExCB){
		mode = LoginMode.IN_PAY_HUB;
		exCallback = pAccExCB;
		mCtx = activity;
		resetState();
		// Dialog results reach the ex callback through this adapter.
		callback = new ExCallbackAdapter(this, pAccExCB);
		this.showLoginDialog();
	}
	public void loginForApp(Activity activity,IAccountExCallback pAccExCB, boolean pIsForce){
		mode = LoginMode.APP;
		resetState();
		exCallback = pAccExCB;
		mCtx = activity;
		forceRelogin = pIsForce;
		if(forceRelogin){
			// init runs before getString so the message can be loaded.
			ResourceLoader.init(activity);
			forceMessage = ResourceLoader.getString("pay_account_relogin");
		}
		callback = new AppLoginCallback(this, activity,pAccExCB);
		showLoginDialog();
	}
	public void registerAccount(Context context, IAccountCallback pCB, boolean isForce,boolean isKeepAccount){
		mCtx = context;
		// Replaces the callback. The call from onLoginResult passes this.callback, so there it
		// stays the same.
		callback = pCB;
		forceRelogin = isForce;
		if(forceRelogin){
			ResourceLoader.init(context);
			forceMessage = ResourceLoader.getString("pay_account_ledreg_rereg");
		}
		showRegisterDialog(isKeepAccount);
	}

	/**
	 * RegisterDialog回调
	 */
	@Override
	public void onRegisterResult(boolean success, String pUsername, String pToken) {
		// On success the name and token become TasksManager's username and credential for the
		// register call.
		if(success){
			username=pUsername;
			token=pToken;
			String str1 = username;
			String str2 = token;
			IAccountCallback callback=this.callback;
			TasksManager.getInstance().username = str1;
			TasksManager.getInstance().credential = str2;
			TasksManager.getInstance().register((Activity) mCtx, new RegisterProgressTask(this, (Activity) mCtx,
					"正在注册, 请稍候...", callback), callback);
		}else{
			// Without forcing, cancelling closes the dialog and reports code 2.
			if(!forceRelogin){
				mRegDialog.close();
				mRegDialog.release();
				this.callback.onCallBack(2, null);
			}else{
				// Under forcing, this acts only when registerMode is false. loginForApp replaces
				// this.callback first, so the code-2 report goes to the new AppLoginCallback.
				if(!registerMode){
					Toast.makeText(mCtx, forceMessage, Toast.LENGTH_SHORT).show();
					mRegDialog.close();
					mRegDialog.release();
					loginForApp((Activity) mCtx, exCallback, true);
					this.callback.onCallBack(2, null);
				}
			}
		}
	}

	/**
	 * Same account choice as login, but mode is PREFETCH and no progress is shown.
	 */
	public void prefetch(Activity activity, IAccountCallback pCB) {
		mode=LoginMode.PREFETCH;
		mCtx=activity;
		resetState();
		ArrayList accounts=AccountCache.getInstance().getAccountList(activity);
		if(accounts==null||accounts.isEmpty()){
			this.loginNewAccount(new PrefetchFallbackTask(this, pCB), false);			
		}else{
			userDc=((AccountRecord)accounts.get(0)).getUserDc();
			username=((AccountRecord)accounts.get(0)).getUsername();
			if(!TextUtils.isEmpty(userDc)){
				loginWithUserDc(userDc, new PrefetchKeyedTask(this,pCB), false);
			}else{
				loginNewAccount(new PrefetchNoAccountTask(this, pCB),false);
			}
		}
	}
	
}
