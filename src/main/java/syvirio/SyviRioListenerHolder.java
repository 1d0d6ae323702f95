/*
 * Keeps one process-wide instance that holds the click and scroll listeners for the bars and
 * panels of a PPT editing screen. Code that registers a listener and code that fires it can share
 * them without passing references around. Each listener is a public field with a getter and
 * setter, and none of them has synchronization or null checks. A field reads null until its setter
 * runs, and again after clearListeners. The instance is created when the nested SingletonHolder
 * class is first initialized.
 */
package syvirio;

import com.baidu.datalib.docedit.listener.OnHalfScreenScrollDataListener;
import com.baidu.datalib.syvirio.listener.OnAddTemplatePanelClickListener;
import com.baidu.datalib.syvirio.listener.OnBottomBarClickListener;
import com.baidu.datalib.syvirio.listener.OnInsideAlignPanelClickListener;
import com.baidu.datalib.syvirio.listener.OnOutsideAlignPanelClickListener;
import com.baidu.datalib.syvirio.listener.OnShapeColorClickListener;
import com.baidu.datalib.syvirio.listener.OnShapePanelClickListener;
import com.baidu.datalib.syvirio.listener.OnTextPanelClickListener;
import com.baidu.datalib.syvirio.listener.OnTopBarClickListener;

/**
 * PPT编辑监听器单例容器类
 */
public class SyviRioListenerHolder {

    /**
     * 顶部栏点击监听器
     */
    public OnTopBarClickListener topBarClickListener;

    /**
     * 底部栏点击监听器
     */
    public OnBottomBarClickListener bottomBarClickListener;

    /**
     * 外侧对齐面板点击监听器
     */
    public OnOutsideAlignPanelClickListener outsideAlignPanelClickListener;

    /**
     * 添加模板面板点击监听器
     */
    public OnAddTemplatePanelClickListener addTemplatePanelClickListener;

    /**
     * 形状面板点击监听器
     */
    public OnShapePanelClickListener shapePanelClickListener;

    /**
     * 文字面板点击监听器
     */
    public OnTextPanelClickListener textPanelClickListener;

    /**
     * 内侧对齐面板点击监听器
     */
    public OnInsideAlignPanelClickListener insideAlignPanelClickListener;

    /**
     * 形状颜色面板点击监听器
     */
    public OnShapeColorClickListener shapeColorClickListener;

    /**
     * 半屏滚动数据监听器
     */
    public OnHalfScreenScrollDataListener halfScreenScrollDataListener;

    /**
     * 获取单例实例
     */
    public static SyviRioListenerHolder getInstance() {
        // Delegates to SingletonHolder, so the first call triggers that class's initialization.
        // JVM class-initialization rules create the instance exactly once, even when several
        // threads call this at the same time.
        return SingletonHolder.getInstance();
    }

    /**
     * 获取添加模板面板点击监听器
     */
    public OnAddTemplatePanelClickListener getAddTemplatePanelClickListener() {
        // Returns null before setAddTemplatePanelClickListener runs or after clearListeners.
        // Invoking the result without a check then throws NullPointerException.
        return addTemplatePanelClickListener;
    }

    /**
     * 获取底部栏点击监听器
     */
    public OnBottomBarClickListener getBottomBarClickListener() {
        // Like every getter here, this reads the field with no synchronization. A listener set on
        // another thread may not be visible yet.
        return bottomBarClickListener;
    }

    /**
     * 获取半屏滚动数据监听器
     */
    public OnHalfScreenScrollDataListener getHalfScreenScrollDataListener() {
        // Null until a listener is registered, so check the result before dispatching scroll data.
        return halfScreenScrollDataListener;
    }

    /**
     * 获取内侧对齐面板点击监听器
     */
    public OnInsideAlignPanelClickListener getInsideAlignPanelClickListener() {
        return insideAlignPanelClickListener;
    }

    /**
     * 获取外侧对齐面板点击监听器
     */
    public OnOutsideAlignPanelClickListener getOutsideAlignPanelClickListener() {
        return outsideAlignPanelClickListener;
    }

