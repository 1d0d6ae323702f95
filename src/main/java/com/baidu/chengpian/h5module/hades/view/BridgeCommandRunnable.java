/*
 * Deferred task that makes the fragment's pay bridge set the fortune ticket text on the fragment's
 * fortune text view. It uses the H5 request command captured at construction.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

public class BridgeCommandRunnable implements Runnable {

    public final HadesBaseFragment fragment;
    public final H5RequestCommand val$command;

    public BridgeCommandRunnable(HadesBaseFragment fragment, H5RequestCommand h5RequestCommand) {
        this.fragment = fragment;
        this.val$command = h5RequestCommand;
    }

    @Override // java.lang.Runnable
    public void run() {
        // There are no null checks here, so bridgeEvent and payBridge must both be set before run
        // is called.
        this.fragment.bridgeEvent.payBridge.setFortuneTicketText(this.fragment.getFortuneTextView(), this.val$command);
    }
}
