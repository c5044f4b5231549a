/*
 * Picker screen with one wheel whose options depend on the "from" extra: the duration list when it
 * is MineMessageFragment, otherwise the amount list. selectedValue holds the chosen number. Change
 * listeners update it as the wheel turns, and a tap on the root layout returns it through
 * ConfirmClickListener.
 */
package com.valtetor.peipei.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.vender.wheelview.WheelView;

import java.util.Arrays;
import java.util.List;

public class WheelActivity extends BaseActivity {
	
	private WheelView wheelView;
	private final int maxVisible = 10;
	
	/**
	 * Picked options go through Integer.parseInt, so each entry must be a plain integer string.
	 */
	String[] amountOptions = {"50", "100", "200", "500", "1000", "1500", "2000"};
	String[] durationOptions = {"0", "2", "5", "12", "26", "50"};
	
	private RelativeLayout rootLayout;
	
	boolean isScrolling = false;
	/**
	 * Package-private so that the wheel listeners and ConfirmClickListener can read and write it.
	 */
	int selectedValue = 0;
	
	//启动来源
	private String sourceTag;
	
	/**
	 * Text adapter over a string array; onCreate replaces the layout and text id set by the
	 * constructor through setItemResource and setItemTextResource.
	 */
	private class WheelItemAdapter extends com.valtetor.peipei.vender.wheelview.adapters.AbstractWheelTextAdapter {

		String[] items;
		
		protected WheelItemAdapter(Context c, String[] items) {
			super(c, R.layout.wheel_number_layout, 0);
			this.items = items;
			setItemTextResource(R.id.wheel_num_tv);
		}

		@Override
		public int getItemsCount() {
			return items.length;
		}

		@Override
		public View getItem(int arg0, View arg1, ViewGroup arg2) {
			View view = super.getItem(arg0, arg1, arg2);			
			
			return view;
		}

		@Override
		protected CharSequence getItemText(int arg0) {
			return items[arg0];
		}
	}
	
	/**
	 * Returns the index of value, or 0 when it is absent, so an unknown value selects the first
	 * option. For example, "5" in the duration list gives 2 and "7" gives 0.
	 */
	public int indexOfValue(String[] array, String value) {
		List<String> list = Arrays.asList(array);
		return list.contains(value) ? list.indexOf(value) : 0;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These lookups come after super.onCreate, which has already set the layout from
		// getLayoutId.
		wheelView = (WheelView)findViewById(R.id.wheelview);		
		rootLayout = (RelativeLayout)findViewById(R.id.wheel_rel_root);
		
		//获取来源
		Intent intent = getIntent();
		sourceTag = intent.getStringExtra("from");
		// The incoming count, defaulting to 0, is what the confirm tap returns if the duration wheel
		// is never moved.
		selectedValue = intent.getIntExtra("count", 0);
		
		if (sourceTag != null && sourceTag.equals("MineMessageFragment")) {
			WheelItemAdapter adapter1 = new WheelItemAdapter(WheelActivity.this, durationOptions);
			adapter1.setItemResource(R.layout.wheel_text_item);
			adapter1.setItemTextResource(R.id.text);
			wheelView.setViewAdapter(adapter1);
			// Selects the option that matches the incoming count, so a count of 12 selects index
			// 3; a count not in the list shows the first option.
			wheelView.setCurrentItem(indexOfValue(durationOptions, selectedValue + ""));
			wheelView.addChangingListener(new WheelDurationListener(this));
		} else {
			// The incoming count is not used to position the amount wheel.
			WheelItemAdapter adapter1 = new WheelItemAdapter(WheelActivity.this, amountOptions);
			adapter1.setItemResource(R.layout.wheel_text_item);
			adapter1.setItemTextResource(R.id.text);
			wheelView.setViewAdapter(adapter1);
			// the amount shown is the one returned until the wheel moves
			selectedValue = Integer.parseInt(amountOptions[wheelView.getCurrentItem()]);
			wheelView.addChangingListener(new WheelAmountListener(this));
		}
		
		// This listener only toggles isScrolling.
		wheelView.addScrollingListener(new WheelScrollStateListener(this));
		// A tap anywhere on the root layout confirms the choice.
		rootLayout.setOnClickListener(new ConfirmClickListener(this));
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected int getLayoutId() {		
		return R.layout.activity_wheel;
	}
	

}
