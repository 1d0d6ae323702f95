// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.lightapp.business.offlinecache.LangbridgeCacheManager (not served by any registry): the
// members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.business.offlinecache;

public class LangbridgeCacheManager {
    private static final LangbridgeCacheManager INSTANCE = new LangbridgeCacheManager();

    public static LangbridgeCacheManager getInstance() {
        return INSTANCE;
    }

    public void onLangbridgeRefresh(Object value0, String text1) {
    }

    public void handleLoadUrl(String langbridgeHash, String url) {
    }
}
