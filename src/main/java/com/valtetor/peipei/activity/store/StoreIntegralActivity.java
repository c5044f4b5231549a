package com.valtetor.peipei.activity.store;

import android.app.Activity;

/**
 * The screen of the integral store (the store screens' area). The chat rows open it; the screen itself comes into the build with its area.
 */
public class StoreIntegralActivity extends Activity {
}
