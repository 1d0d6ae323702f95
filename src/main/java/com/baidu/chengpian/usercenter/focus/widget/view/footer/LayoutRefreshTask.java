/*
 * Runnable that calls requestLayout on a given FocusLoadingView's loading image when it runs;
 * FocusLoadingView posts one during setup.
 */
package com.baidu.chengpian.usercenter.focus.widget.view.footer;

/**
 * 请求加载图控件重新布局
 */
public class LayoutRefreshTask implements Runnable {

    public final FocusLoadingView focusLoadingView;

    public LayoutRefreshTask(FocusLoadingView focusLoadingView) {
        this.focusLoadingView = focusLoadingView;
    }

    @Override
    public void run() {
        focusLoadingView.loadingImage.requestLayout();
    }
}
