/*
 * Fragment for one sliding introduction page: it inflates a fixed layout, reads its page type from
 * the arguments bundle under the pagetype key, and has initViews call setIntroduceType after the
 * base setup.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.os.Bundle;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

public class NewCameralToolIntroduceFragment extends BaseFragment {
    public static final int INTRODUCE_TYPE_PICTURE_SCAN = 3;
    public static final int INTRODUCE_TYPE_SCAN = 1;
    public static final int INTRODUCE_TYPE_TRANCELATE = 2;
    public static final int INTRODUCE_TYPE_TURNTEXT = 0;
    public static final String KEY_FOR_TYPE = "pagetype";
    /**
     * Stays 0, the same value as INTRODUCE_TYPE_TURNTEXT, when no arguments are set.
     */
    public int pageType;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void getExtraData(Bundle bundle) {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing type also maps to
            // INTRODUCE_TYPE_TURNTEXT.
            this.pageType = getArguments().getInt("pagetype");
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.layout_sliding_introduce_item;
    }

    @Override
    public void initViews() {
        super.initViews();
        setIntroduceType();
    }

    public void setIntroduceType() {
    }
}
