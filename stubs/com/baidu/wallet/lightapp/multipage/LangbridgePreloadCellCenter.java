// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.lightapp.multipage.LangbridgePreloadCellCenter (not served by any registry): the members
// the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.multipage;

import java.util.List;

public class LangbridgePreloadCellCenter {
    private static final LangbridgePreloadCellCenter INSTANCE = new LangbridgePreloadCellCenter();

    public static LangbridgePreloadCellCenter getInstance(Object value0) {
        return INSTANCE;
    }

    public void preload(List urls, String ownerTag, long stamp) {
    }

    public void preload(List urls, int type, String ownerTag, long stamp) {
    }
}
