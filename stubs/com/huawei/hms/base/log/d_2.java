// Stand-in for Huawei HMS Core's base log handler interface com.huawei.hms.base.log.d_2 (its shrunk name; not served by any
// registry): one link of the chain of handlers that HMSLogger hands each log line to.
package com.huawei.hms.base.log;

import android.content.Context;

public interface d_2 {
    void a(Context context, String path);

    void a(d_2 next);

    void a(String content, int level, String tag, String msg);
}
