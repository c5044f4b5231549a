/*
 * Loads the video map for the activity and posts two entries to its handler in order: myvideo with
 * what 4625, then allVideo with what 4617.
 */
package com.valtetor.peipei.activity.chat;

import java.util.Map;

import com.valtetor.peipei.model.biz.chat.VideoListProvider;

final class LoadVideoTask implements Runnable {
	final SelectVedioActivity activity;

	LoadVideoTask(SelectVedioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Map videoMap = VideoListProvider
				.loadVideoMap(activity);
		activity.messageHandler.sendMessage(activity.messageHandler
				.obtainMessage(4625, videoMap
						.get("myvideo")));
		activity.messageHandler.sendMessage(activity.messageHandler
				.obtainMessage(4617, videoMap
						.get("allVideo")));
	}

}
