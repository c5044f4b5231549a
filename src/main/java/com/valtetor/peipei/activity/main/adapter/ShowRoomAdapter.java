/*
 * Binds ShowRoomInfo entries from the inherited items list into grid cells. Each cell shows a
 * user's head picture, an official badge and, while the user is showing, a status bar with an
 * animated icon. Cell size is computed once from the screen width and shared by every cell through
 * two layout-parameter objects. Images load through the inherited dataManager with rounded corners
 * scaled to the cell size.
 */
package com.valtetor.peipei.activity.main.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.protocol.model.ShowRoomInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ShowRoomAdapter extends BaseListAdapter
{
	private DisplayImageOptions imageOptions;
	private RelativeLayout.LayoutParams userLayoutParams;
	private RelativeLayout.LayoutParams bottomLayoutParams;
	private boolean followMode;

	public ShowRoomAdapter(Activity activity)
	{
		super(activity);
		// Each cell side is a quarter of the screen width left after 70dp of margins; e.g. at
		// 1080px wide with 70dp as 210px, (1080 - 210) / 4 = 217px, and the corner radius becomes
		// 217 / 12 = 18px.
		int i = ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(activity, 70.0F);
		i /= 4;
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.casino_pic).cacheOnDisk(true).cacheInMemory(true).considerExifParams(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(i / 12)).bitmapConfig(Bitmap.Config.RGB_565).build();

		// These two params objects are single instances set on every inflated cell, so changing
		// one changes every cell that uses it.
		userLayoutParams = new RelativeLayout.LayoutParams(i, i);
		bottomLayoutParams = new RelativeLayout.LayoutParams(i, -2);
	}

	@Override
	public View getView(int colorIndex, View convertView, ViewGroup parent)
	{
		ViewHolder itemviewholder = null;
		if (convertView == null)
		{
			convertView = act.getLayoutInflater().inflate(R.layout.adapter_show_room_item, null);
			itemviewholder = new ViewHolder();
			itemviewholder.userImage = (ImageView) convertView.findViewById(R.id.iv_show_room_user);
			itemviewholder.statusText = (TextView) convertView.findViewById(R.id.tv_show_room_status);
			itemviewholder.bottomLayout = ((LinearLayout) convertView.findViewById(R.id.ll_show_room_item_bottom));
			itemviewholder.officialIcon = ((ImageView) convertView.findViewById(R.id.iv_show_room_offical));
			itemviewholder.statusIcon = ((ImageView) convertView.findViewById(R.id.iv_show_room_status));
			itemviewholder.itemLayout = ((RelativeLayout) convertView.findViewById(R.id.rl_show_room_item));
			itemviewholder.userImage.setLayoutParams(userLayoutParams);
			itemviewholder.bottomLayout.setLayoutParams(bottomLayoutParams);
			// The bottom-alignment rule is added to the shared params object, so it reaches every
			// cell using them, including cells inflated earlier.
			bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			convertView.setTag(itemviewholder);
		} else
		{
			itemviewholder = (ViewHolder) convertView.getTag();
		}
		ShowRoomInfo liveinfo = (ShowRoomInfo) items.get(colorIndex);
		if (liveinfo != null)
		{
			// Flag values other than 1 and 0 leave the badge as the recycled view last had it.
			if (liveinfo.getOfficialFlag() == 1)
				itemviewholder.officialIcon.setVisibility(View.VISIBLE);
			else if (liveinfo.getOfficialFlag() == 0)
				itemviewholder.officialIcon.setVisibility(View.INVISIBLE);
			String url = new String(liveinfo.getUserInfo().getHeadPic().getBytes());
			// A positive show state marks the user as showing: the status bar becomes visible, and
			// the status icon's background, which must be an AnimationDrawable, starts animating.
			if (liveinfo.getShowState() > 0)
			{
				itemviewholder.bottomLayout.setVisibility(View.VISIBLE);
				itemviewholder.statusText.setText("在秀");
				((AnimationDrawable) itemviewholder.statusIcon.getBackground()).start();

				if (TextUtils.isEmpty(url))
				{
					// An empty head-picture path gets the local casino_pic_1 image instead of a
					// network request.
					itemviewholder.userImage.setImageResource(R.drawable.casino_pic_1);
				} else
				{
					dataManager.displayImage("http://" + url + "@true@210@210", itemviewholder.userImage,
							imageOptions);
				}

			} else
			{
				// When the user is not showing, the image is requested directly and the status bar
				// is hidden with GONE, which removes it from the layout.
				dataManager.displayImage("http://" + url + "@true@210@210", itemviewholder.userImage,
						imageOptions);
				itemviewholder.bottomLayout.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/** Whether the grid is in follow mode; a touch on the hall turns it off. */
	public void setFollowMode(boolean followMode)
	{
		this.followMode = followMode;
	}

	final class ViewHolder
	{
		ImageView userImage, officialIcon, statusIcon;
		TextView statusText;
		LinearLayout bottomLayout;
		RelativeLayout itemLayout;
	}

}
