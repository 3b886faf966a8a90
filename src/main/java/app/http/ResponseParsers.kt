package app.http

import android.util.Log
import com.dorvobex.imdbscrapper.models.CreatedResponse
import com.dorvobex.imdbscrapper.models.SearchMovieModel
import com.dorvobex.imdbscrapper.models.SearchSeriesModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/** The rows of a search answer: its "data" array, or the answer itself when it is an array. */
private fun <T> searchRows(json: String?, type: TypeToken<List<T?>>): List<T?>? {
    val element = JsonParser.parseString(json ?: return null)
    val rows = if (element.isJsonObject) element.asJsonObject.get("data") ?: return null else element
    return Gson().fromJson(rows, type.type)
}

/** Hands the id of a created record to onId (null when the answer holds none). */
class CreatedResponseParser(private val onId: (Int?) -> Unit) : (String?) -> Unit {
    override fun invoke(json: String?) {
        onId(json?.let { Gson().fromJson(it, CreatedResponse::class.java) }?.id)
    }
}

class SearchMovieParser(private val onMovies: (List<SearchMovieModel?>?) -> Unit) : (String?) -> Unit {
    override fun invoke(json: String?) = onMovies(searchRows(json, object : TypeToken<List<SearchMovieModel?>>() {}))
}

class SearchSeriesParser(private val onSeries: (List<SearchSeriesModel?>?) -> Unit) : (String?) -> Unit {
    override fun invoke(json: String?) = onSeries(searchRows(json, object : TypeToken<List<SearchSeriesModel?>>() {}))
}

/** Logs the answers of the create and update calls, which nothing else waits for. */
open class ResponseLogger(private val tag: String) : (String?) -> Unit {
    override fun invoke(message: String?) {
        Log.d(tag, message.toString())
    }
}

object SuccessLogger : ResponseLogger("movie_created")
object ErrorLogger : ResponseLogger("movie_create_error")
object SuccessLoggerB : ResponseLogger("episode_updated")
object ErrorLoggerB : ResponseLogger("episode_update_error")
object SuccessLoggerC : ResponseLogger("movie_updated")
object ErrorLoggerC : ResponseLogger("movie_update_error")
