/*
 * Shows a list of pictures full screen in a ViewPager, one per page. The pager creates each page's
 * ImageView on demand and removes it when it drops the page; the view itself serves as the page
 * key. A page listener, given the list size, keeps the index label in step.
 */
package com.valtetor.peipei.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures full screen, one a page: the keys (or local paths) in the extra "extra_image", starting at "position";
 * the label shows "n/count".
 */
public class ImageDetailActivity extends BaseActivity {
	String currentUrl;
	List urlList;
	TextView indexText;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_image_detail;
	}

	@Override
	protected void initViews() {
		ArrayList<String> urls = getIntent().getStringArrayListExtra("extra_image");
		// A missing extra gives an empty list, so the pager has no pages and no start page is set.
		urlList = urls != null ? urls : new ArrayList<String>();
		int position = getIntent().getIntExtra("position", 0);
		indexText = (TextView) findViewById(R.id.image_detail_index);
		ViewPager pager = (ViewPager) findViewById(R.id.image_detail_pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urlList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(View container, int page) {
				ImageView image = new ImageView(ImageDetailActivity.this);
				// a chat row hands on a local file's path, the other screens a server key
				String url = (String) urlList.get(page);
				cacheManager.displayImage(url.startsWith("/") ? "file://" + url : "http://" + url + "@false@720@720", image,
						ImageLoaderFactory.getImageOptions(ImageDetailActivity.this));
				((ViewGroup) container).addView(image);
				return image;
			}

			@Override
			public void destroyItem(View container, int page, Object object) {
				((ViewGroup) container).removeView((View) object);
			}
		});
		ImagePageChangeListener listener = new ImagePageChangeListener(this, urlList.size());
		pager.setOnPageChangeListener(listener);
		// Out-of-range positions are skipped, so the pager stays on its first page.
		if (position >= 0 && position < urlList.size()) {
			pager.setCurrentItem(position);
			// The listener is called directly so the label shows the start page right away.
			listener.onPageSelected(position);
		}
	}
}
