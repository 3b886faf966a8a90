package app.database.dao

import android.app.Application
import app.di.DatabaseDefinition
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/** The database as the app's Koin module defines it (DatabaseDefinition), on a fresh file. */
fun openPSDatabase(): PSDatabase {
    val app: Application = RuntimeEnvironment.getApplication()
    app.deleteDatabase("HS_PurpleSDK_Database")
    return koinApplication {
        androidContext(app)
        modules(module { single<PSDatabase>(definition = DatabaseDefinition()) })
    }.koin.get()
}
