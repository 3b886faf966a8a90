package com.alletec.player.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alletec.player.utils.AppPreferences
import com.alletec.player.viewmodels.ContentViewModel
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.reactivex.rxjava3.subjects.BehaviorSubject

// ShowDetailActivity reads its view model (ContentViewModel, the one its Koin initializer
// resolves) through these names.

/** The detail loader: set true while an item's details load, false once they arrive. */
fun ContentViewModel.detailLoading(): MutableLiveData<Boolean> = mutableLoading

fun ContentViewModel.detailLoadingState(): LiveData<Boolean> = loading

fun ContentViewModel.categories(): LiveData<List<BaseModel>> = categories

/** The same category query as loadCategories, posted apart so the screen keeps its selection. */
fun ContentViewModel.refreshCategories(streamType: PSStreamType) = loadFavoriteCategories(streamType)

fun ContentViewModel.refreshedCategories(): LiveData<List<BaseModel>> = favoriteCategories

/** The categories loadSortedCategories posts, offered in the category picker. */
fun ContentViewModel.categoryPickerList(): LiveData<List<BaseModel>> = sortedCategories

/**
 * countSearchResults posts every count, with or without search text, to totalCount, and
 * searchContent posts every page to searchResults. The screen's search-count and search-result
 * observers (which request with the current query) take those; its plain count and page
 * observers get the holders this view model posts nothing to, so no count or page is handled twice.
 */
fun ContentViewModel.searchCount(): LiveData<Long> = totalCount

fun ContentViewModel.searchResults(): LiveData<List<BaseModel>> = searchResults

fun ContentViewModel.totalCount(): LiveData<Long> = favoriteCount

fun ContentViewModel.pageItems(): LiveData<List<BaseModel>> = homeList

fun ContentViewModel.vodInfo(): LiveData<MediaInfoModel?> = vodDetails

fun ContentViewModel.seriesInfo(): LiveData<MediaInfoModel?> = seriesDetails

private val parentalBehaviour: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

/**
 * Parental-control changes: true when locks changed and lists must be reloaded. It replays the
 * latest value to a new subscriber, which the detail screen skips.
 */
fun AppPreferences.parentalBehaviourSubject(): BehaviorSubject<Boolean> = parentalBehaviour
