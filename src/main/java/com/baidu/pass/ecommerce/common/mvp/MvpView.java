package com.baidu.pass.ecommerce.common.mvp;

/**
 * MVP - V 接口：presenter 通过它通知加载、失败与结果
 */
public interface MvpView {

    void showLoading(int action);

    void doFailure(int code, String msg);

    void doFailure(int action, int code, String msg);

    void doFailure(int action, int code, String msg, String apndaix);

    void doResult(int action, Object result);

    void doResult(int action, Object result, String assist);
}
