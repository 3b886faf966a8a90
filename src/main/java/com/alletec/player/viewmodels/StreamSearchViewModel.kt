/*
 * Backs a stream search and browse screen for VOD, series and live TV by running queries on the
 * SDK's local database and publishing what the callbacks return through LiveData. The category id
 * strings "All", "Favorites" and "Recently Added" are matched exactly and pick a dedicated query;
 * any other string is passed through as a real category id. searchStreams publishes a match count,
 * fetchStreams publishes the matching items, and loadCategoryCounts runs a chain of three
 * callbacks before it publishes category entries followed by three synthetic ones. Most results go
 * out with setValue, which LiveData only allows on the main thread, so those DAO callbacks must
 * arrive there. Series details are the exception and use postValue.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.extensions.IntConverter

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.CustomModel
import com.alletec.player.utils_base.BaseViewModel

/**
 * One instance holds a single result, count, category and series-info value at a time, so the
 * newest callback of each kind replaces the previous value regardless of which stream type
 * produced it.
 */
class StreamSearchViewModel : BaseViewModel() {

    /**
     * The three DAO handles are resolved only when first read; the methods in this class call
     * PurpleSDK.getDb() directly instead of reading them.
     */
    val vodDao by lazy { PurpleSDK.getDb().vod() }
    val seriesDao by lazy { PurpleSDK.getDb().series() }
    val liveTvDao by lazy { PurpleSDK.getDb().liveTv() }

    /**
     * Number of rows per page, used only by the non-mobile "All" and category branches of
     * fetchStreams together with IntConverter.toOffset(pageIndex).
     */
    private val pageSize = 300

    /**
     * Nullable because several result setters accept a null list from the DAO and publish it
     * unchanged, so observers must handle null as well as an empty list.
     */
    private val mutableResults = MutableLiveData<List<BaseModel>?>()
    val results: LiveData<List<BaseModel>?> = mutableResults
    /**
     * Shared by every stream type and category; whichever count callback finishes last decides the
     * published value.
     */
    private val mutableCount = MutableLiveData<Long>()
    val count: LiveData<Long> = mutableCount
    /**
     * Receives the raw category list from loadCategories, which may be null when the query returns
     * none.
     */
    private val mutableCategories = MutableLiveData<List<BaseModel>?>()
    val categories: LiveData<List<BaseModel>?> = mutableCategories
    /**
     * Set to null on a failed details request, so a null value here signals an error rather than
     * no request yet.
     */
    private val mutableSeriesInfo = MutableLiveData<MediaInfoModel?>()
    val seriesInfo: LiveData<MediaInfoModel?> = mutableSeriesInfo

    /**
     * Holds the real categories followed by the synthetic "All", "Favorites" and "Recently Added"
     * entries built by loadCategoryCounts.
     */
    private val mutableCategoryCounts = MutableLiveData<List<BaseModel>>()
    val categoryCounts: LiveData<List<BaseModel>> = mutableCategoryCounts

