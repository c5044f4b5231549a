/*
 * Clickable span that opens SkillDetailActivity for the skill in a chat message and draws itself
 * as underlined text in the adapter's link colour.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.skill.SkillDetailActivity;
import com.valtetor.peipei.model.entity.ChatMessageEntity;
import com.valtetor.peipei.util.ActivityHelper;

class SkillLinkSpan extends ClickableSpan {
	final TextMessageAdapter adapter;
	final ChatMessageEntity entity;
	
	SkillLinkSpan(TextMessageAdapter adapter, ChatMessageEntity entity){
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View arg0) {
		try{
			Bundle bundle = new Bundle();
			bundle.putBoolean("skill_from", true);
			String id = entity.getId();
			// The entity id must parse as an int; a null or non-numeric id throws
			// NumberFormatException, which the catch below swallows, so the click does nothing.
			bundle.putInt("skill_id", Integer.parseInt(id));
			ActivityHelper.startActivity(adapter.context, SkillDetailActivity.class, bundle);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void updateDrawState(TextPaint paramTextPaint) {
        // The superclass call applies the default link style first, and the colour is then
        // overridden.
        super.updateDrawState(paramTextPaint);
        paramTextPaint.setColor(adapter.context.getResources().getColor(R.color.bule));
        paramTextPaint.setUnderlineText(true);
    }
	
}
