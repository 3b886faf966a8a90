/*
 * Replaces the stored VOD list of the current connection with streams parsed from a JSON payload.
 * load deletes the connection's existing VOD rows, converts each item, resolves its category
 * against the supplied list, inserts in batches, and upserts a refresh record holding the item
 * count. callback runs on the main thread after success and failure alike, so it signals
 * completion, not success.
 */
package app.playlist

import app.api.firstElementString
import app.api.TextUtils2
import app.api.toVodModel
import androidx.room.CoroutinesRoom
import app.database.dao.PurpleAiDaoImpl
import app.database.dao.VodDao
import app.database.dao.VodDeleteByIdCallable
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.VodModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject

internal class VodLoader(
    private val manager: PurpleSyncManager,
    private val loginType: PSLoginType,
    private val json: String,
    private val categories: ArrayList<CategoryModel>,
    private val callback: () -> Unit
) {

    suspend fun load() {
        try {
            val uid = manager.psData.connectionInfoModel.uid

            val vods = arrayListOf<VodModel>()

            // ONESTREAM payloads wrap the items in a "content" array, while other login types send
            // the array as the whole body. If "content" is absent, readValue gets an empty string
            // and throws, which the catch below handles.
            val results = if (loginType == PSLoginType.ONESTREAM) {
                val obj = JSONObject(json).optJSONArray("content")
                ObjectMapper().readValue(obj?.toString().orEmpty(), Array<VodModelDummy>::class.java)
            } else {
                ObjectMapper().readValue(
                    json.toByteArray(Charsets.UTF_8),
                    Array<VodModelDummy>::class.java
                )
            }
            (manager.psDatabase.vodDao() as VodDao).let { CoroutinesRoom.execute(it.database, true, VodDeleteByIdCallable(it, uid)) }
            // The delete above has already committed in its own transaction, so an exception
            // partway through leaves only the batches flushed so far for this connection.
            results.forEach {
                val vodRawStream = it.toVodModel(loginType)
                val rawStreamCat = it.categories
                // ONESTREAM items use the first entry of their category list, and other types use
                // category_id as text.
                val originalCatId =
                    if (loginType == PSLoginType.ONESTREAM && TextUtils2.toText(rawStreamCat).isNotEmpty() && rawStreamCat is ArrayList<*>) {
                        rawStreamCat.firstElementString()
                    } else {
                        it.category_id.toString()
                    }
                val findCategoryIndex = categories.indexOfFirst { cat ->
                     cat.categoryId == originalCatId
                }
                // The lookup above used the raw id, and only the stored id falls back to "0" when
                // it is empty.
                vodRawStream.categoryId = originalCatId.ifEmpty { "0" }
                vodRawStream.connectionId = uid
                // With no match, indexOfFirst gives -1 and getOrNull gives null, so the item sorts
                // after all known categories: with 3 categories its index is 3 and its name is
                // Uncategorized.
                vodRawStream.defaultCategoryIndex = categories.getOrNull(findCategoryIndex)?.categoryIndex ?: categories.size
                vodRawStream.categoryName = categories.getOrNull(findCategoryIndex)?.categoryName ?: "Uncategorized"
                vods.add(vodRawStream)

                // Flush to the database in batches to keep memory bounded
                if (vods.size >= 5000) {
                    (manager.psDatabase.vodDao() as VodDao).insertVods(vods)
                    vods.clear()
                }
            }

            (manager.psDatabase.vodDao() as VodDao).insertVods(vods)
            vods.clear()


            val p = RefreshDataModel()
            p.connectionId = uid
            p.streamType = PSStreamType.VOD
            // results is the whole parsed array, so the count covers every item, not just the last
            // batch.
            p.count = results.size
            (manager.psDatabase.refreshDataDao() as PurpleAiDaoImpl).upsertInTransaction(p)

            launchOnMain {
                callback()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            launchOnMain { callback() }
        }

    }
}
