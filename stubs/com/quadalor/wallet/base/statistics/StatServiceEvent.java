// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.base.statistics.StatServiceEvent
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.base.statistics;

public class StatServiceEvent {
    public static final String EVENT_CLICK_CONFIRM_IN_QUIT_DIALOG = "event_click_confirm_in_quit_dialog";
    public static final String EVENT_CLICK_CANCEL_IN_QUIT_DIALOG = "event_click_cancel_in_quit_dialog";
}
