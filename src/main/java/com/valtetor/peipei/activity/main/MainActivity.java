package com.valtetor.peipei.activity.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.account.LoginActivity;
import com.valtetor.peipei.activity.main.rank.RankPagerAdapter;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.protocol.show.RoomItem;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * The home screen: a tab host. Each tab is a view of the bar and the page it shows (the hall, the
 * rank pager, the messages, the mine page); a tab's tap shows its page and hides the others. It goes back to login when the
 * user logs out or the session is no longer valid.
 */
public class MainActivity extends BaseActivity {

	private ViewPager rankPager;
	private View[] tabs;
	private View[] pages;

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
		// The hall and mine pages are added once here; the messages page waits for its first tap.
		getSupportFragmentManager().beginTransaction().add(R.id.main_hall, new MainHallFragment()).commit();
		getSupportFragmentManager().beginTransaction().add(R.id.main_mine, new MainMineFragment()).commit();
		tabs = new View[] { findViewById(R.id.main_tab_hall), findViewById(R.id.main_tab_rank), findViewById(R.id.main_tab_message),
				findViewById(R.id.main_tab_mine) };
		// pages[i] belongs to tabs[i]. selectTab needs both arrays in the same order and of the
		// same length.
		pages = new View[] { findViewById(R.id.main_hall), rankPager, findViewById(R.id.main_message_container),
				findViewById(R.id.main_mine) };
		for (View tab : tabs) {
			tab.setOnClickListener(this);
		}
		// The screen opens on the hall.
		selectTab(0);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		for (int i = 0; i < tabs.length; i++) {
			if (v == tabs[i]) {
				selectTab(i);
			}
		}
		// The messages tab: the session list (MineMessageFragment), made when it is first shown.
		if (v.getId() == R.id.main_tab_message && getSupportFragmentManager().findFragmentByTag("MineMessageFragment") == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.main_message_container,
					new MineMessageFragment(), "MineMessageFragment").commit();
		}
	}

	private void selectTab(int index) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
			tabs[i].setBackgroundResource(i == index ? R.drawable.main_bar_tab1_bg_pr : R.drawable.main_bar_tab1_bg_on);
			((TextView) tabs[i]).setTextColor(getResources().getColor(i == index ? R.color.peach : R.color.gray));
			pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Back from a minimised show room: the owner's avatar is loaded for the floating ball, which
	 * FloatingIconLoadListener then starts.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// All three must hold; otherwise no ball is loaded on resume.
		if (BAApplication.showRoom != null && !BAApplication.inShowRoom && BAApplication.currentRoom == null) {
			// The stored head path gets an http scheme and the "@true@80@80" suffix before
			// loading.
			ImageLoader.getInstance().loadImage("http://" + BAApplication.showRoom.getUserInfo().getHeadPic() + "@true@80@80",
					new FloatingIconLoadListener(this, new RoomItem(BAApplication.showRoom)));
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
			// Finished, so back does not return to the home of the ended session.
			finish();
		}
	}
}
