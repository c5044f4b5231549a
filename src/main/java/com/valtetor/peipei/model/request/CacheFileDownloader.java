/*
 * Requests one voice file by id and saves it under the directory that PathManager maps to that id.
 * requestFile records the target file name in a field, wraps the id in a SmileId command inside an
 * envelope and queues it. onData then reads the SmileVoiceResponse, resolves the directory from
 * the returned id, empties it and hands the voice bytes to PathManager.downloadFile. Because
 * fileName lives on the instance, requestFile must run before onData, and each download needs its
 * own instance.
 */
package com.valtetor.peipei.model.request;

import android.text.TextUtils;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.SmileId;
import com.valtetor.peipei.net.protocol.SmileVoiceResponse;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.util.PathManager;

import java.io.File;
import java.io.IOException;

public class CacheFileDownloader extends ProtocolRequest implements
		ResponseHandler {

    private String fileName;
	/**
	 * Transport failures are ignored, so nothing is saved and no caller is told.
	 */
	@Override
	public void onCode(int code) {

	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		SmileVoiceResponse response = envelope.body.payload.smileVoiceResponse;
		int retCode = response.retcode.intValue();
		if (!isSessionValid(retCode)) {
			return;
		}
		String id = new String(response.smileid);
		String dirPath = PathManager.getInstance().getPath(id);
		
		// The file is written only when the directory path is non-empty and the stored name
		// resolves inside that directory.
		if (!TextUtils.isEmpty(dirPath) && isInsideDir(new File(dirPath), fileName)) {
		    // clear the directory before saving the downloaded file
		    File file = new File(dirPath);
		    if (file != null && file.exists()) {
		        // Only direct children are removed, and delete results are not checked.
		        // File.delete leaves a non-empty subdirectory in place.
		        File[] subFiles = file.listFiles();
		        if (subFiles != null && subFiles.length != 0) {
		            for (File subFile : subFiles) {
		                subFile.delete();
		            }
		        }
		    }
            PathManager.getInstance().downloadFile(response.voice, dirPath, fileName);
		}
	}

	/**
	 * Compares canonical paths so that .. segments and links are resolved first. Example: dir
	 * /cache/a with name ../b resolves to /cache/b, which lacks the /cache/a/ prefix, so the
	 * result is false. Name x.amr gives /cache/a/x.amr, so the result is true. A null name or an
	 * IOException also gives false.
	 */
	private static boolean isInsideDir(File dir, String name) {
		if (name == null) {
			return false;
		}
		try {
			String base = dir.getCanonicalPath();
			String target = new File(dir, name).getCanonicalPath();
			// The separator is appended so that a sibling such as /cache/ab does not pass as
			// inside /cache/a.
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	public void requestFile(byte[] sessionId, int version, String smileId, String fileName) {
		Envelope envelope = createRequest(sessionId, version);
		
		SmileId smileIdProtocol = new SmileId();
		
		// Encoded with the platform default charset, the same one onData uses to turn the returned
		// id back into a String.
		smileIdProtocol.smileId = smileId.getBytes();
        this.fileName = fileName;
		Command command = new Command();
		command.flag = 0x80006F15;
		command.smileId = smileIdProtocol;
		
		EnvelopeBody body = new EnvelopeBody();
		body.tag = 0x80006D60;
		body.payload = command;
		envelope.body = body;
		
		byte[] request = serialize(envelope);

		NetTask task = new NetTask(request, this, false);

		NetManager.getInstance().enqueue(task);
	}

}
