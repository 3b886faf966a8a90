/*
 * Checks the repository flow builders, response collectors and loaders against MockWebServer and
 * hand-built Retrofit responses. Each test queues canned responses, runs one flow or collector,
 * then inspects either the request the server recorded or the strings a Recorder collected.
 * Retrofit is built without a converter factory, so only raw response bodies are read here.
 */
package app.remote

import android.app.Application
import app.api.ClientApi
import app.api.ConfigApi
import callback.SdkResponseCallback
import callback.SdkResultCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteFlowsTest {

    /**
     * The server starts when the test instance is constructed. JUnit builds one instance per test,
     * so each test gets its own server, which stop() shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).build()

    @After
    fun stop() = server.shutdown()

    /** Records what a callback receives, as "response:..." or "error:...". */
    private class Recorder : SdkResponseCallback, SdkResultCallback, callback.SdkCallback {
        val got = mutableListOf<String>()
        // Each callback becomes a string so a whole sequence can be compared with a single
        // assertEquals.
        override fun onSdkResponse(response: Any?) { got += "response:$response" }
        override fun onSdkError(t: Throwable) { got += "error:${t.message}" }
        override fun onSdkToken(token: String) {}
    }

    @Test
    fun cloudRequestsReachTheServerAsDeclared() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"status":"ok"}"""))
        server.enqueue(MockResponse().setBody("saved"))
        val repository = ApiRepository(retrofit.create(ClientApi::class.java))
        val url = server.url("/favorites").toString()

        // invoke() returns a flow, and single() requires it to emit exactly one response.
        val got = ParamCallLambda(repository, url, mapOf("profile_id" to "7"))().single()
        assertEquals("""{"status":"ok"}""", got.body()!!.string())
        // substringBeforeLast(' ') drops the protocol. For example, "GET /favorites?profile_id=7
        // HTTP/1.1" becomes "GET /favorites?profile_id=7".
        assertEquals("GET /favorites?profile_id=7", server.takeRequest().requestLine.substringBeforeLast(' '))

        // The collector discards the response; only the request is checked, with the map sent as a
        // form-encoded body.
        postRequestFlow(repository, url, mapOf("title" to "News"), FlowCollector { })
        val post = server.takeRequest()
        assertEquals("POST", post.method)
        assertEquals("title=News", post.body.readUtf8())
    }

    @Test
    fun recordingPagesAreFetchedWithPageLimitAndStatus() = runBlocking {
        server.enqueue(MockResponse().setBody("[]"))
        val repository = RecordingRepository(retrofit.create(ConfigApi::class.java))
        var body: String? = null

        // Page, limit and status become query parameters in that order, as the path assertion
        // shows.
        ResponseFlowBuilder(repository, 2, 20, "scheduled").invoke(FlowCollector { body = it.body()!!.string() })

        assertEquals("[]", body)
        assertEquals("/recordings/schedule?page=2&limit=20&status=scheduled", server.takeRequest().path)
    }

    @Test
    fun collectorsPassTheBodyOrTheServersErrorMessage() = runBlocking {
        val recorder = Recorder()
        val handler = CallbackResponseHandlerAlt(this, object : callback.ErrorCallback {
            override suspend fun onSdkError(t: Throwable) = recorder.onSdkError(t)
            override suspend fun onSdkResponse(response: Any?) = recorder.onSdkResponse(response)
        })
        val json = "application/json".toMediaType()

        // A success passes its body text. The 422 error passes only the "message" field of its
        // JSON. A success with a null body becomes the "Null response from API" error.
        handler.emit(Response.success("done".toResponseBody()))
        handler.emit(Response.error<ResponseBody>(422, """{"message":"Invalid pin"}""".toResponseBody(json)))
        ResponseCollector5(this, recorder).emit(Response.success<ResponseBody>(null))

        assertEquals(listOf("response:done", "error:Invalid pin", "error:Null response from API"), recorder.got)
    }

    @Test
    fun sdkCollectorReportsAnErrorStatusThroughOnSdkError() = runBlocking {
        val recorder = Recorder()
        SdkResponseCollectorG(recorder).emit(Response.error<ResponseBody>(404, """{"message":"Not found"}""".toResponseBody("application/json".toMediaType())))
        assertEquals(listOf("error:Not found"), recorder.got)
    }

    @Test
    fun loadersDeliverServerErrorsAndNetworkFailures() = runBlocking {
        // Only one response is queued. The first loader gets the 404, and the server is shut down
        // before the second loader runs, so that request fails at the network level.
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message":"Profile not found"}"""))
        val repository = ApiRepository(retrofit.create(ClientApi::class.java))
        val recorder = Recorder()

        FetchAndCollectFlow(repository, server.url("/profiles?profile_id=3").toString(), recorder).invoke(this)
        // FetchAndCollectFlow sends a DELETE, and the message from its 404 body is what reaches
        // the recorder.
        assertEquals("DELETE", server.takeRequest().method)
        server.shutdown()
        DetailLoader(repository, server.url("/history").toString(), recorder).load(this)

        assertEquals("error:Profile not found", recorder.got[0])
        // Exactly two entries show that each loader reported once. The network failure's text is
        // not fixed, so only its prefix is checked.
        assertEquals(2, recorder.got.size)
        assertTrue(recorder.got[1].startsWith("error:"))
    }

    @Test
    fun parseResponseForwardsOnlyAStringStatus() {
        val recorder = Recorder()

        // A string status "true" forwards the raw JSON, a boolean false becomes an error prefixed
        // "Failure: " plus the message, and unparseable text still ends in an error.
        PsApiRepository.parseResponse(recorder, """{"status":"true","data":[]}""")
        PsApiRepository.parseResponse(recorder, """{"status":false,"message":"Playlist limit reached"}""")
        PsApiRepository.parseResponse(recorder, "<html>")

        assertEquals("response:{\"status\":\"true\",\"data\":[]}", recorder.got[0])
        assertEquals("error:Failure: Playlist limit reached", recorder.got[1])
        assertEquals(3, recorder.got.size)
        assertTrue(recorder.got[2].startsWith("error:"))
    }
}
