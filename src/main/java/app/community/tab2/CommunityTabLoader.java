/*
 * Loads the community tab list from the network and builds one list fragment per tab, with a
 * key-value cache behind it. fetchTabs hands a TabFetchCallback to the HTTP client. That callback
 * parses the reply and writes the raw JSON through writeCache. On failure it reads the JSON back
 * through readCache, which tries preferences first and a bundled asset second. Every fragment from
 * createFragments shares the TabFragmentCallback given at construction.
 */
package app.community.tab2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.cpcommunity.tab.community.fragment.CommunityListFragment;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.baidu.cpcommunity.tab.procotol.OnFetchDataListener;

import component.toolkit.utils.AssetsUtils;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

import api.SearchConfigRequest;

import app.util5.PrefsStore;

import app.httpclient.HttpClientManager2;

import app.tabs.TabFragmentCallback;

public class CommunityTabLoader {
    public TabFragmentCallback tabCallback;

    public CommunityTabLoader(TabFragmentCallback callback) {
        tabCallback = callback;
    }

    /**
     * Passes true for both flags, so a good reply is written to the cache and a failure falls back
     * to the cached or bundled tabs.
     */
    public void loadTabs(@NonNull OnFetchDataListener<CpCommunityTabEntity.DataBean> callback) {
        fetchTabs(callback, true, true);
    }

    /**
     * The flags reach TabFetchCallback by position: hasCache becomes its writeCache flag and
     * firstFromCache its fallbackToCache flag.
     */
    public void fetchTabs(@NonNull OnFetchDataListener<CpCommunityTabEntity.DataBean> callback,
                          boolean hasCache, boolean firstFromCache) {
        SearchConfigRequest request = new SearchConfigRequest();
        HttpClientManager2.getInstance().getWithParams(request.getSearchUrl(), request.getCommonParams(),
                new TabFetchCallback(this, callback, hasCache, firstFromCache));
    }

    /**
     * Null or empty tabs give an empty list; otherwise the fragments keep the order of data.tabs.
     */
    public List<BaseFragment> createFragments(@NonNull CpCommunityTabEntity.DataBean data) {
        List<BaseFragment> fragments = new ArrayList<>();
        if (data.tabs != null && !data.tabs.isEmpty()) {
            for (CpCommunityTabEntity.TabBean bean : data.tabs) {
                fragments.add(new CommunityListFragment(tabCallback, bean));
            }
        }
        return fragments;
    }

    /**
     * Returns null when no cached text exists or when parsing throws, since any exception is
     * swallowed here.
     */
    @Nullable
    public final <T> T readCache(@NonNull String cacheKey, Class<T> clazz) {
        try {
            String cacheData = readCachedString(cacheKey);
            if (!TextUtils.isEmpty(cacheData)) {
                return JSON.parseObject(cacheData, clazz);
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    @Nullable
    public final String readCachedString(@NonNull String cacheKey) {
        if (!TextUtils.isEmpty(cacheKey)) {
            String cacheData = PrefsStore.getInstance().getString(cacheKey, "");
            if (!TextUtils.isEmpty(cacheData)) {
                return cacheData;
            }
            // Fall back to the bundled asset named after the key without its "key_" prefix
            if (cacheKey.startsWith("key_")) {
                // Drops the four-character prefix, e.g. key_community_home_tab_cache_data looks up
                // the asset community_home_tab_cache_data.
                final String fileName = cacheKey.substring(4);
                cacheData = AssetsUtils.getFromAssets(
                        ProtocolManager.getInstance().getHostProvider().getAppContext(),
                        fileName);
                if (!TextUtils.isEmpty(cacheData)) {
                    return cacheData;
                }
            }
        }
        return null;
    }

    /**
     * Empty text is skipped, so an empty reply never overwrites a stored value.
     */
    public final void writeCache(@NonNull String cacheKey, @NonNull String cacheInfo) {
        if (!TextUtils.isEmpty(cacheInfo)) {
            PrefsStore.getInstance().saveString(cacheKey, cacheInfo);
        }
    }
}
