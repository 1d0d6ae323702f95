/*
 * Attaches the layout to a container the caller supplies, lays out the root view and reports its
 * size as an int array. It also accepts an OperationInterceptListener.
 */
package com.baidu.bdlayout.api.ui.listener;

import android.content.Context;
import android.view.ViewGroup;

import ui.UiListener;

public interface OnUIRootViewLayoutListener extends UiListener {
    //绑定布局到RootView里面，参数：上下文，容器。
    void onRootViewAttached( Context context , ViewGroup targetContainer );
    void onRootViewLayout();
    /**
        brief                  获取rootView的大小
        param #1   context         上下文
        param #return              容器大小
     */
    int[] getRootViewSize( Context context);


    void setOperationInterceptor(OperationInterceptListener operationInterceptor);
}
