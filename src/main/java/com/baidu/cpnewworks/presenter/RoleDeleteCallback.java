/*
 * Turns the result of the role delete post into a single boolean for the StateListener: true when
 * parsed data arrives and false on failure.
 */
package com.baidu.cpnewworks.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.user.entity.RoleDeleteEntity;

import app.tab2.StateListener;

public class RoleDeleteCallback extends FormatResponseCallback<RoleDeleteEntity> {

    private final MyRoleListPresenter presenter;
    private final StateListener listener;

    public RoleDeleteCallback(MyRoleListPresenter presenter, StateListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onDataReceived(RoleDeleteEntity data) {
        // The listener may be null, in which case the outcome is dropped; the response body itself
        // is never inspected.
        if (listener != null) {
            listener.onStateChanged(true);
        }
    }

    @Override
    public void onFailure(int errNo, String errMsg) {
        if (listener != null) {
            listener.onStateChanged(false);
        }
    }
}
