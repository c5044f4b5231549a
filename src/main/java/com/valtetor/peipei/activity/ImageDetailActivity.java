package com.valtetor.peipei.activity;

import android.app.Activity;

/**
 * The full-screen picture pager. A chat picture opens it; the screen itself comes into the build
 * with the chat's pictures (ImagePageChangeListener, ImagePagerController).
 */
public class ImageDetailActivity extends Activity {
}
