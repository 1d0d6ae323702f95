/*
 * Adapts the screenshot manager's listener interface to the app-wide OnScreenShotListener and
 * forwards both the screenshot path and permission requests; a null target turns both calls into
 * no-ops.
 */
package app.bridge2;

import com.baidu.chengpian.main.screenshot.manager.ScreenShotListenManager;
import com.baidu.chengpian.uniformcomponent.listener.OnScreenShotListener;

class ScreenShotForwarder implements ScreenShotListenManager.OnScreenShotListener {
    private final WenkuServiceImpl owner;
    private final OnScreenShotListener screenShotListener;

    ScreenShotForwarder(WenkuServiceImpl owner, OnScreenShotListener listener) {
        this.owner = owner;
        this.screenShotListener = listener;
    }

    @Override
    public void onScreenShot(String path) {
        if (screenShotListener != null) {
            screenShotListener.onScreenShot(path);
        }
    }

    @Override
    public void requestPermission() {
        if (screenShotListener != null) {
            screenShotListener.requestPermission();
        }
    }
}
