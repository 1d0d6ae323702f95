/*
 * Handles the positive button of the delete confirmation dialog that
 * MyRecentReadFragment.checkDelete opens. It pairs the fragment with the page's CorpusView that
 * was captured when the dialog was built.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.app.ProgressDialog;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;

/**
 * 删除确认框的监听
 */
public class MyRecentReadFragment$DeleteConfirmListener implements MessageDialog.MessageDialogCallBack {
    public final MyRecentReadFragment fragment;
    public final CorpusView corpusView;

    public MyRecentReadFragment$DeleteConfirmListener(MyRecentReadFragment myRecentReadFragment, CorpusView corpusView) {
        this.fragment = myRecentReadFragment;
        this.corpusView = corpusView;
    }

    @Override
    public void onPositiveClick() {
        MyRecentReadFragment myRecentReadFragment = this.fragment;
        // The progress dialog is stored on the fragment so that disProgressDialog or
        // resetViewState can dismiss it later. The false argument makes it non-cancelable.
        MyRecentReadFragment.setProgressDialog(myRecentReadFragment, ProgressDialog.show(myRecentReadFragment.getActivity(), null, "正在处理中...", false));
        CorpusView corpusView = this.corpusView;
        if (corpusView != null) {
            corpusView.onClickBatDel();
        }
    }
}
