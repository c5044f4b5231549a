/*
 * Lists GiftRecord entries, each with the sender's nick, a formatted time, the gift icon and a
 * count badge, and stripes the rows by position. Row views are reused through a holder kept in the
 * tag, and they are inflated with the activity passed to the constructor.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.protocol.ProtocolState.GiftRecord;
import com.valtetor.peipei.util.DateUtil;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GiftHistoryAdapter extends BaseListAdapter {
    private Activity activity3;
    protected ImageLoader imageLoader;
	protected DisplayImageOptions displayOptions;

    public GiftHistoryAdapter(Activity activity) {
        super(activity);
        activity3 = activity;
        imageLoader = ImageLoader.getInstance();
		// createImageLoader returns display options; they are held in displayOptions and passed
		// with each displayImage call.
		displayOptions = ImageLoaderFactory.createImageLoader(activity);

    }



    @Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		GiftHistoryHolder giftHistoryHolder = null;
		if (view == null) {
			giftHistoryHolder = new GiftHistoryHolder();
			view = LayoutInflater.from(activity3).inflate(R.layout.item_show_gift_history, viewgroup, false);
			giftHistoryHolder.giftImage = (ImageView) view.findViewById(R.id.item_gift_history_iv);
			giftHistoryHolder.nick = (TextView) view.findViewById(R.id.item_gift_history_nick);
			giftHistoryHolder.time = (TextView) view.findViewById(R.id.item_gift_history_time);
			giftHistoryHolder.count = (TextView) view.findViewById(R.id.item_gift_history_num);
			giftHistoryHolder.background = (LinearLayout) view.findViewById(R.id.item_gift_history_bg);
			view.setTag(giftHistoryHolder);
		} else {
			giftHistoryHolder = (GiftHistoryHolder) view.getTag();
		}

		GiftRecord giftRecord = (GiftRecord) items.get(i);
		giftHistoryHolder.nick.setText(new String(giftRecord.getNick().getData()));
		// The record time is multiplied by 1000L, so it is read as seconds and passed on as
		// milliseconds in long range. For example, 1700000000 becomes 1700000000000.
		giftHistoryHolder.time.setText(DateUtil.formatMessageTime(giftRecord.getTime()*1000L));
		imageLoader.displayImage("http://"+new String(giftRecord.getGift().getPicKey().getData())+"@false@180@180",giftHistoryHolder.giftImage, displayOptions);
		// The badge shows only for counts above one; for example, 3 shows "x3". A count of one or
		// zero hides the badge.
		if(giftRecord.getCount()>1){
			giftHistoryHolder.count.setText("x"+giftRecord.getCount());
			giftHistoryHolder.count.setVisibility(View.VISIBLE);
		}else{
			giftHistoryHolder.count.setVisibility(View.GONE);
		}

		// Odd positions take the second color and even positions, starting with 0, take the first,
		// so neighbouring rows alternate.
		if((i % 2) == 1){
			giftHistoryHolder.background.setBackgroundColor(activity3.getResources().getColor(R.color.show_gift_bg_color2));
		}else{
			giftHistoryHolder.background.setBackgroundColor(activity3.getResources().getColor(R.color.show_gift_bg_color1));
		}
		return view;
	}
    private final class GiftHistoryHolder {
        TextView nick;
        TextView time;
        ImageView giftImage;
        TextView count;
        LinearLayout background;
    }

}
