/*
 * Runs category lookups for one connection and an optional user profile. Each public method starts
 * a coroutine in the given scope, queries the Room database and hands the result to its callback
 * inside launchOnMain, so the result never comes back as the method's return value. The first four
 * methods and isHiddenCategory pass plain arguments to named categoryDao methods. The other
 * methods build SQL with RoomSQLiteQuery, bind numbered placeholders and run it through
 * CoroutinesRoom.execute with a query object. All methods read the same constructor fields, and
 * they need no particular call order.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.database.dao.CategoryListQuery
import app.database.dao.CategoryQuery
import app.database.dao.CategoryRoomDao
import app.database.dao.CategoryQuery2
import app.database.dao.CategoryModelQuery
import app.database.dao.CategoryModelListQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.Category
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The connection and profile are fixed for the life of the builder. When userProfileModel is null,
 * every method that sends a profile id sends 0 instead.
 */
class CategoryDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {

    /**If isExcludeHidden true then hidden categories will be excluded*/
    fun searchAndSortVodCategory(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>?) -> Unit
    ) {
        scope.launch {
            // The search text gets a % on each side, so "news" is sent as "%news%" and the default
            // empty text as "%%". The sort option is sent as its enum name, such as "DEFAULT".
            val list = psDatabase.categoryDao().queryVodCategories(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden
            )
            // The callback runs only after the query has finished in the launched coroutine, so
            // callers must not expect the list to be ready when this method returns.
            launchOnMain {
                onDbOperation(list as List<Vod>?)
            }
        }
    }

    /**If isExcludeHidden true then hidden categories will be excluded*/
    fun searchAndSortSeriesCategory(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>?) -> Unit
    ) {
        scope.launch {
            val list = psDatabase.categoryDao().querySeriesCategories(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden
            )
            launchOnMain {
                onDbOperation(list as List<Series>?)
            }
        }
    }

    /**If isExcludeHidden true then hidden categories will be excluded*/
    fun searchSortLiveChannelCategory(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (List<LiveChannel>?) -> Unit
    ) {
        scope.launch {
            // This takes the same arguments as the VOD and series searches plus isCatchup, which
            // is passed last.
            val list = psDatabase.categoryDao().queryLiveCategories(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden,
                isCatchup
            )
            launchOnMain {
                onDbOperation(list as List<LiveChannel>?)
            }
        }
    }

    /** If isExcludeHidden true then hidden category will be excluded
     * If isCatchup then it will get list of categories with catch up stream available*/
    fun getAllCategory(
        streamType: PSStreamType,
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup:Boolean = false,onDbOperation: (List<Category>?) -> Unit
    ) {
        scope.launch {
            // The arguments go in a different order from the search methods: stream type, then
            // isExcludeHidden, then the sort name, then isCatchup.
            val list = psDatabase.categoryDao()
                .queryCategoriesByStreamType(connectionModel.uid, userProfileModel?.uid ?: 0, streamType,isExcludeHidden,sortOption.name,isCatchup)
            launchOnMain {
                onDbOperation(list as List<Category>?)
            }
        }
    }

    /**Get categories having live channels with an epg channel id, one per country,
     * where the country is taken by category id or by category name*/
    fun getAvailableEpgCategoryCountryList(
        streamType: PSStreamType,
        isCatchup:Boolean,
        byCategoryId: Boolean, isExcludeHidden: Boolean = false,
        onDbOperation: (List<CategoryModel>?) -> Unit
    ) {
        scope.launch {
            val categoryDao = psDatabase.categoryDao() as CategoryRoomDao
            // The flag is computed once because placeholders 3 and 6 both need it. With
            // byCategoryId true, both get 1, so the 'OTHER' filter and the GROUP BY both use
            // countryNameByCatId.
            val byCategoryIdValue = if (byCategoryId) 1L else 0L
            // The join keeps only categories that have a live channel with a non-empty
            // epgChannelId on this connection and stream type. Countries named 'OTHER' are
            // dropped. GROUP BY on the chosen country column leaves one row per country, ordered
            // by countryIndex. With isCatchup 0, isCatchupCategory may be '1' or '0'. With
            // isExcludeHidden 0, hidden may be 1 or 0.
            val query = RoomSQLiteQuery.acquire(
                "SELECT cm.* FROM CategoryModel cm INNER JOIN LiveChannelModel lcm ON cm.categoryId = lcm.categoryId WHERE lcm.connectionId = ? AND lcm.streamType = ? AND lcm.epgChannelId IS NOT NULL AND lcm.epgChannelId != '' AND (CASE WHEN (?) THEN countryNameByCatId != 'OTHER' ELSE countryName != 'OTHER' END) AND (CASE WHEN (?) THEN isCatchupCategory = '1' ELSE isCatchupCategory = '1' OR isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN cm.hidden = 0 ELSE cm.hidden = 1 OR cm.hidden = 0 END) GROUP BY CASE WHEN (?) THEN countryNameByCatId ELSE countryName END ORDER BY countryIndex",
                6
            )
            query.bindLong(1, connectionModel.uid)
            val streamTypeName = streamType.name
            // The stream type is bound as its enum name text into placeholder 2.
            if (streamTypeName == null) query.bindNull(2) else query.bindString(2, streamTypeName)
            query.bindLong(3, byCategoryIdValue)
            query.bindLong(4, if (isCatchup) 1L else 0L)
            query.bindLong(5, if (isExcludeHidden) 1L else 0L)
            query.bindLong(6, byCategoryIdValue)
            val cancellationSignal = createCancellationSignal()
            // false means the read does not run inside a transaction. CategoryModelListQuery
            // receives the dao and the bound query and produces the list. The cancellation signal
            // lets Room stop the read if the coroutine is cancelled.
            val list = CoroutinesRoom.execute(
                categoryDao.database,
                false,
                cancellationSignal,
                CategoryModelListQuery(categoryDao, query)
            )
            launchOnMain {
                onDbOperation(list as List<CategoryModel>?)
            }
        }
    }

    /**Get all categories of the connection having live channels with an epg channel id*/
    fun getAllCategoriesWithEpgChannel(isExcludeHidden: Boolean = false,onDbOperation: (List<CategoryModel>?) -> Unit) {
        scope.launch {
            val categoryDao = psDatabase.categoryDao() as CategoryRoomDao
            // Without DISTINCT, a category with three matching channels would appear three times,
            // because the join gives one row per channel. Unlike the country list, this query does
            // not filter by stream type.
            val query = RoomSQLiteQuery.acquire(
                "SELECT DISTINCT cm.* FROM CategoryModel cm INNER JOIN LiveChannelModel lcm ON cm.categoryId = lcm.categoryId WHERE lcm.connectionId = ? AND lcm.epgChannelId IS NOT NULL AND lcm.epgChannelId != '' AND (CASE WHEN (?) THEN cm.hidden = 0 ELSE cm.hidden = 1 OR cm.hidden = 0 END)",
                2
            )
            query.bindLong(1, connectionModel.uid)
            query.bindLong(2, if (isExcludeHidden) 1L else 0L)
            val cancellationSignal = createCancellationSignal()
            val list = CoroutinesRoom.execute(
                categoryDao.database,
                false,
                cancellationSignal,
                CategoryModelQuery(categoryDao, query)
            )
            launchOnMain { onDbOperation(list as List<CategoryModel>?) }
        }
    }

    /**Get categories of a stream type grouped by country, taken by category id or by category name.*/
    fun getCategoryGroupByStreamType(
        streamType: PSStreamType, isExcludeHidden: Boolean = false, byCategoryId: Boolean = true,isCatchup:Boolean = false,
        onDbOperation: (List<Category>?) -> Unit
    ) {
        scope.launch {
            val categoryDao = psDatabase.categoryDao() as CategoryRoomDao
            val byCategoryIdValue = if (byCategoryId) 1L else 0L
            // The LEFT JOIN picks up per-user lock, hide and archive values, and COALESCE turns a
            // missing user-data row into 0. With exclude set, a category is kept when hide is 0 or
            // it has no user-data row. The join matches only connection and category ids, not the
            // profile. Both ORDER BY branches use countryIndex.
            val query = RoomSQLiteQuery.acquire(
                "SELECT c.*, COALESCE(u.lock, 0) AS lock, COALESCE(u.hide, 0) AS hidden, COALESCE(u.archive, 0) AS archive FROM CategoryModel AS c LEFT JOIN UserDataManageModel As u ON c.connectionId = u.connectionId AND c.categoryId = u.contentId AND c.categoryId = u.categoryId WHERE c.connectionId = ? AND c.streamType = ? AND (CASE WHEN (?) THEN c.countryNameByCatId != 'OTHER' ELSE c.countryName != 'OTHER' END) AND (CASE WHEN (?) THEN c.isCatchupCategory = '1' ELSE c.isCatchupCategory = '1' OR c.isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY CASE WHEN (?) THEN c.countryNameByCatId ELSE c.countryName END ORDER BY CASE WHEN (?) THEN c.countryIndex ELSE c.countryIndex END",
                7
            )
            query.bindLong(1, connectionModel.uid)
            val streamTypeName = streamType.name
            if (streamTypeName == null) query.bindNull(2) else query.bindString(2, streamTypeName)
            // Placeholders 3, 6 and 7 all take the same flag. Each one drives a separate CASE: the
            // 'OTHER' filter, the GROUP BY column and the ORDER BY.
            query.bindLong(3, byCategoryIdValue)
            query.bindLong(4, if (isCatchup) 1L else 0L)
            query.bindLong(5, if (isExcludeHidden) 1L else 0L)
            query.bindLong(6, byCategoryIdValue)
            query.bindLong(7, byCategoryIdValue)
            val cancellationSignal = createCancellationSignal()
            val list = CoroutinesRoom.execute(
                categoryDao.database,
                false,
                cancellationSignal,
                CategoryQuery(categoryDao, query)
            )
            launchOnMain {
                onDbOperation(list as List<Category>?)
            }
        }
    }

    /**Get all categories from country name where byCategoryId either retrieve category by category Id or categoryName*/
    fun getCategoryByCountry(
        streamType: PSStreamType,
        countryName: String,
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        byCategoryId: Boolean = true,
        isCatchup:Boolean = false,
        onDbOperation: (List<Category>?) -> Unit
    ) {
        scope.launch {
            val categoryDao = psDatabase.categoryDao() as CategoryRoomDao
            val sortOptionName = sortOption.name
            // Ten placeholders. The country name fills 4 and 5 so that either CASE branch compares
            // against it. The sort name fills 8, 9 and 10. For "AtoZ", the DEFAULT and ZtoA cases
            // give NULL for every row, so rows sort by categoryName ascending. A sort name
            // matching none of the three leaves all three keys NULL, and the order is then
            // whatever SQLite returns.
            val query = RoomSQLiteQuery.acquire(
                "SELECT c.*, COALESCE(u.lock, 0) AS lock, COALESCE(u.hide, 0) AS hidden, COALESCE(u.archive, 0) AS archive FROM CategoryModel AS c LEFT JOIN UserDataManageModel As u ON c.connectionId = u.connectionId AND c.categoryId = u.contentId AND c.categoryId = u.categoryId WHERE c.connectionId = ? AND c.streamType = ? AND (CASE WHEN (?) THEN c.countryNameByCatId = ? ELSE c.countryName = ? END) AND (CASE WHEN (?) THEN c.isCatchupCategory = '1' ELSE c.isCatchupCategory = '1' OR c.isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN c.categoryIndex END, CASE WHEN (? == 'AtoZ') THEN c.categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN c.categoryName END DESC",
                10
            )
            query.bindLong(1, connectionModel.uid)
            val streamTypeName = streamType.name
            if (streamTypeName == null) query.bindNull(2) else query.bindString(2, streamTypeName)
            query.bindLong(3, if (byCategoryId) 1L else 0L)
            // The same countryName string is bound twice, because each CASE branch reads its own
            // placeholder.
            if (countryName == null) query.bindNull(4) else query.bindString(4, countryName)
            if (countryName == null) query.bindNull(5) else query.bindString(5, countryName)
            query.bindLong(6, if (isCatchup) 1L else 0L)
            query.bindLong(7, if (isExcludeHidden) 1L else 0L)
            // The sort name is bound three times, once for each ORDER BY case that compares
            // against it.
            if (sortOptionName == null) query.bindNull(8) else query.bindString(8, sortOptionName)
            if (sortOptionName == null) query.bindNull(9) else query.bindString(9, sortOptionName)
            if (sortOptionName == null) query.bindNull(10) else query.bindString(10, sortOptionName)
            val cancellationSignal = createCancellationSignal()
            val list = CoroutinesRoom.execute(
                categoryDao.database,
                false,
                cancellationSignal,
                CategoryListQuery(categoryDao, query)
            )
            launchOnMain {
                onDbOperation(list as List<Category>?)
            }
        }
    }
    /**Get categories of a country having live channels with an epg channel id*/
    fun getCategoriesWithEpgChannelByCountry(
        byCategoryId: Boolean,
        countryName: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<CategoryModel>?) -> Unit
    ) {
        scope.launch {
            val categoryDao = psDatabase.categoryDao() as CategoryRoomDao
            // Five placeholders; countryName fills both 3 and 4 so that either CASE branch
            // compares against it.
            val query = RoomSQLiteQuery.acquire(
                "SELECT DISTINCT cm.* FROM CategoryModel cm INNER JOIN LiveChannelModel lcm ON cm.categoryId = lcm.categoryId WHERE lcm.connectionId = ? AND (CASE WHEN (?) THEN countryNameByCatId = ? ELSE countryName = ? END) AND lcm.epgChannelId IS NOT NULL AND lcm.epgChannelId != '' AND (CASE WHEN (?) THEN cm.hidden = 0 ELSE cm.hidden = 1 OR cm.hidden = 0 END)",
                5
            )
            query.bindLong(1, connectionModel.uid)
            query.bindLong(2, if (byCategoryId) 1L else 0L)
            if (countryName == null) query.bindNull(3) else query.bindString(3, countryName)
            if (countryName == null) query.bindNull(4) else query.bindString(4, countryName)
            // Placeholder 5 carries the exclude flag. When it is 0, the CASE accepts hidden values
            // 1 and 0, so hidden categories are returned as well.
            query.bindLong(5, if (isExcludeHidden) 1L else 0L)
            val cancellationSignal = createCancellationSignal()
            // CategoryQuery2 turns the rows of this statement into the CategoryModel list that is
            // given to the callback.
            val list = CoroutinesRoom.execute(
                categoryDao.database,
                false,
                cancellationSignal,
                CategoryQuery2(categoryDao, query)
            )
            launchOnMain {
                onDbOperation(list as List<CategoryModel>?)
            }
        }
    }

    /**
     * Reports whether the category is hidden for this connection and profile, and delivers the
     * answer to the callback in the same asynchronous way as the list methods.
     */
    fun isHiddenCategory(categoryId: String, onDbOperation: (isHidden: Boolean) -> Unit) {
        scope.launch {
            // A null profile is sent as id 0, the same fallback the list methods use.
            val isHidden = psDatabase.categoryDao().isCategoryHidden(connectionModel.uid, userProfileModel?.uid ?: 0, categoryId)
            launchOnMain {
                onDbOperation(isHidden)
            }
        }
    }

}
