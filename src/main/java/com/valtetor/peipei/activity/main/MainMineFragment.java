/*
 * Builds the mine tab's view and turns each tap on one of its entries into starting another
 * screen. onCreateView fills the name and id from BAApplication.currentUser when one is set, then
 * registers the fragment as click listener on every entry view; onClick switches on the tapped
 * view's id. Most entries start a screen through ActivityHelper with no extras. The identity, red
 * packet and skill entries pick between screens, pass extras, or start their screen for a result.
 */
package com.valtetor.peipei.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.harem.MyHaremActivity;
import com.valtetor.peipei.activity.mine.MineDynamicActivity;
import com.valtetor.peipei.activity.mine.MineFollowerActivity;
import com.valtetor.peipei.activity.mine.MineInviteFriendH5Activity;
import com.valtetor.peipei.activity.mine.MineMissionsActivity;
import com.valtetor.peipei.activity.mine.MineSettingActivity;
import com.valtetor.peipei.activity.mine.MineSettingUserInfoActivity;
import com.valtetor.peipei.activity.mine.MineWriteActivity;
import com.valtetor.peipei.activity.mine.MineWriteBroadCastActivity;
import com.valtetor.peipei.activity.mine.UploadingIdentifyActivity;
import com.valtetor.peipei.activity.redpacket.RedPacketReceiverAndDeliverActivity;
import com.valtetor.peipei.activity.skill.SkillCreateActivity;
import com.valtetor.peipei.activity.store.ConsumptionRecordActivity;
import com.valtetor.peipei.activity.store.IntegralRecordActivity;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * The mine tab: my name and id, and the entries to my screens (profile, dynamics, broadcast,
 * dynamic, missions, identity, followers, invite, settings, the red packets I sent and received,
 * a new skill).
 */
public class MainMineFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		View root = inflater.inflate(R.layout.fragment_mine, container, false);
		// With no current user the name and id views keep the layout's text, but the click
		// listeners below are still registered.
		if (BAApplication.currentUser != null) {
			((TextView) root.findViewById(R.id.mine_nick)).setText(new String(BAApplication.currentUser.nick));
			((TextView) root.findViewById(R.id.mine_id)).setText("ID: " + BAApplication.currentUser.uid);
		}
		// Every id here must exist in fragment_mine: findViewById would return null and
		// setOnClickListener would throw.
		for (int id : new int[] { R.id.mine_nick, R.id.mine_dynamic, R.id.mine_broadcast, R.id.mine_write,
				R.id.mine_missions, R.id.mine_identify, R.id.mine_follower, R.id.mine_invite, R.id.mine_setting,
				R.id.mine_album, R.id.mine_harem, R.id.mine_redpacket, R.id.mine_consumption, R.id.mine_integral }) {
			root.findViewById(id).setOnClickListener(this);
		}
		// These two entries are registered on their own but end in the same onClick switch as the
		// rest.
		root.findViewById(R.id.mine_redpacket_received).setOnClickListener(this);
		root.findViewById(R.id.mine_skill).setOnClickListener(this);
		return root;
	}

	@Override
	public void onClick(View v) {
		// An id with no case falls to default and does nothing.
		switch (v.getId()) {
		case R.id.mine_nick:
			ActivityHelper.startActivity(getActivity(), MineSettingUserInfoActivity.class);
			break;
		case R.id.mine_dynamic:
			ActivityHelper.startActivity(getActivity(), MineDynamicActivity.class);
			break;
		case R.id.mine_broadcast:
			ActivityHelper.startActivity(getActivity(), MineWriteBroadCastActivity.class);
			break;
		case R.id.mine_write:
			ActivityHelper.startActivity(getActivity(), MineWriteActivity.class);
			break;
		case R.id.mine_missions:
			ActivityHelper.startActivity(getActivity(), MineMissionsActivity.class);
			break;
		case R.id.mine_identify:
			// my own state: verified (userStatus 0x20, as the ranks read it) or the photo I sent
			// (authPicKey); with neither, the upload
			boolean identified = (BAApplication.currentUser.userStatus.intValue() & 0x20) > 0;
			// The bit test masks userStatus, so 0x21 & 0x20 gives 0x20 and counts as identified,
			// while 0x01 gives 0. The upload screen is chosen only when that bit is clear and
			// authPicKey is an empty byte array.
			if (!identified && BAApplication.currentUser.authPicKey.length == 0) {
				ActivityHelper.startActivity(getActivity(), com.valtetor.peipei.activity.mine.UploadIdentifyActivity.class);
				break;
			}
			// Otherwise the identified flag and the photo key, decoded from bytes with the
			// platform charset, go to UploadingIdentifyActivity.
			Bundle bundle = new Bundle();
			bundle.putBoolean("isIdentify", identified);
			bundle.putString("authKey", new String(BAApplication.currentUser.authPicKey));
			ActivityHelper.startActivity(getActivity(), UploadingIdentifyActivity.class, bundle);
			break;
		case R.id.mine_follower:
			ActivityHelper.startActivity(getActivity(), MineFollowerActivity.class);
			break;
		case R.id.mine_invite:
			ActivityHelper.startActivity(getActivity(), MineInviteFriendH5Activity.class);
			break;
		case R.id.mine_setting:
			ActivityHelper.startActivity(getActivity(), MineSettingActivity.class);
			break;
		case R.id.mine_album:
			// my space: the album strip with its upload cell, and "my album"
			com.valtetor.peipei.model.space.SpaceLauncher.openSpaceForSelf(getActivity(), BAApplication.currentUser.rankNum.longValue());
			break;
		case R.id.mine_harem:
			ActivityHelper.startActivity(getActivity(), MyHaremActivity.class);
			break;
		case R.id.mine_redpacket:
			Bundle records = new Bundle();
			// The one red packet screen serves both lists: true here, false for the received entry
			// below.
			records.putBoolean("deliver_or_receiver", true);
			ActivityHelper.startActivity(getActivity(), RedPacketReceiverAndDeliverActivity.class, records);
			break;
		case R.id.mine_redpacket_received:
			Bundle received = new Bundle();
			received.putBoolean("deliver_or_receiver", false);
			ActivityHelper.startActivity(getActivity(), RedPacketReceiverAndDeliverActivity.class, received);
			break;
		case R.id.mine_skill:
			// Started for a result with request code 1, so the result comes back to this fragment
			// rather than only to its activity.
			startActivityForResult(new Intent(getActivity(), SkillCreateActivity.class), 1);
			break;
		case R.id.mine_consumption:
			ActivityHelper.startActivity(getActivity(), ConsumptionRecordActivity.class);
			break;
		case R.id.mine_integral:
			ActivityHelper.startActivity(getActivity(), IntegralRecordActivity.class);
			break;
		default:
			break;
		}
	}
}
