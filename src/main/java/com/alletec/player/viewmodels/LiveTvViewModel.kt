/*
 * Serves live TV categories, channel searches, channel counts, EPG descriptions and locked-channel
 * lists by running PurpleSDK database queries. Each query writes its result into a private
 * MutableLiveData, which the UI reads through a read-only LiveData. A method only starts its
 * query, and the callback later replaces the held value, so observers see the latest result.
 * searchChannels and countChannels use the same categoryId switch, so calling both with the same
 * arguments gives a list of channels and its total. Parental-lock and favourite changes are sent
 * as SDK update requests and do not change local state.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseViewModel

class LiveTvViewModel : BaseViewModel() {
    val pageSize = 300
    /**
     * Caps the Recently Added query and is also the fixed count that countChannels reports for
     * that view.
     */
    val recentPageSize = 50
    private val liveCategories = MutableLiveData<List<BaseModel>>()
    val liveCategoriesData: LiveData<List<BaseModel>> = liveCategories
    private val categoryList = MutableLiveData<List<BaseModel>>()
    val categoryListData: LiveData<List<BaseModel>> = categoryList
    private val favoriteCount = MutableLiveData<Long>()
    val favoriteCountData: LiveData<Long> = favoriteCount
    private val recentChannels = MutableLiveData<List<BaseModel>>()
    val recentChannelsData: LiveData<List<BaseModel>> = recentChannels
    private val channelCount = MutableLiveData<Long>()
    val channelCountData: LiveData<Long> = channelCount
    private val searchResults = MutableLiveData<List<BaseModel>>()
    val searchResultsData: LiveData<List<BaseModel>> = searchResults
    private val epgDescriptions = MutableLiveData<List<EPGModelDescription>>()
    val epgDescriptionsData: LiveData<List<EPGModelDescription>> = epgDescriptions
    val favouriteUpdated = MutableLiveData<Boolean>()
    val favouriteUpdatedData: LiveData<Boolean> = favouriteUpdated
    private val lockedChannels = MutableLiveData<List<BaseModel>>()
    val lockedChannelsData: LiveData<List<BaseModel>> = lockedChannels

    fun loadCategories() {
        // Runs the same category query as loadChannelCategories and loadLockedChannels, but each
        // writes its own LiveData, so a load here does not notify observers of the other two.
        PurpleSDK.db.category().searchSortLiveChannelCategory {
            // Assigning value follows LiveData's setValue rule, so these SDK callbacks must arrive
            // on the main thread.
            liveCategories.value = it
        }
    }

    fun loadChannelCategories() {
        PurpleSDK.db.category().searchSortLiveChannelCategory {
            categoryList.value = it
        }
    }

    fun loadEpgDescriptions(id: String) {
        PurpleSDK.db.epgDesc().getEPGById(id) {
            epgDescriptions.value = it
        }
    }

    fun searchChannels(
        searchText: String, page: Int, categoryId: String
    ) {

        Logger.logErrorWithTag("CLICK_EVENT", "getTotalSearchChannelCount >> search=$searchText   categoryId=" + categoryId)

        // categoryId also selects the view: the literal strings Favorites, All and Recently Added
        // pick special queries, and any other string is passed on as a real category id.
        when (categoryId) {
            "Favorites" -> {
                PurpleSDK.db.liveTv().searchAndSortByFavorite {
                    searchResults.value = it
                }
            }
            "All" -> {
                PurpleSDK.db.liveTv().searchAndSort(searchText) {
                    searchResults.value = it
                }
            }
            "Recently Added" -> {
                PurpleSDK.db.liveTv().getRecentlyAdded(recentPageSize, searchText) {
                    searchResults.value = it
                }
            }
            else -> {
                PurpleSDK.db.liveTv()
                    .searchAndSortByCategory(categoryId, searchText) {
                        searchResults.value = it
                    }


            }
        }
    }

    fun countChannels(
        searchText: String, categoryId: String
    ) {
        Logger.logErrorWithTag(TAG, "getTotalSearchChannelCount >> 11 search=$searchText   categoryId=" + categoryId)

        when (categoryId) {
            "Favorites" -> {
                PurpleSDK.db.liveTv().searchAndSortByFavoriteCount {
                    channelCount.value = it
                }

            }
            "All" -> {
                PurpleSDK.db.liveTv().searchAndSortCount(searchText) {
                    channelCount.value = it
                }
            }
            "Recently Added" -> {
                // No query runs here because Recently Added is limited to recentPageSize, so the
                // count is always 50, however many channels the list holds.
                channelCount.value = recentPageSize.toLong()
            }
            else -> {
                PurpleSDK.db.liveTv()
                    .searchAndSortByCategoryCount(categoryId, searchText) {
                        channelCount.value = it
                    }

            }
        }
    }

    fun loadLockedChannels() {
        PurpleSDK.db.category().searchSortLiveChannelCategory {
            lockedChannels.value = it
        }
    }

    fun updateParentalControl(baseModel: BaseModel) {
        // Models other than LiveChannel are ignored, a null categoryId is sent as an empty string,
        // and the outcome of the request is not observed.
        if (baseModel is LiveChannel){
            val data = UpdateParentalControl(
                PSContentType.LIVE_TV,
            baseModel.categoryId ?: "",
                "",
                baseModel.categoryName,
                baseModel.lock
            )
            PurpleSDK.updateParentalControl()
                .setRequiredParams(data)
                .execute()
        }
    }

    fun toggleFavourite(
        fav: Boolean,
        itemId: String?,
        function: (Boolean) -> Unit
    ) {
        // fav is the current state and is sent inverted, so fav = true asks the SDK to remove the
        // favourite; the callback gets true on success and false on any error.
        PurpleSDK.updateFavourite()
            .setRequiredParams( PSContentType.LIVE_TV, itemId ?: "", !fav)
            .onSuccessResponse { successCode, baseModel ->
                function.invoke(true)
            }.onErrorResponse {
                function.invoke(false)
            }.execute()

    }
}
