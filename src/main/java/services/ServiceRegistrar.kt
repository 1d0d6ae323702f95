/*
 * Registers a fixed set of eight service implementations with the shared AnalyticsClient singleton
 * in one call.
 */
package services

import com.baidu.chengpian.shared.services.ActionReporter
import com.baidu.chengpian.shared.services.ActivityFinisher
import com.baidu.chengpian.shared.services.AccountServiceImpl
import com.baidu.chengpian.shared.services.CacheServiceImpl
import com.baidu.chengpian.shared.services.CommonPlatformServiceImpl
import com.baidu.chengpian.shared.services.LoginCheckerImpl
import com.baidu.chengpian.shared.services.RouteNavigatorImpl
import com.baidu.chengpian.shared.services.StubServiceImpl
import analytics.AnalyticsClient

object ServiceRegistrar {
    fun registerServices() {
        // apply makes each register call target the same instance, and the calls run in the listed
        // order with a new object created for each.
        AnalyticsClient.instance.apply {
            register(ActivityFinisher())
            register(RouteNavigatorImpl())
            register(StubServiceImpl())
            register(AccountServiceImpl())
            register(CacheServiceImpl())
            register(LoginCheckerImpl())
            register(ActionReporter())
            register(CommonPlatformServiceImpl())
        }
    }
}
