/*
 * Records H5 page-load milestones and sends each one as a statistics event under a fixed act id. A
 * PageLoadRecord holds the per-page context: log id, encoded path, and the offline, cache and
 * preload flags, which are computed from the URL when the record is built or reset. The shared
 * monitor's on* methods stamp the current time, or an offset from the record's start time, and
 * pass through logEvent into logStatistics, which sends every field. onPageStarted sets startTime
 * and refreshes the cache flags, so offset-based events depend on it having run first. The
 * monitor's firstLoad value is shared by all records and drops to 0 after the first start-load-url
 * event.
 */
package com.baidu.chengpian.h5module.statistics;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.activity.SingleHadesH5Activity;
import com.baidu.chengpian.h5module.webviewcache.config.CachePageConfig;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.HashUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.FileUtils;

import app.aigc.host.WebViewPreCreator;

import webview.cache.WebCacheManager;

import app.hybrid.HybridCacheManager;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import stats2.ProtocolManager;

import service.web.system.preload.WKH5DataPreloadManager;

import app.util5.ActivityStackManager;

public class H5LoadTimeMonitor {
    public static final String LOAD_TYPE_CREATE_PAGE = "createPage";
    public static final String LOAD_TYPE_DID_COMMIT = "didCommit";
    public static final String LOAD_TYPE_INIT_WEBVIEW = "initWebView";
    public static final String LOAD_TYPE_PAGE_FINISHED = "onPageFinished";
    public static final String LOAD_TYPE_RENDER_FINISHED_OR_ERROR = "renderFinished";
    public static final String LOAD_TYPE_RENDER_START = "onPageStarted";
    public static final String LOAD_TYPE_START_LOAD_URL = "startLoadUrl";
    public static final String LOAD_TYPE_VOLUNTARY_EXIT = "voluntaryExit";
    public static final String LOAD_TYPE_WEB_VIEW_ERROR = "webviewLoadError";
    /**
     * Used both as the event id and as the act_id value in each sent event.
     */
    private static final String PDO_H5_LOG_ID = "10490";
    /**
     * Starts at 1 and becomes 0 once onStartLoadUrl runs with a non-null record; on the shared
     * instance every later event from any page then reports 0.
     */
    public int firstLoad;

    public H5LoadTimeMonitor() {
        this.firstLoad = 1;
    }

    @NonNull
    public static String generateLogId() {
        try {
            // Uppercase MD5 of the IMEI string followed by the current millis; if anything in the
            // chain throws, the millis string alone is returned, so the result is never null.
            return HashUtils.md5Upper(DeviceUtils2.getImei(ProtocolManager.getInstance().getHostProvider().getContext()) + System.currentTimeMillis());
        } catch (Exception e) {
            return String.valueOf(System.currentTimeMillis());
        }
    }

    /**
     * Returns the one instance created when InstanceHolder is first loaded.
     */
    public static H5LoadTimeMonitor getShared() {
        return InstanceHolder.getInstance();
    }

    public void onCreatePage(PageLoadRecord record) {
        this.logEvent(record, LOAD_TYPE_CREATE_PAGE, System.currentTimeMillis());
    }

    public void onDidCommit(PageLoadRecord record) {
        this.logEvent(record, LOAD_TYPE_DID_COMMIT, System.currentTimeMillis());
    }

    public void onInitWebView(PageLoadRecord record) {
        this.logEvent(record, LOAD_TYPE_INIT_WEBVIEW, System.currentTimeMillis());
    }

    /**
     * Checked each time an event is sent, so it reflects the top activity at send time, not when
     * the record was created; any exception reports 0.
     */
    public final int isSingleContainer() {
        try {
            return ActivityStackManager.getInstance().getTopValidActivity() instanceof SingleHadesH5Activity ? 1 : 0;
        }
        catch (Exception e) {
            return 0;
        }
    }

    /**
     * Logs an event whose timestamp is an offset from the page start time, or the current time if the offset is not positive.
     */
    public void logEventWithOffset(PageLoadRecord record, String type, long offset) {
        if (record == null) {
            return;
        }
        // Example: startTime 1000 and offset 250 give ts 1250; an offset of 0 or less uses now. If
        // onPageStarted never ran, startTime is 0 and ts equals the offset itself.
        this.logEvent(record, type, offset > 0L ? record.startTime + offset : System.currentTimeMillis());
    }

