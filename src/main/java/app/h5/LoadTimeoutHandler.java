/*
 * Handles the delayed per-page messages from HtmlLoadManager by reporting msg.what as a type-2
 * load event.
 */
package app.h5;

import android.os.Handler;
import android.os.Message;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class LoadTimeoutHandler extends Handler {

    private final HtmlLoadManager manager;

    public LoadTimeoutHandler(HtmlLoadManager htmlLoadManager) {
        // The Handler binds to the Looper of the thread that creates it, so that thread must have
        // a Looper.
        super();
        this.manager = htmlLoadManager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LogUtils2.d("HtmlRequestStateManager", "handleMessage...");
        manager.sendLoadStatistics(msg.what, 2);
    }

}
