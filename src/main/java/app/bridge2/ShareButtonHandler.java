/*
 * Share-document button listener that reports the share result to a StatusCallback and then
 * dismisses the guide window.
 */
package app.bridge2;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;

import app.callback2.StatusCallback;

class ShareButtonHandler implements ShareDocView.ShareDocBtnListener {
    private final WenkuServiceImpl owner;
    private final GuideWindow guideWindow;
    private final StatusCallback statusCallback;

    ShareButtonHandler(WenkuServiceImpl owner, GuideWindow guideWindow, StatusCallback statusCallback) {
        this.owner = owner;
        this.guideWindow = guideWindow;
        this.statusCallback = statusCallback;
    }

    @Override
    public void onShareDone(boolean show) {
        // true only when the guide window was not already showing
        boolean isNew = !guideWindow.isWindowShow() && show;
        StatusCallback cb = statusCallback;
        // For example, show true with the window already showing gives onStateChanged(true,
        // false).
        if (cb != null) cb.onStateChanged(show, isNew);
        // Dismissal comes after the check above, because isNew depends on isWindowShow being read
        // while the window is still in its prior state.
        guideWindow.dismiss();
    }
}
