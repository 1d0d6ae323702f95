package com.baidu.wallet.lightapp.business;

import android.view.View;

import com.baidu.apollon.utils.GlobalUtils;

public class NavBackClickListener implements View.OnClickListener {

    public final LightappBrowseActivity activity;

    public NavBackClickListener(LightappBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard before the back navigation.
        GlobalUtils.hideKeyboard(activity.getActivity());
        activity.onBackPressed();
    }

}
