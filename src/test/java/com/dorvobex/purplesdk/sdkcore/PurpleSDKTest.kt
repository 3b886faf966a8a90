/*
 * Starts PurpleSDK with the same arguments as app startup. It then stores a playlist connection in
 * the SDK database, sets it as PurpleSDK.connection, and changes its DNS through PurpleSDK.db.
 * setUp starts Koin with the database definition and the session, event and ad helpers, and
 * tearDown stops it. Answers from callback APIs arrive in the got queue, which next() reads while
 * driving the main looper.
 */
package com.dorvobex.purplesdk.sdkcore

import android.app.Application
import android.os.Looper
import app.ads.AdService
import app.config2.CountlyEventHelper
import app.config2.DeviceSession
import app.di.DatabaseDefinition
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * PurpleSDK started as MyApplication starts it (initialize with its arguments), then the current
 * connection set and read through PurpleSDK.connection, and its DNS changed through PurpleSDK.db.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurpleSDKTest {

    /**
     * Callback results are added here by whichever thread delivers them, and next takes them in
     * arrival order.
     */
    private val got = LinkedBlockingQueue<Any>()

    /** The next answer; answers delivered on the main thread need its looper run. */
    private fun next(): Any? {
        // Up to 100 rounds, each idling the main looper and then waiting 100 ms for an answer,
        // give about 10 seconds before returning null.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); got.poll(100, TimeUnit.MILLISECONDS)?.let { return it } }
        return null
    }

    @Before
    fun setUp() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Removes the database file so each test starts with no stored connections.
        app.deleteDatabase("HS_PurpleSDK_Database")
        startKoin {
            androidContext(app)
            modules(module {
                single<PSDatabase>(definition = DatabaseDefinition())
                single { DeviceSession() }
                single { CountlyEventHelper() }
                single { AdService() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun initializeThenStoreAndReadTheConnection() {
        val app: Application = RuntimeEnvironment.getApplication()
        PurpleSDK.initialize(app, true, "English", true, false, "", "", false, "", false, "IPTV Lite")
        // ensureInitialization runs after initialize and before any database call.
        PurpleSDK.ensureInitialization()

        // A playlist saved as login saves it, then made the current connection.
        val db = PurpleSDK.getPSDatabase()
        // runBlocking is needed because the DAO calls are suspend functions. The value
        // upsertConnection returns is used as the new row's uid.
        val uid = runBlocking {
            db.connectionInfoDao().upsertConnection(
                ConnectionInfoModel(playlistName = "demo", domainUrl = "http://old.example", username = "demo", password = "demo")
            )
        }
        val saved = runBlocking { db.connectionInfoDao().getConnectionByUid(uid) }!!
        // The connection is read back from the database first, so PurpleSDK.connection holds the
        // stored row with its uid.
        PurpleSDK.connection = saved
        assertEquals("demo", PurpleSDK.connection?.playlistName)

        // The change applies to the connection set above, as the lookup by uid below shows; the
        // callback only reports completion.
        PurpleSDK.db.updateConnectionDns("http://127.0.0.1:8181") { got += "updated" }
        assertEquals("updated", next())
        // "none" stands for a missing row, so a failed lookup shows up as a wrong value rather
        // than a timeout.
        PurpleSDK.db.connection().getConnectionById(uid) { got += it?.domainUrl ?: "none" }
        assertEquals("http://127.0.0.1:8181", next())
    }
}
