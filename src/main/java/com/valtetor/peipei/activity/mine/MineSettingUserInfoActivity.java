package com.valtetor.peipei.activity.mine;

import android.app.Activity;

/**
 * The screen of my own profile page (the mine screens' area). The chat rows open it; the screen itself comes into the build with its area.
 */
public class MineSettingUserInfoActivity extends Activity {
}
