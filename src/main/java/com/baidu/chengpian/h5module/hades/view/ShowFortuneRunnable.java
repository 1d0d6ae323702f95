/*
 * Passes the activity's fortune text view and the request command to
 * payBridge.setFortuneTicketText when run.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

public class ShowFortuneRunnable implements Runnable {
    public final HadesBaseActivity activity;
    public final H5RequestCommand command;

    public ShowFortuneRunnable(final HadesBaseActivity activity, final H5RequestCommand command) {
        this.activity = activity;
        this.command = command;
    }

    /**
     * bridgeEvent and its payBridge are dereferenced without checks, so both must be set.
     */
    @Override
    public void run() {
        this.activity.bridgeEvent.payBridge.setFortuneTicketText(this.activity.getFortuneTextView(), this.command);
    }
}