    /**
     * Publishes how many items the matching fetchStreams call would show; stream types other than
     * VOD, SERIES and LIVE leave count untouched. "Recently Added" is set to 50 at once without a
     * query, matching the 50-item limit of getRecentlyAdded, so with search text that matches only
     * 3 items the count still reads 50. The favorite counts are computed without the search text.
     */
    fun searchStreams(searchText: String, streamType: PSStreamType, categoryId: String) {
        when (streamType) {
            PSStreamType.VOD -> {
                // Same order of checks is used in fetchStreams, so a category id must resolve to
                // the same branch here and there for the count to describe the shown list.
                when (categoryId) {
                    "Recently Added" -> mutableCount.setValue(50L)
                    "Favorites" -> PurpleSDK.getDb().vod().getFavoriteCount { count ->
                        setVodFavoriteCount(count)
                    }

                    "All" -> PurpleSDK.getDb().vod().searchAndSortCount(searchText) { count ->
                        setVodSearchCount(count)
                    }

                    else -> PurpleSDK.getDb().vod().searchAndSortByCategoryCount(categoryId, searchText) { count ->
                        setVodCategoryCount(count)
                    }
                }
            }

            // Series branches mirror VOD, including the fixed 50 for "Recently Added" and a
            // favorite count that ignores searchText.
            PSStreamType.SERIES -> {
                when (categoryId) {
                    "Recently Added" -> mutableCount.setValue(50L)
                    "Favorites" -> PurpleSDK.getDb().series().getFavoriteCount { count ->
                        setSeriesFavoriteCount(count)
                    }

                    "All" -> PurpleSDK.getDb().series().searchAndSortCount(searchText) { count ->
                        setSeriesSearchCount(count)
                    }

                    else -> PurpleSDK.getDb().series().searchAndSortByCategoryCount(categoryId, searchText) { count ->
                        setSeriesCategoryCount(count)
                    }
                }
            }

            // Live TV uses searchAndSortByFavoriteCount for favorites, and its "All" count may
            // come back null, which is turned into 0 before publishing.
            PSStreamType.LIVE -> {
                when (categoryId) {
                    "Recently Added" -> mutableCount.setValue(50L)
                    "Favorites" -> PurpleSDK.getDb().liveTv().searchAndSortByFavoriteCount { count ->
                        setLiveFavoriteCount(count)
                    }

                    "All" -> PurpleSDK.getDb().liveTv().searchAndSortCount(searchText) { count ->
                        setLiveSearchCount(count ?: 0L)
                    }

                    else -> PurpleSDK.getDb().liveTv().searchAndSortByCategoryCount(categoryId, searchText) { count ->
                        setLiveCategoryCount(count)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Each count setter writes the same LiveData; the separate names only show which query
     * delivered the value.
     */
    private fun setLiveCategoryCount(count: Long) {
        mutableCount.setValue(count)
    }

    private fun setLiveFavoriteCount(count: Long) {
        mutableCount.setValue(count)
    }

    /**
     * Always receives a non-null value here because the live "All" callback maps null to 0 before
     * calling it.
     */
    private fun setLiveSearchCount(count: Long) {
        mutableCount.setValue(count)
    }

    private fun setVodCategoryCount(count: Long) {
        mutableCount.setValue(count)
    }

    private fun setVodFavoriteCount(count: Long) {
        mutableCount.setValue(count)
    }

    private fun setVodSearchCount(count: Long) {
        mutableCount.setValue(count)

    }

    private fun setSeriesCategoryCount(count: Long) {
        mutableCount.setValue(count)
    }

    private fun setSeriesSearchCount(count: Long) {
        mutableCount.setValue(count)
    }

    private fun setSeriesFavoriteCount(count: Long) {
        mutableCount.setValue(count)

    }

    /**
     * A fresh list is created per call and handed down the callback chain: categories are added
     * first, then the total count is fetched, then the favorite count, and only then are the three
     * synthetic entries appended and the list published. LIVE and other types publish nothing, so
     * categoryCounts keeps its previous value.
     */
    fun loadCategoryCounts(streamType: PSStreamType) {
        val counts = ArrayList<BaseModel>()
        when (streamType) {
            PSStreamType.VOD -> {
                // A null category list becomes empty so the chain still runs and the synthetic
                // entries are still published.
                PurpleSDK.getDb().category().searchAndSortVodCategory{ onVodCategoriesLoaded(counts, it.orEmpty()) }

            }

            PSStreamType.SERIES -> {
                PurpleSDK.getDb().category().searchAndSortSeriesCategory{ onSeriesCategoriesLoaded(counts, it.orEmpty()) }

            }

            else -> {

            }
        }
    }

    /**
     * Second step of the VOD chain: with the total known, fetches the favorite count and passes
     * both on.
     */
    private fun onVodSearchCountLoaded(
        counts: ArrayList<BaseModel>,
        allCount: Long
    ) {
        PurpleSDK.getDb().vod().getFavoriteCount { favoriteCount ->
            buildVodCounts(counts, allCount, favoriteCount)
        }
    }


    /**
     * First step of the VOD chain; the categories must be in the list before any synthetic entry
     * so they keep their place at the front.
     */
    private fun onVodCategoriesLoaded(
        counts: ArrayList<BaseModel>,
        categories: List<BaseModel>
    ) {
        counts.addAll(ArrayList(categories))
        // Total VOD count is requested without any search text argument, so the "All" entry
        // reflects the whole catalogue rather than a search.
        PurpleSDK.getDb().vod().searchAndSortCount { allCount ->
            onVodSearchCountLoaded(counts, allCount)
        }
    }

    /**
     * Second step of the series chain, matching the VOD version but against the series table.
     */
    private fun onSeriesSearchCountLoaded(
        counts: ArrayList<BaseModel>,
        allCount: Long
    ) {
        PurpleSDK.getDb().series().getFavoriteCount { favoriteCount ->
            buildSeriesCounts(counts, allCount, favoriteCount)
        }
    }


    /**
     * First step of the series chain; like VOD, categories go in before the total and favorite
     * counts are requested.
     */
    private fun onSeriesCategoriesLoaded(
        counts: ArrayList<BaseModel>,
        categories: List<BaseModel>
    ) {
        counts.addAll(ArrayList(categories))
        PurpleSDK.getDb().series().searchAndSortCount { allCount ->
            onSeriesSearchCountLoaded(counts, allCount)
        }
    }

    /**
     * Appends the synthetic entries in the order All, Favorites, Recently Added, each carrying its
     * count as a string.
     */
    private fun buildSeriesCounts(
        counts: ArrayList<BaseModel>,
        allCount: Long,
        favoriteCount: Long
    ) {
        counts.add(
            CustomModel(
                "All",
                allCount.toString()
            )
        )
        counts.add(
            CustomModel(
                "Favorites",
                favoriteCount.toString()
            )
        )
        // "Recently Added" is capped at 50 to match the getRecentlyAdded limit: allCount 120 gives
        // "50", allCount 30 gives "30".
        counts.add(CustomModel(
                "Recently Added",
                if (allCount > 50.0) "50" else allCount.toString()
            )
        )
        // Published with setValue, so the favorite-count callback that leads here must run on the
        // main thread.
        mutableCategoryCounts.setValue(counts)
    }

    /**
     * Same three entries and cap as buildSeriesCounts, built from VOD totals.
     */
    private fun buildVodCounts(
        counts: ArrayList<BaseModel>,
        allCount: Long,
        favoriteCount: Long
    ) {
        counts.add(CustomModel("All", allCount.toString()))
        counts.add(CustomModel("Favorites", favoriteCount.toString()))
        counts.add(CustomModel("Recently Added", if (allCount > 50.0) "50" else allCount.toString()))
        mutableCategoryCounts.setValue(counts)
    }

    /**
     * Hides the loading indicator before querying and again when the category list arrives; types
     * other than VOD and SERIES publish nothing to categories.
     */
    fun loadCategories(streamType: PSStreamType) {
        hideLoading()

        when (streamType) {
            // The list from the callback may be null and is forwarded as is.
            PSStreamType.VOD -> PurpleSDK.getDb().category().searchAndSortVodCategory { list1 ->
                logVodCategories(
                    list1
                )
            }

            PSStreamType.SERIES -> PurpleSDK.getDb().category().searchAndSortSeriesCategory { list2 ->
                logSeriesCategories(
                    list2
                )
            }

            else -> hideLoading()
        }
    }

    /**
     * Publishes the series list without replacing null, unlike loadCategoryCounts, which turns
     * null into an empty list.
     */
    private fun logSeriesCategories(list2: List<BaseModel>?) {
        hideLoading()
        mutableCategories.setValue(list2)
    }

    private fun logVodCategories(list1: List<BaseModel>?) {
        hideLoading()
        mutableCategories.setValue(list1)
    }

    /**
     * Handlers must be attached to the builder before execute() is called, otherwise a response or
     * error could have no handler to reach.
     */
    fun loadSeriesInfo(streamId: String) {

        PurpleSDK.getSeriesDetails(streamId)

            .onDescriptionResponse { mediaInfoModel ->
                onSeriesInfoLoaded(
                    mediaInfoModel
                )
            }
            .onError { error ->
                onSeriesInfoError(
                    error
                )
            }

            .execute()
    }

    /**
     * Prints the cause if the error carries one, then publishes null so observers of seriesInfo
     * leave any waiting state.
     */
    private fun onSeriesInfoError(error: PSError) {
        hideLoading()
        error.t?.printStackTrace()
        setSeriesInfo(null)
    }

    /**
     * postValue may be called from any thread and is delivered on the main thread; if several
     * posts happen before delivery, only the latest value reaches observers.
     */
    private fun setSeriesInfo(seriesInfoData: MediaInfoModel?) {
        mutableSeriesInfo.postValue(seriesInfoData)
    }

    /**
     * Hides loading before publishing so the indicator is gone by the time observers react to the
     * new details.
     */
    private fun onSeriesInfoLoaded(mediaInfoModel: MediaInfoModel) {
        hideLoading()
        setSeriesInfo(mediaInfoModel)
    }

    /**
     * Publishes the items for a stream type and category. On mobile every branch returns an
     * unpaged list; otherwise "All" and real categories are read one page of pageSize rows at a
     * time and pageIndex is ignored for "Recently Added" and "Favorites". Both modes cap "Recently
     * Added" at 50 items, and each result replaces the previous one instead of being appended.
     */
    fun fetchStreams(
        searchText: String,
        iSMobile: Boolean,
        categoryId: String,
        pageIndex: Int,
        streamType: PSStreamType
    ) {

        // Mobile path: whole lists, no paging, and categories sorted with PSSortOption.DEFAULT.
        if (iSMobile) {
            when (streamType) {
                PSStreamType.VOD -> {
                    // "Recently Added" is limited to the newest 50 matches, the same 50 reported
                    // by searchStreams and loadCategoryCounts.
                    when (categoryId) {
                        "Recently Added" -> PurpleSDK.getDb().vod().getRecentlyAdded(50, searchText) { list ->
                            setVodRecentResults(
                                list
                            )
                        }

                        "Favorites" -> PurpleSDK.getDb().vod().searchAndSortByFavorite(searchText) { list ->
                            setVodFavoriteResultsBySearch(
                                list
                            )
                        }

                        "All" -> PurpleSDK.getDb().vod().searchAndSort(searchText) { list ->
                            setVodSearchResults(
                                list
                            )
                        }

                        else -> PurpleSDK.getDb().vod().searchAndSortByCategory(
                            categoryId,
                            searchText,
                            PSSortOption.DEFAULT
                        ) { list ->
                            setVodCategoryResults(
                                list
                            )
                        }
                    }
                }

                // Series mirrors VOD here; the sort option is given by name but the value is the
                // same default.
                PSStreamType.SERIES -> {
                    when (categoryId) {
                        "Recently Added" -> PurpleSDK.getDb().series().getRecentlyAdded(50, searchText) { list ->
                            setSeriesRecentResults(
                                list
                            )
                        }

                        "Favorites" -> PurpleSDK.getDb().series().searchAndSortByFavorite(searchText) { list ->
                            setSeriesFavoriteResults(
                                list
                            )
                        }

                        "All" -> PurpleSDK.getDb().series().searchAndSort(searchText) { list ->
                            setSeriesSearchResultsAll(
                                list
                            )
                        }

                        else -> PurpleSDK.getDb().series().searchAndSortByCategory(
                            categoryId,
                            searchText,
                            sortOption = PSSortOption.DEFAULT
                        ) { list ->
                            setSeriesCategoryResults(
                                list
                            )
                        }
                    }
                }

                // Live TV follows the same four branches as VOD and series on the mobile path.
                PSStreamType.LIVE -> {
                    when (categoryId) {
                        "Recently Added" -> PurpleSDK.getDb().liveTv().getRecentlyAdded(50, searchText) { list ->
                            setLiveRecentResults(
                                list
                            )
                        }

                        "Favorites" -> PurpleSDK.getDb().liveTv().searchAndSortByFavorite(searchText) { list ->
                            setLiveFavoriteResults(
                                list
                            )
                        }

                        "All" -> PurpleSDK.getDb().liveTv().searchAndSort(searchText) { list ->
                            setLiveSearchResults(
                                list
                            )
                        }

                        else -> PurpleSDK.getDb().liveTv().searchAndSortByCategory(
                            categoryId,
                            searchText,
                            PSSortOption.DEFAULT
                        ) { list ->
                            setLiveCategoryResults(
                                list
                            )
                        }
                    }
                }

                else -> {}
            }
        } else {
            // Non-mobile path: "All" and real categories are paged; "Favorites" calls a different
            // overload with an explicit sort option and a false flag.
            when (streamType) {
                PSStreamType.VOD -> {
                    // Branch selection must stay in step with searchStreams so the count and the
                    // shown page describe the same query.
                    when (categoryId) {
                        "Recently Added" -> PurpleSDK.getDb().vod().getRecentlyAdded(50, searchText) { list ->
                            setVodRecentPageResults(
                                list
                            )
                        }

                        "Favorites" -> PurpleSDK.getDb().vod().searchAndSortByFavorite(
                            searchText, PSSortOption.DEFAULT, false
                        ) { list ->
                            setVodFavoriteResults(
                                list
                            )
                        }

                        "All" -> PurpleSDK.getDb().vod().searchAndSortPage(pageSize, IntConverter.toOffset(pageIndex), searchText) { list ->
                            setVodPageResults(
                                list
                            )
                        }

                        else -> PurpleSDK.getDb().vod().searchAndSortByCategoryPage(
                            categoryId,
                            pageSize,
                            IntConverter.toOffset(pageIndex),
                            searchText
                        ) { list ->
                            setVodCategoryPageResults(
                                list
                            )
                        }
                    }
                }

                // Series paging uses the same pageSize and offset conversion as VOD, so pageIndex
                // means the same page size for every type.
                PSStreamType.SERIES -> {
                    when (categoryId) {
                        "Recently Added" -> PurpleSDK.getDb().series().getRecentlyAdded(50, searchText) { list ->
                            setSeriesRecentPageResults(
                                list
                            )
                        }

                        "Favorites" -> PurpleSDK.getDb().series().searchAndSortByFavorite(
                            searchText, PSSortOption.DEFAULT, false
                        ) { list ->
                            setSeriesFavoritePageResults(
                                list
                            )
                        }

                        "All" -> PurpleSDK.getDb().series().searchAndSortPage(pageSize, IntConverter.toOffset(pageIndex), searchText) { list ->
                            setSeriesPageResults(
                                list
                            )
                        }

                        else -> PurpleSDK.getDb().series().searchAndSortByCategoryPage(
                            categoryId,
                            pageSize,
                            IntConverter.toOffset(pageIndex),
                            searchText
                        ) { list ->
                            setSeriesCategoryPageResults(
                                list
                            )
                        }
                    }
                }

                // Live TV paging follows the same scheme; each page replaces results instead of
                // being added to it.
                PSStreamType.LIVE -> {
                    when (categoryId) {
                        "Recently Added" -> PurpleSDK.getDb().liveTv().getRecentlyAdded(50, searchText) { list ->
                            setLiveRecentPageResults(
                                list
                            )
                        }

                        "Favorites" -> PurpleSDK.getDb().liveTv().searchAndSortByFavorite(
                            searchText, PSSortOption.DEFAULT, false
                        ) { list ->
                            setLiveFavoritePageResults(
                                list
                            )
                        }

                        "All" -> PurpleSDK.getDb().liveTv().searchAndSortPage(
                            pageSize, IntConverter.toOffset(pageIndex), searchText
                        ) { list ->
                            setLivePageResults(
                                list
                            )
                        }

                        else -> PurpleSDK.getDb().liveTv().searchAndSortByCategoryPage(
                            categoryId,
                            pageSize,
                            IntConverter.toOffset(pageIndex),
                            searchText
                        ) { list ->
                            setLiveCategoryPageResults(
                                list
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Every result setter below writes the one results LiveData with setValue, so the DAO
     * callbacks feeding them must run on the main thread.
     */
    private fun setLiveCategoryPageResults(list: List<BaseModel>?) {
        mutableResults.setValue(list)
    }

    private fun setLiveRecentPageResults(list: List<BaseModel>?) {
        mutableResults.setValue(list)

    }

    private fun setLiveFavoritePageResults(list: List<BaseModel>?) {
        mutableResults.setValue(list)
    }

    private fun setLivePageResults(list: List<BaseModel>?) {
        mutableResults.setValue(list)
    }

    private fun setSeriesCategoryPageResults(list: List<BaseModel>?) {
        mutableResults.setValue(list)
    }

    private fun setSeriesRecentPageResults(list: List<BaseModel>?) {
        mutableResults.setValue(list)
    }

    /**
     * Setters from here on take a non-null list, which Kotlin checks at the call, so those DAO
     * callbacks must deliver a non-null list.
     */
    private fun setSeriesFavoritePageResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setSeriesPageResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setVodCategoryPageResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setVodRecentPageResults(list: List<BaseModel>) {
        mutableResults.setValue(list)

    }

    private fun setVodFavoriteResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setVodPageResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setLiveSearchResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setLiveCategoryResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setLiveRecentResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setLiveFavoriteResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setSeriesCategoryResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    /**
     * Accepts null, so an absent recently-added series list is published as null rather than as an
     * empty list.
     */
    private fun setSeriesRecentResults(list: List<BaseModel>?) {
        mutableResults.setValue(list)
    }

    private fun setSeriesFavoriteResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setSeriesSearchResultsAll(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setVodSearchResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setVodFavoriteResultsBySearch(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setVodRecentResults(list: List<BaseModel>) {
        mutableResults.setValue(list)
    }

    private fun setVodCategoryResults(list: List<BaseModel>) {
        mutableResults.setValue(list)

    }


}
