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

class LiveTvDaoBuilder {

    private lateinit var scope: CoroutineScope
    /**
     * Must be assigned before any method runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var psDatabase: PSDatabase
    internal lateinit var connectionModel: ConnectionInfoModel
    /**
     * With no profile set, the queries receive 0L as the profile uid.
     */
    internal var userProfileModel: UserProfileModel? = null

    /** Searches and sorts channels with categories. */
    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannel>) -> Unit,
    ) {
        scope.launch {
            // The search text is wrapped in % on both sides to form a contains-style pattern.
            val data = psDatabase.liveChannelDao().getArchivedChannelsByCategory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                categoryId,
                isExcludeHidden,
                sortOption.name,
                isCatchup
            )
            launchOnMain { onDbOperation.invoke(data) }
        }
    }

    /** Gets a count of channels after a search. */
    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (Long) -> Unit,
    ) {
        scope.launch {
            val data = psDatabase.liveChannelDao().countChannelsByCategory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                categoryId,
                isExcludeHidden,
                isCatchup
            )
            launchOnMain { onDbOperation.invoke(data) }
        }
    }

    /** Searches and sorts channels with their EPG data. */
    fun searchAndSortByCategoryEPG(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit,
    ) {
        scope.launch {
            // The sort order is passed as the enum constant's name, so renaming a PSSortOption
            // constant changes the string the query receives.
            val data = psDatabase.liveChannelDao().getChannelsByCategoryWithEpg(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                categoryId,
                sortOption.name,
                isExcludeHidden
            )
            // A null or empty result reaches the callback as null rather than an empty list, and
            // the return skips the per-channel EPG lookups.
            if (data.isNullOrEmpty()) {
                launchOnMain { onDbOperation.invoke(null) }
                return@launch
            }
            // EPG lookups run on the database scope; only the callback goes to the main thread
            val result = data.map { channel ->
                val epg = psDatabase.epgDao()
                    .getEpgByChannel(connectionModel.uid, channel.epgChannelId)
                LiveChannelWithEpgModel(channel, epg)
            }
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

}
