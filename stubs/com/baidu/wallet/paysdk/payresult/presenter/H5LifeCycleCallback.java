// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.paysdk.payresult.presenter.H5LifeCycleCallback (not served by any registry): the members
// the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.payresult.presenter;

import android.app.Activity;

public class H5LifeCycleCallback {
    public void onActivityDestroyed(Activity activity) {
    }

    public void pop() {
    }
}
