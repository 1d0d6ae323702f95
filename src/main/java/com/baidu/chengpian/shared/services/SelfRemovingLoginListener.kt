/*
 * Base class for one-shot listeners registered on shelfManager; the shown subclasses call super
 * first, so the listener is already removed when their own callback runs.
 */
package com.baidu.chengpian.shared.services

import app.account.ServiceRegistry
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener

// Unregisters itself after any login or logout outcome.
abstract class SelfRemovingLoginListener : ILoginListener {
    override fun onLoginSuccess(actionType: Int) {
        ServiceRegistry.getInstance().shelfManager.removeLoginListener(this)
    }

    override fun onLogoutSuccess() {
        ServiceRegistry.getInstance().shelfManager.removeLoginListener(this)
    }

    override fun onLoginFailed() {
        ServiceRegistry.getInstance().shelfManager.removeLoginListener(this)
    }

    override fun onLoginDismiss() {
        // Runs the interface's default onLoginDismiss before removing itself, which the other
        // three callbacks do not do.
        super.onLoginDismiss()
        ServiceRegistry.getInstance().shelfManager.removeLoginListener(this)
    }
}
