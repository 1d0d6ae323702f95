package app.render;

import com.baidu.chengpian.render.NativeViewBuilder;

/**
 * createView sets this on each built view to record bind failures.
 */
public final class BindErrorLogger implements NativeViewBuilder.OnBindErrorListener {
    @Override
    public final void onBindError(String errorMsg, org.json.JSONObject data) {
        // Forward the bind error to the failure report.
        RenderEntry.reportLog(errorMsg, data);
    }
}
