/*
 * Builds the emoji pager: one GridView per page of system faces, then one per page of dynamic
 * faces, each backed by a FaceGridAdapter that writes into the given EditText, all handed to a
 * ChatPagerAdapter. It then registers itself as the pager's page listener. From then on, page
 * selection drives the two tab highlights and the PageControlView, whose page count and current
 * dot switch between the system group and the dynamic group.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.ChatPagerAdapter;
import com.valtetor.peipei.activity.chat.face.DynamicFaceProvider;
import com.valtetor.peipei.activity.chat.face.SystemFaceProvider;
import com.valtetor.peipei.view.PageControlView;

import java.util.ArrayList;
import java.util.List;

public class FacePageListener implements ViewPager.OnPageChangeListener {
	private Activity activity;
	private PageControlView pageControl;
	private ImageView leftTab;
	private ImageView rightTab;

	public FacePageListener(Activity act, EditText et,
			PageControlView pageControl, ViewPager pageView,
			ImageView leftTab, ImageView rightTab) {
		activity = act;
		this.pageControl = pageControl;
		this.leftTab = leftTab;
		this.rightTab = rightTab;
		// System pages are added first, so their indices start at 0 and the dynamic pages follow
		// them; onPageSelected relies on this order.
		List<GridView> gridViewList = new ArrayList<GridView>();
		// 系统表情
		List<ArrayList<String>> systemFaceList = SystemFaceProvider.getInstance().getPages(act);
		for (ArrayList<String> list : systemFaceList) {
			View listVIew = LayoutInflater.from(act).inflate(R.layout.view_common_face_gridview, null);
			GridView gv = (GridView) listVIew.findViewById(R.id.view_common_face_gridview);
			FaceGridAdapter adapter = new FaceGridAdapter(act, et);
			adapter.setItems(list);
			gv.setAdapter(adapter);
			gridViewList.add(gv);
		}
		// 动态表情
		pageControl.pageCount = 2;
		List<ArrayList<String>> dynamicFaceList = DynamicFaceProvider.getInstance().getPages(act);
		for (ArrayList<String> list : dynamicFaceList) {
			View listVIew = LayoutInflater.from(act).inflate(R.layout.view_common_face_gridview, null);
			GridView gv = (GridView) listVIew.findViewById(R.id.view_common_face_gridview);
			FaceGridAdapter adapter = new FaceGridAdapter(act, et);
			adapter.setItems(list);
			gv.setAdapter(adapter);
			gridViewList.add(gv);
		}

		ChatPagerAdapter myFageAdapter = new ChatPagerAdapter(gridViewList);
		pageView.setAdapter(myFageAdapter);
		pageView.setCurrentItem(0);
		pageControl.setCurrentPage(0);
		pageView.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// The index split is fixed at two system pages followed by five dynamic pages; for example
		// page 4 highlights the right tab and shows dot 2 of 5, while index 7 and above change
		// nothing.
		int systemPageSize = 2;
		if (arg0 < systemPageSize) {
			pageControl.pageCount = 2;
			leftTab.setBackgroundColor(activity.getResources().getColor(R.color.upload));
			rightTab.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			pageControl.setCurrentPage(arg0);
		} else if (arg0 < systemPageSize + 5) {
			pageControl.pageCount = 5;
			leftTab.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			rightTab.setBackgroundColor(activity.getResources().getColor(R.color.upload));
			pageControl.setCurrentPage(arg0 - systemPageSize);
		}
	}

}
