package com.valtetor.peipei.base.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks (the show room's voice downloads) one after the other on one thread.
 */
public class TaskExecutor {

	private static final TaskExecutor instance = new TaskExecutor();

	/**
	 * One worker thread: tasks run in the order given, never two at once, and a slow task holds up
	 * the ones behind it.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static TaskExecutor getInstance() {
		return instance;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
