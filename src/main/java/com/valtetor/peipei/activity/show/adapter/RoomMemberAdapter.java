/*
 * Shows room members, each with an avatar, nick, gender icon and grade image, plus either manage
 * buttons or a status label depending on who is viewing. When the viewer's uid equals ownerId,
 * non-owner rows get a VIP toggle and a kick button. Their listeners send requests through a
 * ShowGiftController built from the room callback. Other viewers see role labels only. Each row
 * keeps its holder in the plain tag and its two button listeners in keyed tags, and getView points
 * both listeners at the current entry before filling anything else.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.mine.MineSettingUserInfoActivity;
import com.valtetor.peipei.activity.space.SpaceActivity;
import com.valtetor.peipei.model.user.AvatarLoader;
import com.valtetor.peipei.model.show.ShowGiftController;
import com.valtetor.peipei.protocol.ProtocolState;
import com.valtetor.peipei.protocol.ProtocolState.MemberEntry;
import com.valtetor.peipei.protocol.ProtocolState.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.data.AppConfig.Gender;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RoomMemberAdapter extends BaseListAdapter {
    /**
     * roomId is sent with kick and VIP requests; ownerId is compared with the logged-in uid to
     * decide whether the manage buttons appear.
     */
    protected int roomId;
    protected int ownerId;
    /**
     * Only passed on to the ShowGiftController in the constructor.
     */
    private DataCallback roomInfo;
    private DisplayImageOptions gradeOptions;
    protected ImageLoader imageLoader;
    protected DisplayImageOptions displayOptions;
	private ShowGiftController memberController;

    public RoomMemberAdapter(Activity activity, int ownerId, int roomId, DataCallback roomInfo) {
        super(activity);
        this.roomId = roomId;
        this.ownerId = ownerId;
        this.roomInfo = roomInfo;
        imageLoader = ImageLoader.getInstance();
		displayOptions = ImageLoaderFactory.createDisplayOptions(activity);
		memberController = new ShowGiftController(activity, roomInfo);
		gradeOptions = ImageLoaderFactory.createVipOptions(activity);

    }

    @Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		RoomMemberHolder roomMemberHolder = null;
		RoomMemberVipListener vipListener = null;
		RoomMemberOutListener mouthListener = null;
		if (view == null) {
			roomMemberHolder = new RoomMemberHolder();
			view = LayoutInflater.from(act).inflate(R.layout.item_room_member, viewgroup,false);
			roomMemberHolder.head = (ImageView) view.findViewById(R.id.item_room_member_head);
			roomMemberHolder.nick = (TextView) view.findViewById(R.id.item_room_member_nick);
			roomMemberHolder.sex = (ImageView) view.findViewById(R.id.item_room_member_sex);
			roomMemberHolder.vipButton = (Button) view.findViewById(R.id.item_room_member_vip);
			roomMemberHolder.outButton = (Button) view.findViewById(R.id.item_room_member_out);
			roomMemberHolder.status = (TextView) view.findViewById(R.id.item_room_member_status);
			roomMemberHolder.gradeInfo = (ImageView) view.findViewById(R.id.iv_room_member_gradeinfo);

			// The two button listeners are made once per inflated row and stored under keyed tags
			// so a recycled row reuses them. The button ids serve as the keys, which meets
			// Android's rule that tag keys be resource ids.
			vipListener = new RoomMemberVipListener();
			roomMemberHolder.vipButton.setOnClickListener(vipListener);
			view.setTag(roomMemberHolder.vipButton.getId(), vipListener);
			mouthListener = new RoomMemberOutListener();
			roomMemberHolder.outButton.setOnClickListener(mouthListener);
			view.setTag(roomMemberHolder.outButton.getId(), mouthListener);
			view.setTag(roomMemberHolder);

		} else {
			roomMemberHolder = (RoomMemberHolder) view.getTag();
			vipListener = (RoomMemberVipListener) view.getTag(roomMemberHolder.vipButton.getId());
			mouthListener = (RoomMemberOutListener) view.getTag(roomMemberHolder.outButton.getId());
		}

		MemberEntry memberEntry = (MemberEntry) items.get(i);
		UserInfo memberInfo = memberEntry.getUser();

		// Both listeners are repointed at this position's entry on every bind, even when the entry
		// has no user, so a tap acts on the entry now shown.
		vipListener.setMember(memberEntry);
		mouthListener.setMember(memberEntry);
		if (memberInfo != null) {
			// In the owner's view, role 1 rows hide both buttons and show the owner label in
			// peach. Every other role shows both buttons and hides the status label.
			if (ownerId == BAApplication.currentUser.uid.intValue()){
				if(memberEntry.getRole()==1){
					roomMemberHolder.vipButton.setVisibility(View.GONE);
					roomMemberHolder.outButton.setVisibility(View.GONE);
					roomMemberHolder.nick.setTextColor(act.getResources().getColor(R.color.peach));
					roomMemberHolder.status.setVisibility(View.VISIBLE);
					roomMemberHolder.status.setText(R.string.str_show_room_owner);
					roomMemberHolder.status.setTextColor(act.getResources().getColor(R.color.peach));
				}else{
					roomMemberHolder.vipButton.setVisibility(View.VISIBLE);
					roomMemberHolder.outButton.setVisibility(View.VISIBLE);
					roomMemberHolder.status.setVisibility(View.GONE);
					// Role 2 gets the delete-VIP text in white on a selector background. Role 3
					// clears the background and shows the set-VIP text in green. Other roles keep
					// whatever button styling the recycled row had.
					if(memberEntry.getRole()==2){
						roomMemberHolder.nick.setTextColor(act.getResources().getColor(R.color.peach));
						roomMemberHolder.vipButton.setBackgroundResource(R.drawable.casino_home_honored_selector);
						roomMemberHolder.vipButton.setText(R.string.str_show_delete_vip);
						roomMemberHolder.vipButton.setTextColor(act.getResources().getColor(R.color.white));
					}else if(memberEntry.getRole()==3){
						roomMemberHolder.vipButton.setBackgroundDrawable(null);
						roomMemberHolder.nick.setTextColor(act.getResources().getColor(R.color.black));
						roomMemberHolder.vipButton.setText(R.string.str_show_room_set_vip);
						roomMemberHolder.vipButton.setTextColor(act.getResources().getColor(R.color.green));
					}
				}
			}else{
				// In a non-owner's view, both buttons are hidden. Role 1 shows the owner label,
				// role 2 shows the VIP label in green, and role 3 hides the label.
				roomMemberHolder.vipButton.setVisibility(View.GONE);
				roomMemberHolder.outButton.setVisibility(View.GONE);
				if(memberEntry.getRole()==1){
					roomMemberHolder.nick.setTextColor(act.getResources().getColor(R.color.peach));
					roomMemberHolder.status.setVisibility(View.VISIBLE);
					roomMemberHolder.status.setText(R.string.str_show_room_owner);
					roomMemberHolder.status.setTextColor(act.getResources().getColor(R.color.peach));
				}else if(memberEntry.getRole()==2){
					roomMemberHolder.nick.setTextColor(act.getResources().getColor(R.color.peach));
					roomMemberHolder.status.setVisibility(View.VISIBLE);
					roomMemberHolder.status.setText(R.string.str_show_room_vip);
					roomMemberHolder.status.setTextColor(act.getResources().getColor(R.color.green));
				}else if(memberEntry.getRole()==3){
					roomMemberHolder.nick.setTextColor(act.getResources().getColor(R.color.black));
					roomMemberHolder.status.setVisibility(View.GONE);
				}
			}


			imageLoader.displayImage("http://"+memberInfo.getUid()+"@true@80@80@uid", roomMemberHolder.head, displayOptions);
			roomMemberHolder.nick.setText(new String(memberInfo.getNick().getData()));
			if (memberInfo.getSex() == Gender.FEMALE.getValue()) {
				roomMemberHolder.sex.setImageResource(R.drawable.broadcast_img_girl);
			} else {
				roomMemberHolder.sex.setImageResource(R.drawable.broadcast_img_boy);
			}
			AvatarLoader.loadGradeImage(act,imageLoader,gradeOptions,new String(memberInfo.getAvatarKey().getData()),roomMemberHolder.gradeInfo);
	        // Made anew on each bind so the tap carries this row's uid and sex.
	        RoomMemberClickListener listener = new RoomMemberClickListener(memberInfo.getUid(),memberInfo.getSex());
	        roomMemberHolder.head.setOnClickListener(listener);
		}
		return view;
	}

    private final class RoomMemberHolder {
		ImageView head;
		TextView nick;
		ImageView sex;
		Button vipButton;
		Button outButton;
		TextView status;
		ImageView gradeInfo;
	}


    /**
     * Sends a kick request through the controller with a fixed first argument of 2, the room id
     * and the member's uid. Nothing is sent until setMember has supplied an entry.
     */
    public class RoomMemberOutListener implements android.view.View.OnClickListener {
        ProtocolState.MemberEntry member;

        public void setMember(ProtocolState.MemberEntry member) {
            this.member = member;
        }

        @Override
        public void onClick(View view) {
            if (member != null) {
            	memberController.kickMember(2, roomId, member.getUser().getUid());
            }
        }
    }

    private class RoomMemberVipListener implements android.view.View.OnClickListener {
        ProtocolState.MemberEntry member;

        public void setMember(ProtocolState.MemberEntry member) {
            this.member = member;
        }

        @Override
        public void onClick(View view) {
            if (member != null) {
                // Role 2 sends -1, role 3 sends 1 and any other role sends 0, each together with
                // the member's uid and the room id.
                int vipType = 0;
                if (member.getRole() == 2) {
                    vipType = -1;
                } else if (member.getRole() == 3) {
                    vipType = 1;
                }
                memberController.setVip(vipType, member.getUser().getUid(), roomId);
            }
        }
    }

    protected class RoomMemberClickListener implements android.view.View.OnClickListener {
        private int sex;
        private int uid;

        public RoomMemberClickListener(int uid, int sex) {
            this.sex = sex;
            this.uid = uid;
        }

        @Override
        public void onClick(View view) {
            // Only a logged-in viewer tapping their own avatar goes to the own-info screen, with
            // uid and sex taken from the current user. Every other tap opens the space screen with
            // this row's uid and sex.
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
