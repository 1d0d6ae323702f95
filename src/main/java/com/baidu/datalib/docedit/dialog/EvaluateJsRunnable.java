package com.baidu.datalib.docedit.dialog;

/**
 * Wraps a JavaScript call so it can be posted. If the agent web is null, the call is skipped.
 * 在 WebView 中执行 JavaScript 回调的 Runnable.
 */
public class EvaluateJsRunnable implements Runnable {
    private WKDocEditAiCreationActivity activity;
    /** JavaScript 脚本内容 */
    private String script;
    private String name;
    private String data;

    /** 宿主 Activity，用于访问 WebView */
    public final WKDocEditReferenceDocActivity hostActivity;

    /** 回调函数名称 */
    public final String callbackName;

    /** 传递给 JS 的载荷数据 */
    public final String payload;

    public EvaluateJsRunnable(WKDocEditAiCreationActivity activity, String script, String name, String data) {
        this.activity = activity;
        this.script = script;
        this.name = name;
        this.data = data;
        this.hostActivity = null;
        this.callbackName = null;
        this.payload = null;
    }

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
        if (hostActivity != null) {
            // Skips the call when the activity never created its web wrapper. Holds the activity until
            // the runnable has run.
            if (WKDocEditReferenceDocActivity.getAgentWeb(hostActivity) != null) {
                WKDocEditReferenceDocActivity.getAgentWebInstance(hostActivity)
                        .evaluateJavascript(script, callbackName, payload, null);
            }
            return;
        }
        if (WKDocEditAiCreationActivity.getAgentWeb(activity) != null) {
            // The null fourth argument is passed through to evaluateJavascript as given.
            WKDocEditAiCreationActivity.getAgentWebView(activity).evaluateJavascript(script, name, data, null);
        }
    }
}
