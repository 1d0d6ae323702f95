// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.core.utils.BaiduWalletUtils (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.core.utils;

public class BaiduWalletUtils {
    public interface IRequestPermissionCallBack {
        void requestResult(String permission, Boolean isRequestSuc);

        void isShow(String permission, Boolean isTip);

        void isAllAgree(Boolean isAllAgree);
    }
}
