package com.valtetor.peipei.vender.micode.soundrecorder;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

/**
 * The one recorder and player of voice clips. It plays a file and tells its handler when the
 * clip ends (121); the recording service reports through broadcasts, and when a recording stops
 * the handler is asked to check the record file (150). getState is 1 while a clip plays.
 */
public class SoundRecorder implements MediaPlayer.OnCompletionListener {

	/**
	 * Playback states only; recording is tracked apart in recording.
	 */
	public static final int IDLE = 0, PLAYING = 1, PAUSED = 2;

	private static SoundRecorder instance;

	private Handler handler;
	private File recordFile;
	private MediaPlayer player;
	private MediaRecorder recorder;
	private long recordStart;
	private int state = IDLE;
	private boolean recording;
	private boolean looping;
	private boolean muted;

	/**
	 * synchronized so that two threads asking first still share one instance.
	 */
	public static synchronized SoundRecorder getInstance() {
		if (instance == null) {
			instance = new SoundRecorder();
		}
		return instance;
	}

	public void initialize(Context context, Handler handler) {
		this.handler = handler;
		// One file for all recordings: each new recording overwrites the last.
		recordFile = new File(context.getCacheDir(), "record.amr");
	}

	/** Plays path from position (ms); a negative position plays from the start. */
	public void startPlayback(String path, int position) {
		// Any clip still loaded is released first, so at most one player exists.
		stopPlayback();
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
			// prepare is synchronous; a bad path or format fails here, and onError leaves state
			// IDLE and no player.
			player.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			onError(-1);
			return;
		}
		// Looping and mute settings made before the clip apply to each new player.
		player.setLooping(looping);
		player.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
		player.setOnCompletionListener(this);
		// 0 and negative positions both start from the beginning.
		if (position > 0) {
			player.seekTo(position);
		}
		player.start();
		state = PLAYING;
	}

	public void pause() {
		// Only from PLAYING; otherwise nothing happens.
		if (state == PLAYING) {
			player.pause();
			state = PAUSED;
		}
	}

	/** Moves playback to fraction (0 to 1) of the clip and goes on playing. */
	public void seekTo(float fraction) {
		if (player != null) {
			// e.g. 0.5 of an 8000 ms clip seeks to 4000 ms; a paused clip plays again.
			player.seekTo((int) (fraction * player.getDuration()));
			player.start();
			state = PLAYING;
		}
	}

	/** The clip's length in ms, 0 when none is loaded. */
	public int getDuration() {
		return player == null ? 0 : player.getDuration();
	}

	public boolean isPlaying() {
		return state == PLAYING;
	}

	public void stopPlayback() {
		if (player != null) {
			// A released player can't be used again, so each clip gets a new one.
			player.release();
			player = null;
		}
		state = IDLE;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
		if (player != null) {
			player.setLooping(looping);
		}
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
		if (player != null) {
			player.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
		}
	}

	/** 1 while the recording service records; the end of a recording asks for the file's check. */
	public void setRecordingState(int recordingState) {
		boolean wasRecording = recording;
		recording = recordingState == 1;
		// 150 goes out only on a change from recording to not recording; repeated 0s send nothing.
		if (wasRecording && !recording && handler != null) {
			handler.sendEmptyMessage(150);
		}
	}

	/** Records from the microphone into the record file (AMR) until stopRecording. */
	public void startRecording() {
		stopPlayback();
		// Taken before prepare, so getRecordSeconds includes the setup time.
		recordStart = System.currentTimeMillis();
		recorder = new MediaRecorder();
		// MediaRecorder needs source, format, encoder and file in this order; otherwise it throws
		// IllegalStateException.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(recordFile.getAbsolutePath());
		try {
			recorder.prepare();
			recorder.start();
			setRecordingState(1);
		} catch (IOException | RuntimeException e) {
			// On failure recording stays false, so no 150 is sent.
			e.printStackTrace();
			recorder.release();
			recorder = null;
		}
	}

	/** Ends the recording; the handler is asked to check the record file (150). */
	public void stopRecording() {
		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// stopped before any sound came
		}
		// Released either way, so the microphone is freed.
		recorder.release();
		recorder = null;
		// After a started recording this sends 150.
		setRecordingState(0);
	}

	/** The length of the last recording in whole seconds. */
	public int getRecordSeconds() {
		// Whole seconds, cut down: 12 500 ms gives 12.
		return (int) ((System.currentTimeMillis() - recordStart) / 1000);
	}

	public void onError(int errorCode) {
		// Set directly, so no 150 is sent.
		recording = false;
		stopPlayback();
	}

	public boolean isRecording() {
		return recording;
	}

	public void release() {
		stopPlayback();
		// Without a handler, later clip ends and recording ends send nothing.
		handler = null;
	}

	public File getRecordFile() {
		return recordFile;
	}

	public int getState() {
		return state;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// A looping clip keeps its player; otherwise the player is released before 121, so the
		// handler sees IDLE.
		if (!looping) {
			stopPlayback();
			if (handler != null) {
				handler.sendEmptyMessage(121);
			}
		}
	}
}
