/*
 * Click listener that closes the download notice banner.
 */
package com.baidu.datalib.detail.download.fragment;

import android.view.View;

public class NoticeDismissClickListener implements View.OnClickListener {
    public final MyDownloadTabFragment fragment;

    public NoticeDismissClickListener(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The flag is static, so the notice stays off for every fragment instance in the process,
        // not only for this one.
        MyDownloadTabFragment.sShouldShowDownloadNotice = false;
        MyDownloadTabFragment.getDownloadNoticeLayout(this.fragment).setVisibility(View.GONE);
    }
}
