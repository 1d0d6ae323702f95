/*
 * Carries what a component render needs in one mutable object: the Context given at construction,
 * template name, bound JSON data, cache key, listeners and component id. Each accessor first
 * consults the Titan interceptor $ic, whose non-null result replaces the returned value or
 * suppresses the write. getEventListener merges the two event listener fields into one
 * IBaseListener, preferring the view-event listener.
 */
package app.render2;

import android.content.Context;

import com.baidu.chengpian.render.interfaces.IBaseListener;
import com.baidu.chengpian.render.interfaces.IEditTextUpdateListener;
import com.baidu.chengpian.render.interfaces.IViewEventListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

/**
 * 渲染配置类
 * 用于封装组件渲染所需的上下文参数
 */
public class RenderConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String templateName; // 模板路径
    public JSONObject data; // 绑定数据
    public Context context; // 上下文
    /**
     * Has a getter but no setter here, so it is filled only by writing the public field.
     */
    public String cacheKey; // Key

    public IEditTextUpdateListener editTextListener; // 输入框监听器
    public IViewEventListener viewEventListener; // 点击事件监听器
    /**
     * Fallback for getEventListener when viewEventListener is null; it has no setter, so only the
     * public field sets it.
     */
    public IBaseListener baseListener; // 通用监听器
    public String componentId; // 组件 ID

    /**
     * Only context is set here, and every other field starts null. When interception takes the
     * init body, the constructor returns before context is stored.
     */
    public RenderConfig(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.context = context;
    }

    // --- Getters ---

    public String getTemplateName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult means the call was not intercepted; each getter then returns
            // its field, which is null until set.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return templateName;
    }

    public JSONObject getData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (JSONObject) result.objValue;
            }
        }
        return data;
    }

    public Context getContext() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (Context) result.objValue;
            }
        }
        // Returns the constructor's context; it has no setter, so it changes only by writing the
        // public field.
        return context;
    }

    public String getCacheKey() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return cacheKey;
    }

    public IEditTextUpdateListener getEditTextListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (IEditTextUpdateListener) result.objValue;
            }
        }
        return editTextListener;
    }

    public IBaseListener getEventListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (IBaseListener) result.objValue;
            }
        }
        // Prefers viewEventListener, which must be an IBaseListener subtype for this to compile.
        // With viewEventListener null and baseListener set, this returns baseListener; with both
        // null it returns null; with both set it returns viewEventListener.
        return viewEventListener != null ? viewEventListener : baseListener;
    }

    public String getComponentId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return componentId;
    }

    // --- Setters ---

    public void setTemplateName(String templateName) {
        Interceptable interceptable = $ic;
        // Each setter writes only when there is no interceptor or invokeL returns null; a non-null
        // result leaves the old value.
        if (interceptable == null || interceptable.invokeL(1048583, this, templateName) == null) {
            this.templateName = templateName;
            return;
        }
    }

    public void setData(JSONObject data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, data) == null) {
            // The object is stored by reference, so later edits to it are seen through getData.
            this.data = data;
            return;
        }
    }

    /**
     * Setting this makes getEventListener ignore baseListener until it is set back to null.
     */
    public void setViewEventListener(IViewEventListener viewEventListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, viewEventListener) == null) {
            this.viewEventListener = viewEventListener;
            return;
        }
    }

    public void setComponentId(String componentId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, componentId) == null) {
            this.componentId = componentId;
            return;
        }
    }
}
