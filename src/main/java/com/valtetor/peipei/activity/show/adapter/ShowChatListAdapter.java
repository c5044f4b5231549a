/*
 * Renders show chat entries of type 2 or 45 through a single VoiceChatItem built with the given
 * callback, passing it the current extra string. setExtra stores the string and refreshes the list
 * so visible rows redraw with it.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.model.entity.ShowChatEntity;
import com.valtetor.peipei.data.DataCallback;

public class ShowChatListAdapter extends BaseListAdapter 
{

	
	protected String extra;
	
	public void setExtra(String extra) 
	{
		this.extra = extra;
		notifyDataSetChanged();
	}


	private VoiceChatItem renderer;
    
    public ShowChatListAdapter(Activity activity, DataCallback callback) 
    {
		super(activity);
		this.renderer=new VoiceChatItem(activity,callback);
	}
   
    
    
	@Override//getView()之前调用
	public int getItemViewType(int i) 
	{
		ShowChatEntity item=null;
		int type=0;
		if (items==null) 
		{
			return 0;
		}
		item=(ShowChatEntity) items.get(i);
		if(item==null){
			return 0;
		}
		type=item.type;
		// The raw type is returned, so it must lie in 0 to 48 to fit the 49 declared view types.
		return type;
	}
		

	@Override//getItemViewType()之后调用
	public View getView(int i, View view, ViewGroup viewgroup) 
	{
		ShowChatEntity item = (ShowChatEntity) items.get(i);
		switch (item.type) 
		{
		case 2:
		case 45:
			view = this.renderer.getView(i, view, viewgroup, item, this.extra);
			break;
		// For any other type, the view passed in is returned as it came.
		default:
			break;
		}
		return view;
	}

	
	@Override
	public int getViewTypeCount() 
	{
		return 49;
	}

	
}
