/*
 * Supplies the hall's advertising banner pages to a ViewPager, one image per ItemInfo, reusing
 * views through RecyclingPagerAdapter. With two or more items and looping on, getCount reports
 * Integer.MAX_VALUE and getRealPosition folds each page position back onto the list, so the banner
 * can be swiped without end. Replacing the items calls notifyDataSetChanged, which arms
 * remainingRefreshes so that the next getItemPosition calls force the pager to rebuild its pages.
 */
package com.valtetor.peipei.activity.main.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.main.info.ItemInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetor.peipei.vender.imageloader.core.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class HallAdvAdapter extends RecyclingPagerAdapter
{
	Activity activity;
	private List items = new ArrayList();
	private DisplayImageOptions imageOptions;
	private ImageLoader2 imageLoader = ImageLoader2.getInstance();
	private boolean looping;
	/**
	 * Counts how many upcoming getItemPosition calls still answer POSITION_NONE; it is reset to
	 * the item count on every data change.
	 */
	private int remainingRefreshes = 0;

	public HallAdvAdapter(Activity activity)
	{
		this.activity = activity;
		this.looping = true;
		this.imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.makefriend_topadertise_bg).cacheOnDisk(true).cacheInMemory(true).considerExifParams(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(ActivityHelper.dpToPx(activity, 5.0F)))
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Gives 0 when the list is empty, otherwise position modulo size while looping; e.g. with 3
	 * items, page 7 shows item 1.
	 */
	private int getRealPosition(int position)
	{
		int size = com.valtetor.peipei.vender.common.util.ListUtils.size(items);
		if (size == 0)
			position = 0;
		else if (looping)
			position %= size;
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		ViewHolder holder = null;
		if (convertView == null)
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.head_webview_hall_adv, null);
			holder = new ViewHolder();
			holder.image = ((ImageView) convertView
					.findViewById(R.id.hall_title_adv));
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		ItemInfo itemInfo = (ItemInfo) items.get(getRealPosition(position));
		if (itemInfo != null)
		{
			holder.image.setOnClickListener(new AdvClickListener(
					this, itemInfo));

			ImageLoader2 loader = imageLoader;
			// The image key is handed to ImageLoader2 under the php_img scheme prefix rather than
			// as a plain URL.
			String imageUrl = "php_img://" + itemInfo.getImageKey();
			DisplayImageOptions options = this.imageOptions;
			loader.displayImage(imageUrl, holder.image, options);
		}

		return convertView;
	}

	public void setItems(List items)
	{
		this.items = items;
		notifyDataSetChanged();
	}

	public void setItems(ItemInfo[] advInfos)
	{
		// A null or empty array is ignored, leaving the current items in place.
		if ((advInfos != null) && (advInfos.length != 0))
		{
			ArrayList list = new ArrayList(advInfos.length);
			int i = advInfos.length;
			for (int j = 0; j < i; j++)
			{
				ItemInfo info = advInfos[j];
				list.add(info);
			}
			setItems(list);
		}

	}

	public List getItems()
	{
		return items;
	}

	@Override
	public int getCount()
	{
		int j = com.valtetor.peipei.vender.common.util.ListUtils.size(items);
		int i = j;
		// An empty list gives 0 pages and a single item gives 1, so looping only applies from two
		// items up.
		if (j == 0)
		{
			i = 0;
		} else if (j == 1)
		{
			i = j;
		} else if (looping)
		{
			i = 2147483647;
		}

		return i;
	}

	@Override
	public int getItemPosition(Object object)
	{
		int result;
		// -2 is PagerAdapter.POSITION_NONE, which makes the ViewPager destroy and re-instantiate
		// that page instead of keeping the old view.
		if (this.remainingRefreshes > 0)
		{
			this.remainingRefreshes -= 1;
			result = -2;
		} else
		{
			result = super.getItemPosition(object);
		}

		return result;
	}

	@Override
	public void notifyDataSetChanged()
	{
		List list = this.items;
		// items must be non-null here, so setItems(List) needs a non-null list.
		int size = list.size();
		this.remainingRefreshes = size;
		super.notifyDataSetChanged();
	}

	final class ViewHolder
	{

		ImageView image;
	}

}
