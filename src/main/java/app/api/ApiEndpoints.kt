/*
 * Builds request URLs and multipart form bodies for a backend and a player_api.php endpoint, and
 * turns error response bodies into exceptions. Each builder only assembles strings or form parts
 * from a caller-supplied base url, path segments and query parameters; nothing is sent and no
 * state is kept between calls. Paths fall into two families: bare segments appended straight after
 * the base, and segments under "/play/b2c/v1/" that usually carry a token query parameter. Player
 * API URLs start from authenticatedPlayerApiUrl, which streamActionUrl and actionUrl extend with
 * more parameters. The two ResponseBody extensions share one parsing order and differ only in
 * which exception class some branches return.
 */
package app.api

import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexception.UnAuthorizedException
import com.dorvobex.purplesdk.sdkexception.UnknownException
import com.dorvobex.purplesdk.sdknums.PSStreamType

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.json.JSONObject

import java.net.URLEncoder

/**
 * Stateless holder; every member derives its result only from its arguments and the response body
 * it is called on, so calls need no particular order.
 */
object ApiEndpoints {


    /**
     * Bare segments like this one are appended with no separator, so url must already end in '/':
     * base "X/" gives "X/login".
     */
    fun loginUrl(url: String): String =
        "%s%s".format(url, "login")

    /**
     * This family's segment starts with '/', so url is expected without a trailing slash: "X"
     * gives "X/play/b2c/v1/auth", while "X/" would give a double slash.
     */
    fun authUrl(url: String): String =
        "%s%s%s".format(url, "/play/b2c/v1/", "auth")

    fun signInUrl(url: String): String =
        "%s%s".format(url, "login")

    fun createAccountUrl(url: String): String =
        "%s%s".format(url, "register")

    fun registerUrl(url: String): String =
        "%s%s".format(url, "register")

    fun userInfoUrl(url: String, token: String): String =
        "%s%s%s?token=%s".format(url, "/play/b2c/v1/", "user-info", token)

    /**
     * streamType becomes a path segment: token "t" and type "live" give
     * "X/play/b2c/v1/categories/live?token=t".
     */
    fun categoriesUrl(url: String, token: String, streamType: String): String =
        "%s%s%s/%s?token=%s".format(url, "/play/b2c/v1/", "categories", streamType, token)

    fun contentUrl(url: String, token: String, streamType: String): String =
        "%s%s%s/%s?token=%s".format(url, "/play/b2c/v1/", "content", streamType, token)

    /**
     * Appends action and an id parameter to the authenticated player API URL, with the action
     * taken from psStreamType.info and the id name from the mapping below; un "u", pwd "p", SERIES
     * and id "42" give "X/player_api.php?username=u&password=p&action=<info>&series_id=42".
     */
    fun streamActionUrl(url: String, un: String, pwd: String, psStreamType: PSStreamType, streamId: String): String {
        val baseUrl: String = authenticatedPlayerApiUrl(url, un, pwd)
        val action: String = psStreamType.info

        // Only SERIES and CATCHUP have their own id names; every other stream type is sent as
        // vod_id. streamActionForm repeats this mapping, so both must change together.
        val idLabel: String = when (psStreamType) {
            PSStreamType.SERIES -> "series_id"
            PSStreamType.CATCHUP -> "stream_id"
            else -> "vod_id"
        }

        // Joins with '&' because authenticatedPlayerApiUrl has already opened the query string
        // with '?'.
        return "%s&%s=%s&%s=%s".format(baseUrl, "action", action, idLabel, streamId)
    }

    /**
     * Returns a form body, not a string: a single part is_code=true.
     */
    fun codeUrl(): MultipartBody {
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("is_code", "true")
            .build()
    }

