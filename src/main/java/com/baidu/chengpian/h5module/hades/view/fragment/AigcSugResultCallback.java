/*
 * Adapts the presenter's suggestion-result listener to a static method on the fragment that this
 * callback was built with.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.chengpian.h5module.presenter.AiChatPresenter;
import com.baidu.chengpian.uniformcomponent.model.bean.SugListEntity;

/**
 * Hands the presenter's suggestion data to AigcCreationFragment.setSugDataOf unchanged.
 */
public final class AigcSugResultCallback implements AiChatPresenter.SugDataResultListener {

    public final AigcCreationFragment fragment;

    public AigcSugResultCallback(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onResult(SugListEntity.DataBean dataBean) {
        // Whatever dataBean the presenter supplies, including null, reaches the fragment
        // unfiltered.
        AigcCreationFragment.setSugDataOf(fragment, dataBean);
    }

}
