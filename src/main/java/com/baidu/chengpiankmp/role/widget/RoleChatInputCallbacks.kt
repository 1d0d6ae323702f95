/*
 * Stores handlers through setter methods and calls them through matching run methods, so the input
 * area can fire events without null checks of its own. Each setter call replaces the earlier
 * handler, and passing null clears a nullable one.
 */
package com.baidu.chengpiankmp.role.widget

/**
 * 角色聊天输入区回调集合，未设置的回调不会被调用。
 */
class RoleChatInputCallbacks {

    /**
     * This handler is non-null and starts as an empty lambda, so runAction always invokes
     * something.
     */
    private var action: () -> Unit =
        {}


    /**
     * The nullable handlers are null until set, and each run method skips its handler while it is
     * null.
     */
    private var onText: ((String) -> Unit)? =
        null
    private var onBoolean: ((Boolean) -> Unit)? =
        null
    private var onIntString: ((Int, String?) -> Unit)? =
        null
    private var onInt: ((Int) -> Unit)? =
        null
    private var onJson: ((String) -> Unit)? =
        null
    private var onExtra: ((String) -> Unit)? =
        null

    fun action(v: () -> Unit) {
        action = v
    }

    fun onText(v: ((String) -> Unit)?) {
        onText = v
    }

    fun onBoolean(v: ((Boolean) -> Unit)?) {
        onBoolean = v
    }

    fun onIntString(v: ((Int, String?) -> Unit)?) {
        onIntString = v
    }

    fun onInt(v: ((Int) -> Unit)?) {
        onInt = v
    }

    fun onJson(v: ((String) -> Unit)?) {
        onJson = v
    }

    fun onExtra(v: ((String) -> Unit)?) {
        onExtra = v
    }

    fun runAction() = action.invoke()

    fun runText(paramsJsonStr: String) {
        onText?.invoke(paramsJsonStr)
    }

    fun runBoolean(p: Boolean) {
        onBoolean?.invoke(p)
    }

    fun runIntString(p1: Int, p2: String?) {
        onIntString?.invoke(p1, p2)
    }

    fun runInt(p: Int) {
        onInt?.invoke(p)
    }

    fun runJson(paramsJsonStr: String) {
        onJson?.invoke(paramsJsonStr)
    }
}
