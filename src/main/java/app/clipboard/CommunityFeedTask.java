/*
 * Runnable that opens a community post through the theme manager, using the post id, thread id and
 * source read from a route map. Before that call, any feed entity carried in the passed-through
 * page-params JSON is stored in CommunityCache, so the cache is filled before openUrl runs.
 */
package app.clipboard;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.account.ServiceRegistry;
import app.community.cache.CommunityCache;

import java.util.HashMap;

public class CommunityFeedTask implements Runnable {

    private final HashMap map;
    private final Activity activity;

    public CommunityFeedTask(HashMap map, Activity activity) {
        this.map = map;
        this.activity = activity;
    }

    @Override
    public void run() {
        String nid = (String) map.get("nId");
        String from = (String) map.get("from");
        String threadId = (String) map.get("threadId");

        // 透传字段中带有帖子数据时先缓存
        String pageParamsJson = (String) map.get("key_router_page_params_only_for_android");
        // Parsing is skipped for a null or empty string, and any parse or conversion failure is
        // only logged; the post is still opened below.
        if (!TextUtils.isEmpty(pageParamsJson)) {
            try {
                JSONObject jsonObject = JSON.parseObject(pageParamsJson);
                // Only a parsed object that has a "feedModel" key is converted; otherwise the
                // cache is left untouched.
                if (jsonObject != null && jsonObject.containsKey("feedModel")) {
                    CommunityMixItemEntity communityMixItemEntity = jsonObject.getObject("feedModel", CommunityMixItemEntity.class);
                    if (communityMixItemEntity != null) {
                        CommunityCache.getInstance().setCachedEntity(communityMixItemEntity);
                    }
                }
            } catch (Exception e) {
                LogUtils2.error(e.toString());
            }
        }

        ServiceRegistry.getInstance().getThemeManager().openUrl(activity, nid, threadId, from);
    }
}
