/*
 * Click handler that closes the given PlayerActivity through its finish(), which also applies the
 * activity's closing transition.
 */
package com.baidu.chengpian.newcontentmodule.activity;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    final PlayerActivity activity;

    public CloseClickListener(PlayerActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
