/*
 * Click handler that closes the doc style filter body when it is visible. It hides the shadow
 * backdrop and tells the new filter head that the body was hidden.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

public class ThirdFilterHideClickListener implements View.OnClickListener {
    private final OnlineH5Activity owner;

    public ThirdFilterHideClickListener(OnlineH5Activity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A click while the doc style body is hidden does nothing.
        if (owner.getDocStyleBody().getVisibility() == View.VISIBLE) {
            owner.getShadowBg().setVisibility(View.GONE);
            owner.getShadowBg().setAlpha(0.0f);
            owner.getDocStyleBody().hideSearchFilterBody();
            owner.getFilterHeadNew().onFilterBodyHide();
        }
    }
}