    /**
     * Form-body counterpart of streamActionUrl: the same username, password, action and id
     * parameters travel as multipart parts instead of in the query string, so they are not
     * URL-encoded here.
     */
    fun streamActionForm(psStreamType: PSStreamType, streamId: String, username: String, password: String): MultipartBody {
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("username", username)
            .addFormDataPart("password", password)
            .addFormDataPart("action", psStreamType.info)

        val idLabel: String = when (psStreamType) {
            PSStreamType.SERIES -> "series_id"
            PSStreamType.CATCHUP -> "stream_id"
            else -> "vod_id"
        }

        return builder.addFormDataPart(idLabel, streamId).build()
    }

    fun loginCredentialsForm(un: String, pwd: String): MultipartBody {
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("username", un)
            .addFormDataPart("password", pwd)
            .build()
    }

    /**
     * Unlike authenticatedPlayerApiUrl, adds no query string, so credentials have to reach the
     * server some other way, such as a form from loginCredentialsForm.
     */
    fun playerApiUrl(url: String): String {
        return "%s%s".format(url, "/player_api.php")
    }

    fun forgotPasswordUrl(url: String): String = "%s%s".format(url, "forgot-password")

    fun deleteAccountUrl(url: String): String = "%s%s".format(url, "delete-account")

    /**
     * profileId is spliced between path segments: id "7" gives "X/profiles/7/change_pin".
     */
    fun changePinUrl(url: String, profileId: String): String {
        return "%s%s%s/change_pin".format(url, "profiles/", profileId)
    }

    /**
     * Here the id is a query parameter instead of a path segment:
     * "X/profiles/delete?profile_id=7".
     */
    fun deleteProfileUrl(url: String, profileId: String): String =
        "%s%s%s".format(url, "profiles/delete?profile_id=", profileId)

    fun changeProfileImageUrl(url: String, profileId: String): String =
        "%s%s%s/change_profile_image".format(url, "profiles/", profileId)

    fun defaultProfileUrl(url: String): String = "%s%s".format(url, "profiles/default")

    fun renameProfileUrl(url: String): String = "%s%s/rename".format(url, "profiles")

    fun profileListUrl(url: String): String = "%s%s".format(url, "profiles")



    fun deviceActiveUrl(url: String): String {
        return "%s%s".format(url, "device-active")
    }

    fun addDeviceUrl(url: String): String {
        return "%s%s".format(url, "add-device")
    }

    /**
     * The playlistId argument is sent under the query name device_id.
     */
    fun deleteDeviceUrl(url: String, playlistId: String): String {
        return "%s%s%s".format(url, "delete-device?device_id=", playlistId)
    }

    fun changeParentalPinUrl(url: String, profileId: String): String {
        return "%s%s%s/change_parental_pin".format(url, "profiles/", profileId)
    }

    fun resetPasswordUrl(url: String): String = "%s%s".format(url, "reset-password")
    fun profilesUrl(url: String): String = "%s%s".format(url, "profiles")
    /**
     * profilesUrl and profileListUrl both build the bare "profiles" path; this variant selects one
     * profile through ?profile_id=.
     */
    fun profileUrl(url: String, profileId: String): String = "%s%s%s".format(url, "profiles?profile_id=", profileId)
    /**
     * Same shape as changePinUrl with the trailing segment passed as an argument:
     * "X/profiles/7/access".
     */
    fun profileAccessUrl(url: String, profileId: String): String =
        "%sprofiles/%s/%s".format(url, profileId, "access")

    fun profileParentalControlUrl(url: String, profileId: String): String =
        "%s%s%s".format(url, "parental_control?profile_id=", profileId)

    fun parentalControlUrl(url: String): String = "%s%s".format(url, "parental_control")

    fun parentalControlUpdateUrl(url: String): String = "%s%s".format(url, "parental_control/update")

    fun changePasswordUrl(url: String): String = "%s%s".format(url, "change-password")
    fun deletePlaylistUrl(url: String, playlistId: String): String =
        "%s%s%s".format(url, "delete-playlist?playlist_id=", playlistId)

