package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import app.database.dao.EpgDao
import dao.LiveChannelDao
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reads live channels from the database in the background and passes the results
// to a callback on the main thread.
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {

    fun searchAndSortByFavorite(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            // No profile sends 0 as the profile uid. The query is wrapped in % so the DAO's LIKE
            // match finds it anywhere in the value, e.g. "news" becomes "%news%". The sort option
            // goes in as its enum constant name.
            val liveData = (psDatabase.liveChannelDao() as LiveChannelDao).getFavouriteChannels(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%${searchQuery}%",
                sortOption.name,
                isExcludeHidden,
                isCatchup
            )
            // The DAO call runs on the launching scope, and only the callback moves to the main
            // thread.
            launchOnMain { onDbOperation(liveData) }
        }
    }

    /**
     * Uses the same connection, profile, search and hidden/catchup filters as
     * searchAndSortByFavorite, without sorting, so the count can track that list.
     */
    fun searchAndSortByFavoriteCount(
        searchQuery: String,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val liveData = (psDatabase.liveChannelDao() as LiveChannelDao).countFavouriteChannels(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%${searchQuery}%",
                isExcludeHidden,
                isCatchup
            )
            launchOnMain { onDbOperation(liveData) }
        }
    }

    fun searchAndSortByFavoriteEPG(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val channels: List<LiveChannel>? = (psDatabase.liveChannelDao() as LiveChannelDao).getFavouriteChannelsAsc(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%${searchQuery}%",
                sortOption.name,
                isExcludeHidden
            )
            // A null or empty result still reaches the callback as an empty list, never null. The
            // early return skips the per-channel EPG lookups.
            if (channels.isNullOrEmpty()) {
                launchOnMain {
                    onDbOperation(emptyList())
                }
                return@launch
            }
            // Each channel costs one EPG query, keyed by this connection and the channel's
            // epgChannelId. Output keeps the channel order from the sorted query.
            val epgList = channels.map {
                val epgModel =
                    (psDatabase.epgDao() as EpgDao).getEpgByChannel(
                        connectionModel.uid,
                        it.epgChannelId
                    )
                LiveChannelWithEpgModel(it, epgModel)
            }
            launchOnMain {
                onDbOperation(epgList)
            }
        }
    }

    /**
     * Same flow as searchAndSortByFavoriteEPG, but uses the descending DAO query.
     */
    fun searchAndSortByFavoriteEPGDesc(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val channels: List<LiveChannel>? =
                (psDatabase.liveChannelDao() as LiveChannelDao).getFavouriteChannelsDesc(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    "%${searchQuery}%",
                    sortOption.name,
                    isExcludeHidden
                )
            if (channels.isNullOrEmpty()) {
                launchOnMain {
                    onDbOperation(emptyList())
                }
                return@launch
            }
            val epgList = channels.map {
                val epgModel =
                    (psDatabase.epgDao() as EpgDao).getEpgByChannel(
                        connectionModel.uid,
                        it.epgChannelId
                    )
                LiveChannelWithEpgModel(it, epgModel)
            }
            launchOnMain {
                onDbOperation(epgList)
            }
        }
    }

}
