/*
 * Bridges LoginService to the app's account managers: actions that need a screen use the top
 * activity from ActivityStackManager, and session queries go to the login client from
 * ProtocolManager. Login and logout results arrive asynchronously through one-shot listeners that
 * are registered on shelfManager before each action starts.
 */
package com.baidu.chengpian.shared.services

import app.account.ServiceRegistry
import app.util5.ActivityStackManager
import platform.LoginService
import stats2.ProtocolManager

class AccountServiceImpl : LoginService {

    
    /**
     * When no activity is on the stack, the logout request is dropped without notice.
     */
    override fun logout2() {
        val activity = ActivityStackManager.getInstance().topActivity
        if (activity != null) {
            ServiceRegistry.getInstance().cacheManager.logout(activity)
        }
    }

    /**
     * Runs a logout through shelfManager; the listener is added before logout() so a result
     * reported during that call is still caught, and callback runs only on logout success.
     */
    override fun loadUserInfo(callback: (() -> Unit)?){
        ServiceRegistry.getInstance().shelfManager.addLoginListener(LogoutCallbackListener(callback))
        ServiceRegistry.getInstance().shelfManager.logout()
    }

    override fun register() {
        val activity = ActivityStackManager.getInstance().topActivity
        if (activity != null) {
            ServiceRegistry.getInstance().cacheManager.register(activity)
        }
    }

    /**
     * The listener is added before login() so a result reported during that call still reaches
     * onSuccess, onFailed or onDismiss; any of them may be null.
     */
    override fun doLogin(
        onSuccess: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ){
        ServiceRegistry.getInstance().shelfManager.addLoginListener(LoginCallbackListener(onSuccess, onFailed, onDismiss))
        val activity = ActivityStackManager.getInstance().topActivity
        ServiceRegistry.getInstance().shelfManager.login(activity,326)
    }

    override fun openLoginPage() {
        val activity = ActivityStackManager.getInstance().topActivity
        if (activity != null) {
            ServiceRegistry.getInstance().shelfManager.login(activity,326)
        }
    }

    override fun clearSession() {
        ProtocolManager.getInstance().getLoginClient().clearSession()
    }

    override fun isLogin(): Boolean {
        return ProtocolManager.getInstance().getLoginClient().isLogin()
    }

    /**
     * Forwards each login outcome to its optional lambda after the base class has unregistered
     * this listener.
     */
    class LoginCallbackListener(
        private val onSuccess: (() -> Unit)?,
        private val onFailed: (() -> Unit)?,
        private val onDismiss: (() -> Unit)?
    ) : SelfRemovingLoginListener() {

        override fun onLoginSuccess(actionType: Int) {
            super.onLoginSuccess(actionType)
            onSuccess?.invoke()
        }

        override fun onLoginFailed() {
            super.onLoginFailed()
            onFailed?.invoke()
        }

        override fun onLoginDismiss() {
            super.onLoginDismiss()
            onDismiss?.invoke()
        }
    }

    class LogoutCallbackListener(private val onLogout: (() -> Unit)?): SelfRemovingLoginListener() {
        override fun onLogoutSuccess() {
            super.onLogoutSuccess()
            onLogout?.invoke()
        }
    }

}
