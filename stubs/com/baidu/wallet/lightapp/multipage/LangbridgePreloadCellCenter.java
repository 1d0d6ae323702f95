// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.lightapp.multipage.LangbridgePreloadCellCenter (not served by any registry): the members
// the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.multipage;

public class LangbridgePreloadCellCenter {
    public static LangbridgePreloadCellCenter getInstance(Object value0) {
        return null;
    }
}
