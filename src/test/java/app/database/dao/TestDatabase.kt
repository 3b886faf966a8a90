package app.database.dao

import android.app.Application
import analytics.Analytics
import app.config2.StreamUrlBuilder
import app.di.DatabaseDefinition
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/** The database as the app's Koin module defines it (DatabaseDefinition), on a fresh file. */
fun openPSDatabase(connections: Int = 0): PSDatabase {
    val app: Application = RuntimeEnvironment.getApplication()
    app.deleteDatabase("HS_PurpleSDK_Database")
    val db: PSDatabase = koinApplication {
        androidContext(app)
        modules(module { single<PSDatabase>(definition = DatabaseDefinition()) })
    }.koin.get()
    // Content rows reference their connection (foreign key, ON DELETE CASCADE): uids 1..connections.
    runBlocking { repeat(connections) { db.connectionInfoDao().upsertConnection(ConnectionInfoModel(playlistName = "c$it")) } }
    return db
}

/** Waits for the result a dao builder hands to its callback. */
suspend fun <T> answer(start: ((T) -> Unit) -> Unit): T {
    val result = CompletableDeferred<T>()
    start { result.complete(it) }
    return withTimeout(5_000) { result.await() }
}

/** What PurpleSDK.initialize sets up, so that its calls pass ensureInitialization; [switches] sets its flags (cloudSyncOn, isRecordingOn). */
fun setUpPurpleSdk(vararg switches: Pair<String, Any>) {
    (mapOf("sdkContext" to RuntimeEnvironment.getApplication(), "dbRequest" to PSDbRequest(), "urlRequest" to StreamUrlBuilder(),
        "countlyRequest" to Analytics()) + switches).forEach { (name, value) ->
        PurpleSDK::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }
}
