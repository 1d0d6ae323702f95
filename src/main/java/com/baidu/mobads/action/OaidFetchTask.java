/*
 * Runnable started on its own thread by logAction; it starts an OaidFetcher with the manager's
 * context and a callback that reports back through OaidFetchCallback. Any Exception is logged so
 * it does not escape the thread.
 */
package com.baidu.mobads.action;

import com.baidu.mobads.action.util.Logger2;
import com.baidu.mobads.action.util.OaidFetcher;

public final class OaidFetchTask implements Runnable {
    public final AppActivationManager manager;
    public OaidFetchTask(AppActivationManager appActivationManager) {
        this.manager = appActivationManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            new OaidFetcher(new OaidFetchCallback(this)).init(this.manager.getContext());
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
    }
}
