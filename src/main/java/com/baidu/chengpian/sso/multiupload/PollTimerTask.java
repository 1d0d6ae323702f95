/*
 * Timer task for one host. Each run polls through the manager, passing only the hostId, so poll
 * looks the state up again in pollStates.
 */
package com.baidu.chengpian.sso.multiupload;

import java.util.TimerTask;

public class PollTimerTask extends TimerTask {

    private final UploadPollingFetchManager manager;
    private final UploadPollingFetchManager.PollState state;

    public PollTimerTask(UploadPollingFetchManager manager, UploadPollingFetchManager.PollState state) {
        this.manager = manager;
        this.state = state;
    }

    @Override
    public void run() {
        UploadPollingFetchManager.pollFor(manager, UploadPollingFetchManager.PollState.getHostId(state));
    }
}
