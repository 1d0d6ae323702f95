package app.di

import com.baidu.chengpiankmp.settings.SettingsModule
import app.core.CoreModule
import org.koin.core.module.Module
import org.koin.dsl.module
import service.FileService
import service.SyncService
import tracking.EventTracker

/** The receiver is not used; returns the same module as [settings]. */
fun SettingsModule.settingsModuleOf(): Module {
    return settings()
}

fun settings(): Module = module {
    includes(CoreModule().moduleOf())
    // Each resolution creates a new EventTracker, and its SyncService and FileService come from
    // the included data module.
    factory<EventTracker> { EventTracker(get<SyncService>(), get<FileService>()) }
}