    public void onPageFinished(PageLoadRecord record) {
        this.logEvent(record, LOAD_TYPE_PAGE_FINISHED, System.currentTimeMillis());
    }

    public void onPageStarted(PageLoadRecord record) {
        if (record == null) {
            return;
        }
        // Set before logging so later logEventWithOffset calls measure from this render start.
        record.startTime = System.currentTimeMillis();
        // Cache config may differ from when the record was built, so both cache flags are queried
        // again before this event reports them.
        record.refreshCacheFlags();
        this.logEvent(record, LOAD_TYPE_RENDER_START, System.currentTimeMillis());
    }

    public void onRenderFinished(PageLoadRecord record) {
        this.logEvent(record, LOAD_TYPE_RENDER_FINISHED_OR_ERROR, System.currentTimeMillis());
    }

    /**
     * Non-error events always send errCode 0 and an empty errMsg.
     */
    public final void logEvent(PageLoadRecord record, String type, long ts) {
        this.logStatistics(record, type, ts, 0, "");
    }

    public final void logStatistics(PageLoadRecord record, String type, long ts, int errCode, String errMsg) {
        // Drops the event for a null record, a record flagged skipLog, or one with no encoded
        // path, which is the case when it was built from an empty URL.
        if (record != null && !TextUtils.isEmpty(record.encodedPath) && !record.skipLog) {
            BdStatisticsService.getInstance().sendEvent(PDO_H5_LOG_ID, "act_id", PDO_H5_LOG_ID, "logId", record.logId, "type", type, "ts", ts, "isReloadPage", record.reloadPage, "isSingleContainer", this.isSingleContainer(), "singleContainerFirstLoad", record.singleFirstLoad, "isOffline", record.offlineFlag, "offlineVersion", record.offlineVersion, "isPreloadData", record.preloadFlag, "errCode", errCode, "errMsg", errMsg, "path", record.encodedPath, "cacheEnable", record.cacheEnable, "cacheAvailable", record.cacheAvailable, "preCreate", WebViewPreCreator.getInstance().hasPreloaded ? 1 : 0, "firstLoad", this.firstLoad, "supportPdoLog", 1);
        }
    }

    public void onStartLoadUrl(PageLoadRecord record) {
        if (record == null) {
            return;
        }
        this.logEvent(record, LOAD_TYPE_START_LOAD_URL, System.currentTimeMillis());
        // Cleared after logging, so this first start-load-url event itself still carries firstLoad
        // 1.
        this.firstLoad = 0;
    }

    public void onVoluntaryExit(PageLoadRecord record) {
        this.logEvent(record, LOAD_TYPE_VOLUNTARY_EXIT, System.currentTimeMillis());
    }

    public void onWebViewError(PageLoadRecord record, int errCode, String errMsg) {
        this.logStatistics(record, LOAD_TYPE_WEB_VIEW_ERROR, System.currentTimeMillis(), errCode, errMsg);
    }

    /**
     * Mutable per-page state; each int flag holds 0 or 1 and is sent as-is in every event for the
     * page.
     */
    public static class PageLoadRecord {
        public int cacheAvailable;
        public int cacheEnable;
        public String encodedPath;
        public String logId;
        public int offlineFlag;
        public String offlineVersion;
        public String pageName;
        public int preloadFlag;
        public int reloadPage;
        public int singleFirstLoad = 1;
        public long startTime = 0L;
        public boolean skipLog = false;
        public String url;

        public PageLoadRecord(String logId, int reloadPage, String url, String pageName) {
            this.logId = logId;
            this.reloadPage = reloadPage;
            this.url = url;
            this.pageName = pageName;
            // With an empty URL the derived fields keep their defaults, leaving encodedPath null,
            // so no event is ever sent for this record.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Uri uri = Uri.parse(url);
            this.encodedPath = uri.getEncodedPath();
            // The offline flag and the offline version each look up the unzipped version for
            // pageName separately.
            this.offlineFlag = this.queryOfflineFlag();
            this.offlineVersion = this.queryOfflineVersion();
            this.preloadFlag = this.queryPreloadData();
            this.cacheEnable = this.queryCacheEnable(uri);
            this.cacheAvailable = this.queryCacheAvailable(uri);
        }

