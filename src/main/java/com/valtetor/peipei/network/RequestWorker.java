/*
 * Worker loop that takes NetTask objects from a shared queue and sends each one on its own thread,
 * waiting on the queue when it is empty.
 */
package com.valtetor.peipei.network;

import java.util.Queue;

public class RequestWorker extends Thread {

    private Queue queue;
    private boolean running;

    public RequestWorker(Queue queue, boolean running) {
        this.queue = queue;
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            NetTask task = null;
            synchronized (queue) {
                try {
                    if (queue.size() > 0) {
                        task = (NetTask) queue.poll();
                    } else {
                        queue.wait();
                        // The queue is checked again after waking, because notifyAll or another
                        // worker may have left it empty; in that case this pass sends nothing.
                        if (queue.size() > 0) {
                            task = (NetTask) queue.poll();
                        } else {
                            task = null;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // send runs outside the lock, so other workers can take tasks while this one waits on
            // the network.
            if (task != null) {
                task.send();
            }
        }
    }
}
