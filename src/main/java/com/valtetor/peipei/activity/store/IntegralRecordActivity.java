/*
 * Shows the user's score records in a single list. loadRecords asks RoomRequester for the next 50
 * records, starting at the number already held, with the activity itself as the callback.
 * onObjectIntResult stores the reported total and posts the records to a RecordHandler as message
 * 3. onCreate logs an analytics event, builds the handler before the views, then posts message 2
 * to it.
 */
package com.valtetor.peipei.activity.store;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.request2.RoomRequester;
import com.valtetor.peipei.model.callback2.RecordCallback;
import com.valtetor.peipei.net.protocol.GiftRecordSequenceOf;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordActivity extends BaseActivity implements RecordCallback {
    private DataCallback handler;
    private int offset = 0;
    private int lastOffset = 0;
    private ListView listView;

     List records;
     RecordAdapter adapter;
     LinearLayout progressBar;
    public IntegralRecordActivity() {
        records = new ArrayList();
    }

    final void loadRecords() {
        AppConfig.CoinType.SCORE.getValue();
        RoomRequester storeBiz = new RoomRequester();

        // lastOffset holds the total from the last response. A request goes out before any
        // response (while it is 0) or while fewer records are held than that total: with 50 held
        // and a total of 80, the next request starts at 50. Otherwise nothing is sent.
        if (lastOffset > records.size() || lastOffset == 0) {
            offset = records.size();
            // The request goes out with the score type value and a plain, non-negated offset,
            // unlike the consumption screen.
            storeBiz.loadRoomInfo(this, AppConfig.CoinType.SCORE.getValue(), offset, 50, this);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integralrecord;
    }

    @Override
    protected void initData() {
    }

    protected void initResources() {
    }

    private void initHandler() {
        handler = new RecordHandler(this, this);
    }

    @Override
    protected void initViews() {
        titleTextView = (TextView) findViewById(R.id.title_tv_left);
        titleTextView.setText(R.string.back);
        titleTextView.setOnClickListener(this);
        subTitleView = (TextView) findViewById(R.id.title_tv_mid);
        subTitleView.setText(R.string.record_integral);

        listView = (ListView) findViewById(R.id.record_integral_list);
        adapter = new RecordAdapter(this, records);
        listView.setAdapter(adapter);
        progressBar = (LinearLayout) findViewById(R.id.record_integral_pb);
        // The progress bar is shown as soon as the views are set up.
        progressBar.setVisibility(View.VISIBLE);
       
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics event is sent only when the application instance exists.
        if (BAApplication.getInstance() != null) {
            com.umeng.analytics.MobclickAgent.onEvent(this,"jinrujifenshangchengrenshu");
        }
        initHandler();
        initViews();
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onObjectIntResult(int retCode, GiftRecordSequenceOf records, int total) {
        // Stored before posting so the next loadRecords call compares against this total.
        lastOffset = total;

        Message msg = Message.obtain();
        msg.what = 3;
        msg.arg1 = retCode;
        msg.obj = records;
        handler.sendMessage(msg);
    }
}
