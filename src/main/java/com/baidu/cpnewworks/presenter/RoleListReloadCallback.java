/*
 * Handles the response to reloadRoleList, including reloads run by ReloadTask. The handling
 * matches RoleListRefreshCallback: only the total is updated, and the paging fields are left
 * alone.
 */
package com.baidu.cpnewworks.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.user.entity.RoleListEntity;
import com.baidu.cp.user.entity.RoleListItemEntity;

import java.util.ArrayList;

public class RoleListReloadCallback extends FormatResponseCallback<RoleListEntity> {

    private final MyRoleListPresenter presenter;
    private final MyRoleListPresenter.OnGetUserRoleListListener listener;

    public RoleListReloadCallback(MyRoleListPresenter presenter, MyRoleListPresenter.OnGetUserRoleListListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onDataReceived(RoleListEntity data) {
        boolean totalChanged = false;
        // A null response leaves the total as it is and sends the listener an empty list with
        // false.
        if (data != null && data.total.intValue() != presenter.getTotal()) {
            presenter.setTotal(data.total);
            totalChanged = true;
        }
        if (listener != null) {
            listener.onRoleListChanged(data == null ? new ArrayList<RoleListItemEntity>(): data.roleList, totalChanged);
        }
    }

    @Override
    public void onFailure(int errNo, String errMsg) {
        // The failure goes to the base class first, then it is reported to the listener without
        // any detail from errNo or errMsg.
        super.onFailure(errNo, errMsg);
        if (listener != null) {
            listener.onFailure();
        }
    }
}
