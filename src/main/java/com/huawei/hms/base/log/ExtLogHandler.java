/*
 * Forwards each log entry to an external HMSExtLogger by mapping the Android level to its d, i, w
 * or e method, then passes the same call to the next handler in the chain. Handlers are linked
 * through a(d_2). The initialization call a(Context, String) only travels down the chain.
 */
package com.huawei.hms.base.log;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.support.log.HMSExtLogger;

/**
 * Log Extension Handler 用来将日志再次交付给外部
 */
public class ExtLogHandler implements d_2 {
    public HMSExtLogger logger;

    public d_2 next;

    public ExtLogHandler(HMSExtLogger logger) {
        this.logger = logger;
    }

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
        if (logger != null) {
            switch (level) {
                case Log.DEBUG:
                    logger.d(tag, msg);
                    break;
                case Log.INFO:
                    logger.i(tag, msg);
                    break;
                case Log.WARN:
                    logger.w(tag, msg);
                    break;
                // Any level other than DEBUG, INFO or WARN goes through e. That includes ERROR and
                // also VERBOSE.
                default:
                    logger.e(tag, msg);
                    break;
            }
        }
        if (next != null) {
            next.a(content, level, tag, msg);
        }
    }
}
