/*
 * Supplies a PurpleSyncManager by pulling its three collaborators out of the Koin scope, so each
 * of them must be resolvable there when this runs.
 */
package app.di

import app.config2.DeviceSession
import app.playlist.DatabaseHolder
import app.playlist.PurpleSyncManager
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AggregateFactoryProvider: (Scope, ParametersHolder) -> PurpleSyncManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PurpleSyncManager {
        // Arguments go in constructor order (database, device session, database holder), each
        // looked up with no qualifier and no parameters.
        return PurpleSyncManager(
            scope.get<PSDatabase>(PSDatabase::class, null, null),
            scope.get<DeviceSession>(DeviceSession::class, null, null),
            scope.get<DatabaseHolder>(DatabaseHolder::class, null, null)
        )
    }

}
