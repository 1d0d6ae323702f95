/*
 * Routes header button taps to the fragment: the right text opens a page by its key, the right
 * button opens the share popup, and back is resolved in a fixed order.
 */
package com.baidu.wkcircle.main;

import com.baidu.chengpian.h5module.view.widget.CommonHadesH5HeaderView;

import services.ServiceLocator;

class HeaderClickListener implements CommonHadesH5HeaderView.HeaderBtnListener {
    HeaderClickListener(WkCircleIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageTextClick() {
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightTextClick() {
        ServiceLocator.getInstance().getPageService().openPage(fragment.activityOf(fragment), "我的下载券", "my_load_ticket_page");
    }

    @Override
    public void onRightBtnClick() {
        fragment.showSharePopup();
    }

    @Override
    public void onBackClick() {
        // Back goes first to any pending page script. If none ran, the web view steps back through
        // its history, and only when there is no history is the hosting activity finished.
        if (!WkCircleIndexFragment.tryRunPendingJsOf(fragment)) {
            if (WkCircleIndexFragment.webViewForBack(fragment) != null && WkCircleIndexFragment.webViewCanGoBack(fragment).canGoBack()) {
                fragment.webViewOf(fragment).goBack();
            } else if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }
    }

    private final WkCircleIndexFragment fragment;
}
