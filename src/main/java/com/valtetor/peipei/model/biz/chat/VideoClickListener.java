/*
 * Plays a video message when it is tapped. The message content names a file in the app's video
 * folder. For example, content "abc" becomes abc.mp4 in that folder, which is opened as video/mp4
 * with whichever app the system picks.
 */
package com.valtetor.peipei.model.biz.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.PathManager;

import java.io.File;

/** A tap on a video message plays its file with the phone's video player. */
public class VideoClickListener implements View.OnClickListener {

	private final Activity activity;
	private final ChatMessageRecord message;

	public VideoClickListener(Activity activity, ChatMessageRecord message, DataCallback listener) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		File video = new File(PathManager.getInstance().getVideoDir(), message.getContent() + ".mp4");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(video), "video/mp4");
		// If no app handles video/mp4, startActivity throws ActivityNotFoundException, and nothing
		// here catches it.
		activity.startActivity(intent);
	}
}
