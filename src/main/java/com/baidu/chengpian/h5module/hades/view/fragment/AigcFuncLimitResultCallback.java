package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.chengpian.h5module.presenter.AiChatPresenter;
import com.baidu.chengpian.uniformcomponent.model.bean.AiFuncLimitEntity;

/**
 * Same listener type as AigcFuncLimitCallback, but routes the success flag and data to
 * updateFuncLimitDataOf rather than setFuncLimitDataOf.
 */
public final class AigcFuncLimitResultCallback implements AiChatPresenter.AiFuncLimitListener {

    public final AigcCreationFragment fragment;

    public AigcFuncLimitResultCallback(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onResult(boolean isSuccess, AiFuncLimitEntity.DataBean dataBean) {
        AigcCreationFragment.updateFuncLimitDataOf(fragment, isSuccess, dataBean);
    }

}
