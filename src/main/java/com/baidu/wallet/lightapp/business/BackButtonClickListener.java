/*
 * Click listener that hides the soft keyboard for the activity and then runs its back-press
 * handling, the same steps as NavBackClickListener.
 */
package com.baidu.wallet.lightapp.business;

import android.view.View;

import com.baidu.apollon.utils.GlobalUtils;

public class BackButtonClickListener implements View.OnClickListener {

    public final LightappBrowseActivity activity;

    public BackButtonClickListener(LightappBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GlobalUtils.hideKeyboard(activity.getActivity());
        activity.onBackPressed();

    }

}
