/*
 * Listener for blocks started from the share sheet: success only writes a log line, since
 * BlockPostCallback has already toasted and closed loading.
 */
package app.callback;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.tab2.StateListener;

class ShareBlockCallback implements StateListener {
    private final ShareHandler handler;

    public ShareBlockCallback(ShareHandler shareHandler) {
        handler = shareHandler;
    }

    @Override
    public void onStateChanged(boolean success) {
        if (success) {
            LogUtils2.log("屏蔽成功");
        }
    }

}
