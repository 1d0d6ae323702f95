/*
 * Prepares a render config for the cache component and asks the registered view factory to build
 * it, answering null when no factory is registered. registerDefaultFactory puts a
 * DefaultCacheSettings under id "1001" only if nothing is stored there yet.
 */
package cache;

import app.render2.CacheRegistry;
import app.render2.ComponentController;
import app.render2.ComponentRegistry;
import app.render2.RenderConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheModule {

  public static void registerDefaultFactory() {
    CacheRegistry registry = CacheRegistry.instance;
    if (registry.get("1001") == null) {
      registry.put("1001", new DefaultCacheSettings());
    }
  }

  public static ComponentController fetchCache(RenderConfig renderConfig) {
    JSONObject data;
    if (renderConfig.getData() != null) {
      data = renderConfig.getData();
    } else {
      data = new JSONObject();
    }
    try {
      data.put("new_cache", "1");
      data.put("wrap_size", "1");
    } catch (JSONException e) {
    }
    // Existing data was changed in place, so only a freshly made object needs attaching.
    if (renderConfig.getData() == null) {
      renderConfig.setData(data);
    }
    registerDefaultFactory();
    if (ComponentRegistry.getViewFactory() != null) {
      return ComponentRegistry.getViewFactory().createComponent(renderConfig);
    }
    return null;
  }
}
