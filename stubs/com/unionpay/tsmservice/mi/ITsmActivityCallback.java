// Stand-in for UnionPay's TSM service SDK interface com.unionpay.tsmservice.mi.ITsmActivityCallback (not served by any
// registry): the callback through which the TSM service asks the app to open one of its screens.
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface ITsmActivityCallback extends IInterface {
    void startActivity(String pkgName, String clsName, int flag, Bundle extras);

    abstract class Stub extends Binder implements ITsmActivityCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
