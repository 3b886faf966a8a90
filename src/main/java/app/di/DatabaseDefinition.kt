/*
 * Builds the single Room-backed PSDatabase for the Koin container, taking the application Context
 * from Koin.
 */
package app.di

import android.content.Context
import androidx.room.Room
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DatabaseDefinition : (Scope, ParametersHolder) -> PSDatabase {
    override fun invoke(definitionContext: Scope, parameters: ParametersHolder): PSDatabase {
        // Resolution fails unless a Context has been registered in the container.
        val applicationContext = definitionContext.get<Context>()
        // Queries may block the main thread. If no migration path matches, Room drops and
        // recreates the tables, losing stored data.
        val builder = Room.databaseBuilder(
            applicationContext,
            PSDatabase::class.java,
            "HS_PurpleSDK_Database"
        ).allowMainThreadQueries().fallbackToDestructiveMigration()
        // Room tries this migration before falling back to the destructive rebuild.
        builder.addMigrations(PSDatabase.MIGRATION)
        return builder.build()
    }
}
