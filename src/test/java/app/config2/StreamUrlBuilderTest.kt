/*
 * StreamUrlBuilder is built against one chosen ConnectionInfoModel, and the stream, catch-up and
 * media URLs it returns are checked for each login type. `builderFor` stores the connection and
 * preferences in ConfigCache and starts a Koin container holding a DeviceSession before creating
 * the builder. Koin refuses a second start while one is running, so tearDown stops it, and a test
 * that builds two builders stops it between them.
 */
package app.config2

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.OSLinkMovieSeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.ConfigCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamUrlBuilderTest {

    private fun builderFor(connection: ConnectionInfoModel): StreamUrlBuilder {
        val context = RuntimeEnvironment.getApplication()
        // ConfigCache is filled before DeviceSession and the builder exist, so both find the
        // preferences and connection already set.
        ConfigCache.pref = context.getSharedPreferences("HS_PurpleSDK_Pref", Context.MODE_PRIVATE)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        ConfigCache.connectionInfoModel = connection
        startKoin { modules(module { single { DeviceSession() } }) }
        return StreamUrlBuilder()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun panelStreamsArePathsUnderTheSavedConnection() {
        val builder = builderFor(ConnectionInfoModel(domainUrl = "http://p.test", username = "u", password = "p"))
        // A VOD URL is the domain, then `movie`, user, password, and the stream id with its
        // extension.
        assertEquals("http://p.test/movie/u/p/12.mkv", builder.buildStreamUrl(PSStreamType.VOD, "12", "mkv", null))
        // A live stream id that is already a full URL is returned unchanged, and the "ts"
        // extension is ignored.
        assertEquals("http://cdn.test/x.m3u8", builder.buildStreamUrl(PSStreamType.LIVE, "http://cdn.test/x.m3u8", "ts", null))

        // `start` is in milliseconds. The end is 5,400,000 ms later, which is 90 minutes, so both
        // catch-up forms carry a duration of 90.
        val start = 1_700_000_000_000L
        val epg = EPGModelDescription().apply { startTime = start; endTime = start + 5_400_000 }
        // The expected start text is formatted in the JVM's default time zone, so the builder must
        // format in that same zone.
        val time = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(Date(start))
        // With `true` the catch-up URL uses the `timeshift.php` query form; with `false` it uses
        // the path form with duration, start, then id and `.ts`.
        assertEquals(
            "http://p.test/streaming/timeshift.php?username=u&password=p&stream=7&start=$time&duration=90",
            builder.buildEpgUrl(epg, "7", true)
        )
        assertEquals("http://p.test/timeshift/u/p/90/$time/7.ts", builder.buildEpgUrl(epg, "7", false))
    }

    @Test
    fun codeLoginTakesEachKindsServerAndOneStreamPrefersLinks() {
        val codeData = """{"user_info":{"username":"cu"},"server_info":{
            "movie":{"url":"http://m.test","username":"mu","password":"mp"},
            "247":{"url":"http://a.test","username":"au","password":"ap"}}}"""
        val code = builderFor(ConnectionInfoModel(loginType = PSLoginType.CODELOGIN, codeLoginData = codeData))
        // For code login, each stream kind uses its own server entry. VOD takes the `movie` URL
        // and credentials, while `_247` takes the "247" entry but still uses the `/live/` path.
        assertEquals("http://m.test/movie/mu/mp/3.mp4", code.buildStreamUrl(PSStreamType.VOD, "3", "mp4", null))
        assertEquals("http://a.test/live/au/ap/4.ts", code.buildStreamUrl(PSStreamType._247, "4", "ts", null))
        // An empty extension gives null instead of a URL ending in a bare dot.
        assertNull(code.buildMediaStreamUrl(PSStreamType.VOD, "3", "", null, null))
        // Koin is stopped before the next `builderFor` starts it again.
        stopKoin()

        val one = builderFor(ConnectionInfoModel(domainUrl = "http://o.test", username = "u", password = "p", loginType = PSLoginType.ONESTREAM))
        val media = MediaInfoModel(playingLinkList = arrayListOf(OSLinkMovieSeriesModel("hd", "http://o.test/hd.mp4")))
        // With media links, the ONESTREAM builder returns the first link as it is. Without media
        // it falls back to the movie path, and a null extension gives null.
        assertEquals("http://o.test/hd.mp4", one.buildMediaStreamUrl(PSStreamType.VOD, "3", "mp4", media, null))
        assertEquals("http://o.test/movie/u/p/3.mp4", one.buildMediaStreamUrl(PSStreamType.VOD, "3", "mp4", null, null))
        assertNull(one.buildMediaStreamUrl(PSStreamType.VOD, "3", null, null, null))
    }
}
