/*
 * Delayed runnable that closes the counter view's tip popup, and does nothing if the popup was
 * never created or is already hidden.
 */
package com.baidu.datalib.docedit.widget;

public class DismissTipTask implements Runnable {
    private final DocEditTopBarCounterView counterView;

    public DismissTipTask(DocEditTopBarCounterView countView){

        this.counterView = countView;
    }

    @Override
    public void run() {
        if (counterView.tipDialog != null && counterView.tipDialog.isShowing()) {
            counterView.tipDialog.dismiss();
        }
    }
}
