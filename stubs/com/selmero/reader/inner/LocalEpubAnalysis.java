// Host stand-in: the host's analysis of local EPUB books; only its background pool is used here.
package com.selmero.reader.inner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalEpubAnalysis {

    private static final ExecutorService START_POOL = Executors.newSingleThreadExecutor();

    private LocalEpubAnalysis() {
    }

    public static ExecutorService getStartPool() {
        return START_POOL;
    }
}
