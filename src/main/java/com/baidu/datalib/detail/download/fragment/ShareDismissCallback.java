package com.baidu.datalib.detail.download.fragment;

import share.ShareCloseListener;

public class ShareDismissCallback implements ShareCloseListener {
    public final ToolItemClickListener toolItemClickListener;

    public ShareDismissCallback(ToolItemClickListener toolItemClickListener) {
        this.toolItemClickListener = toolItemClickListener;
    }

    @Override // share.ShareCloseListener
    public void onClose() {
        // Clears the dimming that was applied before the share panel opened.
        MyDownloadTabFragment.invokeSetDimmed(this.toolItemClickListener.fragment, false);
    }
}
