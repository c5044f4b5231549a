/*
 * Runnable that loads the video map through VideoListProvider and posts one of its entries to the
 * activity's handler as message 4624.
 */
package com.valtetor.peipei.activity.chat;

import com.valtetor.peipei.model.biz.chat.VideoListProvider;

import java.util.Map;

class VideoListLoader implements Runnable {
    final ShowVedioActivity activity; 
    
    VideoListLoader(ShowVedioActivity showVedioActivity) {
        activity = showVedioActivity;
    }

	@Override
	public void run() {
		 Map list = VideoListProvider.loadVideoMap(activity);
		 // Video type 2 picks the "allVideo" entry; any other type picks "myvideo".
		 if (activity.videoType == 2) {
			 activity.handler.sendMessage(activity.handler.obtainMessage(4624, list.get("allVideo")));
		 } else {
			 activity.handler.sendMessage(activity.handler.obtainMessage(4624, list.get("myvideo")));
		 }
	}
    
}
