package com.valtetor.peipei.activity.skill;

import android.app.Activity;

/**
 * The screen of a skill's detail page (the skill screens' area). The chat rows open it; the screen itself comes into the build with its area.
 */
public class SkillDetailActivity extends Activity {
}
