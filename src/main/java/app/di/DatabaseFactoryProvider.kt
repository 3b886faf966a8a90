package app.di

import app.config2.DeviceSession
import app.playlist.EpgRefresher
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import app.scope.ScopeContext
import org.koin.core.scope.Scope

object DatabaseFactoryProvider: (Scope, ScopeContext) -> Any {
    override fun invoke(scope: Scope, parameters: ScopeContext): Any {
        // Returns an EpgRefresher whose PSDatabase and DeviceSession both come from the caller's
        // scope.
        return EpgRefresher(
            scope.get<PSDatabase>(PSDatabase::class, null, null),
            scope.get<DeviceSession>(DeviceSession::class, null, null))    }

}
