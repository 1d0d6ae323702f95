/*
 * Receives the heartbeat service once bindService connects and stores it on the activity's
 * presenter, where the handler and onDestroy read it. On connect it copies the import type from
 * the shared import config and registers the activity as the transfer listener, so service
 * callbacks reach the activity only after this point.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.chengpian.base.net.pcimport.HeartBeatService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import importconfig.PcImportConfig;

public class PcImportActivity$HeartBeatServiceConnection implements ServiceConnection {

    public final PcImportActivity activity;

    public PcImportActivity$HeartBeatServiceConnection(PcImportActivity importActivity) {
        this.activity = importActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast assumes the binder is the service's in-process LocalBinder.
        activity.bookManager.heartBeatService = ((HeartBeatService.LocalBinder) service).getService();
        if (activity.bookManager.heartBeatService != null) {
            activity.bookManager.heartBeatService.importType = PcImportConfig.getInstance().importType;
            activity.bookManager.heartBeatService.setTransferListener(activity);
        } else {
            LogUtils2.log("onServiceConnected failed");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // With the reference gone, book-list messages skip their data refresh until the service
        // connects again.
        activity.bookManager.heartBeatService = null;
    }
}
