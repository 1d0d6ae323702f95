// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.lightapp.base.datamodel.LightAppContactSelectModelBase64 (not served by any registry): the
// members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base.datamodel;

public class LightAppContactSelectModelBase64 {
    public int result;
    public String cnt;

    public String toJson() {
        return null;
    }
}
