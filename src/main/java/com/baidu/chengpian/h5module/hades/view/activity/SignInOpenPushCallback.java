/*
 * Adapter that lets the sign-in success dialog reach the H5 activity through the
 * SignInOpenPushListener interface. It holds only the activity reference and keeps no state of its
 * own.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.uniformcomponent.ui.widget.SignInSuccessPopDialog;

public class SignInOpenPushCallback implements SignInSuccessPopDialog.SignInOpenPushListener {
    private final CommonHadesH5Activity activity;

    public SignInOpenPushCallback(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenPush() {
        // Forwards the dialog's open-push action to the activity's openSignInRemind().
        activity.openSignInRemind();
    }


}