    fun getPlanUrl(url: String): String = "%s%s".format(url, "get-plan")
    fun getDeviceUrl(url: String): String = "%s%s".format(url, "get-device")
    fun getPlaylistsUrl(url: String): String = "%s%s".format(url, "get-playlists")
    fun addPlaylistsUrl(url: String): String = "%s%s".format(url, "add-playlists")

    /**
     * The username and password are URL-encoded; the base url is inserted as given.
     */
    fun authenticatedPlayerApiUrl(url: String, un: String, pwd: String): String {
        // Example: un "a b" and pwd "p&q" give "X/player_api.php?username=a+b&password=p%26q";
        // URLEncoder turns spaces into '+' and escapes '&' so a credential cannot split the query.
        return "%s%s?%s=%s&%s=%s".format(
            url, "/player_api.php", "username", URLEncoder.encode(un, "UTF-8"),
            "password", URLEncoder.encode(pwd, "UTF-8")
        )
    }
    /**
     * page and perPage default to 1 and 100, and only actorName is encoded: "Tom Hanks" with type
     * "movie" and token "t" gives
     * "X/play/b2c/v1/content/movie?search=Tom+Hanks&page=1&per_page=100&token=t".
     */
    fun searchUrl(
        url: String, token: String, streamType: String, actorName: String, page: Int = 1, perPage: Int = 100
    ): String {
        return "%s%s%s/%s?search=%s&page=%d&per_page=%d&token=%s".format(
            url, "/play/b2c/v1/", "content", streamType, URLEncoder.encode(actorName, "UTF-8"), page, perPage, token
        )
    }
    /**
     * Like streamActionUrl but with a caller-chosen action and no id parameter.
     */
    fun actionUrl(url: String, un: String, pwd: String, action: String): String {
        var fullUrl = authenticatedPlayerApiUrl(url, un, pwd)
        fullUrl = "%s&%s=%s".format(fullUrl, "action", action)
        return fullUrl
    }

    /**
     * Same path as contentUrl with streamId as one more segment:
     * "X/play/b2c/v1/content/live/99?token=t".
     */
    fun streamContentUrl(
        url: String,
        token: String,
        streamType: String,
        streamId: String
    ): String {
        return "%s%s%s/%s/%s?token=%s".format(
            url,
            "/play/b2c/v1/",
            "content",
            streamType,
            streamId,
            token
        )
    }

    fun favoritesUrl(url: String): String = "%s%s".format(url, "favorites")

    /**
     * No path is added, so url must be the complete endpoint; the query is encoded, so "a b"
     * becomes "?q=a+b".
     */
    fun aiSearchUrl(url: String, aiQuery: String): String =
        "%s?q=%s".format(url, URLEncoder.encode(aiQuery, "UTF-8"))


    /**
     * Like aiSearchUrl, url is the full endpoint; this opens the query with '?', so url must not
     * already contain one.
     */
    fun userIdPinUrl(url: String, id: String, pin: String): String =
        "%s?%s=%s&%s=%s".format(url, "userid", id, "pwd", pin)



    /**
     * Both favorites lookups use the same "favorites" path and differ only in the query parameter
     * name; the history builders below follow the same pattern.
     */
    fun profileFavoritesUrl(url: String, profileId: String): String = "%s%s?profile_id=%s".format(url, "favorites", profileId)
    fun favoriteItemUrl(url: String, favouriteId: String): String = "%s%s?favorite_id=%s".format(url, "favorites", favouriteId)
    fun addBulkFavoritesUrl(url: String): String = "%s%s".format(url, "add_bulk_favorites")
    fun deleteBulkFavoritesUrl(url: String): String = "%s%s".format(url, "delete_bulk_favorites")



