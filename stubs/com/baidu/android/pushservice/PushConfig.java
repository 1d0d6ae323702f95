// Stand-in for the push SDK's global switches (com.baidu.android.pushservice).
package com.baidu.android.pushservice;

public final class PushConfig {
    /** Set when the push service is turned off; pending logs are then dropped. */
    public static volatile boolean disabled;

    private PushConfig() {
    }
}
