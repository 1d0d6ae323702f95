/*
 * Runs a blocking connect on a shared connection as a task, so the caller can submit it and get
 * any failure back through the task's result.
 */
package com.baidu.speech.core;

import java.net.URLConnection;
import java.util.concurrent.Callable;

public class BDSConnectCallable implements Callable<Void> {
    final BDSHttpRequestMaker maker;
    final URLConnection[] connections;

    public BDSConnectCallable(final BDSHttpRequestMaker maker, URLConnection[] connections) {
        this.maker = maker;
        this.connections = connections;
    }

    @Override
    public Void call() throws Exception {
        // Only slot 0 is connected, and it must be filled before the task runs.
        connections[0].connect();
        return null;
    }
}
