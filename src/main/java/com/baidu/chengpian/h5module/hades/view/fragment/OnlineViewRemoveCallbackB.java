/*
 * On success, removes the fragment's renewal view from the online H5 root and clears the
 * fragment's reference; an error leaves both untouched.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import app.base.AiCheckBase;

public class OnlineViewRemoveCallbackB extends AiCheckBase {
    public final CommonHadesH5Fragment owner;

    public OnlineViewRemoveCallbackB(CommonHadesH5Fragment owner) {
        this.owner = owner;
    }

    @Override // app.base.AiCheckBase
    public void onSuccess(int id, Object data) {
        this.owner.onlineH5Root.removeView(this.owner.renewalView);
        // Cleared through the static setter once the view is out of the layout.
        CommonHadesH5Fragment.setRenewalView(this.owner, null);
    }

    @Override // app.base.AiCheckBase
    public void onError(int id, Object data) {
    }
}
