/*
 * Hands out two shared, lazily created fixed-size pools: five threads for normal tasks and three
 * for downloads. Both getters are synchronized on the class, so concurrent first calls still
 * create only one instance of each.
 */
package com.melvirel.cartownegou.factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池工厂：普通任务和下载任务各用一个池
 */
public class ThreadPoolExecutorProxyFactrory {
    private static ThreadPoolExecutorProxy mNormalProxy;
    private static ThreadPoolExecutorProxy mDownLoadProxy;

    public static synchronized ThreadPoolExecutorProxy getThreadPoolExecutorProxy() {
        if (mNormalProxy == null) {
            mNormalProxy = new ThreadPoolExecutorProxy(5);
        }
        return mNormalProxy;
    }

    public static synchronized ThreadPoolExecutorProxy getDownLoadThreadPoolExecutorProxy() {
        if (mDownLoadProxy == null) {
            mDownLoadProxy = new ThreadPoolExecutorProxy(3);
        }
        return mDownLoadProxy;
    }

    public static class ThreadPoolExecutorProxy {
        private final ExecutorService mExecutor;

        ThreadPoolExecutorProxy(int size) {
            // A fixed pool queues tasks without a bound, so tasks beyond the thread count wait
            // instead of being rejected.
            mExecutor = Executors.newFixedThreadPool(size);
        }

        /**
         * Only submission is exposed here. The proxy offers no way to shut the pool down, so its
         * threads stay alive after they are created.
         */
        public void execute(Runnable task) {
            mExecutor.execute(task);
        }
    }
}
