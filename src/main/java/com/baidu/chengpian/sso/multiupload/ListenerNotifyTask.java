/*
 * Runnable that, when run, calls UploadManager.notifyListenersNow with the stored tag, so a
 * listener notification can be handed to another thread.
 */
package com.baidu.chengpian.sso.multiupload;

public class ListenerNotifyTask implements Runnable {

    public final UploadManager manager;
    public final String routeTag;

    public ListenerNotifyTask(UploadManager manager, String routeTag) {
        this.manager = manager;
        this.routeTag = routeTag;
    }

    @Override
    public void run() {
        manager.notifyListenersNow(routeTag);
    }
}
