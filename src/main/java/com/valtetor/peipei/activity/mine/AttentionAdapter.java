/*
 * Binds a sorted, letter-indexed list of followed users to rows of item_attention_list. Each item
 * is an IndexItem that carries a letter and a FollowRecord2. getView fills in the avatar, display
 * name, loyalty and sex icon from the record's UserInfo. It uses getSectionForPosition together
 * with getPositionForSection so that the letter header appears only on the first row of each
 * letter.
 */
package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.FollowRecord2;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetor.peipei.view.IndexItem;

public class AttentionAdapter extends BaseListAdapter {

    private DisplayImageOptions displayOptions;
    
    public AttentionAdapter(Activity activity) {
        super(activity);
        displayOptions = ImageLoaderFactory.getDefaultOptions(activity);
    }

    final class ViewHolder {
        ImageView avatarImage;   //头像
        TextView nickText;  //昵称
        TextView loyalText;   //忠诚度等级
        Button deleteButton;  //删除按钮
        Button remarkButton;  //备注按钮
        LinearLayout avatarLayout; 
        TextView signText;
        ImageView sexImage;
    }
    
    /**
     * Despite the parameter name, this takes a list position and returns the first character of
     * that item's letter as an int, so a letter "B" gives 66.
     */
    public int getSectionForPosition(int section) {
    	return ((IndexItem)items.get(section)).getLetter().charAt(0);
    }
    
    //根据首字母返回其在列表中第一次出现的位置，没有则返回-1
    public int getPositionForSection(int section) {
		// Scans the items in order, so each call costs time linear in the list length; the letter
		// is upper-cased before comparing, so a stored "b" matches section 66.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = ((IndexItem)items.get(i)).getLetter();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(act).inflate(R.layout.item_attention_list, parent, false);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.item_attention_iv_head);
			holder.nickText = (TextView) convertView.findViewById(R.id.item_attention_tv_nick);
			holder.loyalText = (TextView) convertView.findViewById(R.id.item_attention_tv_loyal);
			holder.deleteButton = (Button) convertView.findViewById(R.id.item_attenion_btn_del);
			holder.remarkButton = (Button) convertView.findViewById(R.id.item_attenion_btn_remark);
			holder.avatarLayout = (LinearLayout)convertView.findViewById(R.id.item_attention_iv_layout);
			holder.signText = (TextView)convertView.findViewById(R.id.item_attention_iv_sibe);
			holder.sexImage = (ImageView)convertView.findViewById(R.id.iv_attention_sex);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

        FollowRecord2 entry = ((IndexItem)items.get(position)).getInfo();

        if (entry != null) {
            UserInfo user = entry.followUserInfo;
            if (user != null) {
                String avatarUrl = new String(user.headPicKey) + "@true@80@80";
                dataManager.displayImage("http://" + avatarUrl, holder.avatarImage, displayOptions);
                
                // Remarks live in a PreferenceStore named after the current user's uid plus
                // "_remark", keyed by the followed user's uid; for current uid 7 the store is
                // "7_remark", and an empty or null remark falls back to the server nickname.
                String nick = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark").getRemark(user.uid.intValue());
                holder.nickText.setText(TextUtils.isEmpty(nick) ? new String(user.nick) : nick);

                String loyalty = entry.loyalty.intValue() + "";
                holder.loyalText.setText(loyalty);
                
                // Both action buttons from the row layout are hidden in this list.
                holder.deleteButton.setVisibility(View.GONE);
                holder.remarkButton.setVisibility(View.GONE);
            }
            
            // Example with letters A, A, B: positions 0 and 2 are the first of their letter and
            // show the header, while position 1 finds A first at 0 and hides it.
            int section = getSectionForPosition(position);
            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if(position == getPositionForSection(section)){
            	holder.signText.setVisibility(View.VISIBLE);
                holder.signText.setText(((IndexItem)items.get(position)).getLetter());
            }else{
            	holder.signText.setVisibility(View.GONE);
            }
            
            // Only a non-null user whose sex equals the FEMALE value gets the girl icon; a missing
            // user or any other value shows the boy icon.
            if(user != null && user.sex.intValue()==AppConfig.Gender.FEMALE.getValue()){
				holder.sexImage.setImageResource(R.drawable.broadcast_img_girl);
			}else{
				holder.sexImage.setImageResource(R.drawable.broadcast_img_boy);
			}
        }

        return convertView;
    }
}
