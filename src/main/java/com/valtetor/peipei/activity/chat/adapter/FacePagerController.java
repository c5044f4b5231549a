/*
 * Builds the emoji panel. Grid pages from FaceManager, EmojiManager and StickerManager are
 * appended in that order to one ViewPager, and page changes then highlight the matching tab and
 * move the page indicator. Face and emoji grids use FaceGridAdapter, whose cells write into the
 * EditText; sticker grids use SmallFaceAdapter and report taps through onItemClick to the
 * FaceSelectListener. The page listener is registered after the adapter and first page are set, so
 * the constructor's setCurrentItem(0) does not reach onPageSelected.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.ChatPagerAdapter;
import com.valtetor.peipei.activity.chat.face.EmojiManager;
import com.valtetor.peipei.activity.chat.face.FaceEntity;
import com.valtetor.peipei.activity.chat.face.FaceManager;
import com.valtetor.peipei.activity.chat.face.StickerManager;
import com.valtetor.peipei.view.PageControlView;

import java.util.ArrayList;
import java.util.List;

public class FacePagerController implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {
	
	public interface FaceSelectListener {
		void onFaceSelected(FaceEntity entity);
	}
	
	private Activity activity;
	private FaceSelectListener selectListener;
	
	private ImageView tabFirst;
	private ImageView tabSecond;
	private ImageView tabThird;
	private PageControlView pageControl;
	
	public FacePagerController(Activity context, EditText editText, PageControlView pageControl, 
			ViewPager gifPager, ImageView tagN, ImageView tag1st,
			ImageView tag2nd, FaceSelectListener selectListener){
		activity = context;
		this.pageControl = pageControl;
		// The tab views are stored in the order tagN, tag1st, tag2nd, and onPageSelected relies on
		// that order.
		tabFirst = tagN;
		tabSecond = tag1st;
		tabThird = tag2nd;
		
		this.selectListener = selectListener;
		List<GridView> gridViewPages = new ArrayList<GridView>();
		
		FaceManager fm = FaceManager.getInstance();
		// Each inner list becomes one grid page.
		List<ArrayList<FaceEntity>> pageList = fm.getPages(activity);
		for (final ArrayList<FaceEntity> list : pageList) {
			View view = LayoutInflater.from(activity).inflate(
					R.layout.view_common_face_gridview, null);
			GridView gridView = (GridView) view
					.findViewById(R.id.view_common_face_gridview);
			
			FaceGridAdapter adapter = new FaceGridAdapter(activity,editText);
			adapter.setItems(list);
			gridView.setAdapter(adapter);
			gridViewPages.add(gridView);
			
		}
		// Set before setCurrentPage(0) so the indicator starts with the first group's two pages.
		pageControl.pageCount = 2;
		List<ArrayList<FaceEntity>> somojiPages = EmojiManager.getInstance().getPages(activity);
		for (final ArrayList<FaceEntity> list : somojiPages) {
			View view = LayoutInflater.from(activity).inflate(R.layout.view_common_face_gridview,null);
			GridView gridView = (GridView) view.findViewById(R.id.view_common_face_gridview);
			FaceGridAdapter adapter = new FaceGridAdapter(activity,editText);
			adapter.setItems(list);
			gridView.setAdapter(adapter);
			gridViewPages.add(gridView);
		}
		
		List<ArrayList<FaceEntity>> stickerPages = StickerManager.getInstance().getPages(activity);
		for (final ArrayList<FaceEntity> list : stickerPages) {
			View view = LayoutInflater.from(activity).inflate(R.layout.view_gridview, null);
			GridView gridView = (GridView)view.findViewById(R.id.view_gridview);
			// Only sticker grids route item taps here; the other grids handle taps inside their
			// cells.
			gridView.setOnItemClickListener(this);
			SmallFaceAdapter adapter = new SmallFaceAdapter(activity);
			adapter.setItems(list);
			gridView.setAdapter(adapter);
			gridViewPages.add(gridView);
		}
		
		gifPager.setAdapter(new ChatPagerAdapter(gridViewPages));
		gifPager.setCurrentItem(0);
		pageControl.setCurrentPage(0);
		gifPager.setOnPageChangeListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The entity comes from the tapped grid's own adapter, so position counts within that page
		// only.
		FaceEntity entity = (FaceEntity)parent.getAdapter().getItem(position);
		if(selectListener != null){
			selectListener.onFaceSelected(entity);
		}
	}

	/**
	 * Required by the interface; scroll progress is not used.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// The ranges match groups of 2, 5 and 4 pages, so changing a manager's page count means
		// changing these bounds. Example: position 8 falls in the third range, highlights tabThird
		// and shows indicator page 8 - 7 = 1 of 4.
		if(position < 2){
			pageControl.pageCount = 2;
			tabFirst.setBackgroundColor(activity.getResources().getColor(R.color.upload));
			tabThird.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			tabSecond.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			pageControl.setCurrentPage(position);
		}else if(position < 7){
			pageControl.pageCount = 5;
			tabFirst.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			tabSecond.setBackgroundColor(activity.getResources().getColor(R.color.upload));
			tabThird.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			pageControl.setCurrentPage(position - 2);
		}else if(position < 11){
			pageControl.pageCount = 4;
			tabFirst.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			tabSecond.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			tabThird.setBackgroundColor(activity.getResources().getColor(R.color.upload));
			pageControl.setCurrentPage(position - 7);
		}
	}
}
