/*
 * Runs a script in the fragment's page as a deferred Runnable: the constructor captures the script
 * and two extra strings, and run passes them unchanged to the agent's evaluateJavascript.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * CommonHadesH5Fragment 内部链接功能类
 * 主要用于执行 js 的脚本
 */
class EvaluateJsTask implements Runnable {

    private final CommonHadesH5Fragment fragment;

    private final String script;

    private final String extraOne;

    private final String extraTwo;

    EvaluateJsTask(CommonHadesH5Fragment fragment,
                   String script,
                   String extraOne,
                   String two) {
        this.fragment = fragment;
        this.script = script;
        this.extraOne = extraOne;
        this.extraTwo = two;
    }

    @Override
    public void run() {
        // The null check happens when the task runs, not when it is built, so a null mAgentWeb at
        // that moment skips the call silently.
        if (fragment.mAgentWeb != null) {
            CommonHadesH5Fragment
                .peekAgentWeb(fragment)
                .evaluateJavascript(script, extraOne, extraTwo, null);
        }
    }

}
