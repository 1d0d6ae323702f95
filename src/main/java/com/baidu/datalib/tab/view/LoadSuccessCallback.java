/*
 * On a successful load, sets the host's avatar background to color 0, which is transparent, and
 * makes the avatar badge visible. The code and data arguments are not read.
 */
package com.baidu.datalib.tab.view;

import android.view.View;

import app.base.AiCheckBase;

public class LoadSuccessCallback extends AiCheckBase {

    private final WkDataLibTabFragment host;
    
    public LoadSuccessCallback(final WkDataLibTabFragment host) {
        super();
        this.host = host;
    }

    @Override
    public void onSuccess(final int code, Object data) {
        WkDataLibTabFragment.getAvatarView(host).setBackgroundColor(0);
        WkDataLibTabFragment.getAvatarBadge(host).setVisibility(View.VISIBLE);
    }

}
