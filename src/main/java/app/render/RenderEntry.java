/*
 * Connects template configuration to native view rendering. loadTemplate sends a request carrying
 * the engine version and the saved template list through a ResultDispatcher. Its ResultCallback
 * feeds each returned template back through applyResult into the per-business render caches.
 * createView reads a layout from those caches and builds a NativeViewBuilder wired to a
 * ViewEventListener and a BindErrorLogger, recording a failure in RenderFailRegistry when it
 * cannot. The shared state is a lazily created singleton plus the engine version cached for the
 * last business id.
 */
package app.render;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.chengpian.render.NativeViewBuilder;
import com.baidu.chengpian.render.utils.RenderConfigManager;

import app.render2.ComponentController;
import app.render2.RenderConfig;
import app.render2.ResultDispatcher;

import app.image2.DebugLogger;
import app.image2.ErrorReportBuilder;
import app.image2.RenderTemplateCache;

import app.config.ConfigResponse;

import registry.RenderFailRegistry;

import app.render3.HostEnvironment;

import app.template.RenderCacheManager;
import app.template.ResultCacheManager;
import app.template.TemplateIdResolver;

import org.json.JSONException;
import org.json.JSONObject;

public class RenderEntry {
    /**
     * Engine version cached for the business id held in lastVersionKey.
     */
    public String engineVersion;
    public String lastVersionKey;
    public static RenderEntry sharedInstance;

    public RenderEntry() {
        this.engineVersion = null;
        this.lastVersionKey = null;
    }

    /**
     * The inner null check under the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static RenderEntry getInstance() {
        if (sharedInstance == null) {
            synchronized (RenderEntry.class) {
                if (sharedInstance == null) {
                    sharedInstance = new RenderEntry();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Entry point for BindErrorLogger; each bind error is recorded in RenderFailRegistry through
     * logEvent.
     */
    public static void reportLog(String errorMsg, org.json.JSONObject data) {
        logEvent(errorMsg, data);
    }

    public static void applyBusinessResult(RenderEntry renderEntry, ConfigResponse.Template template, String businessId, Boolean newCache) throws JSONException {
        renderEntry.applyResult(template, businessId, newCache);
    }

    public static void logEvent(String errorMsg, org.json.JSONObject data) {
        RenderFailRegistry.INSTANCE.record(errorMsg, data);
    }

    /**
     * Example: calls with "a", "a", "b" query HostEnvironment on the first and third calls only,
     * and the second returns the cached value.
     */
    public final String resolveEngineVersion(String businessId) {
        // Re-resolve only when nothing is cached or the business id changed.
        if (this.engineVersion == null || !TextUtils.equals(this.lastVersionKey, businessId)) {
            this.engineVersion = HostEnvironment.INSTANCE.getVersionName(businessId);
        }
        // Stored on every call, so the next call compares against this id.
        this.lastVersionKey = businessId;
        return this.engineVersion;
    }

    /**
     * Binds the template id to the business and scene, then updates either the new or the old
     * cache. A non-empty replaceAll replaces the stored set and saves its text as the template id
     * list. Modify, add and delete then run in that order either way. isNewCache is unboxed, so it
     * must not be null.
     */
    public final void applyResult(ConfigResponse.Template template, String businessId, Boolean isNewCache) throws JSONException {
        TemplateIdResolver.INSTANCE.bindTemplate(businessId, template.getScene(), template.getTemplateId());

        // Only the new cache's replace call receives this core flag.
        boolean isCore = RenderConfigManager.Companion.getInstance().isCore(businessId, "is_core");

        if (isNewCache) {
            // An empty replaceAll object has no keys, so it skips both the replace and the saved
            // id list.
            if (template.getReplaceAll() != null && template.getReplaceAll().keys().hasNext()) {
                RenderCacheManager.INSTANCE.getNewCache(businessId).applyReplace(template.getScene(), template.getTemplateId(), template.getReplaceAll(), isCore);
                RenderTemplateCache.INSTANCE.saveTemplateIdList(template.getScene(), template.getTemplateId(), template.getReplaceAll().toString());
            }
            RenderCacheManager.INSTANCE.getNewCache(businessId).applyModify(template.getScene(), template.getTemplateId(), template.getModifyList());
            RenderCacheManager.INSTANCE.getNewCache(businessId).applyAdd(template.getScene(), template.getTemplateId(), template.getAddList());
            RenderCacheManager.INSTANCE.getNewCache(businessId).applyDelete(template.getScene(), template.getTemplateId(), template.getDeleteList());
        } else {
            if (template.getReplaceAll() != null && template.getReplaceAll().keys().hasNext()) {
                RenderCacheManager.INSTANCE.getCache(businessId).applyReplace(template.getScene(), template.getTemplateId(), template.getReplaceAll());
                RenderTemplateCache.INSTANCE.saveTemplateIdList(template.getScene(), template.getTemplateId(), template.getReplaceAll().toString());
            }
            RenderCacheManager.INSTANCE.getCache(businessId).applyModify(template.getScene(), template.getTemplateId(), template.getModifyList());
            RenderCacheManager.INSTANCE.getCache(businessId).applyAdd(template.getScene(), template.getTemplateId(), template.getAddList());
            RenderCacheManager.INSTANCE.getCache(businessId).applyDelete(template.getScene(), template.getTemplateId(), template.getDeleteList());
        }
    }

