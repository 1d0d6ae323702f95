// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.datamodel.DirectPayContentResponse
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.datamodel;

public class DirectPayContentResponse {
    public boolean user;
    public boolean pay;

    public String getDisplayName() {
        return null;
    }
}
