/*
 * Parses a series response into SeriesModel objects for the session's current connection.
 * ONESTREAM responses are read from the "content" array, and other login types from a top-level
 * array. Each series gets a category id and a category name resolved from the stored series
 * categories. The finished list, or null on any failure, is passed to the callback on the main
 * thread.
 */
package app.playlist

import app.api.firstElementString
import app.api.toSeriesModel
import app.api.TextUtils2
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.models.Category
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject

class SeriesLoader(
    private val session: PurpleSyncManager,
    private val loginType: PSLoginType,
    private val json: String,
    private val callback: (ArrayList<SeriesModel>?) -> Unit,
) {
    suspend fun load() {
        val SeriesList = ArrayList<SeriesModel>()
        try {
            val uid = session.psData.connectionInfoModel.uid
            // Loads the series categories for this connection and profile (0 without a profile),
            // used only to resolve names; a null result becomes empty, so every series then ends
            // up "Uncategorized".
            val categories: List<Category> = session.psDatabase.categoryDao()
                .queryCategoriesByStreamType(uid, session.psData.userProfileModel?.uid ?: 0, PSStreamType.SERIES, false, "DEFAULT", false) as List<Category>?
                ?: emptyList()
            val arr: Array<SeriesModelDummy> =
                if (loginType == PSLoginType.ONESTREAM) {
                    val contentJson = JSONObject(json).optJSONArray("content")
                    // Without a "content" array the empty string is passed, which Jackson rejects,
                    // so the catch delivers null.
                    ObjectMapper().readValue(contentJson?.toString() ?: "", Array<SeriesModelDummy>::class.java)!!
                } else {
                    ObjectMapper().readValue(json.toByteArray(), Array<SeriesModelDummy>::class.java)
                }
            arr.forEach { res ->
                val series = res.toSeriesModel(loginType)
                var categoryId: String? = null
                val catsO = res.categories
                // For ONESTREAM with a non-empty categories list the first element wins, for
                // example ["12","40"] gives "12"; otherwise category_id is used.
                categoryId =
                    if (loginType == PSLoginType.ONESTREAM && TextUtils2.toJsonArray(catsO).length() > 0) {
                        when (catsO) {
                            is java.util.ArrayList<*> -> catsO.firstElementString()
                            else -> res.category_id.toString()
                        }
                    } else res.category_id.toString()
                // The lookup runs before the "0" default below, so a missing id never matches a
                // stored category with id "0".
                val category = categories.firstOrNull { it.categoryId == categoryId }
                if (categoryId.isNullOrEmpty()) categoryId = "0"
                series.categoryId = categoryId
                series.categoryName = category?.categoryName ?: "Uncategorized"
                series.connectionId = uid
                SeriesList.add(series)
            }
            // The whole list is delivered in one callback only after every entry has been
            // converted.
            launchOnMain { callback(SeriesList) }
        } catch (e: Exception) {
            e.printStackTrace()
            launchOnMain { callback(null) }
        }
    }
}
