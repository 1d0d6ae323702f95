package app.render2;

import android.content.Context;

import org.json.JSONObject;

/**
 * Carries out the renderer's actions: JSON commands, building a component from its config and
 * loading the templates of a business.
 */
public interface EventRouter {
    void route(Context context, JSONObject json, JsonResultListener listener);

    ComponentController createComponent(RenderConfig config);

    void loadComponent(Context context, JSONObject json, ResultDispatcher dispatcher);
}
