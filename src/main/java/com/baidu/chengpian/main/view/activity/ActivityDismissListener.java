/*
 * Dismiss callback for a dialog. It switches off the static H5Prefetcher.enabled flag, then sends
 * event type 1004 with no data through the shared EventDispatcher.
 */
package com.baidu.chengpian.main.view.activity;

import android.content.DialogInterface;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import app.h5.H5Prefetcher;

public class ActivityDismissListener implements DialogInterface.OnDismissListener {

    private final MainFragmentActivity mainActivity;

    public ActivityDismissListener(MainFragmentActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The returned instance is discarded; the flag written on the next line is static.
        H5Prefetcher.getInstance();
        H5Prefetcher.enabled = false;
        EventDispatcher.getInstance().sendEvent(new Event(1004,null));
    }
}
