/*
 * Click handler that closes the filter dropdown when it is showing. It hides the shadow backdrop,
 * collapses the filter body, and resets the filter head's pattern color and state.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;

public class FilterBodyHideClickListener implements View.OnClickListener {

    private final OnlineH5Activity owner;

    public FilterBodyHideClickListener(OnlineH5Activity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // If the filter body is already hidden, the click leaves the backdrop and the head
        // untouched.
        if (owner.getFilterBody().getVisibility() == View.VISIBLE) {
            owner.getShadowBg().setVisibility(View.GONE);
            // Alpha is set back to 0 as well as hiding the view, so the backdrop starts
            // transparent if it is shown again.
            owner.getShadowBg().setAlpha(0.0f);
            owner.getFilterBody().hideSearchFilterBody();
            owner.getFilterHead().setFilterPatternColor(R.color.color_222222);
            owner.getFilterHead().onFilterBodyHide();
        }
    }
}
