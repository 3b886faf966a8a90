/*
 * Serves a search screen by running queries against the PurpleSDK local database and the SDK's
 * detail requests, then publishing each result into a LiveData that the UI observes. Every public
 * method picks a DAO by stream type. Item queries also route on a category id: "All", "Favorites"
 * and "Recently Added" are matched as exact strings, and any other value is treated as a real
 * category id. Results come back through callbacks and replace the whole value of the matching
 * LiveData. Counts, result lists, category lists and detail models are therefore published
 * independently, in whatever order their queries finish, and no call order is enforced between
 * counting and searching.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils_base.BaseViewModel
import com.alletec.player.utils.isFullListEnabled
import app.extensions.IntConverter

/**
 * Keeps no query state between calls; apart from the two limits below, every input is passed per
 * call and written out through LiveData.
 */
class StreamSearchViewModel2 : BaseViewModel() {
    /**
     * Number of rows asked for per page in the paged branches of searchItems; only used when the
     * full-list setting is off.
     */
    private val pageSize = 300
    /**
     * Cap passed to getRecentlyAdded for both VOD and SERIES; countItems also reports this same
     * number for "Recently Added" without running a query, so a search matching 7 recent items
     * still shows a count of 50.
     */
    private val recentLimit = 50

    /**
     * The pairs below follow one pattern: a private MutableLiveData that this class writes, and a
     * read-only LiveData view of it for observers.
     */
    private val mutableMainCategoryState = MutableLiveData<List<BaseModel>>()
    val mainCategoryState : LiveData<List<BaseModel>> = mutableMainCategoryState

    private val mutableChannelCategories = MutableLiveData<List<BaseModel>>()
    val channelCategories : LiveData<List<BaseModel>> = mutableChannelCategories

    private val mutableSearchCategories = MutableLiveData<List<BaseModel>>()
    val searchCategories : LiveData<List<BaseModel>> = mutableSearchCategories

    private val mutablePinnedCategories = MutableLiveData<List<BaseModel>>()
    val pinnedCategories : LiveData<List<BaseModel>> = mutablePinnedCategories

    private val mutableRecentlyAdded = MutableLiveData<List<BaseModel>>()
    val recentlyAdded : LiveData<List<BaseModel>> = mutableRecentlyAdded

    private val mutableSearchResults = MutableLiveData<List<BaseModel>>()
    val searchResults : LiveData<List<BaseModel>> = mutableSearchResults

    private val mutableRecentCount = MutableLiveData<Long>()
    val recentCount : LiveData<Long> = mutableRecentCount

    private val mutableSearchCount = MutableLiveData<Long>()
    val searchCount : LiveData<Long> = mutableSearchCount

    /**
     * vodDetails and seriesDetails can hold null after a failed detail request, so observers must
     * handle a missing model.
     */
    private val mutableVodDetails = MutableLiveData<MediaInfoModel>()
    val vodDetails : LiveData<MediaInfoModel> = mutableVodDetails

    private val mutableSeriesDetails = MutableLiveData<MediaInfoModel>()
    val seriesDetails : LiveData<MediaInfoModel> = mutableSeriesDetails

    /**
     * Unlike the other pairs, the mutable side here is public and nothing in this class writes it,
     * so callers set the flag directly and observe it through searchActive.
     */
    val mutableSearchActive = MutableLiveData<Boolean>()
    val searchActive : LiveData<Boolean> = mutableSearchActive

