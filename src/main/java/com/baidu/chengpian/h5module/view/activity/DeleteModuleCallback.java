package com.baidu.chengpian.h5module.view.activity;

import app.util5.TaskExecutor2;

/**
 * Signed-out users have no online library, so the panel follows the locally stored flag only.
 */
public class DeleteModuleCallback implements Runnable {
    public final OnlineH5Activity owner;

    public DeleteModuleCallback(OnlineH5Activity onlineH5Activity) {
        this.owner = onlineH5Activity;
    }

    @Override
    public void run() {
        boolean show = OnlineH5Activity.shouldShowDataLib(this.owner);
        TaskExecutor2.post(new ShowPanelTask(this.owner, show, false));
    }
}
