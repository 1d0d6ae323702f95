/*
 * Runnable that runs a script in the fragment's web view, passing along the stored name and
 * argument, with no result callback.
 */
package com.baidu.chengpian.h5module.hades.view;

public class EvaluateJsRunnable implements Runnable {
    public final String arg;
    public final String name;
    public final String script;

    public final HadesBaseFragment fragment;

    public EvaluateJsRunnable(HadesBaseFragment fragment, String s, String n, String a) {
        this.fragment = fragment;
        this.script = s;
        this.name = n;
        this.arg = a;
    }

    @Override // java.lang.Runnable
    public void run() {
        // If mAgentWeb is null when this runs, the task does nothing.
        if (this.fragment.mAgentWeb != null) {
            this.fragment.mAgentWeb.evaluateJavascript(this.script, this.name, this.arg, null);
        }
    }
}
