/*
 * Runnable that shows the select dialog only if one is pending, and clears the pending flag first.
 */
package com.baidu.datalib.detail.download.fragment;

public class RefreshAfterCheckTask implements Runnable {
    public final MyDownloadTabFragment fragment;

    public RefreshAfterCheckTask(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (MyDownloadTabFragment.isPendingToolsShow(this.fragment)) {
            // Clearing the flag before showing the dialog means a second run does nothing until
            // the flag is set again.
            MyDownloadTabFragment.setToolsPendingShow(this.fragment, false);
            MyDownloadTabFragment.invokeShowSelectDialog(this.fragment);
        }
    }
}
