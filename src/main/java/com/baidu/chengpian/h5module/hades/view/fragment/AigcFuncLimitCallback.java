package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.chengpian.h5module.presenter.AiChatPresenter;
import com.baidu.chengpian.uniformcomponent.model.bean.AiFuncLimitEntity;

/**
 * Forwards the function-limit result to setFuncLimitDataOf. AigcFuncLimitResultCallback uses the
 * same listener type but calls updateFuncLimitDataOf.
 */
public final class AigcFuncLimitCallback implements AiChatPresenter.AiFuncLimitListener {

    public final AigcCreationFragment fragment;

    public AigcFuncLimitCallback(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onResult(boolean isSuccess, AiFuncLimitEntity.DataBean dataBean) {
        AigcCreationFragment.setFuncLimitDataOf(fragment, isSuccess, dataBean);
    }

}
