/*
 * Confirms a role deletion from the dialog. The positive button asks the fragment's presenter to
 * delete the selected role by its id, and a DeleteResultCallback handles the outcome.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.chengpian.base.view.widget.CpMessageDialog;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

/**
 * 删除对话框回调
 */
public class DeleteDialogCallback implements CpMessageDialog.MsgDialogAllCallBack {
    public final DeleteSelectListener selectListener;

    public DeleteDialogCallback(DeleteSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onNegativeClick() {}

    @Override
    public void onPositiveClick() {
        // Returns early when ClickUtils3 reports a quick repeated tap, so a double tap on the
        // button does not send a second delete request.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        selectListener.fragment.getPresenter().deleteRole(String.valueOf(selectListener.entity.id), new DeleteResultCallback(this));
    }
}
