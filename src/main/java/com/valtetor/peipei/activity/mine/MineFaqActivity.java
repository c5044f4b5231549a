package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.valtetor.peipei.util.ActivityHelper;

/**
 * The help page (the mine screens' area) at one of its topics. The chat's system notices open it;
 * the screen itself comes into the build with its area.
 */
public class MineFaqActivity extends Activity {

	public static void open(Context context, int topic) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", topic);
		ActivityHelper.startActivity(context, MineFaqActivity.class, bundle);
	}
}
