/*
 * Shared base for rank list pages. It holds the pull-to-refresh list, a RankAdapter and the type
 * on show, and routes pulls to hooks that subclasses override. Pulling down calls
 * loadPage(currentType) and pulling up calls loadMore(currentType); those two, loadData and
 * reloadTab are empty here. currentType is written to saved state and read back on restore before
 * reloadTab runs, so a subclass can redraw the tab it left. Item clicks hand GroupInfo items to
 * GiftDialogHelper.enterGroup with an owner flag and UserInfo items to
 * SpaceLauncher.openSpaceForUser.
 */
package com.valtetor.peipei.activity.main.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.main.BaseFragment;
import com.valtetor.peipei.activity.main.rank.adapter.RankAdapter;
import com.valtetor.peipei.model.group.GiftDialogHelper;
import com.valtetor.peipei.model.space.SpaceLauncher;
import com.valtetor.peipei.net.protocol.GroupInfo;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

public class RankBaseFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2{

    protected PullToRefreshListView listView;
    protected RankAdapter adapter;
    
	protected DisplayImageOptions imageLoader2;
	
	/**
	 * -1 means no type has been chosen; subclasses set a real type before they load.
	 */
	protected int currentType = -1;
	
	protected synchronized void loadData(){};
	
	@Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadPage(this.currentType);
    }

	protected void reloadTab() { }
	
	public synchronized void loadPage(int type){	};

	@Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		loadMore(this.currentType);
    }

	public synchronized void loadMore(int type){	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.imageLoader2=ImageLoaderFactory.getImageOptions(getActivity());
		// The adapter is built here, before any view exists, so subclasses can configure it while
		// they build their views.
		adapter = new RankAdapter(getActivity());
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final Object item = parent.getAdapter().getItem(position);
		if (item instanceof GroupInfo) {
			GroupInfo pubRoom = (GroupInfo) item;
			if (pubRoom != null) {
				// The owner flag is set only for a logged-in user whose uid equals the room's
				// owner; with no current user the room is entered as a non-owner.
				boolean isOwner = (BAApplication.currentUser != null && BAApplication.currentUser.uid.intValue() == pubRoom.owner.intValue());
				GiftDialogHelper.enterGroup(getActivity(), pubRoom, false, isOwner);
			}
		} else if (item instanceof UserInfo) {
			UserInfo user = (UserInfo) item;
			if (user != null) {
				SpaceLauncher.openSpaceForUser(getActivity(),user,2);
			}
		}
	}	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (outState != null) {
			outState.putInt("rank_current_type", currentType);
		}
	}
	
	/** support-v4 r7 has no onViewStateRestored: it runs where later versions run it, after onActivityCreated. */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		onViewStateRestored(savedInstanceState);
	}

	/** A tab of the rank screen was selected or left. */
	public synchronized void onTabSelected(int position) {
	}

	public synchronized void onTabDeselected(int position) {
	}

	public void onViewStateRestored(Bundle savedInstanceState) {
		
		if (savedInstanceState != null) {
			// Bundle.getInt returns 0 when the key is absent, so a bundle without it selects type
			// 0.
			currentType = savedInstanceState.getInt("rank_current_type");
			reloadTab();
		}
	}
}
