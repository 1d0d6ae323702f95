// Stand-in for the push SDK's connectivity helper (com.baidu.android.pushservice.util).
package com.baidu.android.pushservice.util;

public final class ConnectionUtil {
    private ConnectionUtil() {
    }

    public interface Listener {
        void onConnectionChanged(boolean validConnection);
    }
}
