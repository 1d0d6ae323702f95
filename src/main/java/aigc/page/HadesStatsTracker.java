/*
 * Tracks a page object through its stages and reports each stage as event 10167, keeping per-page
 * string parameters in a WeakHashMap keyed by the page. onPageEnter creates the logId and sets the
 * hadesInit flag, and every later report requires that flag. reportStage and reportStageWithResume
 * send the stage with the page's stored fields, memory figures and launch times, then pass the
 * stage to onLoadEvent. onLoadEvent records the loadSuccess and recreate flags, which turn later
 * stages into reload variants or trigger extra whiteScreen and renderBlock reports. onPageExit
 * sends exitHades and drops the page's entry.
 */
package aigc.page;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;
import com.baidu.chengpian.uniformcomponent.utils.MemoryUtils;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

import app.util5.ActivityStackManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

/**
 * Hades 场景埋点上报（act_id 10167），按页面对象记录 logId、page、pageUrl 等参数
 */
public class HadesStatsTracker {

    /**
     * Weak keys let an entry disappear once its page object is otherwise unreachable;
     * getPageParams adds an empty entry for any page it is asked about, even one that never
     * entered.
     */
    public Map<Object, PageParams> pageParams = new WeakHashMap<>();
    /**
     * Sent as-is in every stage event; nothing in this class changes it.
     */
    public int webViewCount = 0;

    /**
     * 获取单例
     */
    public static HadesStatsTracker getInstance() {
        return TrackerInstanceHolder.get();
    }

    /**
     * 单例实例化创建
     */
    public static class TrackerInstanceHolder {
        public static final HadesStatsTracker INSTANCE = new HadesStatsTracker();

        public static HadesStatsTracker get() {
            return INSTANCE;
        }
    }

    /**
     * 进入Hades场景
     */
    public void onPageEnter(Object page, String url) {
        try {
            // Stored before hadesInit: if building the logId throws, the outer catch skips the
            // rest, the page never gets hadesInit, and none of its stage reports are sent.
            putParam(page, "logId", Md5Utils.md5Upper(DeviceUtils2.getImei(ProtocolManager.getInstance().getHostProvider().getContext()) + System.currentTimeMillis()));
            putParam(page, "hadesInit", "1");

            // A throw while reading the top activity or parsing the url only leaves page or
            // pageUrl unset; the enterHades report below is still sent.
            try {
                putParam(page, "page", ActivityStackManager.getInstance().getTopActivity().getClass().getSimpleName());
                if (!TextUtils.isEmpty(url)) {
                    // Only the encoded path is kept, so a url with path /a/b and query x=1 stores
                    // /a/b; a null path is dropped by PageParams.put.
                    putParam(page, "pageUrl", Uri.parse(url).getEncodedPath());
                }
            } catch (Exception ignored) {
            }

            // Sent last, after hadesInit is stored, because reportStage returns early for pages
            // that lack it.
            reportStage(page, "enterHades");
        } catch (Exception ignored) {
        }
    }

    /**
     * 退出Hades场景
     */
    public void onPageExit(Object page) {
        // Reported before removal; once the entry is removed, isHadesInit would find a fresh empty
        // entry and the exit event would be dropped.
        reportStage(page, "exitHades");
        removePageParams(page);
    }

    /**
     * 通过stageName报告状态，并附带isResumed
     */
    public void reportStageWithResume(Object page, String stageName, boolean isResumed) {
        try {
            if (!isHadesInit(page)) {
                return;
            }
            BdStatisticsService.getInstance().sendEvent("10167",
                    "act_id", "10167",
                    "logId", getParam(page, "logId"),
                    "stage", resolveStage(page, stageName),
                    "currentTime", System.currentTimeMillis(),
                    "page", getParam(page, "page"),
                    "pageUrl", getParam(page, "pageUrl"),
                    "isInBackground", ProcessUtils.isAppInBackground(ProtocolManager.getInstance().getHostProvider().getContext()),
                    "webViewCount", webViewCount,
                    "memoryTotal", MemoryUtils.getTotalMemory(),
                    "memoryTotalUsed", MemoryUtils.getUsedMemory(),
                    "memoryTotalFree", MemoryUtils.getAvailableMemory(),
                    "isLowMemoryDevice", MemoryUtils.isLowMemory(),
                    "memoryCpUsed", MemoryUtils.getAppMemoryUsage(),
                    "coldLaunchTime", ServiceRegistry.getInstance().getShelfManager().getColdLaunchTime(),
                    "hotLaunchTime", ServiceRegistry.getInstance().getShelfManager().getHotLaunchTime(),
                    "isResumed", isResumed
            );
            // Receives the raw stageName, not the resolved one, so loadSuccess still sets its flag
            // when it is reported as reloadSuccess.
            onLoadEvent(page, stageName);
        } catch (Exception ignored) {
        }
    }

