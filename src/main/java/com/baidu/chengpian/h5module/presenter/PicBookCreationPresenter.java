/*
 * Supplies picture-book tab names and builds item entities from parallel title and URL lists.
 * fetchTabs uses WKConfig.extraTags when that list is non-empty: it wraps the listener in
 * AlreadyRequestedClickListener and posts it to TaskExecutor2. Otherwise it sends a
 * CPNaPicturesToVideoConfig scene request, whose PicBookConfigCallback parses the tabs.
 * requestCachedTabs and deliverCachedTabs pass extraTags to the listener directly within the call.
 */
package com.baidu.chengpian.h5module.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.h5.AlreadyRequestedClickListener;
import app.httpclient.HttpClientManager2;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.hades.entity.PicBookCreationItemEntity;

import component.toolkit.utils.EncodeUtils;

import app.util5.TaskExecutor2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PicBookCreationPresenter {

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws.
     */
    public static List<String> tabNames = Arrays.asList("发现灵感", "自由创作");

    // ========================== 数据转换与业务逻辑 ==========================

    /**
     * 从配置缓存中获取Tab数据并直接回调
     */
    public static void requestCachedTabs(OnFetchListener listener) {
        deliverCachedTabs(listener);
    }

    /**
     * 直接回调缓存的Tab数据
     */
    public static void deliverCachedTabs(OnFetchListener listener) {
        // extraTags is passed as is, so the listener may receive null or an empty list.
        listener.onTabsLoaded(WKConfig.getInstance().extraTags);
    }

    /**
     * 用PicBookCreationItemEntity封装输入参数
     */
    @NonNull
    public List<PicBookCreationItemEntity> buildCreationItems(List<String> titles, List<String> encodedUrls) {
        // If either list is null or empty, the result is a new empty list, never null.
        if (titles == null || titles.isEmpty() || encodedUrls == null || encodedUrls.isEmpty()) {
            return new ArrayList<>();
        }

        List<PicBookCreationItemEntity> result = new ArrayList<>();
        // Items pair by index up to the shorter list. For example, 3 titles and 2 URLs yield at
        // most 2 items, and the third title is dropped.
        int length = Math.min(titles.size(), encodedUrls.size());

        for (int i = 0; i < length; i++) {
            String title = titles.get(i);
            String encodedUrl = encodedUrls.get(i);

            // A pair with an empty title or URL is skipped. The result can then be shorter than
            // length, and its indices stop matching the inputs.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(encodedUrl)) {
                // Each URL is URL-decoded before it is stored, so the entity holds the decoded
                // form.
                String decodedUrl = EncodeUtils.urlDecode(encodedUrl);
                result.add(new PicBookCreationItemEntity(title, decodedUrl));
            }
        }
        return result;
    }

    /**
     * 获取Tabs数据。优先使用缓存，否则发起网络请求。
     */
    public void fetchTabs(@NonNull OnFetchListener listener) {
        // 优先使用WKConfig中的缓存
        if (WKConfig.getInstance().extraTags != null && !WKConfig.getInstance().extraTags.isEmpty()) {
            // Delivery is posted rather than run inline, and the early return means no network
            // request is made while the cache has entries.
            TaskExecutor2.post(new AlreadyRequestedClickListener(listener));
            return;
        }
        // With no cached tabs, the scene config is requested, and PicBookConfigCallback later
        // calls onTabsLoaded or onError.
        SyncRecallRequestBase optionRequest = new SyncRecallRequest("CPNaPicturesToVideoConfig");
        HttpClientManager2.getInstance().postJsonString(optionRequest.getUrl(), optionRequest.getEncodedBody()
                , new PicBookConfigCallback(this, listener));
    }

    // ========================== 接口定义 ==========================

    /**
     * 数据加载回调接口
     */
    public interface OnFetchListener {
        /**
         * 数据成功加载后的回调
         * @param tabs 加载出来的Tab列表数据
         */
        void onTabsLoaded(List<String> tabs);

        /**
         * 数据加载失败时的回调
         * @param msg 错误信息
         */
        default void onError(String msg) {}
    }
}
