/*
 * Lazily builds one shared executor, and execute submits work to it, such as the Alipay payment
 * task.
 */
package com.baidu.poly.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtil {

	/**
	 * volatile lets the double-checked lock in getExecutor publish the fully built pool to other
	 * threads.
	 */
	public static volatile Executor executor;
	public static final ThreadFactory THREAD_FACTORY;
	public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	/**
	 * For example, 4 processors give 9.
	 */
	public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

	static {
		THREAD_FACTORY = new CashierThreadFactory();
	}

	public ThreadPoolUtil() {
	}

	public static void execute(Runnable command) {
		getExecutor().execute(command);
	}

	/**
	 * 获取到线程池
	 */
	public static Executor getExecutor() {
		if (executor == null) {
			synchronized (ThreadPoolUtil.class) {
				// This second check under the class lock keeps two threads that both saw null from
				// building two pools.
				if (executor == null) {
					// 最大线程数为CPU个数的2倍+1，空闲线程（含核心线程）8秒后回收
					ThreadPoolExecutor pool = new ThreadPoolExecutor(2,MAX_POOL_SIZE, 8L,
							TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), THREAD_FACTORY);
					pool.allowCoreThreadTimeOut(true);
					executor = pool;
				}
			}
		}
		return executor;
	}

}
