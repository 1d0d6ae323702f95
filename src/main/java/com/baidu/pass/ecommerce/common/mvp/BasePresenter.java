/*
 * Base presenter that holds its view only through a weak reference and forwards loading, failure
 * and result notifications to it. attachView replaces any earlier view, destroy clears the
 * reference, and every notify method re-reads the view and does nothing when none is attached or
 * it has been collected.
 */
package com.baidu.pass.ecommerce.common.mvp;

import java.lang.ref.WeakReference;

/**
 * MVP - P 业务类基类
 *
 * @param <V> view 视图
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * view 视图弱引用（避免内存泄漏）
     */
    public WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void destroy() {
        if (null != viewRef) {
            viewRef.clear();
            // Nulling after clear makes getView return null, so notify calls after destroy are
            // no-ops; a later attachView works again.
            viewRef = null;
        }
    }

    public void notifyLoading(int action) {
        V view = getView();
        if (null != view) {
            view.showLoading(action);
        }
    }

    public void notifyFailure(int code, String msg) {
        V view = getView();
        if (null != view) {
            view.doFailure(code, msg);
        }
    }

    public void notifyFailureWithCode(int action, int code, String msg) {
        V view = getView();
        if (null != view) {
            view.doFailure(action, code, msg);
        }
    }

    public void notifyResult(int action, Object result) {
        V view = getView();
        if (null != view) {
            view.doResult(action, result);
        }
    }

    public void notifyResultWithMessage(int action, Object result, String msg) {
        V view = getView();
        if (null != view) {
            view.doResult(action, result, msg);
        }
    }

    public V getView() {
        return null == viewRef ? null : viewRef.get();
    }
}
