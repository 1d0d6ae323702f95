/*
 * Runs queued client work on the looper passed in: a message with what 1 carries a pending task
 * for the recording handler, and what 2 carries one for the picture-saving handler.
 */
package com.baidu.wallet.lightapp.business;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ClientHandler extends Handler {
    public final LightappBusinessClient client;

    public ClientHandler(LightappBusinessClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are dropped without effect.
        if (1 == msg.what) {
            LightappBusinessClient.PendingTask task = (LightappBusinessClient.PendingTask) msg.obj;
            LightappBusinessClient.handleRecordingTask(client, task);
        } else if (2 == msg.what) {
            LightappBusinessClient.PendingTask task = (LightappBusinessClient.PendingTask) msg.obj;
            LightappBusinessClient.handleSavePicTask(client, task);
        }
    }
}
