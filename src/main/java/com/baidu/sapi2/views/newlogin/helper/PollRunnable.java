/*
 * Runs one poll attempt for the helper when the main-looper delay expires, letting
 * requestPollStatus apply the flag and limit checks.
 */
package com.baidu.sapi2.views.newlogin.helper;

class PollRunnable implements Runnable {
    private final LoginUpSmsPollingHelper helper;

    PollRunnable(LoginUpSmsPollingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        LoginUpSmsPollingHelper.pollOnce(helper);
    }
}
