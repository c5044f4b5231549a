/*
 * Renders TaskInfo rows showing a task's description, its action text, a reward badge and, when
 * the adapter was built with the hint flag, a progress count. The badge uses the gold coin style
 * when a gold reward is set, or else the silver style when a silver reward is set. It is then
 * greyed out when bit 0 of the task status is set.
 */
package com.valtetor.peipei.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.TaskInfo;

public class MissionListAdapter extends BaseListAdapter {
    /**
     * Set at construction, it decides for every row whether the progress text shows.
     */
    private boolean showHint;
    
    public MissionListAdapter(Activity activity, boolean hint) {
        super(activity);
        this.showHint = hint;
    }
    
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MissionViewHolder holder;
        if (convertView == null) {
            holder = new MissionViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.item_mission_listview, parent, false);
            holder.contentText = (TextView) convertView.findViewById(R.id.item_mission_content);
            holder.hintText = (TextView) convertView.findViewById(R.id.item_mission_hint);
            holder.monkeyText = (TextView) convertView.findViewById(R.id.item_mission_monkey);
            holder.contentHintText = (TextView) convertView.findViewById(R.id.item_mission_content_hint);
            convertView.setTag(holder);
        } else {
            holder = (MissionViewHolder) convertView.getTag();
        }
        
        TaskInfo taskInfo = (TaskInfo) items.get(position);
        holder.contentText.setText(new String(taskInfo.desc));
        holder.contentHintText.setText(new String(taskInfo.opDesc));
        
        // Gold takes precedence, so a task with both rewards shows only the gold amount.
        if (taskInfo.rewardGoldCoin.intValue() > 0) {
            holder.monkeyText.setBackgroundResource(R.drawable.person_earn_icon_gold);
            holder.monkeyText.setTextColor(act.getResources().getColor(R.color.orange));
            holder.monkeyText.setText("" + taskInfo.rewardGoldCoin.intValue());
        } else if (taskInfo.rewardSilverCoin.intValue() > 0){
            holder.monkeyText.setBackgroundResource(R.drawable.person_earn_icon_silver);
            holder.monkeyText.setTextColor(act.getResources().getColor(R.color.gray));
            holder.monkeyText.setText("" + taskInfo.rewardSilverCoin.intValue());
        }
        
        // Runs after the reward styling so the disabled look replaces its background and colour
        // while keeping the amount text.
        if ((taskInfo.status.intValue() & 1) != 0) {
            holder.monkeyText.setBackgroundResource(R.drawable.person_earn_icon_dis);
            holder.monkeyText.setTextColor(act.getResources().getColor(R.color.gray1));
        }
        
        // Example: 3 done out of 5 needed gives "3/5".
        String progressStr = taskInfo.finishNum.intValue() + "/" + taskInfo.standardNum.intValue();
        if (showHint) {
            holder.hintText.setText(progressStr);
            holder.hintText.setVisibility(View.VISIBLE);
        } else {
            holder.hintText.setVisibility(View.GONE);
        }
        
        return convertView;
    }
    
    final class MissionViewHolder {
        TextView contentText, contentHintText;
        TextView hintText;
        TextView monkeyText;
    }
}
