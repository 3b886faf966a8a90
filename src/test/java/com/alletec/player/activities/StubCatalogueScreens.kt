package com.alletec.player.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config2.PSConfigurations
import app.playlist.PurpleSyncManager
import app.playlist.StubPanel
import com.alletec.player.fragments.PurpleLoginFragment
import com.alletec.player.fragments.btnSubmit
import com.alletec.player.fragments.inputOne
import com.alletec.player.fragments.inputTwo
import com.alletec.player.utils.AppPreferences
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The stub panel's catalogue in the app's own database, as the app has it after an Xtream login: the
 * login handed to the playlist jobs, then the SDK's fetch requests for live TV, movies, series and the
 * EPG; the connection made the SDK's and the app's current one.
 */
object StubCatalogue {
    /** Closed when the test JVM exits. */
    val panel by lazy { StubPanel().also { Runtime.getRuntime().addShutdownHook(Thread(it::close)) } }

    fun idle(ms: Long = 300) {
        val until = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    }

    /** Runs the main looper until [done] holds (background database calls answer on it). */
    fun idleUntil(done: () -> Boolean): Boolean {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return true; Thread.sleep(50) }
        return false
    }

    private fun next(got: LinkedBlockingQueue<Any>): Any? {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); got.poll(100, TimeUnit.MILLISECONDS)?.let { return it } }
        return null
    }

    fun load() {
        val got = LinkedBlockingQueue<Any>()
        val sync: PurpleSyncManager = GlobalContext.get().get()
        val config = PSConfigurations(baseUrl = panel.base, username = "demo", password = "demo", playlistName = "Stub", loginType = PSLoginType.XSTREAM)
        sync.launchWithBuilder(panel.get("/player_api.php?username=demo&password=demo"), config) { got.put(it!!) }
        val id = next(got) as Long
        val db: PSDatabase = GlobalContext.get().get()
        val connection = runBlocking { db.connectionInfoDao().getConnectionByUid(id) }!!
        PurpleSDK.setConnection(connection)
        AppPreferences.getInstance().saveConnection(connection)
        for (type in listOf(PSStreamType.LIVE, PSStreamType.VOD, PSStreamType.SERIES, PSStreamType.EPG)) {
            PSFetchDataRequest().FetchRequestBuilder().onResponse { got.put("ok") }.onError { got.put("error ${it.errorCode}") }
                .fetchData(type).execute()
            assertEquals("$type", "ok", next(got))
        }
    }

    /** The activity the intent names, created, started and resumed, with the main looper run a while. */
    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): A {
        val activity = org.robolectric.Robolectric.buildActivity(cls, intent).setup().get()
        idle(1500)
        return activity
    }

    fun texts(view: View, into: MutableList<String> = ArrayList()): List<String> {
        if (view is TextView && view.isShown && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    /** The texts of each row the adapter binds, in order (whether or not the list is laid out). */
    fun rows(list: androidx.recyclerview.widget.RecyclerView): List<List<String>> {
        val a = list.adapter ?: return emptyList()
        return (0 until a.itemCount).map { all(holder(list, it).itemView) }
    }

    /** Clicks the row the adapter binds at the position whose texts hold [text]. */
    fun click(list: androidx.recyclerview.widget.RecyclerView, text: String) {
        val i = rows(list).indexOfFirst { it.contains(text) }
        holder(list, i).itemView.performClick()
        idle(1500)
    }

    @Suppress("UNCHECKED_CAST")
    private fun holder(list: androidx.recyclerview.widget.RecyclerView, i: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val a = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        return a.createViewHolder(list, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }
    }

    private fun all(view: View, into: MutableList<String> = ArrayList()): List<String> {
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) all(view.getChildAt(i), into)
        return into
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The header [key] with [value] in the settings the players read. */
    fun setHeader(key: String, value: String) {
        prefs.ConfigCache.configModel = prefs.ConfigCache.configModel.apply { onlineHeaderKey = key; onlineHeaderValue = value }
    }

    /** The request headers [player] sends for a stream: one request through its data source, to a server here. */
    fun headersSent(player: androidx.media3.exoplayer.ExoPlayer): okhttp3.Headers = okhttp3.mockwebserver.MockWebServer().use { server ->
        server.enqueue(okhttp3.mockwebserver.MockResponse())
        val media = player.javaClass.getDeclaredField("mediaSourceFactory").apply { isAccessible = true }.get(player)
        val data = media.javaClass.getDeclaredField("dataSourceFactory").apply { isAccessible = true }.get(media) as androidx.media3.datasource.DataSource.Factory
        data.createDataSource().run { open(androidx.media3.datasource.DataSpec(android.net.Uri.parse(server.url("/").toString()))); close() }
        server.takeRequest(10, TimeUnit.SECONDS)!!.headers
    }

    /** A cloud account registered on the stub backend at [base], then signed in from PurpleLoginActivity's form. */
    fun signIn(base: String, email: String, password: String) {
        (URL("${base}user/register?first_name=Ann&last_name=Lee&email=$email&password=$password")
            .openConnection() as HttpURLConnection).run { requestMethod = "POST"; responseCode }
        PurpleSDK.setPurpleUserBaseUrl("${base}user/")
        val signIn = open(PurpleLoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PurpleLoginActivity::class.java).putExtra("loginType", 6))
        val login = signIn.supportFragmentManager.fragments.filterIsInstance<PurpleLoginFragment>().single().binding
        login.inputOne.setText(email); login.inputTwo.setText(password); login.btnSubmit.performClick()
        assertTrue(idleUntil { shadowOf(signIn).nextStartedActivity != null })
    }
}
