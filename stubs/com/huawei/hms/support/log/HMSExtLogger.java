// Stand-in for Huawei HMS Core's interface com.huawei.hms.support.log.HMSExtLogger (not served by any registry): the
// external logger that an app hands to HMS to receive its log lines.
package com.huawei.hms.support.log;

public interface HMSExtLogger {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
