/*
 * Supplies the data shown by a debug menu: labelled cache and download paths, the list of debug
 * tool entries, and pasteboard history. The constructor creates both lists empty, so the getters
 * never return null for them. getCachePaths rebuilds its list on every call. getDebugItems fills
 * its list once and then returns the same instance. Titles for the tool entries come from string
 * resources through the Context given at construction.
 */
package app.debug;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.qatools.entity.WKPasteboardItem;

import app.account.ServiceRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import debugentity.CachePathItem;
import debugentity.DebugToolItem2;

public class DebugMenuData {

    public List<CachePathItem> cachePaths;
    public Context context;

    public List<CachePathItem> getCachePaths() {
        // Clears and refills on each call, so the paths reflect the current settings and the list
        // holds seven entries afterwards.
        loadCachePaths();
        return cachePaths;
    }

    public List<DebugToolItem2> getDebugItems() {
        // Loads only when the list is empty. loadDebugItems appends without clearing, so this
        // guard keeps repeated calls from adding a second set of six entries; later calls return
        // the same list object.
        if (debugItems.isEmpty()) {
            loadDebugItems();
        }
        return debugItems;
    }

    public List<DebugToolItem2> debugItems;

    public DebugMenuData(Context context) {
        debugItems = new ArrayList<DebugToolItem2>();
        cachePaths = new ArrayList<CachePathItem>();
        this.context = context;
    }

    public List<WKPasteboardItem> getPasteboardItems() {
        // Pasteboard history comes from the shelf manager, and a null result is returned as is.
        List<WKPasteboardItem> passboardItems = ServiceRegistry.getInstance().getShelfManager().getPasteboardHistory();
        // Reverses the returned list in place. Lists with zero or one item are left alone, since
        // reversing cannot change them. For [a, b, c] the caller gets [c, b, a].
        if (passboardItems != null && passboardItems.size() > 1) {
            Collections.reverse(passboardItems);
        }
        return passboardItems;
    }

    public final void loadCachePaths() {
        cachePaths.clear();
        CachePathItem cachePathItem = new CachePathItem("缓存路径：", ReaderSettings.getCacheDir(false));
        cachePaths.add(cachePathItem);

        // Joins the directory from getCacheDir(false) and "image_manager_disk_cache" with the
        // platform separator; a cache directory /x/cache gives /x/cache/image_manager_disk_cache.
        String glideCachePath = ReaderSettings.getCacheDir(false) + File.separator + "image_manager_disk_cache";
        CachePathItem glideCachePathItem = new CachePathItem("Glide图片缓存路径：",  glideCachePath);
        cachePaths.add(glideCachePathItem);

        // Same getter as the first entry with the flag set to true; the label marks this one as
        // the external SD card path.
        CachePathItem extCachePathItem = new CachePathItem("外置SD卡缓存路径：", ReaderSettings.getCacheDir(true));
        cachePaths.add(extCachePathItem);

        CachePathItem docCachePathItem = new CachePathItem("阅读器缓存文件路径：", ReaderSettings.getReaderDirByType("none"));
        cachePaths.add(docCachePathItem);

        CachePathItem fileCachePathItem = new CachePathItem("LDF缓存路径", ReaderSettings.getLdfDir());
        cachePaths.add(fileCachePathItem);

        // Passes an empty first argument with the type "none", unlike the reader entry above,
        // which asks getReaderDirByType for "none".
        CachePathItem offlineCachePathItem = new CachePathItem("离线文件缓存路径：", ReaderSettings.getReaderDir("", "none"));
        cachePaths.add(offlineCachePathItem);

        // downloadDir is read as a static field, so the entry shows whatever value it holds when
        // this runs.
        CachePathItem docPathItem = new CachePathItem("文档下载路径：", ReaderSettings.downloadDir);
        cachePaths.add(docPathItem);

    }

    public final void loadDebugItems() {
        // Each entry pairs a string id with a localized title read from resources. Six entries are
        // added in this fixed order, which is the order getDebugItems returns.
        DebugToolItem2 sUserInfoDebugTool = new DebugToolItem2.DebugToolItemBuilder()
                .setId("debug_tools_user_info")
                .setTitle(context.getResources().getString(R.string.debug_tool_user_info))
                .build();
        debugItems.add(sUserInfoDebugTool);


        DebugToolItem2 sClearCacheDebugTool = new DebugToolItem2.DebugToolItemBuilder()
                .setId("debug_tools_clear_cache")
                .setTitle(context.getResources().getString(R.string.debug_tool_clear_cache))
                .build();
        debugItems.add(sClearCacheDebugTool);

        DebugToolItem2 sPasteboardDebugTool = new DebugToolItem2.DebugToolItemBuilder()
                .setId("debug_tools_pasteboard_history")
                .setTitle(context.getResources().getString(R.string.debug_tool_pasteboard_history))
                .build();
        debugItems.add(sPasteboardDebugTool);

        DebugToolItem2 sSmallFlowConfigDebugTool = new DebugToolItem2.DebugToolItemBuilder()
                .setId("debug_tools_small_flow_config")
                .setTitle(context.getResources().getString(R.string.debug_tool_small_flow_config))
                .build();
        debugItems.add(sSmallFlowConfigDebugTool);

        DebugToolItem2 sH5NaActionDebugTool = new DebugToolItem2.DebugToolItemBuilder()
                .setId("key_debug_tools_h5_na_action")
                .setTitle(context.getResources().getString(R.string.debug_tool_h5_na_action))
                .build();
        debugItems.add(sH5NaActionDebugTool);

        DebugToolItem2 sNetworkDebugTool = new DebugToolItem2.DebugToolItemBuilder()
                .setId("key_debug_tools_kmp_network_config")
                .setTitle(context.getResources().getString(R.string.debug_tool_kmp_network_config))
                .build();
        debugItems.add(sNetworkDebugTool);
    }
}
