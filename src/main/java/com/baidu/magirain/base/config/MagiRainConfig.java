/*
 * Global debug switch plus thread-pool sizes: the network pool scales with CPU count and the
 * normal pool is fixed.
 */
package com.baidu.magirain.base.config;

public class MagiRainConfig {
    public static boolean IS_DEBUG = false;
    public static interface ThreadPool {
        int CPU = Runtime.getRuntime().availableProcessors();
        int NET_THREAD_POOL_SIZE = CPU;
        /**
         * With 4 available processors, the network pool gets 4 core threads and at most 8.
         */
        int NET_MAX_THREAD_POOL_SIZE = CPU * 2;
        int NORMAL_THREAD_POOL_SIZE = 5;
        int NORMAL_MAX_THREAD_POOL_SIZE = 10;
        long THREAD_TIMEOUT = 60l;
    }
}
