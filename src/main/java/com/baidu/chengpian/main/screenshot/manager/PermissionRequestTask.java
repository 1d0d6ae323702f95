package com.baidu.chengpian.main.screenshot.manager;

/**
 * Main thread task to handle the permission request.
 *
 * @see ScreenShotListenManager
 */
class PermissionRequestTask implements Runnable {
    private final ScreenShotListenManager owner;

    PermissionRequestTask(ScreenShotListenManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Checked again on the main thread, since stopObserving may clear the listener after the
        // task was posted.
        if (ScreenShotListenManager.getListener(owner) != null) {
            ScreenShotListenManager.getListener(owner).requestPermission(); // 没有存储权限，先申请权限
        }
    }
}
