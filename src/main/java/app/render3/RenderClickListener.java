/*
 * Turns an Android click on a native view into a static NativeViewRenderer.onClick call, passing
 * along the renderer and the NativeViewInfo captured at construction.
 */
package app.render3;

import android.view.View;

import com.baidu.chengpian.render.NativeViewRenderer;
import com.baidu.chengpian.render.model.NativeViewInfo;

/**
 * 原生组件点击监听器
 * 将点击事件转交渲染器处理
 */
public final class RenderClickListener implements View.OnClickListener {
    private final NativeViewInfo viewInfo;
    private final NativeViewRenderer renderer;

    public RenderClickListener(NativeViewRenderer renderer, NativeViewInfo viewInfo) {
        this.renderer = renderer;
        this.viewInfo = viewInfo;
    }

    @Override
    public final void onClick(View v) {
        // The same view info is passed on every click, so one listener instance belongs to exactly
        // one rendered view description.
        NativeViewRenderer.onClick(renderer , viewInfo , v);
    }
}
