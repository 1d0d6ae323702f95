/*
 * Builds the top and bottom tool bars as views from their configuration entities. createTopBar and
 * createBottomBar check the show flags, then hand off to createBarView. createBarView derives the
 * bar style, creates the root view and picks a placement routine from the layout string. Each
 * routine turns tool JSON entries into views through createToolView, writes placement keys into
 * each entry and adds the view to the root.
 */
package app.eltatia;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.eltatia.IEltaTiaListener;
import com.baidu.chengpian.h5module.eltatia.view.EltaTiaImageView;
import com.baidu.chengpian.h5module.eltatia.view.EltaTiaImgTextView;
import com.baidu.chengpian.h5module.eltatia.view.EltaTiaRootView;
import com.baidu.chengpian.h5module.eltatia.view.EltaTiaTextView;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaConfigEntity;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaEntity;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaStyleEntity;

import java.util.Map;

import ui.drawable.EltaTiaDrawables;

public class EltaTiaViewBuilder {
  public EltaTiaViewBuilder() { }

  /**
   * 构造底部或顶部工具栏
   * @param context 上下文
   * @param config 配置对象
   * @param listener 回调
   * @return 工具栏视图
   */
  public View createBarView(Context context, EltaTiaConfigEntity config,
      IEltaTiaListener listener) {
    // The style comes from the config as passed, before any layout merge below, so fields added by
    // the merge do not reach the style.
    EltaTiaStyleEntity styleEntity = EltaTiaConfigConverter.getInstance().toStyleEntity(config);
    EltaTiaRootView rootView = new EltaTiaRootView(context, styleEntity);
    // Any layout value other than the three named ones, null included, is treated as a template
    // name, and the merged config is then laid out in default mode.
    if ("custom".equals(config.layout)) {
      //自定义布局
      addCustomTools(rootView, config, listener);
    } else if ("space_around".equals(config.layout)) {
      // 平分
      addSpaceAroundTools(rootView, config, listener);
    } else if ("default".equals(config.layout)) {
      // 默认
      addDefaultTools(rootView, config, listener);
    } else {
      // layout占位，根据layout获取完整配置
      config = EltaTiaConfigConverter.getInstance().mergeLayoutConfig(config);
      // 添加工具
      addDefaultTools(rootView, config, listener);
    }
    return rootView;
  }

  public View createTopBar(Context context, EltaTiaEntity eltaTiaEntity, IEltaTiaListener listener) {
    View topBarView = null;
    // Returns null when the flag is 0, when the config is missing or when context is null. The
    // bottom bar follows the same rule.
    if(eltaTiaEntity != null && eltaTiaEntity.showTopBar != 0){
      EltaTiaConfigEntity entity = eltaTiaEntity.topBarConfig;
      if(entity != null && context != null) {
        topBarView = createBarView(context, entity, listener);
      }
    }
    return topBarView;
  }

  public View createBottomBar(Context context, EltaTiaEntity eltaTiaEntity, IEltaTiaListener listener) {
    View topBarView = null;
    if(eltaTiaEntity != null && eltaTiaEntity.showBottomBar != 0){
      EltaTiaConfigEntity entity = eltaTiaEntity.bottomBarConfig;
      if(entity != null && context != null) {
        topBarView = createBarView(context, entity, listener);
      }
    }
    return topBarView;
  }

  /** 创建默认模式工具栏 */
  public void addDefaultTools(EltaTiaRootView rootView, EltaTiaConfigEntity config,
      IEltaTiaListener listener) {
    // Places at most two tools, in the order toolConfig iterates: the first created one gets
    // gravity 4 and the second gets gravity 8. The gravity is written into the tool's entry after
    // its view is built, so only addChildView reads it. Any exception stops placing and leaves the
    // tools added so far.
    try {
      JSONObject toolConfig = config.toolConfig;
      if (toolConfig == null || toolConfig.size() <= 0) {
        return;
      }
      int index = 0;
      for (Map.Entry<String, Object> toolEntry : config.toolConfig.entrySet()) {
        if (index > 1) {
          break;
        }
        JSONObject entry = (JSONObject) toolEntry.getValue();
        View childView = createToolView(rootView.getContext(), entry, listener);
        if (childView == null) {
          continue;
        }
        childView.setTag(toolEntry.getKey());
        if(index == 0) {
          entry.put("gravity", 4);
        } else {
          entry.put("gravity", 8);
        }
        rootView.addChildView(childView, entry);
        // index counts only views that were created, so a skipped entry uses no slot: for entries
        // A (unknown type), B and C, B gets 4 and C gets 8.
        index++;
      }
    } catch (Exception ignored) {
    }
  }

