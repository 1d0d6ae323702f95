/*
 * Hosts one index fragment, which is built from the launch intent's extras and swapped into the
 * container. Touch dispatch is allowed unless that fragment reports being in its exempt zone.
 */
package com.baidu.wkcircle.main;

import android.content.Intent;

import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.wkcircle.R;

public class WkCircleIndexActivity extends BaseFragmentActivity {

    public WkCircleIndexFragment indexFragment;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_wk_circle_index;
    }

    @Override
    public boolean isExecuteDispatch() {
        // Before getExtraData has built the fragment, the field is null, so dispatch defaults to
        // allowed.
        if (indexFragment != null) {
            return !indexFragment.inExemptZone;
        }
        return true;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        indexFragment = new WkCircleIndexFragment();
        indexFragment.setArguments(intent.getExtras());
        // commitAllowingStateLoss lets the replace go through even if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, indexFragment).commitAllowingStateLoss();
    }

}
