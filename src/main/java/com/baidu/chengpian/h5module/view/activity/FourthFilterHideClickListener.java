/*
 * Click handler that closes the doc-page-number filter body when it is visible. It hides the
 * shadow backdrop and tells the new filter head that the body was hidden.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

public class FourthFilterHideClickListener implements View.OnClickListener {
    private final OnlineH5Activity owner;

    public FourthFilterHideClickListener(OnlineH5Activity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A click while this body is hidden does nothing.
        if (owner.getDocPageNumBody().getVisibility() == View.VISIBLE) {
            owner.getShadowBg().setVisibility(View.GONE);
            owner.getShadowBg().setAlpha(0.0f);
            owner.getDocPageNumBody().hideSearchFilterBody();
            owner.getFilterHeadNew().onFilterBodyHide();
        }
    }
}
