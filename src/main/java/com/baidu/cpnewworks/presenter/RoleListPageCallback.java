/*
 * Applies one page of role-list results to the presenter's paging state, then passes the items on
 * to the listener. Loading is cleared on both the success and failure paths, so the next loadPage
 * call can go ahead.
 */
package com.baidu.cpnewworks.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.user.entity.RoleListEntity;
import com.baidu.cp.user.entity.RoleListItemEntity;

import java.util.ArrayList;

public class RoleListPageCallback extends FormatResponseCallback<RoleListEntity> {

    private final MyRoleListPresenter presenter;
    private final MyRoleListPresenter.OnGetUserRoleListListener listener;

    public RoleListPageCallback(MyRoleListPresenter presenter, MyRoleListPresenter.OnGetUserRoleListListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onDataReceived(RoleListEntity data) {
        presenter.setLoading(false);
        if (data != null && data.roleList != null && !data.roleList.isEmpty()) {
            // The total is taken only from the first page, and this check must run before the
            // cursor is moved below. For example, with a total of 50, a page of 30 items gives a
            // loadedCount of 30 with hasMore true, and a further 20 give 50 with hasMore false.
            if ("0".equals(presenter.getCursor())) {
                presenter.setTotal(data.total);
            }
            presenter.setLoadedCount(presenter.getLoadedCount() + data.roleList.size());
            presenter.setHasMore(presenter.getLoadedCount() < data.total);
            presenter.setCursor(String.valueOf(data.roleList.get(data.roleList.size() - 1).id));
        } else {
            // Null data or an empty list ends paging.
            presenter.setHasMore(false);
        }

        if (listener != null) {
            listener.onSuccess(data == null ? new ArrayList<RoleListItemEntity>(): data.roleList);
        }
    }

    @Override
    public void onFailure(int errNo, String errMsg) {
        super.onFailure(errNo, errMsg);
        presenter.setLoading(false);
        if (listener != null) {
            listener.onFailure();
        }
    }
}
