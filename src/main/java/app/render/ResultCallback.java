/*
 * Handles the dispatcher's response to one loadTemplate request, using the business id and cache
 * flag captured at construction. When the parsed response reports success, each template goes
 * through RenderEntry.applyBusinessResult and each preset config is applied to the old cache. The
 * config list is then saved per business and grouped by scene prefix.
 */
package app.render;

import app.render2.JsonResultListener;

import app.image2.DebugLogger;
import app.image2.SceneConfigGrouper;

import app.config.ConfigResponse;

import app.template.RenderCacheManager;
import app.template.ResultCacheManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultCallback implements JsonResultListener {
    public final RenderEntry renderEntry;
    public final String businessId;
    public final Boolean newCache;

    public ResultCallback(RenderEntry renderEntry, String businessId, Boolean newCache) {
        super();
        this.renderEntry = renderEntry;
        this.businessId = businessId;
        this.newCache = newCache;
    }

    @Override
    public void onResult(JSONObject request, JSONObject response) throws JSONException {
        // A null response is not logged, but it is still passed to the parser below.
        if (response != null) {
            DebugLogger.INSTANCE.logEvent("handleResultCallback:" + response.toString());
        }

        ConfigResponse config = new ConfigResponse().parse(response);
        if (config.isSuccess()) {
            for (int i = 0; i < config.getTemplates().size(); i++) {
                ConfigResponse.Template template = config.getTemplates().get(i);
                RenderEntry.applyBusinessResult(this.renderEntry, template, businessId, newCache);
            }

            for (int i = 0; i < config.getPresetConfigs().size(); i++) {
                ConfigResponse.PresetConfig presetConfig = config.getPresetConfigs().get(i);
                // Presets always target the old cache, whatever the captured cache flag.
                RenderCacheManager.INSTANCE.getCache(businessId).applyPreset(presetConfig.getScene(), presetConfig.getPresetTemplateId());
            }

            ResultCacheManager.INSTANCE.save(businessId, config.getConfigs());
            SceneConfigGrouper.INSTANCE.groupByScenePrefix(config.getConfigs());
        }
    }
}
