/*
 * Holds one shared fixed-size thread pool, created with two threads when the class loads, and lets
 * callers run tasks on it or replace it with a pool of a new size.
 */
package com.valtetor.peipei.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ExecutorHelper {

    private static ExecutorHelper instance = new ExecutorHelper(2);

    private ExecutorService executor;

    private int poolSize = 2;

    private ExecutorHelper(int size) {
        setPoolSize(size);
    }

    public static ExecutorHelper getInstance() {
        return instance;
    }

    /**
     * 设置线程池大小
     *
     * @param size
     * @return void
     */
    public void setPoolSize(int size) {
        poolSize = size;
        refreshPool();
    }

    /**
     * 关闭执行中的线程池
     *
     * @param delayTime
     * @return void
     */
    public void shutdownExecutor(long delayTime) {
        // awaitTermination runs before shutdown, so the pool has not yet been asked to stop and
        // this call waits for the full delay unless interrupted. Tasks already queued still run
        // after shutdown.
        if (executor != null && !executor.isShutdown()) {
            try {
                executor.awaitTermination(delayTime, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            executor.shutdown();
        }
    }


    public void execute(Runnable target) {
        executor.execute(target);
    }

    /**
     * 新建线程池
     *
     * @return void
     */
    public void refreshPool() {
        // The old pool is shut down before the new one takes its place, so execute always submits
        // to the newest pool.
        shutdownExecutor(1000);
        executor = Executors.newFixedThreadPool(poolSize);
    }
}
