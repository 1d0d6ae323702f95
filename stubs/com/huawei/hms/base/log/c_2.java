// Stand-in for Huawei HMS Core's logcat handler com.huawei.hms.base.log.c_2 (its shrunk name; not served by any registry):
// the first handler of HMSLogger's chain. It writes each line to logcat and hands it on.
package com.huawei.hms.base.log;

import android.content.Context;
import android.util.Log;

public class c_2 implements d_2 {
    public d_2 next;

    @Override
    public void a(Context context, String path) {
        if (next != null) {
            next.a(context, path);
        }
    }

    @Override
    public void a(d_2 next) {
        this.next = next;
    }

    @Override
    public void a(String content, int level, String tag, String msg) {
        Log.println(level, "HMSSDK_" + tag, content);
        if (next != null) {
            next.a(content, level, tag, msg);
        }
    }
}
