/*
 * Runs the batch delete after the user confirms the dialog opened by checkDelete. It first stores
 * a blocking progress dialog on the fragment, which resetViewState or disProgressDialog later
 * dismisses. It then asks the presenter to delete, if a presenter is set.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.app.ProgressDialog;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public class DeleteConfirmCallback implements MessageDialog.MessageDialogCallBack {

    private final CommonDocFragment fragment;

    public DeleteConfirmCallback(CommonDocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick() {
        CommonDocFragment.setProgressDialog(fragment,
                ProgressDialog.show(fragment.getActivity(), null, "正在处理中...", false));
        if (CommonDocFragment.presenterOf(fragment) != null) {
            CommonDocFragment.presenterOf(fragment).onClickBatDel(null);
        }
    }
}
