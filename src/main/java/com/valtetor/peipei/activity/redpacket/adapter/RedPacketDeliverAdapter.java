/*
 * Binds each RedPacketInfo to a row showing the creator nickname, the total coins, the creation
 * time, a status text and the count of portions claimed out of the total. Rows are inflated once
 * and then reused through a DeliverViewHolder stored in the view tag.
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
import com.valtetor.peipei.net.protocol.RedPacketInfo;

/**
 * 发送/接收红包记录列表适配器
 */
public class RedPacketDeliverAdapter extends BaseListAdapter {

	public RedPacketDeliverAdapter(Activity context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		DeliverViewHolder holder;
		// A null view means no recycled row was passed in, so the layout is inflated and its five
		// text views are cached in the holder.
		if (view==null) {
			holder=new DeliverViewHolder();
			view=LayoutInflater.from(act).inflate(R.layout.adapter_deliver_and_receiver_redpacekt_item, parent,false);
			holder.userName=(TextView) view.findViewById(R.id.tv_redpacket_user_name);
			holder.money=(TextView) view.findViewById(R.id.tv_redpacket_money);
			holder.time=(TextView) view.findViewById(R.id.tv_redpacket_time);
			holder.status=(TextView) view.findViewById(R.id.tv_redpacket_status);
			holder.count=(TextView) view.findViewById(R.id.tv_count);
			view.setTag(holder);
		}else{
			holder=(DeliverViewHolder) view.getTag();
		}
		final Object o=items.get(position);
		if(o!=null){
			RedPacketInfo item=(RedPacketInfo) o;
			holder.userName.setText(new String(item.createNick));
			holder.money.setText(String.valueOf(item.totalGoldCoin));
			// createTime is multiplied by 1000, so it is treated as seconds and passed to
			// DateUtil.formatDate as milliseconds.
			holder.time.setText(DateUtil.formatDate(item.createTime.longValue()*1000L));
			final int outDateCount=item.reclaimGoldCoin.intValue();
			String status=act.getString(R.string.str_redpacket_getting);
			// An emptied packet takes precedence over a reclaimed one. With 0 left and reclaim 5,
			// the row shows completed. With 3 left and reclaim 5, it shows timed out. Otherwise it
			// stays in progress.
			if(item.leftPortionNum.intValue()==0){//红包已经领取完
				status=act.getString(R.string.str_redpacketget_complete);
			}else if(outDateCount>0){
				status=act.getString(R.string.str_redpacket_time_out);
			}
			holder.status.setText(status);
			// Shows claimed over total; for example, a total of 10 with 3 left gives 7/10.
			holder.count.setText(item.totalPortionNum.intValue()-item.leftPortionNum.intValue()+"/"+item.totalPortionNum.intValue());
		}
		return view;
	}
	
	final class DeliverViewHolder {
		TextView userName;
		TextView money;
		TextView time;
		TextView status;
		TextView count;
	}
}
