/*
 * Builds a ranking screen with total, week and day tabs, a pull-to-refresh list and a header that
 * shows the first three entries in their own slots. initViews wires the tabs and list to this
 * fragment's handlers and adds the header. onCreateView styles the tabs and calls loadData, which
 * restyles them and calls the loadRankData hook that a subclass fills in. The subclass passes
 * results to onRankDataLoaded, which picks the visible value rows, fills the header from up to
 * three entries, gives the rest to the adapter and sets the refresh mode. currentType, adapter,
 * listView and the image loaders are inherited and shared with subclasses.
 */
package com.valtetor.peipei.activity.main.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.rank.UserClickListener;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.common.util.ListUtils;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.model.user.AvatarLoader;

import java.util.ArrayList;

public class RankGlamourBaseFragment extends RankBaseFragment {
	protected View headView;
	protected LinearLayout topThreeLayout;
	protected ImageView firstRankImage;
	protected ImageView secondRankImage;
	protected ImageView thirdRankImage;
	private TextView topMaleGoldText;
	private TextView topFemaleGlamourText;
	private TextView secondMaleGoldText;
	private TextView secondFemaleGlamourText;
	private TextView thirdMaleGoldText;
	private TextView thirdFemaleGlamourText;

	protected TextView dayTab;
	protected TextView weekTab;
	protected TextView totalTab;
	
	private LinearLayout topMaleGoldLayout;
	private LinearLayout secondMaleGoldLayout;
	private LinearLayout thirdMaleGoldLayout;
	private LinearLayout topFemaleGlamourLayout;
	private LinearLayout secondFemaleGlamourLayout;
	private LinearLayout thirdFemaleGlamourLayout;
    
    protected ImageView topLevelHeadImage;
    protected ImageView secondLevelHeadImage;
    protected ImageView thirdLevelHeadImage;
	private TextView thirdFirstNameText;
	private TextView topSecondNameText;
	private TextView topFirstNameText;
	private ImageView firstIdentifyIcon;
	private ImageView secondIdentifyIcon;
	private ImageView thirdIdentifyIcon;
    protected ImageView topGradeIcon;
    protected ImageView secondGradeIcon;
    protected ImageView thirdGradeIcon;

