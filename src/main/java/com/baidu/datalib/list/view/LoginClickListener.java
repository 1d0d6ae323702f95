/*
 * Starts login from the tip view's stored context, passing 291; that context must be an Activity
 * or the cast throws.
 */
package com.baidu.datalib.list.view;

import android.app.Activity;
import android.view.View;

import app.account.ServiceRegistry;

public class LoginClickListener implements View.OnClickListener{

    public LoginClickListener(DatalibCollectionLoginTipView outerView) {
        this.outerView = outerView;
    }

    public final DatalibCollectionLoginTipView outerView;

    @Override
    public void onClick(View v) {
        ServiceRegistry.getInstance().getShelfManager().startLogin(
                (Activity) DatalibCollectionLoginTipView.contextOf(outerView),
                291);
    }
}
