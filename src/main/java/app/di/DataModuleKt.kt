/*
 * Registers eight service types with Koin as factories, all served by one CoreModule instance;
 * moduleOf ignores its receiver and returns these same definitions.
 */
package app.di

import app.core.CoreModule
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import service.AccountManager
import service.CacheService
import service.FileService
import service.NetworkManager
import service.PreferenceManager
import service.SessionManager
import service.StorageService
import service.SyncService

/** The receiver is not used; returns the same module as [data]. */
fun CoreModule.moduleOf(): Module {
    return data()
}

fun data(): Module = module {
    // Captured by every lambda below, so all lookups share this instance, not the receiver of
    // moduleOf.
    val core = CoreModule()
    // factory reruns the lambda on each lookup; bind repeats the declared type.
    factory<StorageService> { core.storageService() } bind StorageService::class
    factory<SessionManager> { core.sessionManager() } bind SessionManager::class
    factory<SyncService> { core.syncService() } bind SyncService::class
    factory<CacheService> { core.cacheService() } bind CacheService::class
    factory<AccountManager> { core.accountManager() } bind AccountManager::class
    factory<PreferenceManager> { core.preferenceManager() } bind PreferenceManager::class
    factory<FileService> { core.fileService() } bind FileService::class
    factory<NetworkManager> { core.networkManager() } bind NetworkManager::class
}
