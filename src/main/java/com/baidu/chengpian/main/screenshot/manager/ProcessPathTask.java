package com.baidu.chengpian.main.screenshot.manager;

/**
 * Main thread task to handle the created file path.
 *
 * @see ScreenShotListenManager
 */
class ProcessPathTask implements Runnable {
    private final ScreenShotListenManager owner;
    private final String path;

    ProcessPathTask(ScreenShotListenManager owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        // Runs on the main thread, so dispatch, listener access and message scheduling all happen
        // there.
        ScreenShotListenManager.notifyScreenShot(owner, path);
    }
}
