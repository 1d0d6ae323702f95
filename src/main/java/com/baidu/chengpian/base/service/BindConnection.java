/*
 * Connects Android service binding to DownloadServiceProxy. When the binder is DownloadService's
 * own binder type, it stores the service on the proxy and then starts the service with the intent
 * that triggered the bind. On disconnect it clears the service and the bound flag. The proxy
 * creates one of these for each bind, holding the pending download intent.
 */
package com.baidu.chengpian.base.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.chengpian.base.net.download.DownloadService;

/**
 * Bind connection
 */
public class BindConnection implements ServiceConnection {

    public final DownloadServiceProxy proxy;
    public final Context context;
    public final Intent intent;

    /**
     * Instantiates a new Bind connection.
     *
     * @param proxy   the proxy
     * @param context the context
     * @param intent  the intent
     */
    public BindConnection(DownloadServiceProxy proxy, Context context, Intent intent) {
        this.proxy = proxy;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Other binder types are ignored, so the proxy's service stays null and the next download
        // binds again.
        if (service instanceof DownloadService.MyBinder) {
            try {
                DownloadServiceProxy.setDownloadService(proxy,
                        ((DownloadService.MyBinder) service).getService()
                );
                // The service is started only after it is stored, so the queued download intent is
                // delivered once.
                context.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        DownloadServiceProxy.setDownloadService(proxy, null);
        DownloadServiceProxy.setBound(proxy, false);
    }
}
