package strings

import com.baidu.chengpiankmp.settings.RouteNotificationSettings
import com.baidu.chengpiankmp.settings.RouteSetting
import com.baidu.chengpiankmp.settings.SettingsRouteResolver
import creative.convert.RouteParser
import creative.convert.RouteRegistry
import creative.convert.RouteTarget

/**
 * The app's start routes, found by the title the host passes in. Routes are looked up once per
 * title and kept until [reset].
 */
object AppStringsStore {
    private val routes = mutableMapOf<String, Any>()

    fun reset() {
        synchronized(routes) { routes.clear() }
    }

    init {
        RouteRegistry.register(SettingsRouteResolver)
    }

    /**
     * A deeplink (bdchengpian://chengpian/operation?module=…) goes to its module's handler; the bare
     * title "notification" opens the notification settings; anything else opens the settings.
     */
    fun routeOf(title: String): Any = synchronized(routes) {
        routes.getOrPut(title) {
            val entity = RouteParser.parseUrl(title)
            when {
                entity != null -> RouteRegistry.route(entity).takeUnless { it is RouteTarget.Unknown } ?: RouteSetting
                title == "notification" -> RouteNotificationSettings
                else -> RouteSetting
            }
        }
    }
}
