/*
 * Queues socket tasks and runs them on four RequestWorker threads that share one queue. Callers
 * add tasks with enqueue once start has launched the workers, and stop drains the queue and shuts
 * the pool down. The queue object is also the lock and wake-up signal between enqueue and the
 * workers.
 */
package com.valtetor.peipei.network;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * socket请求管理类
 *
 * @ClassName: NetManager
 */
public class NetManager {
    private static NetManager instance;
    private boolean running = true;
    //请求Socket任务队列
    Queue queue;
    //工作线程池
    ExecutorService executor;

    private NetManager() {
        queue = new LinkedList();
        executor = Executors.newFixedThreadPool(4);
    }

    public static NetManager getInstance() {
        // Double-checked lock: the second null test stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    public void enqueue(NetTask task) {
        synchronized (queue) {
            queue.offer(task);
            // notify wakes one waiting worker, which is enough because one task was added.
            queue.notify();
        }
    }

    /**
     * Each worker holds one of the pool's four threads for as long as it runs.
     */
    public void start() {
        RequestWorker worker1 = new RequestWorker(queue, running);
        RequestWorker worker2 = new RequestWorker(queue, running);
        RequestWorker worker3 = new RequestWorker(queue, running);
        RequestWorker worker4 = new RequestWorker(queue, running);
        executor.execute(worker1);
        executor.execute(worker2);
        executor.execute(worker3);
        executor.execute(worker4);
    }

    public void stop() {
        int count = 0;
        // Waits at most five one-second sleeps for the workers to empty the queue; clear at the
        // end discards anything still left.
        while (count < 5 && queue.size() > 0) {
            try {
                Thread.sleep(1000L);
                count++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        running = false;
        synchronized (queue) {
            queue.notifyAll();
        }
        if (executor != null) {
            executor.shutdown();
        }
        queue.clear();
    }
}
