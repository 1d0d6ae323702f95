package com.baidu.chengpian.newcontentmodule.player.service;

import android.os.Binder;

import java.lang.ref.WeakReference;

/**
 * The binder MediaService hands to clients in this process: it gives them the service itself.
 * Held weakly so a client that keeps the binder does not keep a destroyed service alive.
 */
public class MediaBinder extends Binder {
    private final WeakReference<MediaService> service;

    public MediaBinder(MediaService service) {
        this.service = new WeakReference<>(service);
    }

    public MediaService getService() {
        return service.get();
    }
}
