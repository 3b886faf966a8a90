/*
 * Loads catch-up TV data from the PurpleSDK database and catch-up request, and publishes each
 * result through a read-only LiveData backed by a private mutable field. Category ids are matched
 * against the fixed strings Favorites, Recently Added and All, and any other string is used as a
 * real category id. The channel list and count loaders pair up by category, as do the search and
 * search-count loaders. The paging flag in app settings decides whether whole lists or pageSize
 * slices are fetched. Each loader writes only its own LiveData, so calls do not depend on one
 * another's order.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest
import com.alletec.player.utils_base.BaseViewModel
import com.alletec.player.utils.isPagingDisabled
import app.extensions.IntConverter

class CatchUpViewModel : BaseViewModel() {
    /**
     * Each pair holds a grouping key string and the shows under it, in the order the catch-up
     * response gives them.
     */
    private val groupedShowsData = MutableLiveData<List<Pair<String, ArrayList<CatchupShowModel>>>>()
    val groupedShows: LiveData<List<Pair<String, ArrayList<CatchupShowModel>>>> = groupedShowsData

    private val channelsData = MutableLiveData<List<BaseModel>>()
    val channels: LiveData<List<BaseModel>> = channelsData
    private val channelCountData = MutableLiveData<Long>()
    val channelCount: LiveData<Long> = channelCountData
    private val pageChannelsData = MutableLiveData<List<BaseModel>>()
    val pageChannels: LiveData<List<BaseModel>> = pageChannelsData
    private val searchCountData = MutableLiveData<Long>()
    val searchCount: LiveData<Long> = searchCountData
    private val searchResultsData = MutableLiveData<List<BaseModel>>()
    val searchResults: LiveData<List<BaseModel>> = searchResultsData
    /**
     * Slice size for paged queries; with paging disabled it is not used.
     */
    private val pageSize = 300
    /**
     * Cap for Recently Added, used both as the query limit and as the reported count, so the two
     * stay equal.
     */
    private val recentLimit = 50

    /**
     * Read from PurpleSDK on every access rather than cached in the view model.
     */
    val db: PSDbRequest
        get() = PurpleSDK.getDb()

    fun loadCatchUpCategories() {
        db.category().searchSortLiveChannelCategory(isCatchup = true) { result: List<LiveChannel>? ->
            val loadList = result
            loadList?.forEach { channel ->
                logTag()
                // debug message only; it is not written anywhere
                val title = "getCatchUpCategories: " + channel.categoryName + "--------> " +
                    channel.name + ", type : " + channel.streamType
            }
            // A null result publishes nothing, so observers keep the previous category list.
            if (loadList != null) {
                // setValue is only valid on the main thread, so this callback must arrive there.
                channelsData.setValue(loadList)
            }
        }
    }

    /**
     * On error an empty list is published, so observers clear the old shows instead of showing
     * another channel's data.
     */
    fun loadCatchupShows(streamId: String) {
        PurpleSDK.getCatchup(streamId)
            .onCatchupResponse { map ->
                groupedShowsData.setValue(map)
            }
            .onError { error ->
                groupedShowsData.setValue(emptyList())
            }
            .execute()
    }

    fun loadChannelCount(categoryId: String) {
        when (categoryId) {
            "Favorites" -> {
                db.liveTv().searchAndSortByFavoriteCount(isCatchup = true) { result ->
                    channelCountData.setValue(result)
                }
            }
            "Recently Added" -> {
                // No query is made: the count is the limit itself, 50, even if fewer channels
                // exist.
                channelCountData.setValue(recentLimit.toLong())
            }
            "All" -> {
                db.liveTv().searchAndSortCount(isCatchup = true) { result ->
                    channelCountData.setValue(result)
                }
            }
            else -> {
                db.liveTv().searchAndSortByCategoryCount(categoryId, isCatchup = true) { result ->
                    channelCountData.setValue(result)
                }
            }
        }
    }

    /**
     * Favorites and Recently Added are fetched whole in both modes, so page only matters for All
     * and real categories when paging is on.
     */
    fun loadChannels(categoryId: String, page: Int) {
        if (appSettings().isPagingDisabled()) {
            when (categoryId) {
                "Favorites" -> {
                    db.liveTv().searchAndSortByFavorite(isCatchup = true) { result ->
                        pageChannelsData.setValue(result)
                    }
                }
                "Recently Added" -> {
                    db.liveTv().getRecentlyAdded(recentLimit, null, true) { result ->
                        pageChannelsData.setValue(result)
                    }
                }
                "All" -> {
                    db.liveTv().searchAndSort(isCatchup = true) { result ->
                        pageChannelsData.setValue(result)
                    }
                }
                else -> {
                    db.liveTv().searchAndSortByCategory(categoryId, isCatchup = true) { result ->
                        pageChannelsData.setValue(result)
                    }
                }
            }
            // Returning here keeps the paged queries below from also running and overwriting
            // pageChannels.
            return
        }
        when (categoryId) {
            "Favorites" -> {
                db.liveTv().searchAndSortByFavorite(isCatchup = true) { result ->
                    pageChannelsData.setValue(result)
                }
            }
            "Recently Added" -> {
                db.liveTv().getRecentlyAdded(recentLimit, null, true) { result ->
                    pageChannelsData.setValue(result)
                }
            }
            "All" -> {
                // IntConverter.toOffset turns the page number into the query offset, with pageSize
                // 300 rows per slice.
                db.liveTv().searchAndSortPage(pageSize, IntConverter.toOffset(page), isCatchup = true) { result ->
                    pageChannelsData.setValue(result)
                }
            }
            else -> {
                db.liveTv().searchAndSortByCategoryPage(categoryId, pageSize, IntConverter.toOffset(page), isCatchup = true) { result ->
                    pageChannelsData.setValue(result)
                }
            }
        }
    }

    /**
     * Results replace the previous value rather than adding to it, so with paging on observers
     * receive one slice at a time.
     */
    fun searchChannels(searchText: String, page: Int) {
        if (appSettings().isPagingDisabled()) {
            db.liveTv().searchAndSort(searchText, isCatchup = true) { result ->
                searchResultsData.setValue(result)
            }
            return
        }
        val pagePos = IntConverter.toOffset(page)
        db.liveTv().searchAndSortPage(pageSize, pagePos, searchText, isCatchup = true) { result ->
            searchResultsData.setValue(result)
        }
    }

    /**
     * Counts the same catch-up matches that searchChannels returns, whatever the paging setting.
     */
    fun searchChannelCount(searchText: String) {
        db.liveTv().searchAndSortCount(searchText, isCatchup = true) { result ->
            searchCountData.setValue(result)
        }
    }
}
