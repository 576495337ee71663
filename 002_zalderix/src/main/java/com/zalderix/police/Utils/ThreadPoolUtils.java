package com.zalderix.police.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared worker threads for small background jobs.
 */
public class ThreadPoolUtils {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), r -> {
                Thread t = new Thread(r, "police-pool");
                t.setDaemon(true);
                return t;
            });

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
