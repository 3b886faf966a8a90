/*
 * Parses a live-channel JSON payload and replaces the stored live channels for the current
 * connection. It also records the item count and a catch-up flag for each live category. load()
 * first deserializes the items: for ONESTREAM they come from a "content" array, otherwise from the
 * whole body. It runs DeleteByIdTask2 for the connection uid, then maps each item to a channel
 * whose category comes from the supplied categories list and inserts the channels in batches. It
 * then upserts a refresh record and marks each live category by whether any of its channels has
 * tvArchive '1'. The callback runs on the main thread after success and after a caught exception.
 */
package app.playlist

import app.api.firstElementString
import app.api.toLiveChannelModel
import app.api.normalize
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.LiveChannelModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.models.Category
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.database.dao.CategoryRoomDao
import app.database.dao.DeleteByIdTask2
import app.database.dao.FirstLongQueryCall
import app.database.dao.InsertRecordsCallable
import app.database.dao.LiveChannelDao
import app.database.dao.SetCategoryFlagTask

internal class LiveChannelLoader(
    private val repository: PurpleSyncManager,
    private val loginType: PSLoginType,
    private val jsonBody: String,
    private val categories: ArrayList<CategoryModel>,
    private val callback: () -> Unit,
) {

    suspend fun load() {
        try {
            val uid = repository.psData.connectionInfoModel.uid
            val channels = arrayListOf<LiveChannelModel>()
            val dao = repository.psDatabase.liveChannelDao() as LiveChannelDao
            val objectMapper = ObjectMapper()
            // If a ONESTREAM body has no "content" array, data becomes "" and Jackson's readValue
            // throws on empty input, which ends in the catch block.
            val items = if (loginType == PSLoginType.ONESTREAM) {
                val contentArray = JSONObject(jsonBody).optJSONArray("content")
                val data = contentArray?.toString() ?: ""
                objectMapper.readValue(data, Array<LiveChannelModelDummy>::class.java)
            } else {
                objectMapper.readValue(jsonBody.toByteArray(), Array<LiveChannelModelDummy>::class.java)
            }
            // The delete runs in a transaction before any insert, so the rows stored for this uid
            // come from this payload's inserts.
            CoroutinesRoom.execute(dao.__db, true, DeleteByIdTask2(dao, uid))
            for (item in items) {
                val t = item.toLiveChannelModel()
                // A ONESTREAM item with a non-empty categories list takes that list's first
                // element. For example, categories ["7","9"] gives "7". Any other item uses its
                // normalized category_id.
                val categoryId =
                    if (loginType == PSLoginType.ONESTREAM && item.categories.normalize().isNotEmpty() && item.categories is ArrayList<*>) {
                        (item.categories as ArrayList<*>).firstElementString()
                    } else {
                        item.category_id.normalize()
                    }
                val category = categories.firstOrNull { it.categoryId == categoryId }

                // An empty category id is stored as "0". The category lookup above still ran with
                // the empty id.
                t.categoryId = categoryId.ifEmpty { "0" }
                t.connectionId = uid
                // A channel with no matching category gets an index one past the list size. For
                // example, it gets 12 when 12 categories were passed in.
                t.defaultCategoryIndex = category?.categoryIndex ?: categories.size
                t.categoryName = category?.categoryName ?: "Uncategorized"
                channels.add(t)
                // Insert in batches to keep memory usage bounded
                if (channels.size >= 5000) {
                    CoroutinesRoom.execute(dao.__db, true, InsertRecordsCallable(dao, channels))
                    channels.clear()
                }
            }
            // This flushes the remainder. For 12,345 items, the loop inserts two batches of 5000
            // and this call inserts 2,345. The call also runs when the list is empty.
            CoroutinesRoom.execute(dao.__db, true, InsertRecordsCallable(dao, channels))
            channels.clear()

            repository.psDatabase.refreshDataDao().upsertRefresh(
                RefreshDataModel().apply {
                    this.connectionId = uid
                    this.streamType = PSStreamType.LIVE
                    // The count is every parsed item, including items written with the fallback
                    // category.
                    this.count = items.size
                },
            )
            val categoryDao = repository.psDatabase.categoryDao() as CategoryRoomDao
            // Only non-hidden live categories of the current profile are read. The profile id
            // falls back to 0 when no profile is set.
            val cate =
                categoryDao.queryCategoriesByStreamType(
                    connectionId = uid,
                    profileId = repository.psData.userProfileModel?.uid ?: 0,
                    streamType = PSStreamType.LIVE,
                    hiddenCategory = false,
                    sortBy = "DEFAULT",
                    hasTvCatchup = false,
                ) as List<Category>?
            for (cat in cate.orEmpty()) {
                val cid = cat.categoryId
                // This counts this connection's channels in the category whose tvArchive is '1'. A
                // null category id is bound as "". hasArchive is true when at least one channel
                // matches.
                val hasArchive = (CoroutinesRoom.execute(dao.__db, false, createCancellationSignal(), FirstLongQueryCall(dao, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LiveChannelModel WHERE categoryId = ? AND connectionId = ? AND tvArchive = '1'", 2).apply { bindString(1, cid.orEmpty()); bindLong(2, uid) })) as Long) > 0
                // The flag is written in a transaction for every category returned, so it is also
                // reset to false where no archived channel exists.
                CoroutinesRoom.execute(categoryDao.database, true, SetCategoryFlagTask(
                    db = categoryDao,
                    connectionId = uid,
                    categoryId = cid,
                    streamType = PSStreamType.LIVE,
                    flag = hasArchive,
                ))
            }
            launchOnMain { callback() }
        } catch (e: Exception) {
            // The callback is still posted, so the caller gets it on both the success path and the
            // failure path.
            e.printStackTrace()
            launchOnMain { callback() }
        }
    }
}
