/*
 * Builds a new DatabaseHolder on every lookup, each wrapping the single shared PSDatabase from the
 * container.
 */
package app.di

import app.playlist.DatabaseHolder
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactoryDefinition : (Scope, ParametersHolder) -> DatabaseHolder {
    override fun invoke(definitionContext: Scope, parameters: ParametersHolder): DatabaseHolder =
        DatabaseHolder(definitionContext.get<PSDatabase>())
}
