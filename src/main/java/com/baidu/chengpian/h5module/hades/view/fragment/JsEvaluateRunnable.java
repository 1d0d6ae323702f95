/*
 * Carries a bridge callback's function, status and response onto the UI thread and passes them to
 * the fragment's AgentWebView for evaluation.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

class JsEvaluateRunnable implements Runnable {
    final HadesH5ItemFragment fragment;
    final String script;
    final String value;
    final String extra;

    public JsEvaluateRunnable(HadesH5ItemFragment fragment, String script, String value, String extra) {

        this.fragment = fragment;
        this.script = script;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Skipped when the wrapper was never created.
        if (fragment.mAgentWeb == null) {
            return;
        }

        fragment.mAgentWeb.evaluateJavascript(script, value, extra, null);
    }
}