    /**
     * 通过stageName报告状态
     */
    public void reportStage(Object page, String stageName) {
        try {
            if (!isHadesInit(page)) {
                return;
            }
            // The stage field goes through resolveStage; page fields that were never stored come
            // back from getParam as null.
            BdStatisticsService.getInstance().sendEvent("10167",
                    "act_id", "10167",
                    "logId", getParam(page, "logId"),
                    "stage", resolveStage(page, stageName),
                    "currentTime", System.currentTimeMillis(),
                    "page", getParam(page, "page"),
                    "pageUrl", getParam(page, "pageUrl"),
                    "isInBackground", ProcessUtils.isAppInBackground(ProtocolManager.getInstance().getHostProvider().getContext()),
                    "webViewCount", webViewCount,
                    "memoryTotal", MemoryUtils.getTotalMemory(),
                    "memoryTotalUsed", MemoryUtils.getUsedMemory(),
                    "memoryTotalFree", MemoryUtils.getAvailableMemory(),
                    "isLowMemoryDevice", MemoryUtils.isLowMemory(),
                    "memoryCpUsed", MemoryUtils.getAppMemoryUsage(),
                    "coldLaunchTime", ServiceRegistry.getInstance().getShelfManager().getColdLaunchTime(),
                    "hotLaunchTime", ServiceRegistry.getInstance().getShelfManager().getHotLaunchTime()

            );

            // Can recurse once: renderUnresponsive before any loadSuccess reports whiteScreen, and
            // whiteScreen matches no branch in onLoadEvent, so the chain stops there.
            onLoadEvent(page, stageName);
        } catch (Exception ignored) {
        }
    }

    /**
     * 通过stageName更新页面状态，必要时补报白屏或阻塞
     */
    public final void onLoadEvent(Object page, String stageName) {
        // Other stage names change nothing; for example, loadSuccess followed by renderTimeout
        // reports renderBlock, while renderUnresponsive with no prior loadSuccess reports
        // whiteScreen.
        if ("loadSuccess".equals(stageName)) {
            putParam(page, "loadSuccess", "1");
        } else if ("renderUnresponsive".equals(stageName)) {
            if (!isLoadSuccess(page)) {
                reportStage(page, "whiteScreen");
            }
        } else if ("renderTimeout".equals(stageName)) {
            if (isLoadSuccess(page)) {
                reportStage(page, "renderBlock");
            }
        } else if ("destroyAndRecreate".equals(stageName)) {
            // Stays set for the life of the entry, because PageParams.put ignores empty values;
            // only removePageParams clears it.
            putParam(page, "recreate", "1");
        }
    }

    /**
     * 处理页面重建
     */
    public final String resolveStage(@NonNull Object page, String stageName) {
        // Only these four names are renamed, and only after destroyAndRecreate has been seen; for
        // example, loadUrl becomes reloadUrl, while enterHades passes through unchanged.
        if (isRecreate(page)) {
            if ("initWebView".equals(stageName)) {
                return "reInitWebView";
            } else if ("loadUrl".equals(stageName)) {
                return "reloadUrl";
            } else if ("loadSuccess".equals(stageName)) {
                return "reloadSuccess";
            } else if ("loadFail".equals(stageName)) {
                return "reloadFail";
            }
        }
        return stageName;
    }

    /**
     * 处理重建页面标记
     */
    public final boolean isRecreate(Object page) {
        return "1".equals(getParam(page, "recreate"));
    }

    /**
     * 处理加载情况
     */
    public final boolean isLoadSuccess(Object page) {
        return "1".equals(getParam(page, "loadSuccess"));
    }

    /**
     * 处理进入Hades场景情况
     */
    public final boolean isHadesInit(Object page) {
        return "1".equals(getParam(page, "hadesInit"));
    }

    /**
     * 处理页面参数
     */
    @NonNull
    public final PageParams getPageParams(@NonNull Object page) {
        // Creates and stores an entry on first lookup, so getParam and the is* checks also add
        // entries.
        PageParams params = pageParams.get(page);
        if (params == null) {
            params = new PageParams();
            pageParams.put(page, params);
        }
        return params;
    }

    /**
     * 保存处理参数
     */
    public final void putParam(@NonNull Object page, String key, String value) {
        PageParams params = getPageParams(page);
        // getPageParams never returns null here, so the value always reaches PageParams.put, which
        // may still discard it.
        if (params != null) {
            params.put(key, value);
        }
    }

    /**
     * 获取处理参数
     */
    @Nullable
    public final String getParam(Object page, String key) {
        PageParams params = getPageParams(page);
        if (params != null) {
            return params.get(key);
        }
        return null;
    }

    /**
     * 移除处理参数
     */
    public final void removePageParams(Object page) {
        if (page != null) {
            pageParams.remove(page);
        }
    }

    /**
     * 页面参数类
     */
    public static class PageParams {
        public Map<String, String> params = new HashMap<>();

        public String get(String key) {
            return getOrDefault(key, "");
        }

        public String getOrDefault(String key, String defaultValue) {
            // For a non-empty key, the map's value is returned, or null when absent; the default
            // is returned only when the key itself is null or empty.
            return !TextUtils.isEmpty(key) ? params.get(key) : defaultValue;
        }

        public void put(String key, String value) {
            // Null or empty keys and values are ignored, so putting an empty string never
            // overwrites or clears a stored value.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                params.put(key, value);
            }
        }
    }
}
