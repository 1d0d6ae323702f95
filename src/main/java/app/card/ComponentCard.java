/*
 * Holds one render component, fetched from CacheModule using a fixed template config at
 * construction, and exposes it to callers. getView returns the component's view or a blank
 * fallback, updateData parses a JSON string and binds it, and destroy calls show on the component.
 * hasComponent guards each use.
 */
package app.card;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.render2.ComponentController;
import app.render2.RenderConfig;

import cache.CacheModule;

import stats2.ProtocolManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentCard {

    /**
     * 实例
     **/
    public ComponentController component;
    /**
     * 上下文
     **/
    public Context context;

    /**
     * 初始化
     * @param context 上下文
     */
    public ComponentCard(@NonNull Context context) {
        this.context = context;
        // context must be assigned first, because buildConfig passes it to RenderConfig.
        this.component = CacheModule.fetchCache(buildConfig());
    }

    /**
     * 获取控件 View 实例
     *
     * @return 控件实例
     */
    public View getView() {
        // The fallback View is built on the host provider's context, not on this card's context.
        return hasComponent() ? component.getComponentView() : new View(ProtocolManager.getInstance().getHostProvider().getContext());
    }

    /**
     * 初始化组件配置参数
     */
    @NonNull
    public final RenderConfig buildConfig() {
        RenderConfig config = new RenderConfig(context);
        config.setTemplateName("1001");
        config.setComponentId("100_10");
        // The listener keeps a back-reference to this card.
        config.setViewEventListener(new ComponentEventListener(this));
        return config;
    }

    /**
     * 是否有控件
     */
    public final boolean hasComponent() {
        // Both checks are needed so that getView and updateData never use a component that has no
        // view.
        return component != null && component.getComponentView() != null;
    }

    /**
     * 更新数据
     *
     * @param data JSON 字符串
     */
    public void updateData(@NonNull String data) {
        try {
            if (hasComponent()) {
                // The string is parsed only when a view exists. Malformed input such as "abc"
                // throws JSONException, which is dropped, so nothing is bound.
                component.bind(new JSONObject(data));
            }
        } catch (JSONException e) {
            // 无效的 JSON 直接忽略
        }
    }

    /**
     * 控件销毁
     */
    public void destroy() {
        if (component != null) {
            component.show();
        }
    }
}
