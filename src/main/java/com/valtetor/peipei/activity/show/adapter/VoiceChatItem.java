/*
 * Renders voice message rows and keeps their playback state consistent across binds. getView sizes
 * the bubble by clip length, then chooses an animated or idle icon and a spinner by comparing the
 * clip's last path segment with mVoicePlayingFile and loadingFile. A tap goes to
 * VoiceClickListener, which sets loadingFile and starts VoiceDownloadTask, and both post to the
 * handler passed in at construction. The spinner stays until a later bind sees that clip as
 * playing.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.show.GiftImageCache;
import com.valtetor.peipei.model.entity.ShowChatEntity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;

public class VoiceChatItem extends ChatItemBase{
    
    /**
     * Queried with the clip name and message type; a result of 1 hides the unread icon.
     */
    private GiftImageCache voiceFileChecker;

    /** last path segment of the clip fetched after a tap; its row keeps the spinner until it plays */
    String loadingFile;
    
    /**
     * handler has to be set before any voice row is tapped, because both the click listener and
     * the download task post through it.
     */
    public VoiceChatItem(Activity act, DataCallback handler) {
        super(act);
        this.handler = handler;
        voiceFileChecker = new GiftImageCache(act);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent, ShowChatEntity data, String mVoicePlayingFile){
        VoiceHolder holder;
        if (view == null) {
            holder = new VoiceHolder();
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_showrooms_voice, parent, false);
            holder.head = (ImageView) view.findViewById(R.id.iv_show_item_voice_head);
            holder.voiceContainer = (LinearLayout) view.findViewById(R.id.ll_show_item_voice);
            holder.playIcon = (ImageView) view.findViewById(R.id.iv_show_item_voice_play);
            holder.timeText = (TextView) view.findViewById(R.id.tv_show_item_voice_time);
            holder.unreadIcon = (ImageView) view.findViewById(R.id.iv_show_item_voice_islisten);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.pb_show_item_voice);
            view.setTag(holder);
        } else {
            holder = (VoiceHolder) view.getTag();
        }
        
        // A null entity returns the view without binding, so a recycled view keeps the previous
        // row's contents.
        if(data == null) return view;
        imageLoader.displayImage("http://" + data.uid + "@true@80@80@uid", holder.head, headOptions);
        
        
        // Bubble width steps with clip length: 0 gives 80 dp and no label, 1–10 gives 120 dp,
        // 11–30 gives 150 dp, and anything longer gives 180 dp. For example, 25 shows a 150 dp
        // bubble labelled 25”, and a negative length falls into the 120 dp step.
        if(data.voiceLength == 0){
            holder.voiceContainer.setLayoutParams(new LinearLayout.LayoutParams(ActivityHelper.dpToPx(activity, 80), LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.timeText.setText("");
        }else if (data.voiceLength <= 10) {
            holder.voiceContainer.setLayoutParams(new LinearLayout.LayoutParams(ActivityHelper.dpToPx(activity, 120), LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.timeText.setText(data.voiceLength + "”");
        } else if (data.voiceLength <= 30) {
            holder.voiceContainer.setLayoutParams(new LinearLayout.LayoutParams(ActivityHelper.dpToPx(activity, 150), LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.timeText.setText(data.voiceLength + "”");
        } else{
            holder.voiceContainer.setLayoutParams(new LinearLayout.LayoutParams(ActivityHelper.dpToPx(activity, 180), LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.timeText.setText(data.voiceLength + "”");
        }

        final String url = data.data;
        final String fileName = url;
        // The clip name is the last segment of voiceFile when that is set, otherwise of data.data,
        // so a/b/c.amr gives c.amr. An empty source yields one empty segment, which skips the
        // unread lookup.
        final String[] pathSegments = (!TextUtils.isEmpty(data.voiceFile) ? data.voiceFile : fileName).split("/");
        if(!TextUtils.isEmpty(mVoicePlayingFile) && mVoicePlayingFile.equals(pathSegments[pathSegments.length - 1])){
            // Once the clip being fetched is reported as playing, loadingFile is cleared so later
            // binds stop showing its spinner.
            if (mVoicePlayingFile.equals(loadingFile)) {
                loadingFile = null;
            }
            holder.progressBar.setVisibility(ProgressBar.GONE);
            holder.playIcon.setImageResource(R.drawable.message_img_voice_red);
            ((AnimationDrawable) holder.playIcon.getDrawable()).start();
        }else{
            // Rows that are not playing show the spinner only for the clip that is still being
            // fetched.
            holder.progressBar.setVisibility(pathSegments[pathSegments.length - 1].equals(loadingFile) ? ProgressBar.VISIBLE : ProgressBar.GONE);
            holder.playIcon.setImageResource(R.drawable.message_img_voice3_red);
            holder.playIcon.clearAnimation();
        }
        
        UserClickListener listener = new UserClickListener(data.uid, data.sex);
        holder.head.setOnClickListener(listener);
        
        if(!TextUtils.isEmpty(pathSegments[pathSegments.length - 1]) && voiceFileChecker.queryImageRecord(pathSegments[pathSegments.length - 1],  data.type) == 1){
            holder.unreadIcon.setVisibility(ImageView.GONE);
        }else{
            holder.unreadIcon.setVisibility(ImageView.VISIBLE);
        }
        
        // The listener captures this bind's playing file and holder, so a tap acts on the state as
        // of the last bind.
        holder.voiceContainer.setOnClickListener(new VoiceClickListener(this, data, position, mVoicePlayingFile, pathSegments, holder));
        return view;
    }
    
    final class VoiceHolder {
        ImageView head;
        LinearLayout voiceContainer;
        ImageView playIcon;
        TextView timeText;
        ImageView unreadIcon;
        ProgressBar progressBar;

        private VoiceHolder() {}
    }
    
}