    fun profileHistoryUrl(url: String, profileId: String): String = "%s%s%s".format(url, "history?profile_id=", profileId)
    fun historyUrl(url: String): String = "%s%s".format(url, "history")
    fun historyItemUrl(url: String, historyId: String): String = "%s%s%s".format(url, "history?history_id=", historyId)
    fun xmlEpgUrl(url: String, token: String): String {
        return "%s%s%s?token=%s".format(url, "/play/b2c/v1/", "xml-epg", token)
    }



    // Parses an error response body; structured "message"/"msg"/"error" objects and "msg" strings become UnAuthorizedException.
    fun ResponseBody.toUnauthorizedException(): Exception {
        // Any failure while reading or parsing, such as a body that is not JSON or a value read as
        // an array that is not one, lands in the catch and yields UnknownException.
        return try {
            // string() reads the whole body and closes it, so this can run only once per response
            // and not after the body was consumed elsewhere.
            val body = this.string() ?: return UnknownException()
            val jsonObj = JSONObject(body)

            // Top-level keys are tried in a fixed order (errors, message, msg, error) and only the
            // first present is read; a body with both errors and message never looks at message.
            if (jsonObj.has("errors")) {
                val errors = jsonObj.getJSONObject("errors")
                // Only the first listed field found is inspected, and only its first entry is
                // returned. If that field's array is empty, later fields are not tried and control
                // falls through to UnknownException, e.g. {"errors":{"email":[],"password":["x"]}}
                // yields UnknownException.
                when {
                    errors.has("email") ->
                        errors.getJSONArray("email").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("new_password") ->
                        errors.getJSONArray("new_password").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("device_title") ->
                        errors.getJSONArray("device_title").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("playlist_id") ->
                        errors.getJSONArray("playlist_id").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("username") ->
                        errors.getJSONArray("username").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("password") ->
                        errors.getJSONArray("password").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("dns") ->
                        errors.getJSONArray("dns").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("dns_id") ->
                        errors.getJSONArray("dns_id").let { if (it.length() > 0) return CustomException(it.getString(0)) }
                }

            } else if (jsonObj.has("message")) {
                // jsonObj[...] is JSONObject.get, so the value's runtime type picks the branch; a
                // number, array or JSON null ends in UnknownException.
                val messageObj = jsonObj["message"]
                return when (messageObj) {
                    is String -> CustomException(messageObj)
                    is JSONObject -> {
                        val builder = StringBuilder()
                        // Every key must map to an array of strings; each entry becomes one line
                        // with the key's first letter capitalised, so {"email":["taken"]} gives
                        // "Email: taken\n" with the trailing newline kept. An empty object gives
                        // an empty message.
                        messageObj.keys().forEach { key ->
                            messageObj.getJSONArray(key).let {
                                for (i in 0 until it.length()) {
                                    builder.append("${key.replaceFirstChar(Char::titlecase)}: ${it.getString(i)}\n")
                                }
                            }
                        }
                        UnAuthorizedException(builder.toString())
                    }

                    else -> UnknownException()
                }
            } else if (jsonObj.has("msg")) {
                val messageObj = jsonObj["msg"]
                return when (messageObj) {
                    is String -> UnAuthorizedException(messageObj)
                    is JSONObject -> {
                        val builder = StringBuilder()
                        messageObj.keys().forEach { key ->
                            messageObj.getJSONArray(key).let {
                                for (i in 0 until it.length()) {
                                    builder.append("${key.replaceFirstChar(Char::titlecase)}: ${it.getString(i)}\n")
                                }
                            }
                        }
                        UnAuthorizedException(builder.toString())
                    }

                    else -> UnknownException()
                }
            } else if (jsonObj.has("error")) {
                val errorObj = jsonObj["error"]
                return when (errorObj) {
                    is String -> CustomException(errorObj)
                    is JSONObject -> {
                        val builder = StringBuilder()
                        errorObj.keys().forEach { key ->
                            errorObj.getJSONArray(key).let {
                                for (i in 0 until it.length()) {
                                    builder.append("${key.replaceFirstChar(Char::titlecase)}: ${it.getString(i)}\n")
                                }
                            }
                        }
                        UnAuthorizedException(builder.toString())
                    }

                    else -> UnknownException()
                }
            }

            // Reached when an errors object has none of the listed fields, when the matched
            // field's array is empty, or when none of the four top-level keys exists.
            UnknownException()
        } catch (e: Exception) {
            // The caught exception is dropped; callers only ever see UnknownException for read or
            // parse failures.
            UnknownException()
        }
    }

