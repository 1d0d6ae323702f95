/*
 * Names each pool thread "cashier #n", numbering from 1 for each factory instance.
 */
package com.baidu.poly.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程命名工厂
 */
public final class CashierThreadFactory implements ThreadFactory {
    public AtomicInteger threadNumber;
    public CashierThreadFactory() {
        threadNumber = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement keeps numbers unique when threads are created concurrently.
        return new Thread(r, "cashier #" + threadNumber.getAndIncrement());
    }

}
