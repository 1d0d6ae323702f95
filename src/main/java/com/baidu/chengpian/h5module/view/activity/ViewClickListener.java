/*
 * Handles taps on the activity's empty view and back button, choosing the action by the tapped
 * view's id.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

public class ViewClickListener implements View.OnClickListener {

    private final VipChannelClassifyH5Activity activity;

    public ViewClickListener(VipChannelClassifyH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_online_h5_empty_view) {
            // While offline, a tap on the empty view does nothing and the view stays visible;
            // otherwise the view is hidden before categories are requested again.
            if (NetworkUtils2.isNetworkAvailable(activity)) {
                activity.hideEmptyView();
                VipChannelClassifyH5Activity.getPresenter(activity).loadCategories();
            }
        } else if (id == R.id.back_btn) {
            activity.finish();
        }
    }
}