	protected void initViews(View view) {
		totalTab = (TextView) view.findViewById(R.id.btn_head_rank_total);
		totalTab.setOnClickListener(this);
		weekTab = (TextView) view.findViewById(R.id.btn_head_rank_week);
		weekTab.setOnClickListener(this);
		dayTab = (TextView) view.findViewById(R.id.btn_head_rank_day);
		dayTab.setOnClickListener(this);

		listView = (PullToRefreshListView) view.findViewById(R.id.rank_glamour_listview);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

		// The header is inflated without a parent and added before setAdapter, because older
		// ListView versions reject a header added after an adapter is set.
		headView = getActivity().getLayoutInflater().inflate(R.layout.head_rank, null);
		((ListView) listView.getRefreshableView()).addHeaderView(headView);
		listView.setAdapter(adapter);

		topThreeLayout = (LinearLayout) headView.findViewById(R.id.ll_head_rank_top_three);
		int screenWidth = ScreenUtils.getScreenWidth(getActivity());
		// Slot width is a third of the screen after a 23dp margin, and the header height is two
		// slot widths plus 30dp. For example, on a 1080px screen where 23dp comes to 69px and 30dp
		// to 90px, the width is (1080 - 69) / 3 = 337 with integer division, and the height is 2 *
		// 337 + 90 = 764px.
		int topWidth = (screenWidth - ActivityHelper.dpToPx(getActivity(), 22 + 1)) / 3;
		topThreeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, topWidth * 2 + ActivityHelper.dpToPx(getActivity(), 30)));

		firstRankImage = (ImageView) headView.findViewById(R.id.iv_rank_first);
		secondRankImage = (ImageView) headView.findViewById(R.id.iv_rank_second);
		thirdRankImage = (ImageView) headView.findViewById(R.id.iv_rank_third);
		topLevelHeadImage = (ImageView) headView.findViewById(R.id.iv_top_level_head1);
		secondLevelHeadImage = (ImageView) headView.findViewById(R.id.iv_second_level_head);
		thirdLevelHeadImage = (ImageView) headView.findViewById(R.id.iv_third_level_head);
		topFirstNameText = (TextView) headView.findViewById(R.id.tv_rank_top_first_name);
		topSecondNameText = (TextView) headView.findViewById(R.id.tv_rank_top_second_name);
		thirdFirstNameText = (TextView) headView.findViewById(R.id.tv_rank_third_first_name);
		topMaleGoldText = (TextView) headView.findViewById(R.id.tv_rank_top_male_gold);
		secondMaleGoldText = (TextView) headView.findViewById(R.id.tv_rank_second_male_gold);
		thirdMaleGoldText = (TextView) headView.findViewById(R.id.tv_rank_third_male_gold);
		topFemaleGlamourText = (TextView) headView.findViewById(R.id.tv_rank_top_female_glamour);
		secondFemaleGlamourText = (TextView) headView.findViewById(R.id.tv_rank_second_female_glamour);
		thirdFemaleGlamourText = (TextView) headView.findViewById(R.id.tv_rank_third_female_glamour);
		
		topFemaleGlamourLayout = (LinearLayout) headView.findViewById(R.id.ll_rank_top_female_glamour);
		secondFemaleGlamourLayout = (LinearLayout) headView.findViewById(R.id.ll_rank_second_female_glamour);
		thirdFemaleGlamourLayout = (LinearLayout) headView.findViewById(R.id.ll_rank_third_female_glamour);
		topMaleGoldLayout = (LinearLayout) headView.findViewById(R.id.ll_rank_top_male_gold);
		secondMaleGoldLayout = (LinearLayout) headView.findViewById(R.id.ll_rank_second_male_gold);
		thirdMaleGoldLayout = (LinearLayout) headView.findViewById(R.id.ll_rank_third_male_gold);
		
		firstIdentifyIcon = (ImageView) headView.findViewById(R.id.item_broadcast_head_identify_first);
		secondIdentifyIcon = (ImageView) headView.findViewById(R.id.item_broadcast_head_identify_sec);
		thirdIdentifyIcon = (ImageView) headView.findViewById(R.id.item_broadcast_head_identify_three);
		topGradeIcon = (ImageView) headView.findViewById(R.id.iv_top_gradeinfo);
		secondGradeIcon = (ImageView) headView.findViewById(R.id.iv_second_gradeinfo);
		thirdGradeIcon = (ImageView) headView.findViewById(R.id.iv_third_gradeinfo);
	}

	/**
	 * Runs under the fragment's lock. requestType 1 replaces the list and any other value appends
	 * to it. isTopPart decides whether the first three entries move into the header. isGlamour
	 * only picks which value row is visible, because bindRankItem writes the same number into both
	 * rows. dataType 0 allows pulling from both ends; any other value allows only pull-from-start.
	 */
	protected synchronized void onRankDataLoaded(boolean isTopPart, int dataType, int requestType, boolean isGlamour, UserInfoList userInfoList) {
		listView.onRefreshComplete();
		if(isGlamour) {
			topMaleGoldLayout.setVisibility(View.VISIBLE);
			secondMaleGoldLayout.setVisibility(View.VISIBLE);
			thirdMaleGoldLayout.setVisibility(View.VISIBLE);
			topFemaleGlamourLayout.setVisibility(View.GONE);
			secondFemaleGlamourLayout.setVisibility(View.GONE);
			thirdFemaleGlamourLayout.setVisibility(View.GONE);
		} else {
			topMaleGoldLayout.setVisibility(View.GONE);
			secondMaleGoldLayout.setVisibility(View.GONE);
			thirdMaleGoldLayout.setVisibility(View.GONE);
			topFemaleGlamourLayout.setVisibility(View.VISIBLE);
			secondFemaleGlamourLayout.setVisibility(View.VISIBLE);
			thirdFemaleGlamourLayout.setVisibility(View.VISIBLE);
		}
		

		// With no adapter, only the refresh indicator and the row visibility change.
		if (adapter != null) {
			if (requestType == 1) {
				adapter.clearItems();
				if (isTopPart) {
					ArrayList<UserInfo> userList = new ArrayList<UserInfo>();
					// For a replace, the result is split: entries 0 to 2 go to the header and
					// entries from index 3 go to the list. For example, 5 entries bind three slots
					// and leave entries 3 and 4 for the adapter. With 1 or 2 entries the adapter
					// gets an empty list, and the header slots that have no entry are not touched
					// here.
					if (!ListUtils.isEmpty(userInfoList)) {
						topThreeLayout.setVisibility(View.VISIBLE);
						int listItemCount = userInfoList.size();
						if (listItemCount == 1) {
							bindTopThree(userInfoList, false, false);
						} else if (listItemCount == 2) {
							bindTopThree(userInfoList, true, false);
						} else {
							int itemCount = userInfoList.size();
							for (int i = 3; i < itemCount; i++) {
								userList.add(userInfoList.get(i));
							}
							bindTopThree(userInfoList, true, true);
						}
						adapter.setItems(userList);
					} else {
						topThreeLayout.setVisibility(View.GONE);
						adapter.setItems(userInfoList);
					}
				} else {
					topThreeLayout.setVisibility(View.GONE);
					adapter.setItems(userInfoList);
				}
			} else {
				// A result that is appended goes through toItemList and leaves the header as it
				// is.
				adapter.addItems(adapter.toItemList(userInfoList));
			}

			if (dataType == 0) {
				listView.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
		}
	}

	/**
	 * The flags say whether slots two and three have data. The caller must pass at least 2 entries
	 * when flagSecond is set and at least 3 when flagThird is set, or the get call fails.
	 */
	private void bindTopThree(UserInfoList dataList, boolean flagSecond, boolean flagThird) {
		bindRankItem(dataList.get(0), topFirstNameText, firstRankImage, topMaleGoldText, topFemaleGlamourText,topLevelHeadImage,firstIdentifyIcon);
		if (flagSecond) {
			bindRankItem(dataList.get(1), topSecondNameText, secondRankImage, secondMaleGoldText, secondFemaleGlamourText,secondLevelHeadImage,secondIdentifyIcon);
		}
		if (flagThird) {
			bindRankItem(dataList.get(2), thirdFirstNameText, thirdRankImage, thirdMaleGoldText, thirdFemaleGlamourText,thirdLevelHeadImage,thirdIdentifyIcon);
		}
	}

	/**
	 * A null entry leaves the slot's views as they were.
	 */
	private void bindRankItem(final UserInfo userInfo, TextView nameText, ImageView headImage, TextView goldText, TextView glammountText,ImageView levelHeadImage,ImageView identifyIcon) {
		if (userInfo != null) {
			// flag bit 0x20 shows the identity icon
			if ((userInfo.userStatus.intValue() & 0x20) > 0) {
				identifyIcon.setVisibility(View.VISIBLE);
			} else {
				identifyIcon.setVisibility(View.GONE);
			}
			// Remarks come from a preference store named after the current user's uid plus
			// "_remark", so uid 1001 reads store "1001_remark". A non-empty remark is shown in
			// place of the nickname.
			String remark = PreferenceStore.getInstance(getActivity(), BAApplication.currentUser.uid.intValue() + "_remark")
					.getRemark(userInfo.uid.intValue());
			nameText.setText(TextUtils.isEmpty(remark) ? new String(userInfo.nick) : remark);

			// A tap on the avatar is handled by a UserClickListener holding this entry.
			headImage.setOnClickListener(new UserClickListener(userInfo, getActivity()));
			final String imgUrl = new String(userInfo.headPicKey) + "@false@425@425";
			imageLoader.displayImage("http://" + imgUrl, headImage, imageLoader2);

			// Both value rows get the same rankNum; the visibility set in onRankDataLoaded decides
			// which one the user sees.
			goldText.setText(String.valueOf(userInfo.rankNum.intValue()));
			glammountText.setText(String.valueOf(userInfo.rankNum.intValue()));
			DisplayImageOptions imageFactory = ImageLoaderFactory.getImageLoader(getActivity());
			//设置等级
			AvatarLoader.loadGradeImage(getActivity(), imageLoader, imageFactory, new String(userInfo.gradeInfo), levelHeadImage);
		}
	}
	
	// 根据用户的切换tab,更改不同的样式
	private void updateTabStyles() {
		// currentType 2, 3 and 4 select the total, week and day tabs. The selected tab gets the
		// _pr background and peach text, and the other tabs get _on and gray. The header is hidden
		// on total and week and shown only on day. Any other value leaves the styles unchanged.
		if (currentType == 2) {
			topThreeLayout.setVisibility(View.GONE);
			totalTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_pr);
			totalTab.setTextColor(getActivity().getResources().getColor(R.color.peach));
			weekTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_on);
			weekTab.setTextColor(getActivity().getResources().getColor(R.color.gray));
			dayTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_on);
			dayTab.setTextColor(getActivity().getResources().getColor(R.color.gray));
		} else if (currentType == 3) {
			topThreeLayout.setVisibility(View.GONE);
			totalTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_on);
			totalTab.setTextColor(getActivity().getResources().getColor(R.color.gray));
			weekTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_pr);
			weekTab.setTextColor(getActivity().getResources().getColor(R.color.peach));
			dayTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_on);
			dayTab.setTextColor(getActivity().getResources().getColor(R.color.gray));
		} else if (currentType == 4) {
			totalTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_on);
			totalTab.setTextColor(getActivity().getResources().getColor(R.color.gray));
			weekTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_on);
			weekTab.setTextColor(getActivity().getResources().getColor(R.color.gray));
			dayTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_pr);
			dayTab.setTextColor(getActivity().getResources().getColor(R.color.peach));
			topThreeLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/** Fetches the list of the selected tab; a subclass that loads in loadData itself leaves it empty. */
	protected void loadRankData() {
	}

	@Override
	protected void loadData() {
		// Styles are updated before the fetch starts, so the tab change shows while the request is
		// pending.
		updateTabStyles();
		loadRankData();
	}

	@Override
	public void onClick(View view) {
		// The parent's handling runs first. Tapping the tab that is already active returns at once
		// and keeps the current list.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_head_rank_total: // 总榜
			if (currentType != 2) {
				currentType = 2;
			} else {
				return;
			}
			break;
		// 周榜
		case R.id.btn_head_rank_week:
			if (currentType != 3) {
				currentType = 3;
			} else {
				return;
			}
			break;
		// 日榜
		case R.id.btn_head_rank_day:
			if (currentType != 4) {
				currentType = 4;
			} else {
				return;
			}
			break;

		}
		// 清空原有列表数据
		adapter.clearItems();
		// Old entries are dropped before the reload so they do not mix with the new tab's results.
		// onRefreshComplete stops any running refresh indicator.
		adapter.reset();
		updateTabStyles();
		listView.onRefreshComplete();
		loadData();
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rank_glamour, null);
		initViews(view);
		updateTabStyles();
		// This first load reaches loadRankData, so a subclass must have its data source ready
		// before this method runs.
		loadData();
		return view;
	}
}
