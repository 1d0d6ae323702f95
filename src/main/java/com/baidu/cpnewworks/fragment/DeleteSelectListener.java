/*
 * Handles the delete choice from an item's bottom menu. It stops polling and opens a confirmation
 * dialog. The dialog's DeleteDialogCallback later reads this object's fragment, entity and pos to
 * perform the deletion and apply it.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.chengpian.base.view.widget.CpMessageDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonBottomOpDialog;
import com.baidu.cp.user.entity.RoleListItemEntity;

/**
 * 删除选择监听器
 */
public class DeleteSelectListener implements CpCommonBottomOpDialog.OnSelectListener  {
    public final MyRoleListFragment fragment;
    public final RoleListItemEntity entity;
    public final int pos;

    public DeleteSelectListener(MyRoleListFragment fragment, RoleListItemEntity entity, int pos) {
        this.fragment = fragment;
        this.entity = entity;
        this.pos = pos;
    }

    @Override
    public void onDelete() {
        // stopPolling only acts on the creating tab, so on other tabs this call does nothing.
        fragment.stopPolling();
        CpMessageDialog dialog = new CpMessageDialog(fragment.getHostActivity());
        dialog.setTitle("确认删除");
        dialog.showTitle(true);
        dialog.setMessageText("删除后无法恢复，请确认", "取消", "确认");
        dialog.setListener(new DeleteDialogCallback(this));
        dialog.show();
    }
}
