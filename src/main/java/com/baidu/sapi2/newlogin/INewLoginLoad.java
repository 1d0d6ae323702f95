/*
 * Callback pair: startLoading signals loading began; loadDataSuc delivers outcome, type, page
 * parameters and data.
 */
package com.baidu.sapi2.newlogin;

import com.baidu.sapi2.NoProguard;

public interface INewLoginLoad extends NoProguard {
    void loadDataSuc(boolean success, int type, NewLoginPageParam newLoginPageParam, Object loginData);

    void startLoading();
}
