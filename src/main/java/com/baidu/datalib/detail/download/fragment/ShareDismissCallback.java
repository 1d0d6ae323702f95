/*
 * Share callback paired with ToolItemClickListener: when sharing is dismissed, it turns off the
 * dimming that the share item turned on, reaching the fragment through that listener.
 */
package com.baidu.datalib.detail.download.fragment;

import app.callback2.DocShareInfo;

public class ShareDismissCallback implements DocShareInfo {
    public final ToolItemClickListener toolItemClickListener;

    public ShareDismissCallback(ToolItemClickListener toolItemClickListener) {
        this.toolItemClickListener = toolItemClickListener;
    }

    @Override // app.callback2.DocShareInfo
    public void onDismiss() {
        MyDownloadTabFragment.invokeSetDimmed(this.toolItemClickListener.fragment, false);
    }
}
