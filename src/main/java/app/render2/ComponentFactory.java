/*
 * Contract for setting up a template directory, creating ComponentControllers from a RenderConfig,
 * restyling, and loading a component from JSON through a ResultDispatcher.
 */
package app.render2;

import android.content.Context;

import org.json.JSONObject;

public interface ComponentFactory {
    void initialize(Context context, String templateDir);
    ComponentController createComponent(RenderConfig config);
    void setStyle(String templateDir);
    void loadComponent(Context context, JSONObject json, ResultDispatcher dispatcher);
}
