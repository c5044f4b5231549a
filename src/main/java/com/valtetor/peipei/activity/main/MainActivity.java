package com.valtetor.peipei.activity.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.account.LoginActivity;
import com.valtetor.peipei.activity.main.rank.RankPagerAdapter;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * The home screen: a tab host (the rank pager for now). It goes back to login when the user logs
 * out or the session is no longer valid.
 */
public class MainActivity extends BaseActivity {

	private ViewPager rankPager;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		rankPager = (ViewPager) findViewById(R.id.main_rank_pager);
		rankPager.setAdapter(new RankPagerAdapter(getSupportFragmentManager()));
		findViewById(R.id.main_tab_rank).setSelected(true);
		findViewById(R.id.main_tab_message).setOnClickListener(this);
	}

	/** The messages tab: the session list (MineMessageFragment) takes the rank pager's place. */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.main_tab_message) {
			rankPager.setVisibility(View.GONE);
			findViewById(R.id.main_message_container).setVisibility(View.VISIBLE);
			if (getSupportFragmentManager().findFragmentByTag("MineMessageFragment") == null) {
				getSupportFragmentManager().beginTransaction().add(R.id.main_message_container,
						new MineMessageFragment(), "MineMessageFragment").commit();
			}
		}
	}

	/**
	 * The home screen goes away: InitTask starts the chat service and tears down the request
	 * network (it waits for the pools, so it runs off the main thread).
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		new Thread(new InitTask(this)).start();
	}

	/** Page 63: the user logged out; page 27: the server no longer knows the session. */
	@Override
	public void onEvent(MessageEvent event) {
		super.onEvent(event);
		if (event.getPageIndex() == 63 || event.getPageIndex() == 27) {
			ActivityHelper.startActivity(this, LoginActivity.class);
			finish();
		}
	}
}
