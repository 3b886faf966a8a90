/*
 * Assembles an SdkRepository from three scoped dependencies: the CacheStore, the DeviceSession and
 * the PSDatabase.
 */
package app.di

import app.config2.DeviceSession
import app.remote.SdkRepository
import app.api.CacheStore
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CacheServiceProvider: (Scope, ParametersHolder) -> SdkRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SdkRepository {
        // Unqualified lookups with null parameters inject the default binding of each type, in the
        // order the constructor takes them.
        return SdkRepository(
            scope.get<CacheStore>(CacheStore::class, null, null),
            scope.get<DeviceSession>(DeviceSession::class, null, null),
            scope.get<PSDatabase>(PSDatabase::class, null, null)
        )
    }

}
