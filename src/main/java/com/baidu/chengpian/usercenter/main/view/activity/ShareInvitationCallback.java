/*
 * Receives the type-1 fission-entrance result and posts an update through TaskExecutor2 that shows
 * the invite entry's status.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

import stats2.ResultCallback;

import app.util5.TaskExecutor2;

public class ShareInvitationCallback extends ResultCallback {
    public final NewAdministrateFragment owner;

    public ShareInvitationCallback(NewAdministrateFragment owner) {
        this.owner = owner;
    }

    public final void handleShareInvitation(Object data) {
        // Boolean true gives "1", while null or false give "0"; any other type fails the cast.
        String status = data != null && (Boolean) data ? "1" : "0";
        owner.showShareInvitation(status);
    }

    @Override
    public void onSuccess(int status, Object data) {

        TaskExecutor2.post(() -> handleShareInvitation(data));
    }
}
