/*
 * Delayed task that dismisses its CreatePptGuidePopup, which also stops the guide video; it is
 * posted by the auto-dismiss timer.
 */
package com.baidu.datalib.docedit.dialog;

public class DismissRunnable implements Runnable {

    private final CreatePptGuidePopup owner;

    public DismissRunnable(CreatePptGuidePopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dismiss();
    }
}
