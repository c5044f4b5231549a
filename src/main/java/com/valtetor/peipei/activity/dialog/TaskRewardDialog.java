/*
 * Shows a daily reward dialog: a three-point strip of coin amounts drawn from a seven-entry reward
 * list, positioned by the current day. The current day's point is highlighted, and its amount is
 * shown as the points gained. All view filling and window setup happen in onCreate, which runs on
 * the first show; showDialog only calls show. Any exception in onCreate, including a list shorter
 * than seven entries, is printed and leaves the dialog partly set up. The single button closes the
 * dialog and opens MineMissionsActivity.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.mine.MineMissionsActivity;
import com.valtetor.peipei.net.protocol.ActivityReward;
import com.valtetor.peipei.net.protocol.ActivityRewardList;
import com.valtetor.peipei.util.ActivityHelper;

public class TaskRewardDialog extends Dialog implements android.view.View.OnClickListener {

	/**
	 * Used to resolve colours and to launch the next screen, so it must outlive the dialog.
	 */
	public Activity activity;
	/**
	 * The default of 1 is always overwritten by the constructor. Values below 1 match no branch
	 * and leave the layout's defaults; every value of 7 or more is treated the same.
	 */
	private int day = 1;
	/**
	 * Each element is cast to ActivityReward. The list needs at least seven entries, because index
	 * 6 is read on every matched day.
	 */
	private ActivityRewardList taskList;

	/**
	 * The from argument is passed to Dialog as its theme resource id.
	 */
	public TaskRewardDialog(Activity activity,int from ,int day,ActivityRewardList taskList) {
		super(activity, from);
		this.activity = activity;
		this.day=day;
		this.taskList=taskList;
	}

	public void showDialog() {
		// The first show triggers onCreate. Exceptions are printed and swallowed.
		try { 
			show(); 
		} catch (Exception e) { 
			e.printStackTrace(); 
		}
	}

	@Override
	public void onClick(View v) {
		// Only btn_view_other_task is wired to this listener, so other ids fall to the default
		// branch.
		switch (v.getId()) {
		case R.id.btn_view_other_task:{
			// The dialog closes before the launch. The bundle carries "from" as the string "0", so
			// the receiver must read it as a string.
			dismiss();
			Bundle bundle=new Bundle();
			bundle.putString("from", "0");
			ActivityHelper.startActivityWithBundle(activity, MineMissionsActivity.class, bundle);
			break;}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// findViewById below depends on this layout having been set first.
			setContentView(R.layout.dialog_task);
			findViewById(R.id.btn_view_other_task).setOnClickListener(this);
			
			TextView tv_task_getpoint=(TextView) findViewById(R.id.tv_task_getpoint);
			TextView tv_start_point=(TextView) findViewById(R.id.tv_start_point);
			TextView tv_middle_point=(TextView) findViewById(R.id.tv_middle_point);
			TextView tv_end_point=(TextView) findViewById(R.id.tv_end_point);
			TextView tv_start_day=(TextView) findViewById(R.id.tv_start_day);
			TextView tv_middle_day=(TextView) findViewById(R.id.tv_middle_day);
			TextView tv_end_day=(TextView) findViewById(R.id.tv_end_day);
			LinearLayout ll_more=(LinearLayout) findViewById(R.id.ll_more);

			// Each branch applies the same pattern. The current point gets the press drawable and
			// the c colour, and the other two get the un drawable and the d colour. Day labels and
			// amounts follow. For day 1 the points show indexes 0, 1 and 6 with the first
			// highlighted, and the gain is index 0.
			if(day==1){
				tv_start_point.setBackgroundResource(R.drawable.hall_prize_circle_press);
				tv_start_point.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_middle_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_middle_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_end_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_end_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_day.setText("第1天");
				tv_start_day.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_middle_day.setText("第2天");
				tv_middle_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_end_day.setText("第7天");
				tv_end_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_point.setText(""+((ActivityReward) taskList.get(0)).rewardSilverCoin.intValue());
				tv_middle_point.setText(""+((ActivityReward) taskList.get(1)).rewardSilverCoin.intValue());
				tv_end_point.setText(""+((ActivityReward) taskList.get(6)).rewardSilverCoin.intValue());
				tv_task_getpoint.setText("+"+((ActivityReward) taskList.get(0)).rewardSilverCoin.intValue());
				
			}else if(day==2){
				// Day 2 keeps the day-1, 2, 7 window but highlights the middle point.
				// tv_start_point's text is set twice, and the later assignment wins, so it ends up
				// showing index 0.
				tv_start_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_start_point.setText(""+((ActivityReward) taskList.get(1)).rewardSilverCoin.intValue());
				tv_start_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_middle_point.setBackgroundResource(R.drawable.hall_prize_circle_press);
				tv_middle_point.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_end_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_end_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_day.setText("第1天");
				tv_start_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_middle_day.setText("第2天");
				tv_middle_day.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_end_day.setText("第7天");
				tv_end_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_point.setText(""+((ActivityReward) taskList.get(0)).rewardSilverCoin.intValue());
				tv_middle_point.setText(""+((ActivityReward) taskList.get(1)).rewardSilverCoin.intValue());
				tv_end_point.setText(""+((ActivityReward) taskList.get(6)).rewardSilverCoin.intValue());
				// For days 1 to 6 the gain is taskList.get(day - 1); for example, day 2 reads
				// index 1.
				tv_task_getpoint.setText("+"+((ActivityReward) taskList.get(1)).rewardSilverCoin.intValue());
			
			}else if(day==3){
				// Day 3 slides the window to days 2, 3 and 7, reading indexes 1, 2 and 6 with the
				// middle point highlighted, and gains index 2.
				tv_start_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_start_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_middle_point.setBackgroundResource(R.drawable.hall_prize_circle_press);
				tv_middle_point.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_end_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_end_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_day.setText("第2天");
				tv_start_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_middle_day.setText("第3天");
				tv_middle_day.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_end_day.setText("第7天");
				tv_end_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_point.setText(""+((ActivityReward) taskList.get(1)).rewardSilverCoin.intValue());
				tv_middle_point.setText(""+((ActivityReward) taskList.get(2)).rewardSilverCoin.intValue());
				tv_end_point.setText(""+((ActivityReward) taskList.get(6)).rewardSilverCoin.intValue());
				tv_task_getpoint.setText("+"+((ActivityReward) taskList.get(2)).rewardSilverCoin.intValue());
			
			}else if(day==4){
				// Day 4 slides again to days 3, 4 and 7, reading indexes 2, 3 and 6 with the
				// middle highlighted, and gains index 3.
				tv_start_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_start_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_middle_point.setBackgroundResource(R.drawable.hall_prize_circle_press);
				tv_middle_point.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_end_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_end_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_day.setText("第3天");
				tv_start_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_middle_day.setText("第4天");
				tv_middle_day.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_end_day.setText("第7天");
				tv_end_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_point.setText(""+((ActivityReward) taskList.get(2)).rewardSilverCoin.intValue());
				tv_middle_point.setText(""+((ActivityReward) taskList.get(3)).rewardSilverCoin.intValue());
				tv_end_point.setText(""+((ActivityReward) taskList.get(6)).rewardSilverCoin.intValue());
				tv_task_getpoint.setText("+"+((ActivityReward) taskList.get(3)).rewardSilverCoin.intValue());
			
			}else if(day==5){
				// Day 5 switches to the fixed window of days 5, 6 and 7, reading indexes 4, 5 and
				// 6. The first point is highlighted, and the gain is index 4.
				tv_start_point.setBackgroundResource(R.drawable.hall_prize_circle_press);
				tv_start_point.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_middle_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_middle_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_end_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_end_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_day.setText("第5天");
				tv_start_day.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_middle_day.setText("第6天");
				tv_middle_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_end_day.setText("第7天");
				tv_end_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_point.setText(""+((ActivityReward) taskList.get(4)).rewardSilverCoin.intValue());
				tv_middle_point.setText(""+((ActivityReward) taskList.get(5)).rewardSilverCoin.intValue());
				tv_end_point.setText(""+((ActivityReward) taskList.get(6)).rewardSilverCoin.intValue());
				tv_task_getpoint.setText("+"+((ActivityReward) taskList.get(4)).rewardSilverCoin.intValue());
				// From day 5 on, ll_more is hidden.
				ll_more.setVisibility(View.GONE);
			}else if(day==6){
				// Day 6 uses the same fixed window with the middle point highlighted and gains
				// index 5.
				tv_start_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_start_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_middle_point.setBackgroundResource(R.drawable.hall_prize_circle_press);
				tv_middle_point.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_end_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_end_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_day.setText("第5天");
				tv_start_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_middle_day.setText("第6天");
				tv_middle_day.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_end_day.setText("第7天");
				tv_end_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_start_point.setText(""+((ActivityReward) taskList.get(4)).rewardSilverCoin.intValue());
				tv_middle_point.setText(""+((ActivityReward) taskList.get(5)).rewardSilverCoin.intValue());
				tv_end_point.setText(""+((ActivityReward) taskList.get(6)).rewardSilverCoin.intValue());
				tv_task_getpoint.setText("+"+((ActivityReward) taskList.get(5)).rewardSilverCoin.intValue());
				ll_more.setVisibility(View.GONE);
			}else if(day>=7){
				// Day 7 and later highlight the end point. The gain is always index 6, so day 10
				// shows the same amount as day 7.
				tv_start_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_start_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_middle_point.setBackgroundResource(R.drawable.hall_prize_circle_un);
				tv_middle_point.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_end_point.setBackgroundResource(R.drawable.hall_prize_circle_press);
				tv_end_point.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				tv_start_day.setText("第5天");
				tv_start_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_middle_day.setText("第6天");
				tv_middle_day.setTextColor(activity.getResources().getColor(R.color.task_point_d_color));
				tv_end_day.setText("第7天");
				tv_end_day.setTextColor(activity.getResources().getColor(R.color.task_point_c_color));
				ll_more.setVisibility(View.GONE);
				tv_start_point.setText(""+((ActivityReward) taskList.get(4)).rewardSilverCoin.intValue());
				tv_middle_point.setText(""+((ActivityReward) taskList.get(5)).rewardSilverCoin.intValue());
				tv_end_point.setText(""+((ActivityReward) taskList.get(6)).rewardSilverCoin.intValue());
				tv_task_getpoint.setText("+"+((ActivityReward) taskList.get(6)).rewardSilverCoin.intValue());
				
			}
			
			// Window setup runs after the views are filled. If any list read above throws, this
			// step is skipped and the dialog keeps its default size and dim. Width wraps content
			// here rather than the 75% used by the sibling dialogs.
			Window dialogWindow = getWindow();
			LayoutParams p = dialogWindow.getAttributes();
			p.width = LayoutParams.WRAP_CONTENT; 
			p.height = LayoutParams.WRAP_CONTENT;
			p.dimAmount = 0.6f;
			p.flags |= LayoutParams.FLAG_DIM_BEHIND;
			p.gravity=Gravity.CENTER;
			dialogWindow.setAttributes(p);
			// Because this is set inside onCreate, it takes effect only if onCreate reaches this
			// point without an exception.
			setCanceledOnTouchOutside(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