  /** 创建平分模式工具栏 */
  public void addSpaceAroundTools(EltaTiaRootView rootView, EltaTiaConfigEntity config,
      IEltaTiaListener listener) {
    try {
      JSONObject toolConfig = config.toolConfig;
      if (toolConfig == null || toolConfig.size() <= 0) {
        return;
      }
      //添加布局容器
      LinearLayout container = new LinearLayout(rootView.getContext());
      container.setOrientation(LinearLayout.HORIZONTAL);
      container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
      for (Map.Entry<String, Object> toolEntry : config.toolConfig.entrySet()) {
        JSONObject entry = (JSONObject) toolEntry.getValue();
        View childView = createToolView(rootView.getContext(), entry, listener);
        if (childView == null) {
          continue;
        }
        int layoutHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        if(childView.getLayoutParams() != null) {
          layoutHeight = childView.getLayoutParams().height;
        }
        // 设置为平分项目容器高度
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(0, layoutHeight, 1);
        // 设置margin
        EltaTiaDrawables.applyMargins(itemLp, entry);
        childView.setLayoutParams(itemLp);
        container.addView(childView);
      }
      // The whole row goes to the root as a single child with an empty placement entry.
      rootView.addChildView(container, new JSONObject());
    } catch (Exception ignored) {
    }
  }

  /** 添加自定义布局配置的组件 */
  @SuppressWarnings("ConstantConditions")
  public void addCustomTools(EltaTiaRootView rootView, EltaTiaConfigEntity config,
      IEltaTiaListener listener) {
    // Left tools chain from gravity 4, with each later one placed rightOf its predecessor's key.
    // Right tools chain from gravity 8 in the same way, using leftOf. These keys match the tags
    // set on the views. Ids are 1001 plus the key's index in toolIds, so the third key gets 1003
    // and a key absent from toolIds gets 1000. A key with no toolConfig entry gives a null view
    // and is skipped.
    try {
      JSONObject toolConfig = config.toolConfig;
      if (toolConfig == null || toolConfig.size() <= 0) {
        return;
      }
      if (config.leftIds != null) {
        for (String key : config.leftIds) {
          JSONObject entry = config.toolConfig.getJSONObject(key);
          View childView = createToolView(rootView.getContext(), entry, listener);
          if (childView == null) {
            continue;
          }
          childView.setTag(key);
          childView.setId(config.toolIds.indexOf(key) + 1001);
          // indexOf finds the first occurrence, so a key listed twice takes the position of its
          // first listing.
          int pos = config.leftIds.indexOf(key);
          if (pos == 0) {
            entry.put("gravity", 4);
          } else {
            entry.put("rightOf", config.leftIds.get(pos - 1));
          }
          rootView.addChildView(childView, entry);
        }
      }
      if (config.rightIds != null) {
        for (String key : config.rightIds) {
          JSONObject entry = config.toolConfig.getJSONObject(key);
          View childView = createToolView(rootView.getContext(), entry, listener);
          if (childView == null) {
            continue;
          }
          childView.setTag(key);
          childView.setId(config.toolIds.indexOf(key) + 1001);
          int pos = config.rightIds.indexOf(key);
          if (pos == 0) {
            entry.put("gravity", 8);
          } else {
            entry.put("leftOf", config.rightIds.get(pos - 1));
          }
          rootView.addChildView(childView, entry);
        }
      }
    } catch (Exception ignored) {
    }
  }

  //创建工具栏上组件
  public final View createToolView(Context context, JSONObject toolJson, IEltaTiaListener listener) {
    // A null entry gives null, as an unrecognised toolType does, and every caller skips null
    // views.
    if (toolJson == null) {
      return null;
    }
    JSONObject template = EltaTiaConfigConverter.getInstance().getToolTemplate(toolJson);
    JSONObject curConfig = new JSONObject();
    if(template != null) {
      // Template values go in first and the tool's entry is put over them, so the entry wins.
      // Copying into a new object also leaves the shared template unchanged.
      curConfig.putAll(template);
    }
    curConfig.putAll(toolJson);

    if (curConfig.getString("toolType").equals("text")) {
      return new EltaTiaTextView(context, curConfig, listener);
    } else if (curConfig.getString("toolType")
        .equals("img")) {
      return new EltaTiaImageView(context, curConfig, listener);
    } else if (curConfig.getString("toolType")
        .equals("img_text")) {
      return new EltaTiaImgTextView(context, curConfig, listener);
    } else {
      return null;
    }
  }
}
