/*
 * Creates an EpgRefresher backed by the scoped PSDatabase and DeviceSession, both resolved without
 * qualifiers; the ParametersHolder it is given goes unused.
 */
package app.di

import app.config2.DeviceSession
import app.playlist.EpgRefresher
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DatabaseFactoryProvider: (Scope, ParametersHolder) -> EpgRefresher {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EpgRefresher {
        return EpgRefresher(
            scope.get<PSDatabase>(PSDatabase::class, null, null),
            scope.get<DeviceSession>(DeviceSession::class, null, null))    }

}
