/*
 * Defers a pay-bridge update: when run, it hands the activity's fortune text view and the stored
 * H5 request command to the pay bridge, which sets the ticket text.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

public class BridgeDispatchRunnable implements Runnable {

    private final HadesBaseFgActivity activity;

    private final H5RequestCommand command;

    public BridgeDispatchRunnable(HadesBaseFgActivity activity, H5RequestCommand command) {
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void run() {
        // The text view is fetched when the runnable runs, not when it is built.
        activity.bridgeEvent.payBridge.setFortuneTicketText(activity.getFortuneTextView(), command);
    }

}
