/*
 * Base Android activity for the view side of an MVP pairing: it builds its presenter in onCreate,
 * attaches itself to it, and destroys it in onDestroy. The shorter doFailure and doResult
 * overloads all funnel into the two abstract forms, so subclasses implement only those.
 */
package com.baidu.pass.ecommerce.common.mvp;

import android.os.Bundle;

import com.baidu.sapi2.activity.BaseOptionActivity;

/**
 * MVP - V 页面基类
 *
 * @param <P> 业务层
 */
public abstract class BaseMvpActivity<P extends MvpPresenter> extends BaseOptionActivity implements MvpView {

    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter must not return null, because attachView is called on its result
        // straight away.
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(int action) {

    }

    @Override
    public final void doFailure(int code, String msg) {
        // When no action is given, Integer.MIN_VALUE stands in, e.g. doFailure(5, "x") ends in
        // doFailure(Integer.MIN_VALUE, 5, "x", null).
        doFailure(Integer.MIN_VALUE, code, msg);
    }

    public final void doResult(Object result) {
        doResult(Integer.MIN_VALUE, result);
    }

    @Override
    public abstract void doFailure(int action, int code, String msg, String apndaix);

    @Override
    public abstract void doResult(int action, Object result, String  assist);

    @Override
    public final void doFailure(int action, int code, String msg) {
        doFailure(action, code, msg, null);
    }

    @Override
    public final void doResult(int action, Object result) {
        doResult(action, result, null);
    }
}
