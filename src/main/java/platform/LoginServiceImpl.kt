/*
 * Every method is a no-op and isLogin reports false. doLogin never calls onSuccess,
 * onRegisterClick or onCancel, so callers waiting on them get no response.
 */
package platform

class LoginServiceImpl : LoginService {

    override fun doLogin(
        onSuccess: (() -> Unit)?, // 成功时的回调
        onRegisterClick: (() -> Unit)?, // 点击注册时的回调
        onCancel: (() -> Unit)?
    ) {
    }


    override fun loadUserInfo(onComplete: (() -> Unit)?) {
    }

    override fun isLogin(): Boolean = false
    override fun register() {
    }

    override fun openLoginPage() {
    }

    override fun clearSession() {
    }

    override fun logout2() {
    }
}
