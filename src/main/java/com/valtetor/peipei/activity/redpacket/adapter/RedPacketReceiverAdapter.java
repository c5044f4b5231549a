/*
 * Binds each ReceivedRedPacketItem to a row. The user name comes from strData, the coin count from
 * intData, and the row also shows the creation time. Rows are reused through a ReceiverViewHolder
 * stored in the view tag.
 */
package com.valtetor.peipei.activity.redpacket.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.DateUtil;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.ReceivedRedPacketItem;

/**
 * 领取红包记录列表适配器
 */
public class RedPacketReceiverAdapter extends BaseListAdapter {

	public RedPacketReceiverAdapter(Activity context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ReceiverViewHolder holder;
		// Inflates the layout and caches its three text views only when no recycled row is passed
		// in.
		if (view==null) {
			holder=new ReceiverViewHolder();
			view=LayoutInflater.from(act).inflate(R.layout.adapter_get_redpacket_user, parent,false);
			holder.userName=(TextView) view.findViewById(R.id.tv_get_redpacket_username);
			holder.coin=(TextView) view.findViewById(R.id.tv_get_redpacket_coin);
			holder.time=(TextView) view.findViewById(R.id.tv_get_redpacket_time);
			view.setTag(holder);
		}else{
			holder=(ReceiverViewHolder) view.getTag();
		}
		final Object o=items.get(position);
		// For a null item, the texts are left as they were on the inflated or recycled row.
		if(o!=null){
			ReceivedRedPacketItem item=(ReceivedRedPacketItem) o;
			String userName=new String(item.strData);
			holder.userName.setText(userName);
			holder.coin.setText(String.valueOf(item.intData.intValue()));
			// createTime is treated as seconds and multiplied by 1000 to give the milliseconds
			// DateUtil.formatDate receives.
			holder.time.setText(DateUtil.formatDate(item.createTime.longValue()*1000L));
		}
		return view;
	}
	
	final class ReceiverViewHolder {
		TextView userName;
		TextView coin;
		TextView time;
	}
}
