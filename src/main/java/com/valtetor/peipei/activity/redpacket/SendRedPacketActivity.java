package com.valtetor.peipei.activity.redpacket;

import android.app.Activity;

/**
 * The screen that sends a red packet into a group chat (the red packets' area). The chat's menu
 * opens it; the screen itself comes into the build with its area.
 */
public class SendRedPacketActivity extends Activity {
}
