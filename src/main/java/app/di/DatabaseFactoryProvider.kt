package app.di

import app.config2.DeviceSession
import app.playlist.EpgRefresher
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseFactoryProvider: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Returns an EpgRefresher whose PSDatabase and DeviceSession both come from the caller's
        // scope.
        return EpgRefresher(
            scope.get<PSDatabase>(PSDatabase::class, null, null),
            scope.get<DeviceSession>(DeviceSession::class, null, null))    }

}
