/*
 * Lists the signed-in user's blacklist in a pull-to-refresh list, loading it from the server 20
 * entries at a time through BlackListModel and letting the user clear it. Requests carry the
 * shared messageHandler, and results come back to dispatchMessage by their what code: 4992 carries
 * a page of entries and 4994 the outcome of a removal. The firstPage flag and the offset field are
 * shared between the loaders and the handler. Each loader sets them before it sends its request,
 * and the handler reads firstPage to decide whether to replace the rows or append to them.
 */
package com.valtetor.peipei.activity.mine;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.dialog.CleanConfirmDialog;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.net.protocol.BlackListEntry;
import com.valtetor.peipei.net.protocol.BlackListResponse;
import com.valtetor.peipei.model.activity.BlackListModel;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

import java.util.List;

public class MineBlackListActivity extends BaseActivity
{
    private BlackListModel model = new BlackListModel();
    protected PullToRefreshListView refreshList;
    protected BlackListAdapter adapter;
    protected TextView emptyView;
    /**
     * Set by each loader before its request; the 4992 handler clears the adapter only while this
     * is true.
     */
    protected boolean firstPage = true;
    /**
     * Sent as the paging position. It starts at 0 for the first load in initData, a pull-down
     * resets it to -1, and each pull-up steps it down by 20, so after a pull-down the next pages
     * are requested at -21, -41 and so on.
     */
    protected int offset = 0;
    /**
     * Sentinel passed to the clean dialog and compared with arg2 of a 4994 reply; when they are
     * equal, the whole list was cleared rather than a single entry.
     */
    private final int noMarker = -99;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void initViews()
    {

        titleTextView = (TextView) findViewById(R.id.title_tv_left);
        titleTextView.setText(R.string.message);

        subTitleView = (TextView) findViewById(R.id.title_tv_mid);
        subTitleView.setText(R.string.str_blacklist);

        rightTitleView = (TextView) findViewById(R.id.title_tv_right);
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setText(R.string.str_clean);

        refreshList = (PullToRefreshListView) findViewById(R.id.blacklist_list);
        refreshList.setOnRefreshListener(new BlackListRefreshListener());

        emptyView = (TextView) findViewById(R.id.blacklist_empty_tv);

    }

    /**
     * Pull-down reloads from the top and pull-up fetches the next page; each first swaps the
     * indicator labels to match the direction.
     */
    class BlackListRefreshListener implements PullToRefreshBase.OnRefreshListener2
    {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase view)
        {
            setRefreshLabels(
                    refreshList,
                    R.string.pull_to_refresh_refreshing_label,
                    R.string.pull_to_refresh_release_label,
                    R.string.pull_to_refresh_pull_label);
            loadFirstPage();
       }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase view)
        {
            setRefreshLabels(
                    refreshList,
                    R.string.pull_to_load_loading_label,
                    R.string.pull_to_load_release_label,
                    R.string.pull_to_load_pull_label);
            loadNextPage();
        }

    }

    /**
     * Skipped entirely when no user is signed in, so no request is sent in that case.
     */
    private void loadFirstPage()
    {
        if (BAApplication.currentUser != null)
        {
            firstPage = true;
            offset = -1;
            requestBlackList(BAApplication.currentUser.uid.intValue(), offset, 20);
        }
    }

    protected void loadNextPage()
    {
        if (BAApplication.currentUser != null)
        {
            firstPage = false;
            offset -= 20;
            requestBlackList(BAApplication.currentUser.uid.intValue(), offset, 20);
        }
    }

    /**
     * The request uses the offset field and a fixed count of 20 rather than the offset and size
     * arguments; every caller passes those same values, so the results agree.
     */
    protected void requestBlackList(int uid, int offset, int size)
    {
        model.requestWithCount(BAApplication.currentUser.auth, BAApplication.clientVersion, uid, this.offset, 20, messageHandler);
    }

    @Override
    protected void initData()
    {
        titleTextView.setOnClickListener(this);
        rightTitleView.setOnClickListener(this);
        adapter = new BlackListAdapter(this, messageHandler);
        refreshList.setAdapter(adapter);
        // The first request uses the initial offset of 0 with firstPage still true, so its reply
        // fills an empty adapter.
        requestBlackList(BAApplication.currentUser.uid.intValue(), offset, 20);
        ActivityHelper.showProgressRes(this, R.string.loading);
    }
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.title_tv_right:
            {
                new CleanConfirmDialog(this, R.string.str_clean_content, R.string.ok,R.string.cancel, noMarker, messageHandler).showSafely();
                break;
            }
            default:
                break;
        }
    }
    @Override
    public void dispatchMessage(Message msg)
    {
        super.dispatchMessage(msg);
        // Any incoming message closes the loading indicator that initData opened.
        ActivityHelper.dismissProgress();
        switch (msg.what)
        {
            case 4992:
            {
                // Called before arg1 is checked, so a failed request (non-zero arg1) still ends
                // the refresh animation.
                refreshList.onRefreshComplete();
                if (msg.arg1 == 0)
                {
                    BlackListResponse rsp = (BlackListResponse) msg.obj;
                    // A pull-down reply replaces the rows, while a pull-up reply is appended to
                    // them.
                    if (firstPage)
                    {
                        adapter.clearItems();
                    }
                    adapter.addItems(rsp);
                }
                // 更多点击，并且已加载完
                if (msg.arg2 == 1)
                {
                    // Leaves only pull-down enabled, so no further pages can be requested.
                    refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                //如果记录为空
                rightTitleView.setClickable(true);
                // Once nothing is left, the clean button is disabled and greyed out and the empty
                // text is shown.
                if(adapter.getCount() == 0){
                    rightTitleView.setClickable(false);
                    rightTitleView.setTextColor(getResources().getColor(R.color.gray));
                    refreshList.setEmptyView(emptyView);

                }
                break;
            }
            case 4994:
            {
                if(msg.arg1==0)
                {
                    // On success arg2 holds the uid of the removed user, or noMarker when
                    // everything was cleared.
                    int id = msg.arg2;
                    if(id!=noMarker )
                    {
                        List<BlackListEntry> list = adapter.getItems();
                        // Removes only the first entry with that uid and stops iterating right
                        // after the list changes.
                        for(BlackListEntry entry:list)
                        {
                            if(entry.userinfo.uid.intValue() == id)
                            {
                                adapter.removeItem(entry);
                                break;
                            }
                        }
                    }
                    else
                    {
                        adapter.clearItems();
                    }
                    if(adapter.getCount() == 0)
                    {
                        rightTitleView.setClickable(false);
                        rightTitleView.setTextColor(getResources().getColor(R.color.gray));
                        refreshList.setEmptyView(emptyView);
                    }
                }
            }
            default:
                break;
        }
    }
}
