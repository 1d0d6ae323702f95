/*
 * Click listener that hides the soft keyboard and then hands control to the activity's
 * handleCloseEvent, so closing starts with the keyboard dismissed.
 */
package com.baidu.wallet.lightapp.business;

import android.view.View;

import com.baidu.apollon.utils.GlobalUtils;

public class CloseButtonClickListener implements View.OnClickListener {

    public final LightappBrowseActivity activity;

    public CloseButtonClickListener(LightappBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GlobalUtils.hideKeyboard(activity.getActivity());
        activity.handleCloseEvent();
    }

}
