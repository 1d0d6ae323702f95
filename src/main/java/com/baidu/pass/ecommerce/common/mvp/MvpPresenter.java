package com.baidu.pass.ecommerce.common.mvp;

/**
 * MVP - P 业务接口
 *
 * @param <V> view 视图
 */
public interface MvpPresenter<V extends MvpView> {

    /**
     * 关联视图
     *
     * @param view 视图
     */
    void attachView(V view);

    /**
     * 销毁
     */
    void destroy();

}
