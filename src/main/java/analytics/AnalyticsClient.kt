package analytics

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.push.NotificationUtils
import com.baidu.chengpian.WKApplication
import com.baidu.chengpian.base.config.WKConfig
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2
import java.util.concurrent.CopyOnWriteArrayList
import platform.CacheCleaner
import platform.CacheCleanerImpl
import platform.ConfigProvider
import platform.ConfigProviderImpl
import platform.EventTracker
import platform.EventTrackerImpl
import platform.LoginService
import platform.LoginServiceImpl
import platform.RouteHandler
import platform.RouteHandlerImpl
import platform.SettingsService
import com.baidu.chengpian.shared.services.StubServiceImpl
import platform.StatusListener
import platform.StatusListenerImpl
import platform.UpdateChecker
import platform.UpdateCheckerImpl

/**
 * The registry of platform services shared by the multiplatform screens: the app registers its
 * implementations once at start; the accessors hand out the latest registered one of each kind,
 * or a default when none was registered.
 */
object AnalyticsClient {
    private const val TAG = "AnalyticsClient"
    private val services = CopyOnWriteArrayList<Any>()

    val instance: AnalyticsClient get() = this

    fun instance(): AnalyticsClient = this

    fun register(service: Any) {
        services.add(service)
    }

    private inline fun <reified T> find(): T? = services.lastOrNull { it is T } as T?

    fun createCacheCleaner(): CacheCleaner = find() ?: CacheCleanerImpl()
    fun createStatusListener(): StatusListener = find() ?: StatusListenerImpl()
    fun createConfigProvider(): ConfigProvider = find() ?: ConfigProviderImpl()
    fun createEventTracker(): EventTracker = find() ?: EventTrackerImpl()
    fun createUpdateChecker(): UpdateChecker = find() ?: UpdateCheckerImpl()
    fun createLoginService(): LoginService = find() ?: LoginServiceImpl()
    fun createRouteHandler(): RouteHandler = find() ?: RouteHandlerImpl()
    fun createSettingsService(): SettingsService = find() ?: StubServiceImpl()

    fun configProvider(): ConfigProvider = createConfigProvider()

    /** Reads the common request parameters and the base address from the config provider. */
    object Config {
        fun getCommonParams(): Map<String, String> = configProvider().getExtraParams()
        fun getBaseUrl(): String = configProvider().baseUrl
    }

    fun getConfig(): Config = Config

    /** Sends events to the statistics service and the debug log. */
    object Tracker {
        fun onEvent(eventId: String, params: Map<String, Any?> = emptyMap()) {
            LogUtils2.d(TAG, "event $eventId $params")
            // A registered tracker reports the event; without one it goes to the statistics service.
            val registered = find<EventTracker>()
            if (registered != null) {
                registered.trackEvent(eventId, params)
            } else {
                BdStatisticsService.getInstance().onEvent(eventId, params)
            }
        }

        fun track(eventId: String, params: Map<String, Any?> = emptyMap()) = onEvent(eventId, params)
    }

    val tracker: Tracker get() = Tracker

    fun tracker(): Tracker = Tracker

    /** The signed-in state and the token sent with write requests. */
    object Session {
        /** The token the server handed out with the signed-in user's config. */
        val csrfToken: String get() = WKConfig.getInstance().csrfToken.orEmpty()

        fun current(): LoginState = LoginState(createLoginService())
    }

    /** The sign-in state read from a login service at the time of the call. */
    class LoginState(val service: LoginService) {
        val isLogin: Boolean = service.isLogin()
    }

    val session: Session get() = Session

    object Account {
        fun isLogin(): Boolean = createLoginService().isLogin()

        fun login(onSuccess: (() -> Unit)? = null) = createLoginService().doLogin(onSuccess)
    }

    val account: Account get() = Account

    /** Toasts and the request token for the shared network code. */
    object Platform {
        fun csrfToken(): String = Session.csrfToken

        fun showToast(text: String) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(WKApplication.instance(), text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun platform(): Platform = Platform
    fun delegate(): Platform = Platform
    fun tokenStore(): Platform = Platform

    fun isNotificationSwitchEnabled(): Boolean = NotificationUtils.isNotificationEnabled(WKApplication.instance())
}
