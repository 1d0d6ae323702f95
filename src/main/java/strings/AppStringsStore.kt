package strings

import com.baidu.chengpiankmp.settings.RouteNotificationSettings
import com.baidu.chengpiankmp.settings.RouteSetting

/**
 * The app's start routes, found by the title the host passes in. Routes are looked up once per
 * title and kept until [reset].
 */
object AppStringsStore {
    private val routes = mutableMapOf<String, Any>()

    fun reset() {
        synchronized(routes) { routes.clear() }
    }

    /** "notification" opens the notification settings; any other title opens the settings. */
    fun routeOf(title: String): Any = synchronized(routes) {
        routes.getOrPut(title) { if (title == "notification") RouteNotificationSettings else RouteSetting }
    }
}
