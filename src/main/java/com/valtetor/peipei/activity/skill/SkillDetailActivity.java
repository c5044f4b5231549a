/*
 * Shows one skill and offers different actions to its host and to everyone else. initViews reads
 * the id and requests the detail with this activity as callback; onResult only forwards the answer
 * to messageHandler, and dispatchMessage stores the skill and fills the views. The stored skill is
 * shared state that every click and the host branch depend on, so nothing but the back button
 * works before the first good answer. Dialogs, adapters and OrderModel all report back through
 * messageHandler codes, and the success codes ask for the detail again so the screen shows the new
 * state.
 */
package com.valtetor.peipei.activity.skill;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.dialog.InterestSkillDialog;
import com.valtetor.peipei.activity.dialog.MarkSkillScoreDialog;
import com.valtetor.peipei.activity.skill.adapter.GuestInterestAdapter;
import com.valtetor.peipei.activity.skill.adapter.HostInterestAdapter;
import com.valtetor.peipei.activity.skill.adapter.OrderAdapter;
import com.valtetor.peipei.model.activity.SkillApi;
import com.valtetor.peipei.model.order.OrderModel;
import com.valtetor.peipei.model.request.UserDetailQuery;
import com.valtetor.peipei.model.request.UserStateModel;
import com.valtetor.peipei.net.protocol.SkillDealInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A skill ("skill_id"; "skill_from" true from a chat's skill link): its title, description and the
 * guests interested in it. Anyone but its host may show interest (a message to the host) and rate
 * the skill with stars. Its host sees instead the guests' messages (OrderModel.loadOrders), orders
 * for one of them (SkillDetailDialog), sees the deal's order once it has its guest, and edits the
 * skill (SkillCreateActivity with the skill's extras; back from it, the skill loads again).
 */
public class SkillDetailActivity extends BaseActivity implements UserDetailQuery.Callback {

	private GuestInterestAdapter guestAdapter;

	private HostInterestAdapter hostAdapter;

	private OrderAdapter orderAdapter;

	private SkillDealInfo skill;

	private int skillId;

	@Override
	protected void initViews() {
		// -1 when the extra is absent; that value still goes to requestDetail and to the dialogs.
		skillId = getIntent().getIntExtra("skill_id", -1);
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_skill_detail);
		guestAdapter = new GuestInterestAdapter(this);
		((GridView) findViewById(R.id.gv_skill_detail_guest)).setAdapter(guestAdapter);
		orderAdapter = new OrderAdapter(this);
		((ListView) findViewById(R.id.lv_skill_detail_order)).setAdapter(orderAdapter);
		findViewById(R.id.btn_skill_detail_interest).setOnClickListener(this);
		findViewById(R.id.btn_skill_detail_mark).setOnClickListener(this);
		// The answer arrives in onResult; until then skill stays null.
		new SkillApi(this).requestDetail(skillId, this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_skill_detail;
	}

	@Override
	public void onResult(int errortype, SkillDealInfo skillDealInfo) {
		// Packs the answer as what 1, arg1 the error type and obj the skill, so the views are
		// changed in dispatchMessage rather than inside the callback.
		messageHandler.sendMessage(messageHandler.obtainMessage(1, errortype, 0, skillDealInfo));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every case below reads the loaded skill's fields, so a click before a good detail answer
		// is dropped after the base handling.
		if (skill == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_skill_detail_interest:
			new InterestSkillDialog(this, android.R.style.Theme_Translucent_NoTitleBar, skillId, skill.skillUid.intValue(),
					messageHandler).display();
			break;
		// Only reachable for the host: this view gets the activity as listener only in the host
		// branch of dispatchMessage.
		case R.id.title_tv_right:
			// the host edits his skill: the create screen with the skill's fields, the gift's name as kept
			Intent edit = new Intent(this, SkillCreateActivity.class).putExtra("skill_title", new String(skill.skillInfo.title))
					.putExtra("skill_describe", new String(skill.skillInfo.desc)).putExtra("skill_gift_id", skill.skillInfo.giftId.intValue())
					.putExtra("skill_gift_num", skill.skillInfo.giftNum.intValue()).putExtra("skill_id", skillId)
					.putExtra("skill_gift_name", PreferenceStore.getInstance(this, "" + BAApplication.currentUser.uid.intValue()).getString("skill_gift_name"))
					.putExtra("is_add_or_update_skill", true);
			// onActivityResult checks neither this request code nor the result code.
			startActivityForResult(edit, 1);
			break;
		case R.id.btn_skill_detail_mark:
			// The rating's response code comes back as message 2 with the code in arg1.
			new MarkSkillScoreDialog(this, android.R.style.Theme_Translucent_NoTitleBar, skill.skillInfo.type.intValue(), skillId,
					new UserStateModel.StateListener() {
						@Override
						public void onResult(int responseCode, SkillDealInfo skillDeal) {
							messageHandler.sendMessage(messageHandler.obtainMessage(2, responseCode, 0));
						}
					}).showDialog();
			break;
		default:
			break;
		}
	}

	/** Back from the edit: the skill as it is now. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads after any return from the edit screen, saved or not.
		new SkillApi(this).requestDetail(skillId, this);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 1:
			// A nonzero error type or a null skill leaves the previous skill and views as they
			// were.
			if (msg.arg1 == 0 && msg.obj != null) {
				skill = (SkillDealInfo) msg.obj;
				((TextView) findViewById(R.id.tv_skill_detail_title)).setText(new String(skill.skillInfo.title));
				((TextView) findViewById(R.id.tv_skill_detail_desc)).setText(new String(skill.skillInfo.desc));
				guestAdapter.setItems(new ArrayList<Object>(skill.skillInfo.participantList));
				// Example: skillUid 7 and current uid 7 give GONE, hiding interest, mark and the
				// guest grid and opening the host section; any other uid gives VISIBLE.
				int visible = skill.skillUid.intValue() == BAApplication.currentUser.uid.intValue() ? View.GONE : View.VISIBLE;
				findViewById(R.id.btn_skill_detail_interest).setVisibility(visible);
				findViewById(R.id.btn_skill_detail_mark).setVisibility(visible);
				findViewById(R.id.gv_skill_detail_guest).setVisibility(visible);
				if (visible == View.GONE) {
					findViewById(R.id.ll_skill_detail_host).setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.title_tv_right)).setText(R.string.str_edit_skill);
					findViewById(R.id.title_tv_right).setOnClickListener(this);
					// A new adapter is built on each load as host; it gets messageHandler so its
					// own actions report back here.
					hostAdapter = new HostInterestAdapter(this, skill.skillInfo.type.intValue(), skillId,
							new String(skill.skillInfo.title), 0, messageHandler);
					((ListView) findViewById(R.id.lv_skill_detail_interest)).setAdapter(hostAdapter);
					// participateUid 0 means no guest yet, so the order list is emptied; otherwise
					// its single row is the skill itself.
					orderAdapter.setItems(skill.participateUid.intValue() != 0 ? new Object[] { skill } : new Object[0]);
					// Its answer comes back as message 5203.
					OrderModel.getInstance().loadOrders(this, skill.skillUid.intValue(), skillId, messageHandler);
				}
			}
			break;
		case 2:
			ActivityHelper.dismissProgress();
			// arg1 0 means the rating was stored.
			ActivityHelper.showToastRes(this, msg.arg1 == 0 ? R.string.str_mark_success : R.string.str_submit_failed);
			break;
		case 5200:
			ActivityHelper.dismissProgress();
			ActivityHelper.showToastRes(this, R.string.str_leave_message_success);
			new SkillApi(this).requestDetail(skillId, this);
			break;
		case 5203:
			// hostAdapter is created in the host branch just before loadOrders, the request that
			// fills this list.
			hostAdapter.setItems((List) msg.obj);
			break;
		case 5205:
			ActivityHelper.dismissProgress();
			ActivityHelper.showToastRes(this, R.string.str_skill_order_success);
			// Reloading lets the order list pick up the new guest.
			new SkillApi(this).requestDetail(skillId, this);
			break;
		case 5201:
		case 5202:
		case 5206:
		case 5207:
			// These failure codes share one toast.
			ActivityHelper.dismissProgress();
			ActivityHelper.showToastRes(this, R.string.str_submit_failed);
			break;
		default:
			break;
		}
	}
}
