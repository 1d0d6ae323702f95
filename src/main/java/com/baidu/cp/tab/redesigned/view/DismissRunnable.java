/*
 * Posted by openUrl with a 500 ms delay, it closes the dialog through dismissSafely only while the
 * fragment still has a Dialog, and swallows any exception.
 */
package com.baidu.cp.tab.redesigned.view;

public class DismissRunnable implements Runnable {
    private final MainCenterCreativeDialog dialog;

    public DismissRunnable(MainCenterCreativeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            if (dialog.getDialog() != null) {
                dialog.dismissSafely();
            }
        } catch (Exception ignored) {

        }
    }
}
