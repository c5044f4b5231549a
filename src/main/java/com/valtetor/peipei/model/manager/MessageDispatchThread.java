/*
 * Background loop that takes DelayedMessage objects from a shared queue and fires them one at a
 * time. After each fire the thread pauses itself, so the next message waits until setPaused(false)
 * is called; while paused or when the queue is empty it sleeps 300 ms per pass.
 */
package com.valtetor.peipei.model.manager;

import java.util.Queue;

public class MessageDispatchThread extends Thread {
    private volatile boolean running = true;
    private Queue queue;
    private volatile boolean paused = false;
    public MessageDispatchThread(Queue queue) {
        this.queue = queue;
    }
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
    /** Ends the loop: the thread stops after its current wait. */
    public void quit() {
        running = false;
    }

    @Override
    public void run() {
        while (running) {
            try {
                DelayedMessage dm = null;
                if (!paused) {
                    if (queue.size() > 0) {
                        dm = (DelayedMessage) queue.poll();
                    } else {
                        sleep(300);
                    }
                    if (dm != null) {
                        // Set before fire, so the pause holds even if fire throws.
                        paused = true;
                        dm.fire();
                    }
                } else {
                    sleep(300);
                }

            } catch (InterruptedException e) {
                // An interrupt does not stop the thread; only quit ends the loop.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
