/*
 * Under the controller's lock, records the user agent string from userAgentProvider with the
 * current wall-clock time in milliseconds through a fresh storage object, and returns null.
 */
package heartbeat;

import heartbeat.j_2;

import java.util.concurrent.Callable;

public final class HeartBeatFlushTask implements Callable {
    public final HeartBeatController controller;

    public HeartBeatFlushTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() {
        synchronized (controller) {
            j_2 storage = controller.storage.get();
            long now = System.currentTimeMillis();
            storage.g(controller.userAgentProvider.get().a(), now);
            return null;
        }
    }
}
