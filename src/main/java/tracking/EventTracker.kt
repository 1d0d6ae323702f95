/*
 * Koin factory that reports fixed analytics event ids through the platform EventTracker, some with
 * a type value; login state comes from LoginService.
 */
package tracking

import org.koin.core.annotation.Factory

import platform.LoginService

@Factory
class EventTracker(private  val passService: LoginService, private val ctjService: platform.EventTracker) {
    fun reportEvent5377() {
        ctjService.trackEvent("5377")
    }

    fun reportLoginType() {
        var loginType: Int
        // The reported type is 1 for a logged-in user and 0 otherwise.
        if (passService.isLogin()) {
            loginType = 1
        } else {
            loginType = 0
        }
        ctjService.trackEvent(
            "5365", mapOf(
                "type" to loginType
            )
        )
    }

    /** The "about" row: the same act id 5377 as the settings page's about entry. */
    fun reportAboutClick() = reportEvent5377()

    fun reportEvent10626() {
        ctjService.trackEvent("10626")
    }

    fun reportEvent5367() {
        ctjService.trackEvent("5367")
    }

    fun reportEvent5258() {
        ctjService.trackEvent("5258")
    }

    /**
     * Always sends type TIQUAN, which is 1.
     */
    fun reportEvent5136() {
        ctjService.trackEvent(
            "5136", mapOf(
                "type" to TIQUAN
            )
        )
    }

    /**
     * The caller's type is forwarded unchanged.
     */
    fun reportEvent5818(type: Int) {
        ctjService.trackEvent("5818", mapOf(
            "type" to type
        ))
    }

    private companion object {
        const val TIQUAN = 1
    }

}
