/*
 * Loads the AI creation tool list and turns it into list rows. fetchData can first deliver saved
 * data with isCache true. It reads the cache file, or the bundled asset when the file is empty. It
 * then always sends a network request, and FetchResponseHandler delivers fresh data with isCache
 * false and passes the raw body back to writeCache. So one listener may be called twice, the
 * cached data first. buildItems flattens the sections into header and tool rows.
 */
package com.baidu.wkcircle.creation.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import request.MediaBinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.IOUtils;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IconResUtil;
import com.baidu.wkcircle.creation.entity.AICreationEntity;
import com.baidu.wkcircle.creation.entity.AICreationItemEntity;

import ReaderServices.MainThreadHandler;

import network.NetworkClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

public class AICreationPresenter {

    public interface OnFetchAiCreationListener {

        void onDataLoaded(AICreationEntity.DataBean data, boolean isCache);
        
    }

    /**
     * Shared with CacheWriteTask through getCachePath, so the reader and the writer use the same
     * file.
     */
    public static final String cachePath = ReaderSettings.cacheRootDir + "/cache/find/data/home_bar_ai_creation_feature.cfg";

    public static String getCachePath() {
        return cachePath;
    }

    public void loadData(@NonNull OnFetchAiCreationListener listener) {
        fetchData(listener, true);
    }

    // Falls back to the bundled asset when no cache file exists
    private void loadCachedData(@NonNull OnFetchAiCreationListener listener) {
        // Any read error gives "", so a missing cache file falls through to the asset.
        String cache = readCache();
        if (TextUtils.isEmpty(cache)) {
            cache = readAssetConfig();
        }
        if (!TextUtils.isEmpty(cache)) {
            // A parse failure is swallowed and the listener is not called here, but fetchData
            // still sends the network request afterwards.
            try {
                final AICreationEntity.DataBean data = JSON.parseObject(cache, AICreationEntity.class).data;
                listener.onDataLoaded(data, true);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    public String readCache() {
        String content = "";
        try {
            content = FileUtil.readFileToString(new java.io.File(cachePath));
        } catch (Exception e) {
            // ignore
        }
        return content;
    }

    public String readAssetConfig() {
        InputStream is = null;
        try {
            is = AccountManager.getInstance().getAppProvider().getAppContext().getAssets().open("home_bar_ai_creation_feature.cfg");
            return FileUtil.readStreamToString(is);
        } catch (Exception e) {
            // ignore
        } finally {
            // Runs on both the success and the failure path, so the asset stream is closed even
            // after the return at the read.
            IOUtils.close(is);
        }
        return "";
    }

    public void fetchData(@NonNull OnFetchAiCreationListener listener, boolean cache) {
        // With cache false only the network result reaches the listener.
        if (cache) {
            loadCachedData(listener);
        }
        MediaBinder mediaBinder = new MediaBinder();
        NetworkClient.getInstance().sendRequest(mediaBinder.buildUrl(), mediaBinder.buildParams(), new FetchResponseHandler(this, listener));
    }

    public void writeCache(@NonNull String body) {
        // The lock covers only posting the task. The file is written later, when MainThreadHandler
        // runs CacheWriteTask.
        synchronized (this) {
            MainThreadHandler.post(new CacheWriteTask(this, body));
        }
    }

    public List<AICreationItemEntity> buildItems(AICreationEntity.DataBean data) {
        List<AICreationItemEntity> items = new ArrayList<>();

        // Null data or an empty typeList gives an empty list.
        if (data != null && data.typeList != null && data.typeList.size() > 0) {
            for (int i = 0; i < data.typeList.size(); i++) {
                AICreationEntity.SectionDataBean section = data.typeList.get(i);
                // Sections without tools are skipped whole, so no header appears without tool rows
                // under it.
                if (section == null || section.toolList == null || section.toolList.size() <= 0) {
                    continue;
                }
                AICreationItemEntity sectionItem = new AICreationItemEntity();
                // 2: section header
                sectionItem.itemType = 2;
                sectionItem.title = section.title;
                // Keyed on the index in typeList, not on the rows added. If section 0 is skipped,
                // the header of section 1 is the first row shown and still gets a divider.
                sectionItem.showDivider = i > 0;
                items.add(sectionItem);

                for (AICreationEntity.ItemDataBean itemData : section.toolList) {
                    // Changes the shared bean, so the list rows and data.typeList both see the new
                    // icon id.
                    itemData.iconResId = IconResUtil.getIconResId(itemData.title);
                    AICreationItemEntity item = new AICreationItemEntity();
                    // 1: tool item
                    item.itemType = 1;
                    item.itemData = itemData;

                    items.add(item);
                }
            }
        }

        return items;
    }
}
