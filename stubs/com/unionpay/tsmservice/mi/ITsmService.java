// Stand-in for UnionPay's TSM service SDK interface com.unionpay.tsmservice.mi.ITsmService (not served by any registry): the
// remote interface of the UnionPay TSM service. No such service is installed, so a binder never turns into one.
package com.unionpay.tsmservice.mi;

import android.os.IBinder;
import android.os.IInterface;

public interface ITsmService extends IInterface {
    abstract class Stub {
        public static ITsmService asInterface(IBinder binder) {
            return null;
        }
    }
}
