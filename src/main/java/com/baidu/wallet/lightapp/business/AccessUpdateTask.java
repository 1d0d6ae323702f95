/*
 * Runnable that forwards its stored value, text and count to handleStartMultiOAuth on the given
 * activity, always passing true as the last argument.
 */
package com.baidu.wallet.lightapp.business;

public class AccessUpdateTask implements Runnable {

    public final LightappBrowseActivity activity;

    public final Double value;

    public final String text;

    public final int count;


    public AccessUpdateTask(LightappBrowseActivity activity, Double value, String text, final int count) {
        this.activity = activity;
        this.value = value;
        this.text = text;
        this.count = count;
    }

    @Override
    public void run() {
        // A null value is passed on as -0.0, so unboxing cannot throw.
        activity.handleStartMultiOAuth(value == null ? -0.0 : value.doubleValue(), text, count, true);
    }

}
