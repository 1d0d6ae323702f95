/*
 * Handles the HTTP reply for the tab list. A reply with status code 0 and data goes to the
 * listener, and the raw JSON can be written to the cache. Anything else is routed through
 * onFailure, which can substitute cached tabs.
 */
package app.community.tab2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.baidu.cpcommunity.tab.procotol.OnFetchDataListener;

import app.download.StatusCallback;

public class TabFetchCallback extends StatusCallback {
    public final CommunityTabLoader loader;
    public final OnFetchDataListener listener;
    public final boolean writeCache;
    public final boolean fallbackToCache;

    public TabFetchCallback(CommunityTabLoader loader, OnFetchDataListener listener,
                            boolean writeCache, boolean fallbackToCache) {
        this.loader = loader;
        this.listener = listener;
        this.writeCache = writeCache;
        this.fallbackToCache = fallbackToCache;
    }

    @Override
    public void onFailure(int code, String error) {
        super.onFailure(code, error);
        // The cached JSON is the full reply, so it is parsed as a whole entity and must pass the
        // same status-code-0 check as a live reply.
        if (fallbackToCache) {
            CpCommunityTabEntity cacheEntity = loader.readCache(
                    "key_community_home_tab_cache_data", CpCommunityTabEntity.class);
            if (cacheEntity != null && cacheEntity.status.code == 0) {
                CpCommunityTabEntity.DataBean data = cacheEntity.mData;
                if (data != null) {
                    cacheEntity.isCacheData = true;
                    // Cached data is reported as a success with code 0, so the listener sees no
                    // failure at all.
                    listener.onSuccess(0, data);
                    return;
                }
            }
            listener.onFailure(code, error);
            return;
        }
        listener.onFailure(code, error);
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        if (!TextUtils.isEmpty(responseString)) {
            CpCommunityTabEntity.DataBean data;
            try {
                CpCommunityTabEntity cpCommunityTabEntity =
                        JSON.parseObject(responseString, CpCommunityTabEntity.class);
                // A non-zero status counts as failure even when the JSON parsed.
                data = cpCommunityTabEntity.status.code == 0 ? cpCommunityTabEntity.mData : null;
            } catch (Exception e) {
                data = null;
            }
            if (data != null) {
                try {
                    // The cache is written only after the listener returns; if the listener
                    // throws, the exception is swallowed and the write is skipped.
                    listener.onSuccess(0, data);
                    // 写缓存
                    if (writeCache) {
                        loader.writeCache("key_community_home_tab_cache_data", responseString);
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
        // Failure
        onFailure(-1, responseString);
    }
}
