package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The modules of the annotated Koin modules, as Koin's annotation processor writes them:
 * [com.baidu.chengpiankmp.shared.AppModule] holds the core module (the platform services that
 * [app.core.CoreModule] provides) and the settings module (the annotated
 * [tracking.EventTracker]).
 */
val com_baidu_chengpiankmp_shared_AppModule: Module
    get() = module {
        includes(app.core.CoreModule().module, com.baidu.chengpiankmp.settings.SettingsModule().module)
    }

val com.baidu.chengpiankmp.shared.AppModule.module: Module
    get() = com_baidu_chengpiankmp_shared_AppModule

val app_core_CoreModule: Module
    get() = module {
        val moduleInstance = app.core.CoreModule()
        factory<platform.CacheCleaner> { moduleInstance.provideStore() }
        factory<platform.SettingsService> { moduleInstance.provideCache() }
        factory<platform.StatusListener> { moduleInstance.provideSettings() }
        factory<platform.ConfigProvider> { moduleInstance.provideNetwork() }
        factory<platform.EventTracker> { moduleInstance.provideAuth() }
        factory<platform.UpdateChecker> { moduleInstance.provideTracker() }
        factory<platform.LoginService> { moduleInstance.provideConfig() }
        factory<platform.RouteHandler> { moduleInstance.provideLogger() }
    }

val app.core.CoreModule.module: Module
    get() = app_core_CoreModule

val com_baidu_chengpiankmp_settings_SettingsModule: Module
    get() = module {
        factory { tracking.EventTracker(get(), get()) }
    }

val com.baidu.chengpiankmp.settings.SettingsModule.module: Module
    get() = com_baidu_chengpiankmp_settings_SettingsModule
