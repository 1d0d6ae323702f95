package platform

import analytics.AnalyticsClient

/**
 * Every member has a default body, so an implementer may override none; by default isLogin is
 * false and no callback runs.
 */
interface LoginService {
    /**
     * 执行登录操作
     *
     * @param onSuccess 成功时的回调
     * @param onRegisterClick 点击注册时的回调
     * @param onCancel 取消登录时的回调
     */
    fun doLogin(
        onSuccess: (() -> Unit)? = null, // 成功时的回调
        onRegisterClick: (() -> Unit)? = null, // 点击注册时的回调
        onCancel: (() -> Unit)? = null // 取消登录时的回调
    ) {
    }


    /**
     * 加载用户信息
     *
     * @param onComplete 加载完成后的回调
     */
    fun loadUserInfo(onComplete: (() -> Unit)?) {}

    /**
     * 是否已登录
     */
    fun isLogin(): Boolean = false

    /**
     * 注册新用户
     */
    fun register() {}

    /**
     * 打开登录页面
     */
    fun openLoginPage() {}

    /**
     * 清除会话
     */
    fun clearSession() {}

    /**
     * 退出登录
     */
    fun logout2() {}

    companion object {
        /** Runs onSuccess at once when signed in, otherwise after a successful sign-in. */
        fun requireLogin(state: AnalyticsClient.LoginState, onSuccess: () -> Unit) {
            if (state.isLogin) onSuccess() else state.service.doLogin(onSuccess = onSuccess)
        }
    }
}
