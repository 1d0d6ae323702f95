/*
 * Ends the share flow started by the bottom bar's onShare by hiding the host's mask when the share
 * UI is dismissed.
 */
package com.baidu.datalib.tab.view;

import app.callback2.DocShareInfo;

public class ShareDoneCallback implements DocShareInfo {

    private final EditBottomClickHandler handler;

    public ShareDoneCallback(final EditBottomClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDismiss() {
        this.handler.host.showMask(false);
    }

}
