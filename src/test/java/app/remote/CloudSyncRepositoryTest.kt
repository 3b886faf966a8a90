/*
 * Runs ApiRepository end to end against the Python backend stub, which the StubBackend class rule
 * starts once for the whole class: registration, login, profiles, parental controls, subtitles and
 * AI search. Every repository call answers asynchronously through one shared callback that pushes
 * results onto a blocking queue. next() takes them off in order, so each call needs exactly one
 * next() before the following call. Login stores the media token in ConfigCache preferences, and
 * the OkHttp interceptor adds that token to every request.
 */
package app.remote

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.api.ApiEndpoints
import app.api.ClientApi
import callback.SdkResponseCallback
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.ai.AIResponseModel
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parsing.ResponseUtils
import prefs.ConfigCache
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The cloud-sync repositories against the stub backend (stubs/backend/backend.py). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudSyncRepositoryTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StubBackend()
        private val port get() = backend.base.substringAfterLast(':').trimEnd('/')
    }

    /** What the callbacks receive, in order; failures as "error:<message>". */
    private val got = LinkedBlockingQueue<Any>()
    private val callback = object : SdkResponseCallback {
        // A null response is queued as the string "null" because LinkedBlockingQueue rejects null
        // elements.
        override fun onSdkResponse(response: Any?) { got += response ?: "null" }
        override fun onSdkError(t: Throwable) { got += "error:${t.message}" }
    }
    /**
     * Waits up to ten seconds for the next callback result and throws IllegalStateException if
     * none arrives, so a hung call fails the test instead of blocking it.
     */
    private fun next(): Any = got.poll(10, TimeUnit.SECONDS) ?: error("no answer")

    private fun <T> api(type: Class<T>, base: String): T {
        // Signed-in calls carry the media token the login stored (as the SDK's HTTP client does).
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = ConfigCache.pref.getString("PS_KEY_MEDIA_M_ACCESS_TOKEN", "")
            // The token is read on every request, so calls made after login carry the token that
            // login stored.
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(GsonConverterFactory.create())
            .build().create(type)
    }

    @Before
    fun prefs() {
        // Before each test, points ConfigCache at a Robolectric SharedPreferences file so that the
        // repository's token and profile writes have a store.
        ConfigCache.pref = RuntimeEnvironment.getApplication().getSharedPreferences("ps", 0)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
    }

    @Test
    fun mediaProfilesRegisterLogInCreateChangeAndList() {
        val url = "http://127.0.0.1:$port/media/"
        val repository = ApiRepository(api(ClientApi::class.java, url))

        repository.registerUser(url, "ann", "secret", callback)
        assertEquals("User registered", ResponseUtils.parseResponse(next() as String))
        repository.loginUser(url, "ann", "wrong", callback)
        assertTrue(next().toString().startsWith("error:"))
        repository.loginUser(url, "ann", "secret", callback)
        // A successful login answers with the token itself, which must equal the value saved under
        // the media access token key.
        assertEquals(next(), ConfigCache.pref.getString("PS_KEY_MEDIA_M_ACCESS_TOKEN", null))

        repository.createDefaultProfile(url, "pl1", "tv-1", callback)
        val profile = next() as UserProfileModel
        assertEquals("Default", profile.profileName)
        val id = profile.profileId!!
        // The pin becomes 1234 here, so the accessProfile call below with 0000 is refused with the
        // server's "Invalid pin" message.
        repository.changeProfilePin(url, 0, id, "1234", callback)
        assertEquals("Profile updated", ResponseUtils.parseResponse(next() as String))
        repository.accessProfile(url, id, "0000", callback)
        assertEquals("error:Invalid pin", next())
        repository.renameProfile(url, 0, id, "Kids", callback)
        assertEquals("Profile renamed", ResponseUtils.parseResponse(next() as String))

        // Listing after the rename must show the single profile carrying both the new name and the
        // pin set above.
        repository.obtainCloudSyncProfilesData(ApiEndpoints.profileListUrl(url), callback)
        val listed = (next() as List<*>).map { it as UserProfileModel }
        assertEquals(listOf("Kids" to "1234"), listed.map { it.profileName to it.pin })
    }

    @Test
    fun parentalControlsOfTheActiveProfileAreAddedUpdatedAndListed() {
        val url = "http://127.0.0.1:$port/media/"
        val repository = ApiRepository(api(ClientApi::class.java, url))
        repository.registerUser(url, "bob", "secret", callback)
        next()
        repository.loginUser(url, "bob", "secret", callback)
        next()
        repository.createDefaultProfile(url, "pl2", "tv-2", callback)
        // The created profile is stored as ConfigCache.userProfileModel, and the added control is
        // then expected to carry this profile's id.
        ConfigCache.userProfileModel = next() as UserProfileModel
        val profileId = ConfigCache.userProfileModel!!.profileId!!

        repository.addParentalControl(url, UpdateParentalControl(PSContentType.MOVIE, "42", "http://x/42.mp4", "Horror", lock = true), callback)
        val added = next() as ParentalControlModel
        assertEquals(listOf(profileId, "42", "Horror", true), listOf(added.profile_id, added.category_id, added.category_title, added.lock))
        // Updates by the control_id that the add returned. The list below then holds one entry
        // with lock false and hide true, so the update replaced the control rather than adding a
        // second one.
        repository.updateParentalControl(url, UpdateParentalControl(PSContentType.MOVIE, "42", "http://x/42.mp4", "Horror", lock = false, hide = true), added.control_id!!, callback)
        assertEquals(true, (next() as ParentalControlModel).hide)

        repository.fetchAllParentalControl(url, profileId, callback)
        val listed = (next() as List<*>).map { it as ParentalControlModel }
        assertEquals(listOf(false to true), listed.map { it.lock to it.hide })
    }

    @Test
    fun subtitlesAndAiSearchFindContent() {
        val base = "http://127.0.0.1:$port/"
        val repository = ApiRepository(api(ClientApi::class.java, base))

        // The subtitle and AI paths sit at the stub's root, so this repository is built on the
        // base URL instead of /media/.
        repository.getSubtitleListFromOpenSubtitles("${base}opensubtitles/search/imdbid-0000550/sublanguageid-fre", callback)
        val found = (next() as List<*>).map { it as OpenSubtitleItem }
        assertEquals(listOf("French"), found.map { it.languageName })

        // Reads the subtitle file synchronously from the returned stream, not through the
        // callback.
        val text = repository.getInputStreamFromOpenSubtitles(found[0], "550")!!.bufferedReader().readText()
        assertTrue(text, text.contains("On y va ce soir."))

        repository.fetchAiContentApi("${base}ai/api.php", "comedy", callback)
        val ai = next() as AIResponseModel
        assertEquals(listOf("tt0000013"), ai.data!!.data!!.map { it.imdb_id })
    }
}