    public void openUrl(Context context, String url) {
        DebugLogger.INSTANCE.logTagged("IWebPageEntryImpl", "url=" + url);
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
    }

    public void clearAllCaches() {
        RenderCacheManager.INSTANCE.clearAll();
    }

    public void clearCache(String businessId) {
        RenderCacheManager.INSTANCE.clear(businessId);
    }

    /**
     * Leaves the cache returned by getNewCache untouched; only the old cache and the saved result
     * configs are cleared.
     */
    public void clearBusinessCache(String businessId) {
        RenderCacheManager.INSTANCE.getCache(businessId).clearAll();
        ResultCacheManager.INSTANCE.clear(businessId);
    }

    /**
     * Returns null when the config lacks a component id or template name, when no layout is
     * cached, or when anything throws; the last two cases are recorded under the template name.
     */
    public ComponentController createView(RenderConfig config) {
        if (config == null || TextUtils.isEmpty(config.getComponentId()) || TextUtils.isEmpty(config.getTemplateName())) {
            return null;
        }
        try {
            // Missing keys fall back to JSON defaults: render_id reads 0, and wrap_size or
            // new_cache count only when exactly 1. Example: {"new_cache":1,"render_id":5} searches
            // the new cache for render id 5 with wrapSize false.
            JSONObject data = config.getData() == null ? new JSONObject() : config.getData();
            long renderId = data.optLong("render_id");
            boolean wrapSize = data.optInt("wrap_size") == 1;
            boolean isNewCache = data.optInt("new_cache") == 1;
            boolean isCore = RenderConfigManager.Companion.getInstance().isCore(config.getTemplateName(), config.getComponentId());

            JSONObject layout;
            if (isNewCache) {
                // An empty cache key means lookup by component id; otherwise the key is used as
                // the name to look up.
                if (TextUtils.isEmpty(config.getCacheKey())) {
                    layout = RenderCacheManager.INSTANCE.getNewCache(config.getTemplateName()).find(config.getContext(), config.getComponentId(), renderId, isCore);
                } else {
                    layout = RenderCacheManager.INSTANCE.getNewCache(config.getTemplateName()).findByName(config.getContext(), config.getComponentId(), config.getCacheKey(), renderId, isCore);
                }
            } else {
                if (TextUtils.isEmpty(config.getCacheKey())) {
                    layout = RenderCacheManager.INSTANCE.getCache(config.getTemplateName()).find(config.getContext(), config.getComponentId(), renderId);
                } else {
                    layout = RenderCacheManager.INSTANCE.getCache(config.getTemplateName()).findByName(config.getContext(), config.getComponentId(), config.getCacheKey(), renderId);
                }
            }

            if (layout != null) {
                DebugLogger.INSTANCE.logEvent("renderComponentView:" + config.getComponentId() + "-" + config.getTemplateName() + "-" + layout.toString());
                NativeViewBuilder builder = new NativeViewBuilder(layout, config.getTemplateName(), config.getComponentId(), wrapSize);
                builder.buildViewWithListener(config.getContext(), new ViewEventListener(this, config, builder));
                builder.setBindErrorListener(new BindErrorLogger());
                return builder;
            } else {
                RenderFailRegistry.INSTANCE.record(config.getTemplateName(), ErrorReportBuilder.INSTANCE.buildErrorReport(config.getTemplateName(), config.getComponentId(), "render layout is null"));
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            RenderFailRegistry.INSTANCE.record(config.getTemplateName(), ErrorReportBuilder.INSTANCE.buildErrorReport(config.getTemplateName(), config.getComponentId(), e.toString()));
            return null;
        }
    }

    /**
     * A null request becomes an empty object, giving an empty business id and a false new_cache
     * flag.
     */
    public void loadTemplate(Context context, JSONObject jsonObject, ResultDispatcher dispatcher) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String businessId = jsonObject.optString("businessId");
        Boolean isNewCache = jsonObject.optInt("new_cache") == 1;

        try {
            jsonObject.put("render_engine_version", resolveEngineVersion(businessId));
            JSONObject jsonParams = jsonObject.optJSONObject("params");
            if (jsonParams == null) {
                jsonParams = new JSONObject();
            }

            // params is replaced by its own string form, which now also holds the saved template
            // list under "template".
            jsonParams.put("template", RenderTemplateCache.INSTANCE.loadTemplateList());
            jsonObject.put("params", jsonParams.toString());
            // Without a dispatcher the request is built but not sent; an exception while building
            // skips dispatch and registers no callback.
            if (dispatcher != null) {
                dispatcher.dispatch(jsonObject, new ResultCallback(this, businessId, isNewCache));
            }
        } catch (Exception unused) {
        }
    }
}
