package com.baidu.datalib.docedit.dialog;

/**
 * 在 WebView 中执行 JavaScript 回调的 Runnable.
 */
public class EvaluateJsRunnable implements Runnable {

    /** 宿主 Activity，用于访问 WebView */
    public final WKDocEditReferenceDocActivity hostActivity;

    /** JavaScript 脚本内容 */
    public final String script;

    /** 回调函数名称 */
    public final String callbackName;

    /** 传递给 JS 的载荷数据 */
    public final String payload;

    /**
     * 创建评估 JS 的 Runnable 实例.
     *
     * @param activity     宿主 Activity
     * @param script       待评估的 JavaScript 脚本
     * @param callbackName JS 回调函数名称
     * @param payload      传递给 JS 的载荷数据
     */
    public EvaluateJsRunnable(WKDocEditReferenceDocActivity activity,
                              String script,
                              String callbackName,
                              String payload) {
        this.hostActivity = activity;
        this.script = script;
        this.callbackName = callbackName;
        this.payload = payload;
    }

    /**
     * 执行 JavaScript 评估.
     * <p>
     * 在 UI 线程中调用，将 JS 脚本在 WebView 中执行
     */
    @Override
    public void run() {
        // Skips the call when the activity never created its web wrapper. Holds the activity until
        // the runnable has run.
        if (WKDocEditReferenceDocActivity.getAgentWeb(hostActivity) != null) {
            WKDocEditReferenceDocActivity.getAgentWebInstance(hostActivity)
                    .evaluateJavascript(script, callbackName, payload, null);
        }
    }
}
