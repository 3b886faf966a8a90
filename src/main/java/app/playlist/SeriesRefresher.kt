/*
 * Decodes a series list with Jackson, deletes this connection's stored series, and writes the
 * decoded entries back in batches. Each entry gets its category fields from the supplied category
 * list. It then records the entry count in the refresh table and runs onDone through a main-thread
 * runner. ONESTREAM replies keep the array under "content", and other login types send a bare
 * array. Any exception prints its trace and passes onDone to a different main-thread runner.
 */
package app.playlist

import androidx.room.CoroutinesRoom
import app.api.TextUtils2
import app.api.firstElementString
import app.api.toSeriesModel
import app.database.dao.DeleteByIdCallable
import app.database.dao.PurpleAiDaoImpl
import app.database.dao.SeriesDao
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject

class SeriesRefresher(
    private val owner: PurpleSyncManager,
    private val loginType: PSLoginType,
    private val json: String,
    private val categories: ArrayList<CategoryModel>,
    private val onDone: () -> Unit,
) {
    suspend fun run() {
        try {
            val connection = owner.psData.connectionInfoModel
            val currentConnectionId = connection.uid
            val seriesArrayListData = ArrayList<SeriesModel>()
            val daoImpl = owner.psDatabase.seriesDao() as SeriesDao
            val data = json
            val mapper = ObjectMapper()
            val seriesArray = if (loginType == PSLoginType.ONESTREAM) {
                val jsonObject = JSONObject(data)
                val categoryList = jsonObject.optJSONArray("content")
                val strVal = categoryList?.toString() ?: ""
                mapper.readValue(strVal, Array<SeriesModelDummy>::class.java)
            } else {
                mapper.readValue(data.toByteArray(), Array<SeriesModelDummy>::class.java)
            }
            // All series for this connection are deleted once the answer parses, so the batches below
            // rebuild the set from nothing.
            CoroutinesRoom.execute(daoImpl.db, true, DeleteByIdCallable(daoImpl, currentConnectionId))

            for (tempSeriesModel in seriesArray) {
                val apiDataModel = tempSeriesModel.toSeriesModel(loginType)
                // ONESTREAM entries whose categories value is a non-empty ArrayList use its first
                // element, so ["12","7"] gives "12". Every other entry uses category_id.
                var categoryId = if (loginType == PSLoginType.ONESTREAM && TextUtils2.stringOf(
                        tempSeriesModel.categories
                    ).isNotEmpty() && tempSeriesModel.categories is ArrayList<*>
                ) {
                    (tempSeriesModel.categories as ArrayList<*>).firstElementString()
                } else {
                    tempSeriesModel.category_id.toString()
                }
                // The lookup runs before the empty-to-"0" swap below. An empty id therefore
                // matches only a category whose id is empty, not one whose id is "0".
                val eSeriesModelCategoryList = categories.firstOrNull { it1 ->
                    it1.categoryId == categoryId
                }
                if (categoryId.isEmpty()) {
                    categoryId = "0"
                }
                apiDataModel.categoryId = categoryId
                apiDataModel.connectionId = currentConnectionId
                // Unmatched series sort after every known category. With 8 categories the index is
                // 8 and the name is "Uncategorized".
                apiDataModel.defaultCategoryIndex =
                    eSeriesModelCategoryList?.categoryIndex ?: categories.size
                apiDataModel.categoryName = eSeriesModelCategoryList?.categoryName ?: "Uncategorized"
                seriesArrayListData.add(apiDataModel)
                // Write to the database in batches of 5000
                if (seriesArrayListData.isNotEmpty() && seriesArrayListData.size >= 5000) {
                    val daoImpl1 = owner.psDatabase.seriesDao() as SeriesDao
                    daoImpl1.replaceAllSeries(seriesArrayListData)
                    seriesArrayListData.clear()
                }
            }

            // This writes the remainder. The list can be empty here when the total is zero or a
            // multiple of 5000.
            val daoImpl1 = owner.psDatabase.seriesDao() as SeriesDao
            daoImpl1.replaceAllSeries(seriesArrayListData)
            seriesArrayListData.clear()
            val refreshDataModel = RefreshDataModel()
            refreshDataModel.connectionId = currentConnectionId
            refreshDataModel.streamType = PSStreamType.SERIES
            // This stores the number of parsed entries, taken from the array size.
            refreshDataModel.count = seriesArray.size
            val daoImpl2 = owner.psDatabase.refreshDataDao() as PurpleAiDaoImpl
            daoImpl2.upsertInTransaction(refreshDataModel)
            launchOnMain(RunActionLambda(onDone, null) as suspend CoroutineScope.() -> Unit)
        } catch (localException: Exception) {
            localException.printStackTrace()
            launchOnMain(RunActionLambdaCopy(onDone, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
