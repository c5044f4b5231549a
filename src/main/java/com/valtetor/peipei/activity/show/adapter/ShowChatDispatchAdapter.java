package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.model.entity.ShowChatEntity;

/**
 * Chooses a renderer for each chat row by its type: 0 for text, 47 for the riding item, 48 for
 * gifts.
 */
public class ShowChatDispatchAdapter extends BaseListAdapter {

	private ChatItemBase textRenderer;
	private ChatItemBase type47Renderer;
	private ChatItemBase type48Renderer;


	public ShowChatDispatchAdapter(Activity activity) {
		super(activity);
		this.textRenderer=new EmojiChatItem(activity);
		this.type48Renderer=new GiftChatItem(activity);
		this.type47Renderer=new RidingChatItem(activity);
	}
	
	@Override
	public int getItemViewType(int position) {
		// A null list or null item reports type 0, so it is rendered as text; so does a type
		// outside the view type count, which is rendered as text too.
		int type = 0;
		if (items != null) {
			ShowChatEntity chat = (ShowChatEntity) items.get(position);
			if (chat != null) {
				type = chat.type;
			}
		}
		return (type < 0 || type >= getViewTypeCount()) ? 0 : type;
	}

	
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ShowChatEntity item = (ShowChatEntity) items.get(i);
		int type = 0;
		View ret = view;
		if (item != null) {
			type = item.type;
		}
		switch (type) {
		case 0:
			ret = this.textRenderer.getView(i, view, viewgroup, item, "");
			break;
		case 47:
			ret = this.type47Renderer.getView(i, view, viewgroup, item, "");
			break;
		case 48:
			ret = this.type48Renderer.getView(i, view, viewgroup, item, "");
			break;
		// Any other type is rendered as text.
		default:
			ret = this.textRenderer.getView(i, view, viewgroup, item, "");
			break;
		}
		return ret;
	}



	@Override
	public int getViewTypeCount() {
		// View types must lie in 0 to 48, so 48 is the largest type this count allows.
		return 49;
	}

}
