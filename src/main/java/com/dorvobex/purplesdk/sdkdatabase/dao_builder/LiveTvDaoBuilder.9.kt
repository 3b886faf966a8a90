package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Search and sort functions: each runs its database query on the scope
// and passes the result back on the main thread.
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {

    @Deprecated(
        "Deprecated from v-2.0.0, Use From `getDb().category().searchSortLiveChannelCategory`",
        level = DeprecationLevel.ERROR
    )
    fun searchAndSortCategory(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannel>?) -> Unit
    ) {
        scope.launch {
            // All arguments are ignored: the callback always receives null on the main thread and
            // no query runs.
            launchOnMain { onDbOperation(null) }
        }
    }

    fun searchAndSortCount(
        searchQuery: String,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (Long?) -> Unit
    ) {
        scope.launch {
            // With no user profile, 0 is passed as the profile uid. The query text is wrapped in %
            // on both sides, so "news" becomes "%news%".
            val count = psDatabase.liveChannelDao().countArchivedChannelsByName(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                isExcludeHidden,
                isCatchup
            )
            // The count may be null; it is passed to the callback unchanged.
            launchOnMain { onDbOperation(count) }
        }
    }

    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannel>?) -> Unit
    ) {

        scope.launch {
            // The sort is sent as the enum constant's name, so renaming a PSSortOption constant
            // changes the string the DAO receives.
            val result = psDatabase.liveChannelDao().getChannelsPagedSorted(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                pageSize,
                pageIndex,
                isExcludeHidden,
                sortOption.name,
                isCatchup
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    fun searchCategoryChannelEPGAllChannels(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val channels = psDatabase.liveChannelDao().getChannelsByCategoryFiltered(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                categoryId,
                sortOption.name,
                isExcludeHidden
            )
            // A null or empty result becomes an empty list, so this callback never receives null,
            // and no EPG lookups run.
            if (channels.isNullOrEmpty()) {
                launchOnMain { onDbOperation(emptyList()) }
                return@launch
            }
            // Attach each channel's EPG entries
            val finalList = channels.map { channelModel ->
                val epgList = psDatabase.epgDao().getEpgByChannel(
                    connectionModel.uid, channelModel.epgChannelId
                )
                // This makes one EPG query per channel and keeps the DAO's sort order.
                LiveChannelWithEpgModel(channelModel, epgList)
            }
            launchOnMain { onDbOperation(finalList) }
        }
    }
}
