/*
 * Shows the user's consumption records in two tabs, gold and silver, each with its own
 * pull-to-refresh list, adapter, record list, reported total and request callback. loadRecords
 * fetches the selected tab's records from RoomRequester in pages of 50. The callbacks forward each
 * response to a ConsumptionRecordHandler as a message carrying the tab index. The handler has to
 * exist before any load or callback runs, because both post to it.
 */
package com.valtetor.peipei.activity.store;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.request2.RoomRequester;
import com.valtetor.peipei.model.callback2.RecordCallback;
import com.valtetor.peipei.net.protocol.GiftRecordSequenceOf;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionRecordActivity extends BaseActivity {
    private Button goldButton;
    private Button silverButton;
    private TextView goldEmptyView;
    private TextView silverEmptyView;
    private LinearLayout goldContainer;
    private LinearLayout silverContainer;
    PullToRefreshListView goldList;
    PullToRefreshListView silverList;

    /**
     * 0 selects the gold tab and 1 the silver tab; it decides which list loadRecords pages and
     * which list a pull-down clears.
     */
    private int tabIndex = 0;

    private int goldOffset = -1;
    private int silverOffset = -1;
    /**
     * Totals reported by the last response for each tab. They are 0 before any response, which
     * lets the first request go out.
     */
    private int goldCount;
    private int silverCount;
    List goldRecords;
    List silverRecords;
    RecordAdapter goldAdapter;
    RecordAdapter silverAdapter;
    private DataCallback handler;
    private SilverRecordCallback silverCallback;
    private ConsumptionRecordActivity.GoldRecordCallback goldCallback;

    public ConsumptionRecordActivity() {
        goldCount = 0;
        silverCount = 0;
        goldRecords = new ArrayList();
        silverRecords = new ArrayList();
        // Only the gold callback exists at construction; the silver one is made in onClick.
        goldCallback = new ConsumptionRecordActivity.GoldRecordCallback();
    }

    /**
     * isfirst shows the loading dialog; refresh pulls pass false.
     */
    void loadRecords(boolean isfirst) {
        if (isfirst) {
            ActivityHelper.showProgressRes(this, R.string.loading);
        }
        AppConfig.CoinType.GOLD_COIN.getValue();
        int lastGoldOffset = goldOffset;
        RoomRequester storeBiz = new RoomRequester();
        if (tabIndex == 0) {
            // Requests more while fewer records are held than the reported total, or while the
            // total is still 0. With 50 held and a total of 120, it requests again; with 120 of
            // 120, it posts message 16 instead.
            if (goldCount > goldRecords.size() || goldCount == 0) {
                int type = AppConfig.CoinType.GOLD_COIN.getValue();
                goldOffset = goldRecords.size();
                // The offset is sent as -1 minus the number of records held: with 50 gold records
                // the request carries -51, and after a pull-down clears the list it carries -1.
                storeBiz.loadRoomInfo(this, type, -1 - goldOffset, 50, goldCallback);
            } else {
                // When all records are held, no request is made and message 16 (17 for silver) is
                // posted to the handler instead.
                handler.sendEmptyMessage(16);
            }
        } else if (silverCount > silverRecords.size() || silverCount == 0) {
            int type = AppConfig.CoinType.SILVER_COIN.getValue();
            silverOffset = silverRecords.size();
            storeBiz.loadRoomInfo(this, type, -1 - silverOffset, 50, silverCallback);
        } else {
            handler.sendEmptyMessage(17);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumptionrecord;
    }

    @Override
    protected void initData() {
    }

    protected void initResources() {
    }

    private void initHandler() {
        handler = new ConsumptionRecordHandler(this, this);
    }

    @Override
    protected void initViews() {

        // titleTextView and subTitleView are inherited fields; the left title acts as the back
        // control, and its click goes to this activity's onClick.
        titleTextView = (TextView) findViewById(R.id.title_tv_left);
        titleTextView.setText(R.string.back);
        titleTextView.setOnClickListener(this);
        subTitleView = (TextView) findViewById(R.id.title_tv_mid);
        subTitleView.setText(R.string.consumption_record);

        goldEmptyView = (TextView) findViewById(R.id.tv_empty_data);
        silverEmptyView = (TextView) findViewById(R.id.tv_empty_data_two);

        goldContainer = (LinearLayout) findViewById(R.id.ll_gold);
        silverContainer = (LinearLayout) findViewById(R.id.ll_silver);

        goldButton = (Button) findViewById(R.id.record_gold_btn);
        silverButton = (Button) findViewById(R.id.record_silver_btn);

        goldList = (PullToRefreshListView) findViewById(R.id.record_consumption_gold_list);
        silverList = (PullToRefreshListView) findViewById(R.id.record_consumption_silver_list);

        goldAdapter = new RecordAdapter(this, goldRecords);
        silverAdapter = new RecordAdapter(this, silverRecords);
        // Each list gets its own adapter over its own record list, while both share one refresh
        // behaviour that acts on whichever tab is selected.
        goldList.setAdapter(goldAdapter);
        silverList.setAdapter(silverAdapter);
        goldList.setOnRefreshListener(new RefreshListener());
        silverList.setOnRefreshListener(new RefreshListener());
        // BOTH mode turns on both pull-down refresh and pull-up load-more.
        goldList.setMode(PullToRefreshBase.Mode.BOTH);
        silverList.setMode(PullToRefreshBase.Mode.BOTH);
        goldList.setEmptyView(goldEmptyView);
        silverList.setEmptyView(silverEmptyView);

    }

    private void bindListeners() {

        goldButton.setOnClickListener(this);
        silverButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The gold tab loads only while its list is empty, so switching back does not fetch
            // again.
            case R.id.record_gold_btn:
                tabIndex = 0;
                if (goldRecords.size() == 0) {
                    loadRecords(true);
                }

                goldButton.setBackgroundResource(R.drawable.rank_btn_left_pr);
                silverButton.setBackgroundResource(R.drawable.rank_btn_right_un);
                goldButton.setTextColor(getResources().getColor(R.color.white));
                silverButton.setTextColor(getResources().getColor(R.color.red));
                goldContainer.setVisibility(View.VISIBLE);
                silverContainer.setVisibility(View.GONE);
                break;
            case R.id.record_silver_btn:
                goldButton.setBackgroundResource(R.drawable.rank_btn_left_un);
                silverButton.setBackgroundResource(R.drawable.rank_btn_right_pr);
                goldButton.setTextColor(getResources().getColor(R.color.red));
                silverButton.setTextColor(getResources().getColor(R.color.white));
                // Created before tabIndex switches and loadRecords runs, so the silver request has
                // a callback to report to.
                if (silverCallback == null) {
                    silverCallback = new ConsumptionRecordActivity.SilverRecordCallback();
                }
                tabIndex = 1;
                goldContainer.setVisibility(View.GONE);
                silverContainer.setVisibility(View.VISIBLE);
                if (silverRecords.size() == 0) {
                    loadRecords(true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
        initViews();
        bindListeners();
        // Posted to the handler only after the views and listeners are set up.
        handler.sendEmptyMessage(2);
    }

    private class GoldRecordCallback implements RecordCallback {

        @Override
        public void onObjectIntResult(int retCode, GiftRecordSequenceOf records, int total) {
            // Stores the total before posting, so the next loadRecords call compares against it.
            // arg2 holds the tab selected when the response arrives.
            goldCount = total;
            Message msg = Message.obtain();
            msg.what = 40;
            msg.arg1 = retCode;
            msg.arg2 = tabIndex;
            msg.obj = records;
            handler.sendMessage(msg);
        }

    }

    private class SilverRecordCallback implements RecordCallback {

        @Override
        public void onObjectIntResult(int retCode, GiftRecordSequenceOf records, int total) {
            // Mirrors the gold callback, but it updates silverCount and uses message 41.
            silverCount = total;
            Message msg = Message.obtain();
            msg.what = 41;
            msg.arg1 = retCode;
            msg.arg2 = tabIndex;
            msg.obj = records;
            handler.sendMessage(msg);

        }

    }

    class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

            // Pull-down clears only the selected tab's records, so the next request starts at
            // offset -1 and the total check runs against an empty list.
            if (tabIndex == 0) {
                goldRecords.clear();
            } else {
                silverRecords.clear();
            }

            loadRecords(false);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Pull-up continues from the current size; once the total is reached, it only posts
            // the no-more-records message.
            loadRecords(false);
        }

    }

}
