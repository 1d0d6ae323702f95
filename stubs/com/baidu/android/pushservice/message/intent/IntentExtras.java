// Stand-in for the push SDK's intent extras helper (com.baidu.android.pushservice.message.intent).
package com.baidu.android.pushservice.message.intent;

import android.content.Intent;

public final class IntentExtras {
    private IntentExtras() {
    }

    /** Puts a log value under key into the intent, tagged with the log key. */
    public static void putLogExtras(Intent intent, String logExtKey, String key, int value) {
        if (intent == null) {
            return;
        }
        intent.putExtra(key, value);
        if (logExtKey != null) {
            intent.putExtra("log_ext_key", logExtKey);
        }
    }
}
