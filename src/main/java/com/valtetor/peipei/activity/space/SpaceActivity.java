package com.valtetor.peipei.activity.space;

import android.app.Activity;

/**
 * The screen of a user's space page (the space screens' area). The chat rows open it; the screen itself comes into the build with its area.
 */
public class SpaceActivity extends Activity {
}
