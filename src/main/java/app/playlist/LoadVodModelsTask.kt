/*
 * Parses a JSON VOD list into VodModel entities, tags each one with a category and the current
 * connection, and posts the list to launchOnMain with the callback. Categories come from the
 * category DAO for the active connection and profile, and each parsed item is matched to one of
 * them by id. ONESTREAM logins read the array from a content field and may take the category from
 * a categories list. Other logins parse the whole text as an array. Any exception posts an
 * empty-list invoker instead.
 */
package app.playlist

import app.api.firstElementString
import app.api.toVodModel
import app.api.TextUtils2
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.VodModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.models.Category
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

class LoadVodModelsTask(
    private val manager: PurpleSyncManager,
    private val loginType: PSLoginType,
    private val json: String,
    private val callback: (Any?) -> Unit,
) {
    suspend fun run() {
        try {
            val connectionId = manager.psData.connectionInfoModel.uid
            // The profile uid falls back to 0 when no profile is set. A null result becomes an
            // empty list, so every item then gets the uncategorized defaults.
            val categories = manager.psDatabase.categoryDao()
                .queryCategoriesByStreamType(connectionId, manager.psData.userProfileModel?.uid ?: 0, PSStreamType.VOD, false, "DEFAULT", false) as List<Category>?
                ?: emptyList<Category>()
            val vodList   = ArrayList<VodModel>()
            val raw       = if (loginType == PSLoginType.ONESTREAM) {
                // A missing content array becomes an empty string. Jackson rejects empty input, so
                // the task ends in the catch branch.
                ObjectMapper().readValue(
                    JSONObject(json).optJSONArray("content")?.toString() ?: "",
                    Array<VodModelDummy>::class.java)
            } else {
                ObjectMapper().readValue(
                    json.toByteArray(), Array<VodModelDummy>::class.java)
            }
            for (dummy in raw) {
                val model   = dummy.toVodModel(loginType)
                val catVal  = dummy.category_id.toString()
                val catList = dummy.categories
                val categoryId = if (loginType == PSLoginType.ONESTREAM &&
                    TextUtils2.toText(catList).length > 0 &&
                    catList is ArrayList<*>
                ) catList.firstElementString()
                else catVal
                val match   = categories.firstOrNull { it.categoryId == categoryId }
                // An empty id is stored as "0", but the match above was still tried with the empty
                // id.
                model.categoryId           = categoryId.ifEmpty { "0" }
                // Unmatched items are placed after every known category. For example, with 5
                // categories, an item with an unknown id gets index 5.
                model.defaultCategoryIndex = match?.categoryIndex ?: categories.size
                model.categoryName         = match?.categoryName ?: "Uncategorized"
                model.connectionId         = connectionId
                vodList.add(model)
            }
            launchOnMain(ListCallbackInvoker(vodList, null, callback) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            launchOnMain(EmptyListCallbackInvoker(callback, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
