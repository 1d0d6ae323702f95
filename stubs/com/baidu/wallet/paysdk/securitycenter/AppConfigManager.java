// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.securitycenter.AppConfigManager (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.securitycenter;

public class AppConfigManager {
    public void onResult(int value0, String text1) {
    }
}
