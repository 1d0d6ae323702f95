// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.paysdk.precashier.PrecashierModifyPayTypeManager (not served by any registry): the members
// the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.precashier;

public class PrecashierModifyPayTypeManager {
    private static final PrecashierModifyPayTypeManager INSTANCE = new PrecashierModifyPayTypeManager();

    public static PrecashierModifyPayTypeManager getInstance() {
        return INSTANCE;
    }

    public String getSpNo() {
        return null;
    }
}
