/*
 * ApiEndpoints is checked for the URLs and multipart forms it builds, and for how its error-body
 * extensions pick SDK exceptions. Player API URLs are the base plus `/player_api.php`, then
 * username, password, an action chosen by stream type, and an id parameter whose name also depends
 * on that type.
 */
package app.api

import android.app.Application
import app.api.ApiEndpoints.toApiException
import app.api.ApiEndpoints.toUnauthorizedException
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexception.UnAuthorizedException
import com.dorvobex.purplesdk.sdkexception.UnknownException
import com.dorvobex.purplesdk.sdknums.PSStreamType
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiEndpointsTest {

    @Test
    fun playerApiUrlsCarryCredentialsThenActionAndIdLabel() {
        // For SERIES the action is `get_series_info` with `series_id`, and for VOD it is
        // `get_vod_info` with `vod_id`.
        assertEquals(
            "http://p.test/player_api.php?username=u&password=p&action=get_series_info&series_id=7",
            ApiEndpoints.streamActionUrl("http://p.test", "u", "p", PSStreamType.SERIES, "7")
        )
        assertEquals(
            "http://p.test/player_api.php?username=u&password=p&action=get_vod_info&vod_id=9",
            ApiEndpoints.streamActionUrl("http://p.test", "u", "p", PSStreamType.VOD, "9")
        )
        // A trailing slash on the base URL must not lead to a doubled slash before `profiles`.
        assertEquals("http://c.test/profiles/42/change_pin", ApiEndpoints.changePinUrl("http://c.test/", "42"))
    }

    @Test
    fun credentialsWithAmpersandOrPlusKeepTheirValueInTheUrl() {
        // OkHttp's `queryParameter` decodes the value. "a&b+c" comes back intact only if `&` and
        // `+` were percent-encoded; otherwise `&` would split the parameter and `+` could be read
        // as a space.
        val url = ApiEndpoints.authenticatedPlayerApiUrl("http://p.test", "u", "a&b+c").toHttpUrl()
        assertEquals("a&b+c", url.queryParameter("password"))
    }

    @Test
    fun streamActionFormHoldsTheSameFieldsAsTheUrl() {
        // The argument order here is type, id, user, password, which differs from the URL
        // builders.
        val form = ApiEndpoints.streamActionForm(PSStreamType.CATCHUP, "5", "u", "p")
        val text = Buffer().also { form.writeTo(it) }.readUtf8()
        assertEquals("multipart/form-data; boundary=${form.boundary}", form.contentType().toString())
        for (field in listOf("username" to "u", "password" to "p", "action" to PSStreamType.CATCHUP.info, "stream_id" to "5")) {
            // Every field is expected as its own part, named after the field, with a
            // Content-Length equal to the value's length, a blank line, then the value.
            assertTrue(field.toString(), text.contains("name=\"${field.first}\"\r\nContent-Length: ${field.second.length}\r\n\r\n${field.second}\r\n"))
        }
    }

    @Test
    fun errorBodiesMapToExceptionsInKeyOrder() {
        fun body(json: String) = json.toResponseBody(null)
        // An `errors` object wins over `message`, and the first message of the first field becomes
        // the exception text.
        val fieldError = body("""{"errors":{"email":["taken"]},"message":"ignored"}""").toApiException()
        assertTrue(fieldError is CustomException)
        assertEquals("taken", fieldError.message)

        // When `message` is itself an object, each field name is capitalised and written as
        // "Field: text" followed by a newline.
        val structured = body("""{"message":{"pin":["too short"]}}""").toUnauthorizedException()
        assertTrue(structured is UnAuthorizedException)
        assertEquals("Pin: too short\n", structured.message)

        // The same plain `msg` body gives UnAuthorizedException from one mapper and
        // CustomException from the other.
        assertTrue(body("""{"msg":"expired"}""").toUnauthorizedException() is UnAuthorizedException)
        assertTrue(body("""{"msg":"expired"}""").toApiException() is CustomException)
        // An empty error list and a body that is not JSON both fall through to UnknownException.
        assertTrue(body("""{"errors":{"email":[]}}""").toApiException() is UnknownException)
        assertTrue(body("not json").toApiException() is UnknownException)
    }
}
