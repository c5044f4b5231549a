package com.valtetor.peipei.activity.mine;

import android.app.Activity;

/**
 * The missions page (the mine page's area). ResultDialog opens it; the screen itself comes into
 * the build with its area.
 */
public class MineMissionsActivity extends Activity {
}
