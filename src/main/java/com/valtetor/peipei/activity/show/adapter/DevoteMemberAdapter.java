/*
 * Shows a list of MemberEntry rows, each with an avatar, nick, gender icon, grade image, gold
 * amount and a label chosen by devoteType. Tapping the avatar opens either another user's space
 * screen or the current user's own info screen. Row views are reused through a holder kept in the
 * view's tag. setDevoteType only stores the value, so visible rows keep their old label until the
 * list is redrawn.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.mine.MineSettingUserInfoActivity;
import com.valtetor.peipei.activity.space.SpaceActivity;
import com.valtetor.peipei.model.user.AvatarLoader;
import com.valtetor.peipei.protocol.ProtocolState.MemberEntry;
import com.valtetor.peipei.protocol.ProtocolState.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.AppConfig.Gender;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DevoteMemberAdapter extends BaseListAdapter {
    /**
     * A value of 0 picks the day label and 1 picks the overall label; any other value leaves the
     * label text as the reused row last had it.
     */
    private int devoteType;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions displayOptions = ImageLoaderFactory.createDisplayOptions(act);
	/**
	 * Used only for the grade image loaded through AvatarLoader; avatars use displayOptions.
	 */
	private DisplayImageOptions vipOptions;

    public DevoteMemberAdapter(Activity activity) {
        super(activity);
        vipOptions = ImageLoaderFactory.createVipOptions(activity);
    }


    public void setDevoteType(int devoteType) {
        this.devoteType = devoteType;
    }

    @Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		DevoteMemberHolder viewHolder = null;
		// A null view means there is no row to recycle, so one is inflated and its child views are
		// looked up once and kept in the holder. Later calls take the holder from the tag and skip
		// findViewById.
		if (view == null) {
			viewHolder = new DevoteMemberHolder();
			view = LayoutInflater.from(act).inflate(R.layout.item_devote_member, viewgroup, false);
			viewHolder.head = (ImageView) view.findViewById(R.id.item_devote_member_head);
			viewHolder.nick = (TextView) view.findViewById(R.id.item_devote_member_nick);
			viewHolder.sex = (ImageView) view.findViewById(R.id.item_devote_member_sex);
			viewHolder.vip = (ImageView) view.findViewById(R.id.item_devote_member_vip);
			viewHolder.type = (TextView) view.findViewById(R.id.item_devote_member_type);
			viewHolder.goldMoney = (TextView) view.findViewById(R.id.item_devote_member_gold_money);
			view.setTag(viewHolder);
		} else {
			viewHolder = (DevoteMemberHolder) view.getTag();
		}

		MemberEntry memberEntry = (MemberEntry) items.get(i);
		UserInfo memberInfo = memberEntry.getUser();
		// When the entry carries no user, the row is returned without being filled.
		if (memberInfo != null) {
			imageLoader.displayImage("http://"+memberInfo.getUid()+"@true@80@80@uid", viewHolder.head, displayOptions);
			viewHolder.nick.setText(new String(memberInfo.getNick().getData()));
			AvatarLoader.loadGradeImage(act,imageLoader,vipOptions,new String(memberInfo.getAvatarKey().getData()),viewHolder.vip);
			viewHolder.goldMoney.setText(""+memberEntry.getGoldMoney());
			if(devoteType == 0){
				viewHolder.type.setText(R.string.str_show_devote_day_1);
			}else if(devoteType == 1){
				viewHolder.type.setText(R.string.str_show_devote_all_1);
			}
			// Any sex value other than the female one shows the boy icon.
			if (memberInfo.getSex() == Gender.FEMALE.getValue()) {
				viewHolder.sex.setImageResource(R.drawable.broadcast_img_girl);
			} else {
				viewHolder.sex.setImageResource(R.drawable.broadcast_img_boy);
			}
			// A new listener is made on each bind, so the tap uses this row's uid and sex rather
			// than those of the entry the recycled view held before.
			DevoteMemberClickListener listener = new DevoteMemberClickListener(memberInfo.getUid(),memberInfo.getSex());
	        viewHolder.head.setOnClickListener(listener);
		}
		return view;
	}

    private final class DevoteMemberHolder {
		ImageView head;
		TextView nick;
		ImageView sex;
		ImageView vip;
		TextView type;
		TextView goldMoney;
	}

    protected class DevoteMemberClickListener implements android.view.View.OnClickListener {
        private int sex;
        private int uid;

        public DevoteMemberClickListener(int uid, int sex) {
            this.sex = sex;
            this.uid = uid;
        }

        @Override
        public void onClick(View view) {
            // The own-info screen opens only when a user is logged in and the tapped uid equals
            // theirs. With no current user, every tap opens the space screen, so the else branch
            // always has a current user.
            if (BAApplication.currentUser == null || uid != BAApplication.currentUser.uid.intValue()) {
                Bundle bundle = new Bundle();
                bundle.putInt("mainhallfragment_userid", uid);
                bundle.putInt("mainhallfragment_usersex", sex);
                ActivityHelper.startActivityNoFlags(act,SpaceActivity.class,bundle);
            } else if (BAApplication.currentUser != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("mainhallfragment_userid", BAApplication.currentUser.uid.intValue());
                bundle.putInt("mainhallfragment_usersex", BAApplication.currentUser.sex.intValue());
                ActivityHelper.startActivityWithBundle(act,MineSettingUserInfoActivity.class,bundle);
            }
        }
    }
}
