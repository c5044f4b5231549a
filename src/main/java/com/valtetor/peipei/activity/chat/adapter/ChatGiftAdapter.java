/*
 * Binds one chat row that announces a received gift: avatar, time, a caption and a grid of gift
 * cells. The record's content string is parsed by ChatMessageParser into a ChatMessageEntity,
 * which supplies the gift name, key, id, sender nick and count. The gift id picks between two
 * caption pairs, and the count sets how many cells the grid shows. Views and the avatar click
 * handler are created once per row view and kept in its tags, so a recycled row only has its data
 * reset.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.chat.GiftAdapter;
import com.valtetor.peipei.model.chat.ChatMessageParser;
import com.valtetor.peipei.model.entity.ChatMessageEntity;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.view.PeipeiGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows from this adapter always use the gift layout and a left-hand avatar handler; there is no
 * sent-side variant.
 */
public class ChatGiftAdapter extends BaseChatAdapter {
    
    public ChatGiftAdapter(Activity context, int chatType,
    		int localId, String id, boolean mysex,
    		ChatItemListener listener1) {
    	super(context, chatType, localId, id, mysex, listener1);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent, ChatMessageRecord entity) {
        GiftViewHolder holder;
        AvatarClickHandler headListener;

        if (convertView == null) {
            holder = new GiftViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_chat_listview_gift, parent, false);

            holder.head = (ImageView) convertView.findViewById(R.id.chat_item_head);
            holder.timeText = (TextView) convertView.findViewById(R.id.chat_item_time);
            holder.contentText = (TextView) convertView.findViewById(R.id.chat_item_content_text);
            holder.giftText = (TextView) convertView.findViewById(R.id.chat_item_gift_tv);
            holder.giftGrid = (PeipeiGridView) convertView.findViewById(R.id.chat_item_gift_gv);
            
            // The handler is built once per inflated row and re-pointed at the current record on
            // every bind, so clicks on a recycled row act on the message now shown.
            headListener = new AvatarClickHandler(true, context);
            holder.head.setOnClickListener(headListener);
            
            convertView.setTag(holder);
            // The head view's id serves as the tag key because View.setTag(int, Object) only
            // accepts resource ids; the same key reads the handler back when the row is reused.
            convertView.setTag(holder.head.getId(), headListener);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
            headListener = (AvatarClickHandler) convertView.getTag(holder.head.getId());
        }

        // With a null record nothing is bound, and the row is returned as inflated or as last
        // bound.
        if (entity != null) {
        	loadAvatar(holder.head, entity.getFromUid());
        	headListener.setEntity(entity);
        	setTimeText(holder.timeText, entity.getCreateTime());
        	
        	String msg = entity.getContent();
        	// Empty content, or a null result from the parser, skips caption and grid binding.
        	if (!TextUtils.isEmpty(msg)) {
        	    ChatMessageEntity m = ChatMessageParser.parse(msg);
        	    if (m != null) {
        	        GiftSelectEvent g = new GiftSelectEvent();
        	        // The grid cell model holds name and picture key as byte arrays, encoded here
        	        // with the platform default charset.
        	        g.name = m.getGiftName().getBytes();
        	        g.picKey = m.getGiftKey().getBytes();
        	        
        	        // Id 1 is the fallback when the id is missing or not a number, so such gifts
        	        // take the first caption pair. For example, "100" parses to 100 and takes the
        	        // second pair, while "abc" stays 1.
        	        int giftId = 1;
        	        if (!TextUtils.isEmpty(m.getGiftId())) {
        	            try {
        	                giftId = Integer.parseInt(m.getGiftId());
        	            } catch (NumberFormatException e) {
        	                e.printStackTrace();
        	            }
        	        }
        	        
        	        String content;
        	        // gift id 100 uses the alternative message texts
        	        if (giftId != 100) {
        	            // the gift's sender, kept with the gift (MessageSaver)
        	            content = String.format(context.getString(R.string.chat_gift_context_message),
        	                    m.getNick());
        	            holder.giftText.setText(R.string.chat_get_gift_context);
        	        } else {
        	            content = context.getString(R.string.chat_gift_context_message2);
        	            holder.giftText.setText(R.string.chat_get_gift_context2);
        	        }
        	        
        	        holder.contentText.setText(content);
        	        if (!TextUtils.isEmpty(m.getGiftSize())) {
        	            try {
        	                // Each cell is the same GiftSelectEvent instance, so a count of "3"
        	                // yields three identical cells. A count of 0 or less leaves the new
        	                // list empty, and a non-numeric count jumps to the catch before the
        	                // grid is touched.
        	                int giftSize = Integer.parseInt(m.getGiftSize());
        	                List<GiftSelectEvent> gifts = new ArrayList<GiftSelectEvent>();
        	                
        	                for (int i=0; i<giftSize; i++) {
        	                    gifts.add(g);
        	                }
        	                
        	                // A fresh GiftAdapter is attached on every bind and then filled, so
        	                // items from a previously shown message do not carry over in this
        	                // branch.
        	                GiftAdapter adapter = new GiftAdapter(context);
        	                holder.giftGrid.setAdapter(adapter);
        	                adapter.setItems(gifts);
        	            } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
        	        }
        	    }
        	}
        }
        
        return convertView;
    }

    /**
     * Caches the row's child views so that rebinding skips findViewById.
     */
    private final class GiftViewHolder {
        ImageView head;
        TextView timeText;
        TextView giftText;
        TextView contentText;
        PeipeiGridView giftGrid;
    }
}
