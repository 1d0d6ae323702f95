/*
 * Supplies the debug screen with three lists: a fixed menu of tools keyed by string identifiers, a
 * set of labelled cache directories with their current sizes, and clipboard history fetched from
 * the host. The tool menu is built lazily once and then reused, while the cache list is rebuilt on
 * every request so sizes are recalculated. Both lists live in public fields and are returned
 * directly, so callers share the same objects.
 */
package com.baidu.chengpian.debugtool.wktools.commontool;

import android.content.Context;

import com.baidu.chengpian.debugtool.utils.ReaderSettings;
import com.baidu.chengpian.debugtool.wktools.commontool.entity.DebugClearCacheItem;
import com.baidu.chengpian.debugtool.wktools.commontool.entity.DebugPasteboardItem;
import com.baidu.chengpian.debugtool.wktools.commontool.entity.DebugToolItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stats2.ProtocolManager;

public class DebugToolsPresenter {

    public Context mContext;
    /**
     * Identifiers a caller can compare against DebugToolItem.identifier to tell which menu entry
     * was picked.
     */
    public static final String KEY_DEBUG_TOOLS_USER_INFO = "debug_tools_user_info";
    public static final String KEY_DEBUG_TOOLS_CLEAR_CACHE = "debug_tools_clear_cache";
    public static final String KEY_DEBUG_TOOLS_PASTEBOARD_HISTORY = "debug_tools_pasteboard_history";
    public static final String KEY_DEBUG_TOOLS_SMALL_FLOW_CONFIG = "debug_tools_small_flow_config";
    public static final String KEY_DEBUG_TOOLS_H5_NA_ACTION = "key_debug_tools_h5_na_action";
    /**
     * Filled once by getDebugTools; mClearCacheItems below is cleared and refilled on each
     * getDebugToolClearCacheItems call.
     */
    public List<DebugToolItem> mData = new ArrayList<>();
    public List<DebugClearCacheItem> mClearCacheItems = new ArrayList<>();

    public DebugToolsPresenter(Context context) {
        mContext = context;
    }

    /**
     * Each entry computes its size in its own constructor, so building this list does size work
     * for all eight paths on the calling thread.
     */
    private void makeDebugToolClearCacheItems() {
        // Clearing first keeps repeated calls from stacking duplicate entries.
        mClearCacheItems.clear();

        DebugClearCacheItem internalCacheItem = new DebugClearCacheItem("缓存路径：", ReaderSettings.getCacheDir(false));
        mClearCacheItems.add(internalCacheItem);

        // Uses the ReaderSettings from the uniformcomponent configuration package, not the
        // imported one, for the base of the WebView cache path.
        String webviewCacheDir = com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings.getCacheDir(false) + File.separator + "CpWebViewCache";
        DebugClearCacheItem webviewCacheItem = new DebugClearCacheItem("WebView资源缓存路径：", webviewCacheDir);
        mClearCacheItems.add(webviewCacheItem);

        // A subfolder of the same internal cache dir as the first entry.
        String glideCacheDir = ReaderSettings.getCacheDir(false) + File.separator + "image_manager_disk_cache";
        DebugClearCacheItem glideCacheItem = new DebugClearCacheItem("Glide图片缓存路径：", glideCacheDir);
        mClearCacheItems.add(glideCacheItem);

        // Same call as the first entry with the flag set to true instead of false.
        DebugClearCacheItem externalCacheItem = new DebugClearCacheItem("外置SD卡缓存路径：", ReaderSettings.getCacheDir(true));
        mClearCacheItems.add(externalCacheItem);

        DebugClearCacheItem imageCacheItem = new DebugClearCacheItem("阅读器缓存文件路径：", ReaderSettings.getReaderCacheDir("none"));
        mClearCacheItems.add(imageCacheItem);

        DebugClearCacheItem ldfCacheDirItem = new DebugClearCacheItem("LDF缓存路径", ReaderSettings.getLdfCacheDir());
        mClearCacheItems.add(ldfCacheDirItem);
        DebugClearCacheItem ldfCacheItem = new DebugClearCacheItem("离线文件缓存路径：", ReaderSettings.getDocDownloadDir("", "none"));
        mClearCacheItems.add(ldfCacheItem);

        // The constant is passed as the directory itself, so its size is measured at whatever path
        // that string resolves to.
        DebugClearCacheItem documentDownloadDirItem = new DebugClearCacheItem("文档下载路径：", ReaderSettings.DOWNLOAD_SUBDIRECTORY);
        mClearCacheItems.add(documentDownloadDirItem);
    }

    private void makeDebugTools() {
        DebugToolItem debugToolItem = new DebugToolItem.Builder()
                .identifier(KEY_DEBUG_TOOLS_USER_INFO)
                .name("用户信息")
                .build();
        mData.add(debugToolItem);

        DebugToolItem clearCacheItem = new DebugToolItem.Builder()
                .identifier(KEY_DEBUG_TOOLS_CLEAR_CACHE)
                .name("缓存管理")
                .build();
        mData.add(clearCacheItem);

        DebugToolItem pasteboardHistoryItem = new DebugToolItem.Builder()
                .identifier(KEY_DEBUG_TOOLS_PASTEBOARD_HISTORY)
                .name("剪切板历史")
                .build();
        mData.add(pasteboardHistoryItem);

        DebugToolItem smallFlowItem = new DebugToolItem.Builder()
                .identifier(KEY_DEBUG_TOOLS_SMALL_FLOW_CONFIG)
                .name("小流量信息")
                .build();
        mData.add(smallFlowItem);

        DebugToolItem h5NaAction = new DebugToolItem.Builder()
                .identifier(KEY_DEBUG_TOOLS_H5_NA_ACTION)
                .name("action联调")
                .build();
        mData.add(h5NaAction);
    }

    /**
     * Rebuilds on each call, so sizes reflect the disk now; a list obtained earlier is the same
     * object and is refilled as well.
     */
    public List<DebugClearCacheItem> getDebugToolClearCacheItems() {
        makeDebugToolClearCacheItems();
        return mClearCacheItems;
    }

    /**
     * Emptiness is the only guard, so if a caller clears mData the next call builds the five
     * entries again.
     */
    public List<DebugToolItem> getDebugTools() {
        if (mData.isEmpty()) {
            makeDebugTools();
        }
        return mData;
    }

    public List<DebugPasteboardItem> getPasteboardHistories() {
        // A null result is passed straight back; a non-null list is reversed in place, which
        // changes the provider's own list unless it returns a copy.
        List<DebugPasteboardItem> items = ProtocolManager.getInstance().getHostProvider().getPasteboardHistory();
        // Newest entries first
        if (items != null && items.size() > 1) {
            // Lists of zero or one element are skipped, since reversing them changes nothing.
            Collections.reverse(items);
        }
        return items;
    }
}
