/*
 * Shows the signed-in user's locally stored dynamic items, read from DynamicStorage 20 at a time,
 * and lets the user open one or clear them all. initViews records in the per-user PreferenceStore
 * when the screen was opened and gives the previous time to the adapter. initData resets the
 * stored unread number, loads the first page and decides whether paging is needed. Pulling from
 * the end reads the next slice at once and posts it to messageHandler. There, dispatchMessage
 * appends the slice (4644) or reports that nothing is left (4645), and a 5905 message wipes both
 * storage and the list.
 */
package com.valtetor.peipei.activity.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.dialog.CleanDynamicDialog;
import com.valtetor.peipei.activity.space.SpaceCustomDetailActivity;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.storage.db.entity.DynamicItem;
import com.valtetor.peipei.storage.session.DynamicStorage;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MineDynamicActivity extends BaseActivity implements AdapterView.OnItemClickListener
{

    protected PullToRefreshListView listView;
    private TextView emptyView;
    private DynamicAdapter adapter;
    private final int pageSize = 20;
    /**
     * Despite its name, this holds storage.count(), the total number of stored items, and is
     * refreshed on each pull.
     */
    private int unreadCount;
    /**
     * The time of the previous visit, read before it is overwritten.
     */
    private long unreadTime;
    private ArrayList  dynamicList = new ArrayList();

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_dynamic;
    }

    @Override
    protected void initViews()
    {
        titleTextView = (TextView) findViewById(R.id.title_tv_left);
        titleTextView.setText(R.string.back);
        titleTextView.setOnClickListener(this);
        subTitleView = (TextView) findViewById(R.id.title_tv_mid);
        subTitleView.setText(R.string.str_about_me_title);
        rightTitleView = (TextView) findViewById(R.id.title_tv_right);
        rightTitleView.setText(R.string.str_clean);
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setOnClickListener(this);
        emptyView =  (TextView)findViewById(R.id.dynamic_empty_tv);
        listView = (PullToRefreshListView) findViewById(R.id.dynamic_listview) ;
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new DynamicRefreshListener());
        listView.setOnItemClickListener(this);
        // The read must come before the write below; otherwise the adapter would receive the
        // current time instead of the previous one.
        unreadTime=PreferenceStore.getInstance(this,""+BAApplication.currentUser.uid.intValue()).getLong("peipei_dynamic_unread_time");
        PreferenceStore.getInstance(this,""+BAApplication.currentUser.uid.intValue()).putLong(System.currentTimeMillis(),"peipei_dynamic_unread_time");
        adapter=new DynamicAdapter(this,unreadTime);
        listView.setAdapter(adapter);
    }
    @Override
    protected void initData()
    {
        DynamicStorage storage = DynamicStorage.getInstance(this);
        PreferenceStore s = PreferenceStore.getInstance(this,""+BAApplication.currentUser.uid.intValue());
        // Opening this screen resets the per-user unread counter to 0.
        s.putInt(0, "peipei_dynamic_unread_num");
        //前端获取动态记录数量
        unreadCount=storage.count();
        //client dynamic list
        dynamicList = storage.query(0, 20);
        if(dynamicList.size()==0)
        {
            listView.setEmptyView(emptyView);
            rightTitleView.setClickable(false);
            rightTitleView.setTextColor(getResources().getColor(R.color.gray));
        }
        else
        {
            adapter.setItems(dynamicList);
            // With 20 or fewer stored items the first page already holds everything, so pulling is
            // switched off; for example, 20 stored rows give one full page and no pull.
            if(unreadCount<=20)
            {
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }

    }

    @Override
    public void dispatchMessage(Message msg)
    {
        super.dispatchMessage(msg);
        switch (msg.what)
        {
            case 4644:{
                listView.onRefreshComplete();
                // The list comes from DynamicRefreshListener, which sends it only when more rows
                // remain.
                List<DynamicItem> clientList = (List<DynamicItem>) msg.obj;
                if (clientList != null && !clientList.isEmpty())
                {
                	adapter.addItems(clientList);
                	// When earlier rows are already shown, the selection moves to the index equal
                	// to the batch size; if the adapter holds only this batch, it moves to the
                	// batch's last row. For example, 20 shown plus 15 new gives a count of 35 and
                	// selects index 15.
                	if (adapter.getCount() > clientList.size()) {
                		((ListView) listView.getRefreshableView()).setSelection(clientList.size()); 
					}else {
						((ListView) listView.getRefreshableView()).setSelection(clientList.size()-1);
					}
                }
                break;
            }
            case 4645:{
                listView.onRefreshComplete();
                // Reached when every stored row is already shown, so pulling is then disabled.
                ActivityHelper.showToast(this, "已加载全部数据了");
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                break;
            }
            case 5905:
            {
                DynamicStorage storage = DynamicStorage.getInstance( this);
                // Storage is cleared along with the adapter, so reopening the screen also finds
                // nothing.
                storage.clearAll();
                adapter.clearItems();
                listView.setEmptyView(emptyView);
                rightTitleView.setClickable(false);
                rightTitleView.setTextColor(getResources().getColor(R.color.gray));
            
                break;
            }
            default:
                break;
        }
    }
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.title_tv_right:
            {
                new CleanDynamicDialog(this, R.string.str_clean_dynamic_content, R.string.ok,R.string.cancel, this.messageHandler).showSafely();
                break;
            }
            default:
                break;
        }
    }
    class DynamicRefreshListener implements PullToRefreshBase.OnRefreshListener
    {
        @Override
        public void onRefresh(PullToRefreshBase view)
        {
            // A failure to set the transcript mode is only printed and does not stop the page
            // load.
            try {
                ((ListView) listView.getRefreshableView()).setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //已加载条数
            int savedCount = adapter.getCount();
            // Reads the next slice starting at the number of rows already shown; for example, 45
            // stored and 40 shown gives query(40, 5), while 100 stored and 40 shown gives
            // query(40, 20).
            DynamicStorage storage=DynamicStorage.getInstance( MineDynamicActivity.this);
            //总的动态记录数
            unreadCount = storage.count();
            if(savedCount<unreadCount)
            {
                List<DynamicItem> list;
                //剩下条数大于等于pagesize 分页获取
                if(unreadCount-savedCount>=pageSize)
                {
                    list=storage.query(savedCount, pageSize);
                }
                   // 剩下条数小于pagesize
                else
                {
                    list=storage.query(savedCount, unreadCount-savedCount);
                }
                // The list is posted through the handler rather than added here, so the adapter is
                // changed only in dispatchMessage.
                MessageSender.sendMessage(messageHandler, 4644, list);
            }
            else
            {
                MessageSender.sendMessage(messageHandler, 4645);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
    		long id) {
    	// The item is read through the clicked list's own adapter, so the position refers to the
    	// same row that was tapped.
    	DynamicItem item = (DynamicItem) parent.getAdapter().getItem(position);
    	Bundle bundle = new Bundle();
    	// Opens the topic detail with isaddcoment false and the appreciation and reply counts set
    	// to 0.
    	bundle.putInt("topicid", item.getTopicId());
    	bundle.putInt("topicuid", item.getTopicUid());
    	bundle.putBoolean("isaddcoment", false);
    	bundle.putInt("appreciatenum", 0);
    	bundle.putInt("replynum", 0);
    	ActivityHelper.startActivity(this, SpaceCustomDetailActivity.class,bundle);
    }

}
