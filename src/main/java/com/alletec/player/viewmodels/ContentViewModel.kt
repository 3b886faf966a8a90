/*
 * Bridges the player screens to the SDK's content queries: public load, count and search methods
 * pick a query by stream type and category key. Each query's callback lands in a private post
 * helper, which writes a LiveData that the UI observes. The category key is matched against the
 * exact strings "Recently Added", "Favorites" and "All", and any other value is passed through as
 * a real category id. Search lists from every branch share one LiveData and every count shares
 * another, so list and total stay in step only when searchContent and countSearchResults get the
 * same arguments. Detail lookups go through the SDK's request builder, while lists and counts go
 * through its database accessors.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.IntConverter
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils_base.BaseViewModel

/**
 * Extends BaseViewModel, which supplies the networkState() and resetState() used below; every
 * state holder is exposed read-only except mutableLoading and mutableEpgChannels, which are
 * public.
 */
class ContentViewModel : BaseViewModel() {
    /**
     * Rows per page for the offline paged queries; together with the offset from
     * IntConverter.toOffset it bounds each page to at most 300 rows.
     */
    private val pageSize = 300
    /**
     * Passed as the row limit to every getRecentlyAdded call, online and offline, for both VOD and
     * series.
     */
    private val recentLimit = 50

    private val mutableHomeList = MutableLiveData<List<BaseModel>>()
    val homeList: LiveData<List<BaseModel>> = mutableHomeList

    private val mutableCategories = MutableLiveData<List<BaseModel>>()
    val categories: LiveData<List<BaseModel>> = mutableCategories

    private val mutableFavoriteCategories = MutableLiveData<List<BaseModel>>()
    val favoriteCategories: LiveData<List<BaseModel>> = mutableFavoriteCategories

    private val mutableSortedCategories = MutableLiveData<List<BaseModel>>()
    val sortedCategories: LiveData<List<BaseModel>> = mutableSortedCategories

    private val mutableRecent = MutableLiveData<List<BaseModel>>()
    val recent: LiveData<List<BaseModel>> = mutableRecent

    /**
     * Single target for all search and page results, whatever the stream type or network state;
     * when two requests overlap, whichever callback runs last decides the list observers see.
     */
    private val mutableSearchResults = MutableLiveData<List<BaseModel>>()
    val searchResults: LiveData<List<BaseModel>> = mutableSearchResults

    private val mutableFavoriteCount = MutableLiveData<Long>()
    val favoriteCount: LiveData<Long> = mutableFavoriteCount

    /**
     * Shared by all count paths; the recently-added branches write it directly instead of running
     * a query.
     */
    private val mutableTotalCount = MutableLiveData<Long>()
    val totalCount: LiveData<Long> = mutableTotalCount

    /**
     * Null here means the last details request failed; it also stays unset until a first response
     * or error arrives.
     */
    private val mutableVodDetails = MutableLiveData<MediaInfoModel?>()
    val vodDetails: LiveData<MediaInfoModel?> = mutableVodDetails

