// Stand-in for China Mobile's one-tap sign-in SDK class com.cmic.sso.sdk.util.TaskRunner (not served by any registry): runs
// the SDK's network tasks off the calling thread.
package com.cmic.sso.sdk.util;

import android.content.Context;

import com.cmic.sso.sdk.SdkConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(NetworkTask task) {
        EXECUTOR.execute(task);
    }

    public abstract static class NetworkTask implements Runnable {
        public final Context context;
        public final SdkConfig config;

        public NetworkTask(Context context, SdkConfig config) {
            this.context = context;
            this.config = config;
        }

        public abstract void runTask();

        @Override
        public void run() {
            runTask();
        }
    }
}
