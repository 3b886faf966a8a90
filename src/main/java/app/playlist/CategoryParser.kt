/*
 * Turns a raw JSON category response into CategoryModel objects for one connection and stream
 * type, accepting either a bare array or an object whose "content" field holds the array. Each
 * entry gets its array position, id and name, then country fields from two lookups in the cached
 * country list, first by name alias and then by category id. The hidden and parentalControl flags
 * come from exact name matches against the two supplied lists. Any failure, wrong input type or
 * unexpected JSON shape yields null instead of a partial list.
 */
package app.playlist

import app.api.JsonFields
import app.api.findCountryByAlias
import app.api.findCountryByCategoryId
import prefs.ConfigCache
import com.google.gson.JsonParser
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parses categories for the given [streamType] from [o], which is either a JSON
 * array or a JSON object holding a "content" array.
 * Sets the country fields by looking up the country list, and marks
 * hidden/parentalControl based on the supplied lists. Returns null when [o]
 * is not a string or parsing fails.
 */
fun parseCategories(
    o: Any?,
    streamType: PSStreamType,
    connectionId: Long,
    lockCategory: List<String>,
    hiddenCategory: List<String>,
): java.util.ArrayList<CategoryModel>? {
    // Null or any non-String input returns null before parsing starts.
    val json = o as? String ?: return null
    val categories = java.util.ArrayList<CategoryModel>()
    try {
        val countriesList = ConfigCache.countries()
        // The Gson parse only detects the JSON shape; org.json then parses the same string again
        // to read the entries.
        val jsonEl = JsonParser().parse(json)
        if (jsonEl.isJsonObject) {
            // When the object has no "content" array, the let is skipped and the elvis returns
            // null from the whole function, not an empty list.
            JSONObject(json).optJSONArray("content")?.let { jsonArray ->
                for (i in 0 until jsonArray.length()) {
                    val categoryJson = jsonArray.getJSONObject(i)
                    val categoryModel = CategoryModel()
                    categoryModel.connectionId = connectionId
                    // categoryIndex is the 0-based position in the response, so the first entry
                    // gets 0.
                    categoryModel.categoryIndex = i
                    categoryModel.categoryId = JsonFields.stringField(categoryJson, "category_id")
                    categoryModel.categoryName = JsonFields.stringField(categoryJson, "category_name")
                    categoryModel.streamType = streamType
                    val countryByName =
                        countriesList.findCountryByAlias(categoryModel.categoryName!!)
                    categoryModel.countryName = countryByName.country_name
                    categoryModel.countryCode = countryByName.country_code
                    categoryModel.categoryImage = countryByName.category_image
                    categoryModel.countryIndex = countryByName.country_index
                    val countryByCategoryId =
                        countriesList.findCountryByCategoryId(categoryModel.categoryId!!)
                    categoryModel.countryNameByCatId = countryByCategoryId.country_name
                    categoryModel.countryCodeByCatId = countryByCategoryId.country_code
                    // For categoryImage and countryIndex the id-based lookup overwrites the
                    // name-based values, while name and code are kept in separate fields for each
                    // lookup.
                    categoryModel.categoryImage = countryByCategoryId.category_image
                    categoryModel.countryIndex = countryByCategoryId.country_index
                    // Matching is exact and case-sensitive on the name, not the id: with
                    // hiddenCategory ["Sports"], "Sports" is hidden and "sports" is not.
                    categoryModel.hidden = hiddenCategory.any { c -> c == categoryModel.categoryName }
                    categoryModel.parentalControl = lockCategory.any { c -> c == categoryModel.categoryName }
                    categories.add(categoryModel)
                }
            } ?: return null
        } else if (jsonEl.isJsonArray) {
            // Fills each model field for field like the object branch, so a change to one branch
            // must be repeated in the other.
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()) {
                val categoryJson = jsonArray.getJSONObject(i)
                val categoryModel = CategoryModel()
                categoryModel.connectionId = connectionId
                categoryModel.categoryIndex = i
                categoryModel.categoryId = JsonFields.stringField(categoryJson, "category_id")
                categoryModel.categoryName = JsonFields.stringField(categoryJson, "category_name")
                categoryModel.streamType = streamType
                val countryByName =
                    countriesList.findCountryByAlias(categoryModel.categoryName!!)
                categoryModel.countryName = countryByName.country_name
                categoryModel.countryCode = countryByName.country_code
                categoryModel.categoryImage = countryByName.category_image
                categoryModel.countryIndex = countryByName.country_index
                val countryByCategoryId =
                    countriesList.findCountryByCategoryId(categoryModel.categoryId!!)
                categoryModel.countryNameByCatId = countryByCategoryId.country_name
                categoryModel.countryCodeByCatId = countryByCategoryId.country_code
                categoryModel.categoryImage = countryByCategoryId.category_image
                categoryModel.countryIndex = countryByCategoryId.country_index
                categoryModel.hidden = hiddenCategory.any { c -> c == categoryModel.categoryName }
                categoryModel.parentalControl = lockCategory.any { c -> c == categoryModel.categoryName }
                categories.add(categoryModel)
            }
        } else {
            // JSON primitives and JSON null are neither object nor array and give null.
            return null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Entries parsed before the failure are discarded.
        return null
    }
    return categories
}