    // Parses an error response body into a CustomException carrying the server's message.
    fun ResponseBody.toApiException(): Exception {
        // Mirrors toUnauthorizedException step for step, including key order, the first-match rule
        // for errors and the catch-all, but every branch that yields a message returns
        // CustomException.
        return try {
            val body = this.string() ?: return UnknownException()
            val jsonObj = JSONObject(body)

            // As in toUnauthorizedException, an empty array for the first matched field skips the
            // remaining fields and ends in UnknownException.
            if (jsonObj.has("errors")) {
                val errors = jsonObj.getJSONObject("errors")
                when {
                    errors.has("email") ->
                        errors.getJSONArray("email").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("new_password") ->
                        errors.getJSONArray("new_password").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("device_title") ->
                        errors.getJSONArray("device_title").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("playlist_id") ->
                        errors.getJSONArray("playlist_id").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("username") ->
                        errors.getJSONArray("username").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("password") ->
                        errors.getJSONArray("password").let { if (it.length() > 0) return CustomException(it.getString(0)) }

                    errors.has("dns") ->
                        errors.getJSONArray("dns").let { if (it.length() > 0) return CustomException(it.getString(0)) }
                    errors.has("dns_id") ->
                        errors.getJSONArray("dns_id").let { if (it.length() > 0) return CustomException(it.getString(0)) }
                }

            } else if (jsonObj.has("message")) {
                val messageObj = jsonObj["message"]
                return when (messageObj) {
                    is String -> CustomException(messageObj)
                    is JSONObject -> {
                        val builder = StringBuilder()
                        messageObj.keys().forEach { key ->
                            messageObj.getJSONArray(key).let {
                                for (i in 0 until it.length()) {
                                    builder.append("${key.replaceFirstChar(Char::titlecase)}: ${it.getString(i)}\n")
                                }
                            }
                        }
                        // Multi-line text built as in toUnauthorizedException, e.g.
                        // {"message":{"name":["required"]}} gives "Name: required\n".
                        CustomException(builder.toString())
                    }

                    else -> UnknownException()
                }
            } else if (jsonObj.has("msg")) {
                val messageObj = jsonObj["msg"]
                return when (messageObj) {
                    is String -> CustomException(messageObj)
                    is JSONObject -> {
                        val builder = StringBuilder()
                        messageObj.keys().forEach { key ->
                            messageObj.getJSONArray(key).let {
                                for (i in 0 until it.length()) {
                                    builder.append("${key.replaceFirstChar(Char::titlecase)}: ${it.getString(i)}\n")
                                }
                            }
                        }
                        CustomException(builder.toString())
                    }

                    else -> UnknownException()
                }
            } else if (jsonObj.has("error")) {

                val errorObj = jsonObj["error"]
                return when (errorObj) {
                    is String -> CustomException(errorObj)
                    is JSONObject -> {
                        val builder = StringBuilder()
                        errorObj.keys().forEach { key ->
                            errorObj.getJSONArray(key).let {
                                for (i in 0 until it.length()) {
                                    builder.append("${key.replaceFirstChar(Char::titlecase)}: ${it.getString(i)}\n")
                                }
                            }
                        }
                        CustomException(builder.toString())
                    }

                    else -> UnknownException()
                }
            }

            // Same fall-through cases as the other extension: no recognised top-level key, or an
            // errors object that produced no message.
            UnknownException()
        } catch (e: Exception) {
            UnknownException()
        }
    }


}
