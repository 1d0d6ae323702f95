/*
 * Handles the response to loadRoleList. It updates the presenter's total only when the server's
 * total differs, and reports the items together with that change flag. Paging fields such as
 * cursor and loadedCount are left untouched.
 */
package com.baidu.cpnewworks.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.user.entity.RoleListEntity;
import com.baidu.cp.user.entity.RoleListItemEntity;

import java.util.ArrayList;

public class RoleListRefreshCallback extends FormatResponseCallback<RoleListEntity> {

    private final MyRoleListPresenter presenter;
    private final MyRoleListPresenter.OnGetUserRoleListListener listener;

    public RoleListRefreshCallback(MyRoleListPresenter presenter, MyRoleListPresenter.OnGetUserRoleListListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onDataReceived(RoleListEntity data) {
        boolean totalChanged = false;
        // data.total is unboxed for the compare; e.g. a stored total of 40 and a received 42
        // stores 42 and passes true as reloaded.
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
        // The failure goes to the base class first, then the listener is told without errNo or
        // errMsg.
        super.onFailure(errNo, errMsg);
        if (listener != null) {
            listener.onFailure();
        }
    }
}
