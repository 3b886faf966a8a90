package app.http

import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts a JSON body to the scrapers' backend off the calling thread and hands the answer's text to
 * onSuccess, or the failure's message (HTTP status or exception) to onError.
 */
class RequestLauncher {
    fun launch(
        requestCode: Int,
        urlString: String,
        body: String,
        onSuccess: (String?) -> Unit,
        onError: (String?) -> Unit,
    ) {
        executor.execute {
            try {
                val request = Request.Builder().url(urlString)
                    .post(body.toRequestBody("application/json".toMediaType())).build()
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) onSuccess(response.body?.string())
                    else onError("$requestCode: HTTP ${response.code}")
                }
            } catch (e: Exception) {
                onError(e.message)
            }
        }
    }

    companion object {
        private val client = OkHttpClient()
        private val executor = Executors.newCachedThreadPool()
    }
}