        /**
         * Looks up the cache page config by decoded path; no matching config or any exception
         * gives 0.
         */
        public final int queryCacheAvailable(Uri uri) {
            try {
                String pathStr = uri.getPath();
                CachePageConfig.CachePageItemConfig pageItem = WebCacheManager.getInstance().findConfigByPath(pathStr);
                if (pageItem != null) {
                    return pageItem.cacheAvailable ? 1 : 0;
                }
            }
            catch (Exception exception) {
                // ignored, treated as unavailable
            }
            return 0;
        }

        /**
         * Same lookup as queryCacheAvailable but reads the enable switch; no config or an
         * exception gives 0.
         */
        public final int queryCacheEnable(Uri uri) {
            try {
                String pathStr = uri.getPath();
                CachePageConfig.CachePageItemConfig pageItem = WebCacheManager.getInstance().findConfigByPath(pathStr);
                if (pageItem != null) {
                    return pageItem.cacheEnable ? 1 : 0;
                }
            }
            catch (Exception exception) {
                // ignored, treated as disabled
            }
            return 0;
        }

        public final String queryOfflineVersion() {
            // Passed through unchecked, so the logged offlineVersion may be empty when nothing is
            // unzipped for the page.
            return HybridCacheManager.getInstance().getUnzippedVersion(this.pageName);
        }

        public final int queryOfflineFlag() {
            try {
                String v = HybridCacheManager.getInstance().getUnzippedVersion(this.pageName);
                // Counts as offline only when a version is unzipped, WKConfig.h5OfflineEnabled is on, and that
                // version's index.html exists as a non-empty file. Errors are logged and report 0.
                if (!TextUtils.isEmpty(v) && WKConfig.h5OfflineEnabled) {
                    // Resolves to <filesDir>/hybrid_cache/<version>/index.html.
                    File index = new File(App.getInstance().app.getFilesDir(), "hybrid_cache" + File.separator + v + "/index.html");
                    if (index.exists() && index.isFile() && !TextUtils.isEmpty(FileUtils.readFile(index))) {
                        return 1;
                    }
                }
            }
            catch (Exception e) {
                LogUtils2.error(e.getMessage());
            }
            return 0;
        }

        public final int queryPreloadData() {
            // Looks up by the full URL, not the path used by the cache queries.
            return WKH5DataPreloadManager.getInstance().isPageApiDataPreload(this.url) ? 1 : 0;
        }

        /**
         * Reuses the record for a new page: it gets a fresh log id and is marked as neither a
         * reload nor a first single-container load. preloadFlag is not recomputed here, and with
         * an empty URL the path, offline and cache fields keep their earlier values.
         */
        public void reset(String url, String pageName) {
            this.reloadPage = 0;
            this.logId = H5LoadTimeMonitor.generateLogId();
            this.singleFirstLoad = 0;
            this.url = url;
            this.pageName = pageName;
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Uri uri = Uri.parse(url);
            this.encodedPath = uri.getEncodedPath();
            this.offlineFlag = this.queryOfflineFlag();
            this.offlineVersion = this.queryOfflineVersion();
            this.cacheEnable = this.queryCacheEnable(uri);
            this.cacheAvailable = this.queryCacheAvailable(uri);
        }

        public void refreshCacheFlags() {
            if (TextUtils.isEmpty(this.url)) {
                return;
            }
            // Only the two cache flags change; the offline and preload fields keep their values.
            Uri uri = Uri.parse(this.url);
            this.cacheEnable = this.queryCacheEnable(uri);
            this.cacheAvailable = this.queryCacheAvailable(uri);
        }
    }

    /**
     * The JVM's class-initialization guarantee makes the instance creation run once, on first
     * access.
     */
    public static class InstanceHolder {
        public static final H5LoadTimeMonitor instance = new H5LoadTimeMonitor();

        public static H5LoadTimeMonitor getInstance() {
            return instance;
        }
    }

    /**
     * Source-retention marker with no members for the LOAD_TYPE_* strings; nothing checks it at
     * runtime.
     */
    @Retention(value=RetentionPolicy.SOURCE)
    public static @interface LoadType {
    }

}
