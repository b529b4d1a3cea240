// Host stand-in: the host's background queue; tasks run one after another, first in first out,
// on one background thread.
package com.selmero.reader.global.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolByFIFOQueue {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ThreadPoolByFIFOQueue() {
    }

    public static void submit(Runnable task) {
        EXECUTOR.submit(task);
    }
}
