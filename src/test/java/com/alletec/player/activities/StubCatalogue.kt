package com.alletec.player.activities

import android.os.Looper
import app.api.ApiEndpoints
import app.config2.PSConfigurations
import app.playlist.PurpleSyncManager
import app.playlist.SeriesRefresher
import app.playlist.StreamListReplaceJob
import app.playlist.StubPanel
import app.playlist.VodLoader
import app.playlist.parseCategories
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.net.URL
import kotlin.concurrent.thread
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Logs into the stub panel through the app's Koin sync manager and stores its movies and series, as the fetch after a login does. */
fun loadStubCatalogue(panel: StubPanel): PurpleSyncManager {
    val sync: PurpleSyncManager = GlobalContext.get().get()
    fun api(action: String) = URL(ApiEndpoints.authenticatedPlayerApiUrl(panel.base, "demo", "demo") + action).readText()
    val result = LinkedBlockingQueue<Any>()
    val config = PSConfigurations(baseUrl = panel.base, username = "demo", password = "demo", playlistName = "Stub")
    sync.launchWithBuilder(api(""), config, false, null, null) { result.put(it) }
    repeat(200) { if (result.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); result.poll(100, TimeUnit.MILLISECONDS)?.let { result.put(it) } } }
    val id = sync.psData.connectionInfoModel.uid
    val vod = parseCategories(api("&action=get_vod_categories"), PSStreamType.VOD, id, emptyList(), emptyList())!!
    val series = parseCategories(api("&action=get_series_categories"), PSStreamType.SERIES, id, emptyList(), emptyList())!!
    // The jobs hand some work to the main thread: they run on their own thread while the main looper runs.
    val jobs = thread { runBlocking {
        StreamListReplaceJob(sync, PSStreamType.VOD, vod).execute()
        VodLoader(sync, PSLoginType.XSTREAM, api("&action=get_vod_streams"), vod) {}.load()
        StreamListReplaceJob(sync, PSStreamType.SERIES, series).execute()
        SeriesRefresher(sync, PSLoginType.XSTREAM, api("&action=get_series"), series) {}.run()
    } }
    repeat(600) { if (jobs.isAlive) { shadowOf(Looper.getMainLooper()).idle(); jobs.join(50) } }
    PurpleSDK.setConnection(sync.psData.connectionInfoModel)
    return sync
}

/** Runs the main looper until [done] holds (background database calls answer on it). */
fun idleUntil(done: () -> Boolean): Boolean {
    repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return true; Thread.sleep(50) }
    return false
}
