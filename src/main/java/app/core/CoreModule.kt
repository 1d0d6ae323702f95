package app.core

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module
import analytics.AnalyticsClient
import platform.CacheCleaner
import platform.ConfigProvider
import platform.EventTracker
import platform.LoginService
import platform.RouteHandler
import platform.SettingsService
import platform.StatusListener
import platform.UpdateChecker

/**
 * 核心依赖注入模块。
 * 使用 Koin 的注解驱动方式，通过 @ComponentScan 扫描并注册依赖。
 */
@Module
@ComponentScan
class CoreModule {

    /**
     * 提供 CacheCleaner 实例。
     * @Factory 标记确保每次注入都创建新实例。
     */
    @Factory
    fun provideStore(): CacheCleaner = AnalyticsClient.createCacheCleaner()

    /**
     * 提供 SettingsService 实例。
     * @Factory 标记确保每次注入都创建新实例。
     */
    @Factory
    fun provideCache(): SettingsService = AnalyticsClient.createSettingsService()

    /**
     * 提供 StatusListener 实例。
     * @Factory 标记确保每次注入都创建新实例。
     */
    @Factory
    fun provideSettings(): StatusListener = AnalyticsClient.createStatusListener()

    /**
     * 提供 ConfigProvider 实例。
     * @Factory 标记确保每次注入都创建新实例。
     */
    @Factory
    fun provideNetwork(): ConfigProvider = AnalyticsClient.createConfigProvider()

    /**
     * 提供 EventTracker 实例。
     * @Factory 标记确保每次注入都创建新实例。
     */
    @Factory
    fun provideAuth(): EventTracker = AnalyticsClient.createEventTracker()

    /**
     * 提供 UpdateChecker 实例。
     * @Factory 标记确保每次注入都创建新实例。
     */
    @Factory
    fun provideTracker(): UpdateChecker = AnalyticsClient.createUpdateChecker()

    /**
     * 提供 LoginService 实例。
     * @Factory 标记确保每次注入都创建新实例。
     */
    @Factory
    fun provideConfig(): LoginService = AnalyticsClient.createLoginService()

    /**
     * 提供 RouteHandler 实例。
     * @Factory 标记确保每次注入都创建新实例。
     */
    @Factory
    fun provideLogger(): RouteHandler = AnalyticsClient.createRouteHandler()
}
