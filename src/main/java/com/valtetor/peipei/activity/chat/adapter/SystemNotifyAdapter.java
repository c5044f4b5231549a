/*
 * Renders system notification rows by parsing each record's content into a ChatMessageEntity that
 * supplies the title and detail and drives two buttons. The sure button posts the entity on the
 * default EventBus as event type 80. The cancel button's ActionClickListener opens a screen chosen
 * by the entity's numeric type. That listener is created once per inflated row and stored as a tag
 * on the button, so a recycled row reuses it and only its type and url change.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.mine.MineFaqActivity;
import com.valtetor.peipei.activity.store.StoreIntegralActivity;
import com.valtetor.peipei.model.chat.ChatMessageParser;
import com.valtetor.peipei.model.entity.ChatMessageEntity;
import com.valtetor.peipei.model.event.MessageEvent;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;

import de.greenrobot.event.EventBus;

/**
 * 系统通知
 * */
public class SystemNotifyAdapter extends BaseChatAdapter {
	public SystemNotifyAdapter(Activity activity, int limit, int listTagID, String token, boolean onlyInlay, BaseChatAdapter.ChatItemListener ev, DataCallback listener) {
		super(activity, limit, listTagID, token, onlyInlay, ev);
	}

	@Override
	public View getView(int index, View cv, ViewGroup parent, ChatMessageRecord msgInfo) {
		NotifyViewHolder holder;
		ActionClickListener actionClickListener = null;
		if (cv == null) {
			holder = new NotifyViewHolder();
			cv = LayoutInflater.from(context).inflate(
					R.layout.item_chat_listview_systemnotifyinfo_type, parent, false);

			holder.cancelButton = (Button) cv.findViewById(R.id.ok_cancel);
			holder.sureButton = (Button) cv.findViewById(R.id.ok_sure);
			holder.contentText = (TextView) cv
					.findViewById(R.id.tv_systemnotify_content);
			holder.titleText = (TextView) cv
					.findViewById(R.id.tv_systemnotify_title);
			actionClickListener = new ActionClickListener();
			holder.cancelButton.setOnClickListener(actionClickListener);
			// The tag is keyed by the button id so the else branch below can fetch the same
			// listener instance from a recycled view.
			holder.cancelButton.setTag(holder.cancelButton.getId(), actionClickListener);
			cv.setTag(holder);
		} else {
			holder = (NotifyViewHolder) cv.getTag();
			actionClickListener = (ActionClickListener) holder.cancelButton.getTag(holder.cancelButton.getId());
		}
		if (null != msgInfo) {
			String content = msgInfo.getContent();
			if (!TextUtils.isEmpty(content)) {
				ChatMessageEntity messageEntity = ChatMessageParser
						.parse(content);
				if (null != messageEntity) {
					// A fresh listener on each bind ties the sure button to this row's entity.
					holder.sureButton
							.setOnClickListener(new EntityClickListener(
									messageEntity));
					holder.titleText.setText(messageEntity.getTitle());
					holder.contentText.setText(messageEntity.getDetail());
					
					String type = messageEntity.getType();
					if(!TextUtils.isEmpty(type)){
						try{
							int typeCount = Integer.parseInt(type);
							// Types 3, 4 and 5 hide the cancel button; every other parsed type
							// shows it and stores the type for the click.
							if(typeCount == 3 || typeCount == 4 || typeCount == 5){
								holder.cancelButton.setVisibility(View.GONE);
							}else{
								holder.cancelButton.setVisibility(View.VISIBLE);
								if(null != actionClickListener){
									actionClickListener.setType(typeCount);
									// Only type 6 carries a URL, taken from the entity's cover
									// key.
									if(typeCount == 6){
										actionClickListener.setUrl(messageEntity.getCoverpickey());
									}
								}
							}
						}catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		return cv;
	}

	private class EntityClickListener implements View.OnClickListener {
		private ChatMessageEntity entity;

		public EntityClickListener(ChatMessageEntity entity) {
			this.entity = entity;
		}

		@Override
		public void onClick(View v) {
			MessageEvent evt = new MessageEvent();
			evt.setEventType(80);
			evt.setEntity(this.entity);
			EventBus.getDefault().post(evt);
		}
	}

	private class ActionClickListener implements View.OnClickListener {
		private int type;
		private String url = "";

		public void setType(int type) {
			this.type = type;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		@Override
		public void onClick(View v) {
			// Types 0, 1 and 2 open fixed screens, type 6 opens an in-app web page, and any other
			// type does nothing.
			switch (type) {
			case 0:
				ActivityHelper.startActivity(context, StoreIntegralActivity.class);
				break;
			case 1:
				MineFaqActivity.open(context, 9);
				break;
			case 2:
				MineFaqActivity.open(context, 6);
				break;
			case 6:{
				Bundle bundle = new Bundle();
				bundle.putInt("where_from", 8);
				// BAApplication.currentUser must be set here, because its uid names the preference
				// store the auth value is read from.
				String authUrl = PreferenceStore.getInstance(context, "" + BAApplication.currentUser.uid.intValue()).getString("pei_pei_adv_auth_url");
				if(!TextUtils.isEmpty(url)){
					// For a url value U and auth value A, the page opened is U?u=A&p=android; an
					// empty url skips the launch.
					String realUrl = url + "?u=" + authUrl + "&p=android";
					bundle.putString("url", realUrl);
					bundle.putString("title", "活动");
					ActivityHelper.startActivity(context, MineFaqActivity.class, bundle);
					
				}
				break;
			}
			default:
				break;
			}
		}
	}

	private final class NotifyViewHolder {
		TextView titleText;
		TextView contentText;
		Button sureButton;
		Button cancelButton;
	}
}
