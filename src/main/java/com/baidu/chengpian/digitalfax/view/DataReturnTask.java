/*
 * Runnable that, once posted to the main thread, clears the loading view (which also finishes the
 * activity) and then opens the fax processing screen with the returned data.
 */
package com.baidu.chengpian.digitalfax.view;

public class DataReturnTask implements Runnable {

    private final ImageExtractionActivity activity;
    private final String data;

    public DataReturnTask(final ImageExtractionActivity activity,
                          final String data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        activity.hideLoadingView();
        DigitalFaxProcessActivity.startDigitalFaxProcessActivity(activity, data);
    }

}
