/*
 * Turns bar and tool configuration into style and layout data by laying it over named templates
 * read from WKConfig's JSON maps. Each method takes a template name from the config (barTmpl,
 * layout or toolTmpl) and uses the object WKConfig holds under that name, if there is one, as the
 * base. For style and layout, the config's own fields are put over a clone of that base, so the
 * config's values win on shared keys. The single instance is reached through getInstance and keeps
 * no state of its own.
 */
package app.eltatia;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaConfigEntity;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaStyleEntity;

public class EltaTiaConfigConverter {
  public static class InstanceHolder {
    public static final EltaTiaConfigConverter instance = new EltaTiaConfigConverter();

    public static EltaTiaConfigConverter getInstance() {
      return instance;
    }
  }

  public static EltaTiaConfigConverter getInstance() {
    return InstanceHolder.getInstance();
  }

  /**
   * 解析配置转样式对象
   * @param config 配置对象
   * @return 样式对象
   */
  public EltaTiaStyleEntity toStyleEntity(EltaTiaConfigEntity config) {
    if (config == null) {
      return null;
    }

    EltaTiaStyleEntity styleEntity = null;
    String barTmpl = config.barTmpl;
    if(!TextUtils.isEmpty(barTmpl) && WKConfig.getInstance().responseJson != null
        && WKConfig.getInstance().responseJson.getJSONObject(barTmpl) != null){
      // Cloning stops putAll from writing the config's fields into the shared template held by
      // WKConfig.
      JSONObject barTmplStyle = (JSONObject) WKConfig.getInstance().responseJson.getJSONObject(barTmpl).clone();
      barTmplStyle.putAll((JSONObject) JSON.toJSON(config));
      styleEntity = JSON.toJavaObject(barTmplStyle, EltaTiaStyleEntity.class);
    } else {
      // With no usable template, the style is built from the config's own barStyle alone.
      styleEntity = JSON.toJavaObject(config.barStyle, EltaTiaStyleEntity.class);
    }

    return styleEntity;
  }

  /**
   * 结合layout配置后，返回完整配置
   * @param config 配置
   * @return 完整配置
   */
  public EltaTiaConfigEntity mergeLayoutConfig(EltaTiaConfigEntity config) {
    // config must be non-null. Unlike toStyleEntity, this method has no null check.
    String layout = config.layout;
    if (!TextUtils.isEmpty(layout)  && WKConfig.getInstance().queryJson != null
        && WKConfig.getInstance().queryJson.getJSONObject(layout)
        != null) {
      JSONObject layoutJson  = (JSONObject) WKConfig.getInstance().queryJson.getJSONObject(layout).clone();
      layoutJson.putAll((JSONObject) JSON.toJSON(config));
      config = JSON.toJavaObject(layoutJson, EltaTiaConfigEntity.class);
    }
    return config;
  }

  /**
   * 读取工具模板
   * @param config 工具配置
   * @return 模板
   */
  public JSONObject getToolTemplate(JSONObject config){
    String toolTmpl = config.getString("toolTmpl");
    if(!TextUtils.isEmpty(toolTmpl) && WKConfig.getInstance().settingsJson != null
        && WKConfig.getInstance().settingsJson.getJSONObject(toolTmpl) != null) {
      return WKConfig.getInstance().settingsJson.getJSONObject(toolTmpl);
    }
    return  null;
  }
}
