/*
 * Default cache settings: the context comes from the host provider, integer lookups fall back to
 * the given default or -1, and the parameters carry a placeholder image and the core types.
 */
package cache;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.R;

import app.render2.CacheSettings;

import java.util.ArrayList;

import stats2.ProtocolManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultCacheSettings implements CacheSettings {

  @Override
  public Context getContext() {
    return ProtocolManager.getInstance().getHostProvider().getContext();
  }

  @Override
  public int getIntOrDefault(String id, Integer def) {
    return def != null ? def : -1;
  }

  @Override
  public JSONObject buildParams(String fileUri, ArrayList<String> pages) {
    JSONObject params = new JSONObject();
    try {
      // 图片默认
      params.put("default_image_holder_id", R.drawable.render_placeholder);
      // Commas wrap every id, giving ",100_10,200_10," with a comma on both sides of each type.
      StringBuilder sb = new StringBuilder(",");
      for (String type : CacheTypes.coreTypes) {
        sb.append(type).append(",");
      }
      params.put("is_core", sb.toString());
    } catch (JSONException e) {
    }
    return params;
  }
}