    /**
     * 获取形状颜色面板点击监听器
     */
    public OnShapeColorClickListener getShapeColorClickListener() {
        return shapeColorClickListener;
    }

    /**
     * 获取形状面板点击监听器
     */
    public OnShapePanelClickListener getShapePanelClickListener() {
        return shapePanelClickListener;
    }

    /**
     * 获取文字面板点击监听器
     */
    public OnTextPanelClickListener getTextPanelClickListener() {
        return textPanelClickListener;
    }

    /**
     * 获取顶部栏点击监听器
     */
    public OnTopBarClickListener getTopBarClickListener() {
        // Null until setTopBarClickListener runs or after clearListeners.
        return topBarClickListener;
    }

    /**
     * 设置添加模板面板点击监听器
     */
    public void setAddTemplatePanelClickListener(OnAddTemplatePanelClickListener addTemplatePanelClickListener) {
        // Replaces any previous listener, and passing null unregisters it. The static instance
        // holds this reference strongly, so the listener and everything it captures stay reachable
        // until they are replaced or cleared.
        this.addTemplatePanelClickListener = addTemplatePanelClickListener;
    }

    /**
     * 设置底部栏点击监听器
     */
    public void setBottomBarClickListener(OnBottomBarClickListener bottomBarClickListener) {
        this.bottomBarClickListener = bottomBarClickListener;
    }

    /**
     * 设置半屏滚动数据监听器
     */
    public void setHalfScreenScrollDataListener(OnHalfScreenScrollDataListener halfScreenScrollDataListener) {
        this.halfScreenScrollDataListener = halfScreenScrollDataListener;
    }

    /**
     * 设置内侧对齐面板点击监听器
     */
    public void setInsideAlignPanelClickListener(OnInsideAlignPanelClickListener insideAlignPanelClickListener) {
        this.insideAlignPanelClickListener = insideAlignPanelClickListener;
    }

    /**
     * 设置外侧对齐面板点击监听器
     */
    public void setOutsideAlignPanelClickListener(OnOutsideAlignPanelClickListener outsideAlignPanelClickListener) {
        this.outsideAlignPanelClickListener = outsideAlignPanelClickListener;
    }

    /**
     * 设置形状颜色面板点击监听器
     */
    public void setShapeColorClickListener(OnShapeColorClickListener shapeColorClickListener) {
        this.shapeColorClickListener = shapeColorClickListener;
    }

    /**
     * 设置形状面板点击监听器
     */
    public void setShapePanelClickListener(OnShapePanelClickListener shapePanelClickListener) {
        this.shapePanelClickListener = shapePanelClickListener;
    }

    /**
     * 设置文字面板点击监听器
     */
    public void setTextPanelClickListener(OnTextPanelClickListener textPanelClickListener) {
        this.textPanelClickListener = textPanelClickListener;
    }

    /**
     * 设置顶部栏点击监听器
     */
    public void setTopBarClickListener(OnTopBarClickListener topBarClickListener) {
        // Only one top-bar listener is kept at a time, so a second registration silently drops the
        // first.
        this.topBarClickListener = topBarClickListener;
    }

    /**
     * 清空所有监听器
     */
    public void clearListeners() {
        // Nulls all nine listener fields, so none of them stays reachable from the static
        // instance. Any listener still needed afterwards must be set again.
        topBarClickListener = null;
        bottomBarClickListener = null;
        outsideAlignPanelClickListener = null;
        addTemplatePanelClickListener = null;
        shapePanelClickListener = null;
        textPanelClickListener = null;
        insideAlignPanelClickListener = null;
        shapeColorClickListener = null;
        halfScreenScrollDataListener = null;
    }

    /**
     * 单例持有者
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is initialized. Because the field is final, the holder
         * itself is never replaced; only its listener fields change.
         */
        public static final SyviRioListenerHolder instance = new SyviRioListenerHolder();

        /**
         * The field is public too, so reading it directly and calling this give the same object.
         */
        public static SyviRioListenerHolder getInstance() {
            return instance;
        }
    }

}
