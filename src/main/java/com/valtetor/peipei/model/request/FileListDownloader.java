/*
 * Asks the server for the voice file list and downloads each listed file that is not yet on disk.
 * requestFileList sends the app version, config version, OS code and uid in a ClientVersion
 * command. onData walks the returned VoiceFileList and maps each id to a directory through
 * PathManager. It creates the directory when needed and starts a fresh CacheFileDownloader for
 * each missing file. Transport failures are ignored.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.ClientVersion;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.ConfigResponse;
import com.valtetor.peipei.net.protocol.VoiceFile;
import com.valtetor.peipei.net.protocol.VoiceFileList;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.util.PathManager;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;

public class FileListDownloader extends ProtocolRequest implements
		ResponseHandler {

	@Override
	public void onCode(int code) {

	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		ConfigResponse response = envelope.body.payload.configResponse;
		int retCode = response.retcode.intValue();
		VoiceFileList localVoiceFileList = response.conflist;
		// A rejected session or an absent list ends handling without any download.
		if (!isSessionValid(retCode) || localVoiceFileList == null) {
			return;
		}
		for (VoiceFile voiceFile : (Iterable<VoiceFile>) localVoiceFileList) {
			String id = new String(voiceFile.id);
			String dirPath = PathManager.getInstance().getPath(id);
			String fileName = new String(voiceFile.voiceFile);
			
			File dir = new File(dirPath);
			// Names that resolve outside the id's directory are skipped before any directory is
			// created.
			if (!isInsideDir(dir, fileName))
				continue;
			if (!dir.exists()) 
				dir.mkdirs();
			
			File file = new File(dirPath + "/" +fileName);
			// Existing files are kept, so a repeated list only fetches what is missing.
			if (!file.exists()) {
				// A new instance per file is needed because CacheFileDownloader keeps the file
				// name in a field that its onData reads.
				CacheFileDownloader downloader = new CacheFileDownloader();
				// Uses BAApplication.clientVersion rather than the version passed to
				// requestFileList.
				downloader.requestFile("".getBytes(), BAApplication.clientVersion, id, fileName);
			}
		}
	}

	/**
	 * Same canonical-path check as in CacheFileDownloader. A null name, an IOException or a path
	 * outside dir gives false.
	 */
	private static boolean isInsideDir(File dir, String name) {
		if (name == null) {
			return false;
		}
		try {
			String base = dir.getCanonicalPath();
			String target = new File(dir, name).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	public void requestFileList(byte[] sessionId, int version, int fromOS,
			int uid, int confVer) {

		Envelope envelope = createRequest(sessionId, version);

		ClientVersion clientVersion = new ClientVersion();
		// The version argument serves both as the envelope version and as appVer.
		clientVersion.appVer = BigInteger.valueOf(version);
		clientVersion.confVer = BigInteger.valueOf(confVer);
		clientVersion.fromOs = BigInteger.valueOf(fromOS);
		clientVersion.uid = BigInteger.valueOf(uid);
		
		Command command = new Command();
		command.flag = 0x80006F13;
		command.clientVersion = clientVersion;

		EnvelopeBody body = new EnvelopeBody();
		body.tag = 0x80006D60;
		body.payload = command;
		envelope.body = body;

		byte[] request = serialize(envelope);

		NetTask task = new NetTask(request, this, false);

		NetManager.getInstance().enqueue(task);
	}

}
