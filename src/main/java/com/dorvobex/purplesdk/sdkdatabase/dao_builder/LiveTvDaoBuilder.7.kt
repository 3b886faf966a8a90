package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import app.database.dao.ChannelMarkerInterface
import app.database.dao.DataMarker
import app.database.dao.EpgDao
import app.database.dao.LiveChannelDaoImpl
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Search-and-sort queries for live channels (with or without EPG data); results are delivered
// on the main thread.
// Members of the rest of the program used here:
// PSDatabase.liveTvDao(): ChannelMarkerInterface
// PSDatabase.epgDao(): DataMarker
// LiveChannelDaoImpl.getChannelsByCategoryWithEpg(uid: Long, profileUid: Long, search: String, categoryId: String, sortName: String, isExcludeHidden: Boolean): List<LiveChannel>?
// LiveChannelDaoImpl.getChannelsByCategoryEpg(uid: Long, profileUid: Long, search: String, categoryId: String, sortName: String, isExcludeHidden: Boolean): List<LiveChannel>?
// LiveChannelDaoImpl.getChannelsByCategorySorted(uid: Long, profileUid: Long, search: String, categoryId: String, pageSize: Int, pageIndex: Int, isExcludeHidden: Boolean, sortName: String, isCatchup: Boolean): List<LiveChannel>
// EpgDao.getEpgByChannel(uid: Long, epgChannelId: String): List<EpgModel>
internal class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {
    /**
     * Method Database Short by Online Category by Day Wise
     */
    fun searchAndSortByCategoryEPGDayWise(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean, onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        scope.launch {
            // The cast fails with ClassCastException if liveTvDao() returns any other
            // ChannelMarkerInterface implementation. The query is wrapped in % wildcards, so
            // "news" becomes "%news%" and matches any name containing it; a null profile falls
            // back to profile uid 0. The sort is passed as the enum constant's name.
            val channelListData = (psDatabase.liveTvDao() as LiveChannelDaoImpl).getChannelsByCategoryWithEpg(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                categoryId, sortOption.name, isExcludeHidden
            )
            when {
                // A null result and an empty result are both reported as null, so this callback
                // never receives an empty list.
                channelListData.isNullOrEmpty() -> {
                    launchOnMain { onDbOperation(null) }
                    return@launch
                }

                else -> {
                    val liveTvChannel = arrayListOf<LiveChannelWithEpgModel>()

                    // This runs one EPG query per channel, so 200 channels cost 201 queries, all
                    // on this coroutine before the callback fires.
                    channelListData.forEach {
                        val epgList = (psDatabase.epgDao() as EpgDao).getEpgByChannel(
                            connectionModel.uid,
                            it.epgChannelId
                        )
                        // Results keep the order the channel query returned, with each channel
                        // paired with its own EPG rows.
                        liveTvChannel.add(LiveChannelWithEpgModel(it, epgList))
                    }

                    launchOnMain { onDbOperation(liveTvChannel) }
                }
            }
        }
    }

    fun searchAndSortByCategoryEPGDesc(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean, onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        scope.launch {
            val channelListData = (psDatabase.liveTvDao() as LiveChannelDaoImpl).getChannelsByCategoryEpg(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                categoryId, sortOption.name, isExcludeHidden
            )
            when {
                // As above, both null and empty become null.
                channelListData.isNullOrEmpty() -> {
                    launchOnMain { onDbOperation(null) }
                    return@launch
                }

                else -> {
                    val liveTvChannel = arrayListOf<LiveChannelWithEpgModel>()

                    channelListData.forEach {
                        val epgList = (psDatabase.epgDao() as EpgDao).getEpgByChannel(
                            connectionModel.uid,
                            it.epgChannelId
                        )
                        liveTvChannel.add(LiveChannelWithEpgModel(it, epgList))
                    }

                    launchOnMain { onDbOperation(liveTvChannel) }
                }
            }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean, isCatchup: Boolean, onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            // The same wildcard wrapping and profile fallback apply here, and paging is left to
            // the DAO.
            val channelListData =
                (psDatabase.liveTvDao() as LiveChannelDaoImpl).getChannelsByCategorySorted(
                    connectionModel.uid, userProfileModel?.uid ?: 0,
                    "%$searchQuery%",
                    categoryId,
                    pageSize,
                    pageIndex,
                    isExcludeHidden, sortOption.name, isCatchup
                )
            // Unlike the EPG methods, the list is passed through unchanged, with no mapping of
            // empty to null.
            launchOnMain { onDbOperation(channelListData) }
        }
    }
}
