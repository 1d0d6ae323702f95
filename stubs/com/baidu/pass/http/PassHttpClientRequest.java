// Stands in for a running request of the maker's pass HTTP library (com.baidu.pass.http), which no
// registry serves.
package com.baidu.pass.http;

public class PassHttpClientRequest {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