    private val mutableSeriesDetails = MutableLiveData<MediaInfoModel?>()
    val seriesDetails: LiveData<MediaInfoModel?> = mutableSeriesDetails

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * The list helpers below use setValue, which LiveData only allows on the main thread, so they
     * rely on the SDK invoking its callbacks there. Each one replaces the previous list rather
     * than appending to it, and this includes pages after the first.
     */
    private fun postVodCategorySearch(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    private fun postSeriesAllSearch(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    private fun postSeriesFavorites(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    /**
     * The nullable input is stored as is, so observers of searchResults can receive null from the
     * recently-added series paths.
     */
    private fun postSeriesRecentlyAdded(list: List<BaseModel>?) {
        mutableSearchResults.setValue(list)
    }

    private fun postSeriesCategorySearch(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    private fun postVodAllPage(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    private fun postVodFavoritesOffline(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    private fun postVodRecentlyAddedOffline(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    private fun postVodCategoryPage(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    private fun postSeriesAllPage(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    private fun postSeriesFavoritesOffline(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    private fun postSeriesRecentlyAddedOffline(list: List<BaseModel>?) {
        mutableSearchResults.setValue(list)
    }

    private fun postSeriesCategoryPage(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    /**
     * Uses postValue, unlike the list helpers, so the result is handed to the main thread even if
     * the response callback runs on another thread.
     */
    private fun postSeriesDetails(model: MediaInfoModel) {
        mutableSeriesDetails.postValue(model)
    }

    /**
     * The error itself is dropped and the details reset to null, which is the only failure signal
     * observers receive.
     */
    private fun postSeriesDetailsError(error: PSError) {
        mutableSeriesDetails.setValue(null)
    }

    /**
     * Each count helper overwrites the same totalCount, so the total reflects only the most recent
     * count query to finish.
     */
    private fun postVodSearchCount(count: Long) {
        mutableTotalCount.setValue(count)
    }

    private fun postVodFavoritesCount(count: Long) {
        mutableTotalCount.setValue(count)
    }

    private fun postVodCategoryCount(count: Long) {
        mutableTotalCount.setValue(count)
    }

    private fun postSeriesSearchCount(count: Long) {
        mutableTotalCount.setValue(count)
    }

    private fun postSeriesFavoritesCount(count: Long) {
        mutableTotalCount.setValue(count)
    }

    private fun postSeriesCategories(list: List<BaseModel>?) {
        mutableCategories.setValue(list)
    }

    private fun postSeriesCategoryCount(count: Long) {
        mutableTotalCount.setValue(count)
    }

    private fun postLiveCategories(list: List<BaseModel>?) {
        mutableCategories.setValue(list)
    }

    private fun postVodCategories(list: List<BaseModel>?) {
        mutableCategories.setValue(list)
    }

    private fun postVodCategoriesSorted(list: List<BaseModel>?) {
        mutableSortedCategories.setValue(list)
    }

    private fun postVodCategoriesFavorites(list: List<BaseModel>?) {
        mutableFavoriteCategories.setValue(list)
    }

    private fun postSeriesCategoriesSorted(list: List<BaseModel>?) {
        mutableSortedCategories.setValue(list)
    }

    private fun postSeriesCategoriesFavorites(list: List<BaseModel>?) {
        mutableFavoriteCategories.setValue(list)
    }

    private fun postVodDetails(model: MediaInfoModel) {
        mutableVodDetails.postValue(model)
    }

    private fun postVodDetailsError(error: PSError) {
        mutableVodDetails.setValue(null)
    }

    /**
     * Holds channels together with their EPG data for the live guide; both postEpgChannels and
     * postEpgGroups write it, so whichever finishes later replaces the other's result.
     */
    val mutableEpgChannels = MutableLiveData<List<LiveChannelWithEpgModel>?>()

    /**
     * resetState runs here when the result arrives, as well as in loadEpgChannels before the query
     * starts.
     */
    private fun postEpgChannels(list: List<LiveChannelWithEpgModel>?) {
        resetState()
        mutableEpgChannels.setValue(list)
    }

    private fun ignoreEpgChannels(list: List<*>?) {
    }
    val epgChannels: LiveData<List<LiveChannelWithEpgModel>?> = mutableEpgChannels

    /**
     * The non-null list from the group query shares the channel LiveData.
     */
    private fun postEpgGroups(list: List<LiveChannelWithEpgModel>) {
        mutableEpgChannels.setValue(list)
    }

    private fun postVodSearchResults(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    private fun postVodFavorites(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    private fun postVodRecentlyAdded(list: List<BaseModel>) {
        mutableSearchResults.setValue(list)
    }

    /**
     * Builds a request with separate success and error handlers and only sends it on execute();
     * the result arrives in seriesDetails, or null on error.
     */
    fun loadSeriesDetails(id: String) {
        PurpleSDK.getSeriesDetails(id)
            .onDescriptionResponse(::postSeriesDetails)
            .onError(::postSeriesDetailsError)
            .execute()
    }

    /**
     * Uses the same category keys as searchContent, but without an online or offline split;
     * searchText is ignored for favorites and recently added. Example: VOD with "Favorites" calls
     * getFavoriteCount, so the total counts every favorite VOD whatever the search text.
     */
    fun countSearchResults(
        searchText: String,
        streamType: PSStreamType,
        categoryId: String,
    ) {
        // Only VOD and SERIES are counted; any other stream type leaves totalCount unchanged.
        // Example: SERIES with categoryId "42" and text "war" calls
        // searchAndSortByCategoryCount("42", "war").
        when (streamType) {
            PSStreamType.VOD -> {
                when (categoryId) {
                    // Recently added lists are capped, so the count is the cap itself
                    "Recently Added" -> mutableTotalCount.setValue(recentLimit.toLong())
                    "Favorites" -> PurpleSDK.db.vod().getFavoriteCount { postVodFavoritesCount(it) }
                    "All" -> PurpleSDK.db.vod().searchAndSortCount(searchText) { postVodSearchCount(it) }
                    else -> PurpleSDK.db.vod().searchAndSortByCategoryCount(categoryId, searchText) { postVodCategoryCount(it) }
                }
            }

            PSStreamType.SERIES -> {
                when (categoryId) {
                    "Recently Added" -> mutableTotalCount.setValue(recentLimit.toLong())
                    "Favorites" -> PurpleSDK.db.series().getFavoriteCount { postSeriesFavoritesCount(it) }
                    "All" -> PurpleSDK.db.series().searchAndSortCount(searchText) { postSeriesSearchCount(it) }
                    else -> PurpleSDK.db.series().searchAndSortByCategoryCount(categoryId, searchText) { postSeriesCategoryCount(it) }
                }
            }

            else -> {}
        }
    }

    /**
     * Posts to categories for VOD, SERIES or LIVE; any other type posts nothing, so observers keep
     * the previous list.
     */
    fun loadCategories(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.VOD -> PurpleSDK.db.category().searchAndSortVodCategory {
                postVodCategories(it)
            }
            PSStreamType.SERIES -> PurpleSDK.db.category().searchAndSortSeriesCategory {
                postSeriesCategories(it)
            }
            PSStreamType.LIVE -> PurpleSDK.db.category().searchSortLiveChannelCategory {
                postLiveCategories(it)
            }
            else -> Unit
        }
    }

    /**
     * Runs the same category query as loadCategories but publishes to sortedCategories, so a
     * screen can hold both lists at once; LIVE is not handled here.
     */
    fun loadSortedCategories(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.VOD -> PurpleSDK.db.category().searchAndSortVodCategory {
                postVodCategoriesSorted(it)
            }
            PSStreamType.SERIES -> PurpleSDK.db.category().searchAndSortSeriesCategory {
                postSeriesCategoriesSorted(it)
            }
            else -> {}
        }
    }

    /**
     * Also runs the full VOD or series category query, but publishes its result to
     * favoriteCategories.
     */
    fun loadFavoriteCategories(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.VOD -> PurpleSDK.db.category().searchAndSortVodCategory {
                postVodCategoriesFavorites(it)
            }
            PSStreamType.SERIES -> PurpleSDK.db.category().searchAndSortSeriesCategory {
                postSeriesCategoriesFavorites(it)
            }
            else -> {}
        }
    }

    /**
     * Same builder flow as loadSeriesDetails; the result lands in vodDetails, or null on error.
     */
    fun loadVodDetails(id: String) {
        PurpleSDK.getVodDetails(id)
            .onDescriptionResponse(::postVodDetails)
            .onError(::postVodDetailsError)
            .execute()
    }

    /**
     * Clears base state first, then queries the channels with EPG for the category; the result
     * replaces epgChannels.
     */
    fun loadEpgChannels(categoryId: String, index: Int = 0) {
        resetState()
        PurpleSDK.db.liveTv().searchAndSortByCategoryEPG(categoryId) { postEpgChannels(it) }
    }

    fun loadEpgChannelsByCategory(categoryId: String) {
        PurpleSDK.db.liveTv().getEPGChannelsByCategory(categoryId, ::ignoreEpgChannels)
    }

    /**
     * Fetches grouped EPG channels with no category filter; the result overwrites epgChannels,
     * replacing any earlier category load.
     */
    fun loadEpgGroups() {
        PurpleSDK.db.liveTv().getEPGGroupByEpgChannelId { postEpgGroups(it) }
    }

    /**
     * Routes by network state, stream type and category key, and always publishes to
     * searchResults. page is used only offline, for "All" and real category ids; the online
     * queries and the favorites and recently-added paths ignore it.
     */
    fun searchContent(
        searchText: String,
        streamType: PSStreamType,
        page: Int,
        categoryId: String,
    ) {
        // Network state is read once per call, so a change while the query runs does not switch
        // branches.
        val isOnline = networkState().isOnline()
        // Online, the All and category searches return one unpaged result instead of a pageSize
        // slice, and the category searches pass the default sort option explicitly.
        if (isOnline) {
            when (streamType) {
                PSStreamType.VOD -> {
                    when (categoryId) {
                        "Recently Added" -> PurpleSDK.db.vod().getRecentlyAdded(recentLimit, searchText) { postVodRecentlyAdded(it) }
                        "Favorites" -> PurpleSDK.db.vod().searchAndSortByFavorite(searchText) { postVodFavorites(it) }
                        "All" -> PurpleSDK.db.vod().searchAndSort(searchText) { postVodSearchResults(it) }
                        else -> PurpleSDK.db.vod().searchAndSortByCategory(categoryId, searchText, PSSortOption.DEFAULT) { postVodCategorySearch(it) }
                    }
                }

                PSStreamType.SERIES -> {
                    when (categoryId) {
                        "Recently Added" -> PurpleSDK.db.series().getRecentlyAdded(recentLimit, searchText) { postSeriesRecentlyAdded(it) }
                        "Favorites" -> PurpleSDK.db.series().searchAndSortByFavorite(searchText) { postSeriesFavorites(it) }
                        "All" -> PurpleSDK.db.series().searchAndSort(searchText) { postSeriesAllSearch(it) }
                        else -> PurpleSDK.db.series().searchAndSortByCategory(categoryId, searchText, sortOption = PSSortOption.DEFAULT) { postSeriesCategorySearch(it) }
                    }
                }

                else -> {}
            }
        } else {
            // Offline, the All and category results are paged: up to pageSize rows, starting at
            // the offset that IntConverter.toOffset derives from page. Example: VOD, "All", page p
            // and text "x" call searchAndSortPage(300, toOffset(p), "x").
            when (streamType) {
                PSStreamType.VOD -> {
                    when (categoryId) {
                        "Recently Added" -> {
                            PurpleSDK.db.vod().getRecentlyAdded(recentLimit, searchText) { postVodRecentlyAddedOffline(it) }
                        }

                        "Favorites" -> {
                            // The offline favorites query passes the sort option and a false flag
                            // positionally, with a function reference as the callback.
                            PurpleSDK.db.vod().searchAndSortByFavorite(
                                searchText,
                                PSSortOption.DEFAULT,
                                false,
                                ::postVodFavoritesOffline,
                            )
                        }

                        "All" -> {
                            PurpleSDK.db.vod().searchAndSortPage(
                                pageSize,
                                IntConverter.toOffset(page),
                                searchText,
                            ) { postVodAllPage(it) }
                        }

                        else -> {
                            PurpleSDK.db.vod().searchAndSortByCategoryPage(
                                categoryId,
                                pageSize,
                                IntConverter.toOffset(page),
                                searchText,
                            ) { postVodCategoryPage(it) }
                        }
                    }
                }

                PSStreamType.SERIES -> {
                    when (categoryId) {
                        "Recently Added" -> {
                            PurpleSDK.db.series().getRecentlyAdded(recentLimit, searchText) { postSeriesRecentlyAddedOffline(it) }
                        }

                        "Favorites" -> {
                            PurpleSDK.db.series().searchAndSortByFavorite(
                                searchText,
                                PSSortOption.DEFAULT,
                                false,
                                ::postSeriesFavoritesOffline,
                            )
                        }

                        "All" -> {
                            PurpleSDK.db.series().searchAndSortPage(
                                pageSize,
                                IntConverter.toOffset(page),
                                searchText,
                            ) { postSeriesAllPage(it) }
                        }

                        else -> {
                            // Uses the same paging as the VOD branch; only the series accessor and
                            // the post helper differ.
                            PurpleSDK.db.series().searchAndSortByCategoryPage(
                                categoryId,
                                pageSize,
                                IntConverter.toOffset(page),
                                searchText,
                            ) { postSeriesCategoryPage(it) }
                        }
                    }
                }


                else -> {}
            }
        }
    }
}
