package com.zalderix.posthouse.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理：耗时任务（如图片识别）放到长任务线程池中执行
 */
public class ThreadManager {
    private static ThreadManager instance;
    private ExecutorService longPool;

    public static synchronized ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    public synchronized ExecutorService createLongPool() {
        if (longPool == null) {
            longPool = Executors.newFixedThreadPool(3);
        }
        return longPool;
    }
}
