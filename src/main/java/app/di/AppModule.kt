/*
 * Declares the Koin module that binds each app and SDK type to a definition class that builds it.
 * Most bindings are singles, built once per container on first lookup and then shared.
 * DatabaseHolder, PurpleSyncManager and EpgRefresher are factories instead. Each definition
 * resolves its own dependencies from the same container, so ConfigApi's definition pulls the
 * UserAgentProvider and AdService registered here. Singles are resolved lazily, so the order of
 * declarations does not have to follow the order of dependencies.
 */
package app.di

import app.ads.AdService
import app.api.ApiConfig
import app.api.ApiService
import app.api.CacheStore
import app.api.ClientApi
import app.api.ConfigApi
import app.config2.CountlyEventHelper
import app.config2.DeviceSession
import app.playlist.DatabaseHolder
import app.playlist.EpgRefresher
import app.playlist.PurpleSyncManager
import app.remote.ApiRepository
import app.remote.PsApiRepository
import app.remote.RecordingRepository
import app.remote.SdkRepository
import app.remote.UserSessionRepository
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.koin.dsl.module

val AppModule = module {

    single<UserAgentProvider>(definition = UserAgentProviderFactory())
    // Only one PSDatabase exists per container, so every DatabaseHolder built by its factory wraps
    // this same database.
    single<PSDatabase>(definition = DatabaseDefinition())
    single<ApiConfig>(definition = ResultMapperProvider())
    single<AdService>(definition = AdServiceProvider())
    single<SdkRepository>(definition = CacheServiceProvider())
    single<UserSessionRepository>(definition = PSRepositoryProvider())
    single<PsApiRepository>(definition = SessionStoreProvider())
    single<ApiRepository>(definition = ConfigStoreProvider())
    single<RecordingRepository>(definition = ReportingServiceProvider())
    single<DeviceSession>(definition = FbHandlerProvider())
    single<CountlyEventHelper>(definition = FbServiceProvider())
    // A new instance is built on every request.
    factory<DatabaseHolder>(definition = ServiceFactoryDefinition())
    // Like DatabaseHolder, callers get a separate PurpleSyncManager each time and must not expect
    // shared state between them.
    factory<PurpleSyncManager>(definition = AggregateFactoryProvider())
    factory<EpgRefresher>(definition = DatabaseFactoryProvider())
    single<CacheStore>(definition = ClientCacheProvider())
    single<ApiService>(definition = ApiClientProvider())
    single<ClientApi>(definition = UserAgentClientProvider())
    single<ConfigApi>(definition = SdkComponentDefinition())
}
