/*
 * Handler that receives message 6183 with the path from CachedFileLoader. For a non-empty path it
 * sets state 1 for the file's name in the voice file table and records the path in
 * BAApplication.downloadCache with -1. It then posts a MessageEvent with page index 79 that
 * carries the path to EventBus subscribers.
 */
package com.valtetor.peipei.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.storage.db.table.VoiceFileTable;

import de.greenrobot.event.EventBus;

class FileResultHandler extends Handler {
	final BAApplication application;
	
	FileResultHandler(final BAApplication application) {
		super();
		this.application = application;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
            case 6183: {
            	VoiceFileTable sessionStorage = VoiceFileTable.getInstance(application);
            	String path = (String)msg.obj;
            	
            	if (!TextUtils.isEmpty(path)) {
            		// The table is looked up by file name, so the last '/' segment of the path is
            		// used.
            		String[] temp = path.split("/");
                	
                	sessionStorage.updateFileState(temp[temp.length - 1], 1);
                	BAApplication.downloadCache.put((String)msg.obj, -1);
                	
                	MessageEvent event = new MessageEvent();
                	event.setData(path);
        	        event.setPageIndex(79);
        	        EventBus.getDefault().post(event);
            	}
            	
            	break;
            }
        }
	}
}