    /**
     * Publishes into searchCount how many items a search would match, picking the DAO by
     * streamType and the counting query by categoryId. "All" and real categories use dedicated
     * count queries, "Favorites" counts the returned favorite list, and "Recently Added" reports
     * the fixed recentLimit. Stream types other than VOD, SERIES, LIVE and CATCHUP leave
     * searchCount unchanged.
     */
    fun countItems(searchText: String, streamType: PSStreamType, categoryId: String) {
        logTag()
        StringBuilder().append("getTotalParams: type:").append(streamType.name).append(",catId: ").append(categoryId).append(", sText: ")
            .append(searchText)
        when (streamType) {
            PSStreamType.VOD -> {
                when (categoryId) {
                    "All" -> {
                        val vodDao = PurpleSDK.getDb().vod()
                        // The callback calls setValue, which LiveData permits only on the main
                        // thread, so the DAO is relied on to deliver this count there; the same
                        // holds for every setValue callback in this class.
                        vodDao.searchAndSortCount(searchText) { count -> mutableSearchCount.setValue(count) }
                    }
                    "Favorites" -> {
                        val vodDao = PurpleSDK.getDb().vod()
                        // The full favorite list is fetched and its size taken, with a null list
                        // counted as 0; for example, 12 matching favorites give 12L.
                        vodDao.searchAndSortByFavorite(searchText) { list -> mutableSearchCount.setValue((list?.size ?: 0).toLong()) }
                    }
                    "Recently Added" -> {
                        // Reported without touching the database, matching the cap that
                        // searchItems uses for this category.
                        mutableSearchCount.setValue(recentLimit.toLong())
                    }
                    else -> {
                        val vodDao = PurpleSDK.getDb().vod()
                        vodDao.searchAndSortByCategoryCount(categoryId, searchText) { count -> mutableSearchCount.setValue(count) }
                    }
                }
            }
            PSStreamType.SERIES -> {
                when (categoryId) {
                    "All" -> {
                        val seriesDao = PurpleSDK.getDb().series()
                        seriesDao.searchAndSortCount(searchText) { count -> mutableSearchCount.setValue(count) }
                    }
                    "Favorites" -> {
                        val seriesDao = PurpleSDK.getDb().series()
                        seriesDao.searchAndSortByFavorite(searchText) { list -> mutableSearchCount.setValue((list?.size ?: 0).toLong()) }
                    }
                    "Recently Added" -> {
                        mutableSearchCount.setValue(recentLimit.toLong())
                    }
                    else -> {
                        val seriesDao = PurpleSDK.getDb().series()
                        seriesDao.searchAndSortByCategoryCount(categoryId, searchText) { count -> mutableSearchCount.setValue(count) }
                    }
                }
            }
            // LIVE has no "Favorites" branch, so any id other than "All" and "Recently Added",
            // including "Favorites", goes to the category count below.
            PSStreamType.LIVE -> {
                when (categoryId) {
                    "All" -> {
                        val liveTvDao = PurpleSDK.getDb().liveTv()
                        liveTvDao.searchAndSortCount(searchText) { count -> mutableSearchCount.setValue(count) }
                    }
                    "Recently Added" -> {
                        mutableSearchCount.setValue(recentLimit.toLong())
                    }
                    else -> {
                        val liveTvDao = PurpleSDK.getDb().liveTv()
                        liveTvDao.searchAndSortByCategoryCount(categoryId, searchText) { count -> mutableSearchCount.setValue(count) }
                    }
                }
            }
            // Catch-up reuses the live TV DAO with isCatchup = true and follows the same category
            // routing as LIVE.
            PSStreamType.CATCHUP -> {
                when (categoryId) {
                    "All" -> {
                        val liveTvDao = PurpleSDK.getDb().liveTv()
                        liveTvDao.searchAndSortCount(searchText, isCatchup = true) { count -> mutableSearchCount.setValue(count) }
                    }
                    "Recently Added" -> {
                        mutableSearchCount.setValue(recentLimit.toLong())
                    }
                    else -> {
                        val liveTvDao = PurpleSDK.getDb().liveTv()
                        liveTvDao.searchAndSortByCategoryCount(categoryId, searchText, isCatchup = true) { count -> mutableSearchCount.setValue(count) }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Loads the VOD or SERIES category list into searchCategories; other stream types publish
     * nothing and keep the previous list.
     */
    fun loadSearchCategories(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.VOD -> {
                val catDao = PurpleSDK.getDb().category()
                catDao.searchAndSortVodCategory { list -> mutableSearchCategories.setValue(list) }
            }
            PSStreamType.SERIES -> {
                val catDao = PurpleSDK.getDb().category()
                catDao.searchAndSortSeriesCategory { list -> mutableSearchCategories.setValue(list) }
            }
            else -> Unit
        }
    }

    /**
     * Runs the same category query as loadSearchCategories but publishes into channelCategories,
     * so this list can be observed and refreshed on its own.
     */
    fun loadChannelCategories(streamType: PSStreamType) {
        logTag()
        StringBuilder().append("getChannelCategories: call get category list with type : ").append(streamType.name)
        when (streamType) {
            PSStreamType.VOD -> {
                val catDao = PurpleSDK.getDb().category()
                catDao.searchAndSortVodCategory { list -> mutableChannelCategories.setValue(list) }
            }
            PSStreamType.SERIES -> {
                val catDao = PurpleSDK.getDb().category()
                catDao.searchAndSortSeriesCategory { list -> mutableChannelCategories.setValue(list) }
            }
            else -> Unit
        }
    }

    /**
     * Same category query again, published into pinnedCategories; the result is the full category
     * list for the type, with no further filtering here.
     */
    fun loadPinnedCategories(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.VOD -> {
                val catDao = PurpleSDK.getDb().category()
                catDao.searchAndSortVodCategory { list -> mutablePinnedCategories.setValue(list) }
            }
            PSStreamType.SERIES -> {
                val catDao = PurpleSDK.getDb().category()
                catDao.searchAndSortSeriesCategory { list -> mutablePinnedCategories.setValue(list) }
            }
            else -> Unit
        }
    }

    /**
     * Handlers are chained onto the SDK request before execute() starts it. Success is delivered
     * with postValue, which may be called from any thread and reaches observers on a later
     * main-thread pass. Failure sets null immediately with setValue, replacing any earlier model.
     */
    fun loadVodDetails(id: String) {
        PurpleSDK.getVodDetails(id)
            .onDescriptionResponse { mutableVodDetails.postValue(it) }
            .onError { mutableVodDetails.setValue(null) }
            .execute()
    }

    /**
     * Same flow as loadVodDetails for series, writing seriesDetails; a failure replaces any
     * earlier series model with null.
     */
    fun loadSeriesDetails(id: String) {
        PurpleSDK.getSeriesDetails(id)
            .onDescriptionResponse { mutableSeriesDetails.postValue(it) }
            .onError { mutableSeriesDetails.setValue(null) }
            .execute()
    }

    /**
     * Publishes VOD or SERIES search results into searchResults, choosing between full-list and
     * paged queries by the isFullListEnabled setting. The parameter i becomes a page index through
     * IntConverter.toPageIndex and is used only by the paged "All" and category queries. Each
     * result replaces the previous list, pages are not merged here, and other stream types publish
     * nothing.
     */
    fun searchItems(searchText: String, streamType: PSStreamType, i: Int, categoryId: String) {
        logTag()
        StringBuilder().append("getSearchChannelData: request: ").append(searchText).append(", id: ").append(categoryId)
        // Full lists in one go when enabled, otherwise loaded page by page
        if (settings().isFullListEnabled()) {
            when (streamType) {
                PSStreamType.VOD -> {
                    when (categoryId) {
                        "All" -> {
                            val vodDao = PurpleSDK.getDb().vod()
                            // Full-list mode: all matches for the text come back in one list,
                            // however many there are.
                            vodDao.searchAndSort(searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                        "Favorites" -> {
                            val vodDao = PurpleSDK.getDb().vod()
                            vodDao.searchAndSortByFavorite(searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                        "Recently Added" -> {
                            val vodDao = PurpleSDK.getDb().vod()
                            // Recently added stays capped at recentLimit in both modes, so this
                            // list never goes through paging.
                            vodDao.getRecentlyAdded(recentLimit, searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                        else -> {
                            val vodDao = PurpleSDK.getDb().vod()
                            // Category search with the default sort; size and first title are read
                            // from the nullable list only to build the log text, and a null list
                            // is still published as it is.
                            vodDao.searchAndSortByCategory(categoryId, searchText, PSSortOption.DEFAULT) { list ->
                                logTag()
                                val size = list?.size
                                val title = list?.firstOrNull()?.name
                                StringBuilder().append("getSearchData: ").append(categoryId).append(", size: ").append(size).append(", ").append(title)
                                mutableSearchResults.setValue(list)
                            }
                        }
                    }
                }
                PSStreamType.SERIES -> {
                    when (categoryId) {
                        "All" -> {
                            val seriesDao = PurpleSDK.getDb().series()
                            // Series full-list branches mirror the VOD ones above, using the
                            // series DAO.
                            seriesDao.searchAndSort(searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                        "Favorites" -> {
                            val seriesDao = PurpleSDK.getDb().series()
                            seriesDao.searchAndSortByFavorite(searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                        "Recently Added" -> {
                            val seriesDao = PurpleSDK.getDb().series()
                            seriesDao.getRecentlyAdded(recentLimit, searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                        else -> {
                            val seriesDao = PurpleSDK.getDb().series()
                            seriesDao.searchAndSortByCategory(categoryId, searchText, sortOption = PSSortOption.DEFAULT) { list ->
                                logTag()
                                val s = list?.firstOrNull()?.name
                                StringBuilder().append("getSearchChannelData: X: ").append(s)
                                mutableSearchResults.setValue(list)
                            }
                        }
                    }
                }
                else -> Unit
            }
        } else {
            when (streamType) {
                PSStreamType.VOD -> {
                    when (categoryId) {
                        "All" -> {
                            val vodDao = PurpleSDK.getDb().vod()
                            // Paged mode requests pageSize rows (300) at the index derived from i,
                            // so each call publishes a single page rather than the whole result
                            // set.
                            vodDao.searchAndSortPage(pageSize, IntConverter.toPageIndex(i), searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                        "Favorites" -> {
                            val vodDao = PurpleSDK.getDb().vod()
                            // Favorites get no page arguments even in paged mode; the call passes
                            // the default sort and false explicitly.
                            vodDao.searchAndSortByFavorite(searchText, PSSortOption.DEFAULT, false) { list -> mutableSearchResults.setValue(list) }
                        }
                        "Recently Added" -> {
                            val vodDao = PurpleSDK.getDb().vod()
                            vodDao.getRecentlyAdded(recentLimit, searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                        else -> {
                            val vodDao = PurpleSDK.getDb().vod()
                            // Paged category search, using the same pageSize and page index as the
                            // "All" branch so both paginate the same way.
                            vodDao.searchAndSortByCategoryPage(categoryId, pageSize, IntConverter.toPageIndex(i), searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                    }
                }
                PSStreamType.SERIES -> {
                    when (categoryId) {
                        "All" -> {
                            val seriesDao = PurpleSDK.getDb().series()
                            seriesDao.searchAndSortPage(pageSize, IntConverter.toPageIndex(i), searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                        "Favorites" -> {
                            val seriesDao = PurpleSDK.getDb().series()
                            // As with VOD favorites, no page arguments are passed here.
                            seriesDao.searchAndSortByFavorite(searchText, PSSortOption.DEFAULT, false) { list -> mutableSearchResults.setValue(list) }
                        }
                        "Recently Added" -> {
                            val seriesDao = PurpleSDK.getDb().series()
                            seriesDao.getRecentlyAdded(recentLimit, searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                        else -> {
                            val seriesDao = PurpleSDK.getDb().series()
                            // Series category paging mirrors the VOD branch, with the same
                            // pageSize and page index.
                            seriesDao.searchAndSortByCategoryPage(categoryId, pageSize, IntConverter.toPageIndex(i), searchText) { list -> mutableSearchResults.setValue(list) }
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
