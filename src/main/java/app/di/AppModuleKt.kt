package app.di

import com.baidu.chengpiankmp.settings.SettingsModule
import com.baidu.chengpiankmp.shared.AppModule
import app.core.CoreModule
import org.koin.core.module.Module
import org.koin.dsl.module

/** The receiver is not used; returns the same module as [app]. */
fun AppModule.appModuleOf(): Module {
    return app()
}

fun app(): Module = module {
    // The settings module already includes the data module, so the data definitions reach the app
    // by both paths.
    includes(CoreModule().moduleOf(), SettingsModule().settingsModuleOf())
}
