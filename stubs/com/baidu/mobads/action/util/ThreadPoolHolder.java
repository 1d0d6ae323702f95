// Stand-in for the ad conversion SDK's worker pool (com.baidu.mobads.action.util).
package com.baidu.mobads.action.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolHolder {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ThreadPoolHolder() {
    }
}
