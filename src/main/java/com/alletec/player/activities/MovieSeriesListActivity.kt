/*
 * Shows a two-pane browser for movies or series, with a category list on the left and a grid of
 * titles on the right. Categories come from the view model, and three built-in rows (All,
 * Favorites, Recently Added) are placed in front of them, with counts read from the SDK database.
 * Clicking a row runs a search, and its results fill the grid page by page. Selecting a title
 * opens a details screen through one of two result launchers. The returned favourite state, along
 * with favourite events from a shared subject, keeps the grid cell and the Favorites count in step
 * and reloads the Favorites list when it is open.
 */
package com.alletec.player.activities

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.GridLayoutBinding
import com.google.gson.Gson
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.dialogs.ParentalPinDialog
import com.alletec.player.models.CustomModel
import com.alletec.player.utils.Logger
import com.alletec.player.utils.favouriteSubject
import com.alletec.player.utils.isLargeGrid
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.StreamSearchViewModel2
import io.reactivex.rxjava3.disposables.Disposable
import adapters.MovieListAdapter
import adapters.MovieCategoryAdapter
import adapters.getCategoryName2
import app.extensions.setColumnCount
import app.extensions.startMovieDetailsForResult
import app.extensions.startSearch
import app.extensions.startSeriesDetailsNewForResult
import kotlin.math.ceil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as both the category list listener and the title grid callback, so the two adapters report
 * clicks and selections back here.
 */
class MovieSeriesListActivity : BaseActivity(), MovieCategoryAdapter.MovieListener,
    MovieListAdapter.ItemCallback {

    val binding by lazy { GridLayoutBinding.inflate(layoutInflater) }
    val viewModel: StreamSearchViewModel2 by viewModel()
    /**
     * Category rows shown on the left; after addSpecialCategories runs, index 0 is All, index 1 is
     * Favorites and index 2 is Recently Added, followed by the loaded categories.
     */
    private var displayList: ArrayList<BaseModel> = ArrayList()
    private var streamType = PSStreamType.VOD
    /**
     * Category key used for searches: a real category id, or the built-in row title such as
     * "Favorites".
     */
    private var categoryId: String = ""
    /**
     * Page number for the next search; setPageItems increments it after each non-empty page.
     */
    private var currentPage: Int = 1
    private var pageSize: Int = 0
    private var totalPages: Int = 0
    /**
     * When true, the next result page is appended to the grid instead of replacing it.
     */
    private var loadingMore = false
    /**
     * Guard that makes onItemClicked ignore clicks while a category search is in flight; it is
     * cleared when results arrive or the special rows are rebuilt.
     */
    private var categoryLoading = false

    /**
     * Grid position of the last selected title, used by the launchers to update that cell when
     * details return.
     */
    private var selectedPosition = -1
    /**
     * Category name passed to the last onItemClicked; compared with "Favorites" to decide whether
     * a favourite change must reload the list.
     */
    private var selectedCategory = ""

    private var movieAdapter: MovieListAdapter? = null
    private var categoryAdapter: MovieCategoryAdapter? = null
    /**
     * Mirror of the items in the grid, used to find a title's index when a favourite event
     * arrives; it stays null until the first page loads.
     */
    private var allItems: ArrayList<BaseModel>? = null
    private val vodSpanCount: Int = 4
    private val seriesSpanCount: Int = 5
    /**
     * Any STREAM_TYPE extra other than "VOD", including a missing one, makes this screen a series
     * screen.
     */
    val isVod: Boolean by lazy {
        intent.getStringExtra("STREAM_TYPE") == "VOD"
    }
    /**
     * Only the first category load auto-selects the All row, so later category reloads keep the
     * user's current selection.
     */
    var firstLoad: Boolean = true
    var timer: CountDownTimer? = null
    var favoriteSubscription: Disposable? = null

    /**
     * Handles the return from the movie details screen, which sends the title back as JSON under
     * the "Favorites" extra.
     */
    private val vodLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {

            val data: String? = result.data?.getStringExtra("Favorites")
            val gson = Gson()

            val vod = gson.fromJson(data, Vod::class.java)
            Logger.logErrorWithTag(
                    TAG,
                    "check fav refreshX: isVod =  ${vod != null}, ${displayList.size}, ${vod.favourite}"
                )

            if (isVod) {
                // Blocks category clicks until the Favorites reload below delivers its results,
                // since searchResults clears the flag.
                if (selectedCategory == "Favorites") categoryLoading = true
                // Index 1 holds the "Favorites" category row
                val item = displayList[1]
                // Adjusts the Favorites count by one in the direction of the returned flag; for
                // example "4" becomes "5" when favourite is true, and a null count counts as "0".
                if (vod.favourite == true) {
                    if (item is CustomModel) {
                        item.count =
                            ((item.count ?: "0").toInt() + 1).toString()
                        categoryAdapter?.items?.removeAt(1)
                        categoryAdapter?.items?.add(1, item)
                        categoryAdapter?.notifyItemChanged(1)
                    }
                } else {
                    if (item is CustomModel) {
                        item.count =
                            ((item.count ?: "0").toInt() - 1).toString()
                        categoryAdapter?.items?.removeAt(1)
                        categoryAdapter?.items?.add(1, item)
                        categoryAdapter?.notifyItemChanged(1)
                    }
                }
                // Replaces the grid cell the user opened, so its favourite mark reflects the
                // details screen.
                movieAdapter?.updateItem(selectedPosition, vod)

                if (selectedCategory == "Favorites") {
                    viewModel.searchItems("", streamType, 1, selectedCategory)
                }

            } else {
                // On a series screen the rows are cleared and categories are reloaded, so the
                // channelCategories observer rebuilds the special rows with fresh database counts.
                displayList.clear()
                viewModel.loadChannelCategories(PSStreamType.SERIES)
                if (vod is Series) {
                    movieAdapter?.updateItem(selectedPosition, vod)
                }

                if (selectedCategory == "Favorites") {
                    viewModel.searchItems("", streamType, 1, selectedCategory)
                }
            }
        }
    }
    /**
     * Handles the return from the series details screen; instead of adjusting counts in place, it
     * always rebuilds the category rows from a fresh load.
     */
    private val seriesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {

            val data: String? = result.data?.getStringExtra("Favorites")
            val gson = Gson()

            val series = gson.fromJson(data, Series::class.java)
            Logger.logErrorWithTag(
                TAG,
                "check fav refreshX: isVod =  ${series is Vod}, isSeries = ${series != null}, ${displayList.size}"
            )

            // Must be cleared before the reload, because the observer prepends the special rows to
            // whatever the list already holds.
            displayList.clear()
            if (isVod) {
                viewModel.loadChannelCategories(PSStreamType.VOD)
                if (series is Vod) {
                    movieAdapter?.updateItem(selectedPosition, series)
                }

                if (selectedCategory == "Favorites") {
                    viewModel.searchItems("", streamType, 1, selectedCategory)
                }

            } else {
                viewModel.loadChannelCategories(PSStreamType.SERIES)
                if (series is Series) {
                    movieAdapter?.updateItem(selectedPosition, series)
                }

                if (selectedCategory == "Favorites") {
                    viewModel.searchItems("", streamType, 1, selectedCategory)
                }
            }
        }
    }

    /**
     * Builds the grid and category list first so the adapters exist before any view model callback
     * fills them, then starts the category load with the loader visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            Logger.logErrorWithTag(TAG, "movieSeries: oldFocus: $oldFocus,\nnewFocus: $newFocus")
        }

        setupRecyclerViews()
        showLoader()
        if (isVod) {
            viewModel.loadChannelCategories(PSStreamType.VOD)
        } else {
            viewModel.loadChannelCategories(PSStreamType.SERIES)
        }
        subscribeViewModel()

        // The progress bar doubles as a search button that opens search for the current stream
        // type.
        binding.progressBar.setOnClickListener {
            startSearch(if (isVod) PSStreamType.VOD else PSStreamType.SERIES)
        }
    }

    private fun subscribeViewModel() {
        // Favourite toggles raised elsewhere in the app reach this screen through the shared
        // subject; events for titles not held in allItems still adjust the Favorites count, and
        // the whole handler is skipped only while allItems is null.
        favoriteSubscription = settings.favouriteSubject.subscribe { event ->
            val isVodEvent = event is Vod
            val isSeriesEvent = event is Series
            Logger.logErrorWithTag(
                TAG,
                "check fav subscribe: isVod =  $isVodEvent, isSeries = $isSeriesEvent, ${displayList.size}"
            )
            val favIndex = allItems?.indexOf(event) ?: return@subscribe
            if (isVodEvent) {
                // Flips the flag on every matching model in allItems, then on the event object
                // itself.
                allItems?.map { model ->
                    if (model is Vod && model == event) {
                        model.favourite = !model.favourite
                    }
                }
                val vod = event as Vod
                vod.favourite = !vod.favourite
            } else if (isSeriesEvent) {
                allItems?.map { model ->
                    if (model is Series && model == event) {
                        model.favourite = !model.favourite
                    }
                }
                val series = event as Series
                series.favourite = !series.favourite
            }
            // Refreshes the grid cell only when the index exists in the adapter's list as well as
            // in allItems.
            if (favIndex != -1 && movieAdapter != null) {
                if ((movieAdapter?.items?.size ?: 0) > favIndex) {
                    Logger.logErrorWithTag(TAG, "check fav refresh>> favIndex=$favIndex")
                    movieAdapter?.items?.set(favIndex, (allItems?.get(favIndex) ?: event) as BaseModel)
                    movieAdapter?.notifyItemChanged(favIndex)
                }
            }
            // Flips the event flag again, then moves the Favorites row count by one: for movies it
            // goes down when the flag is now true and up otherwise.
            if (isVodEvent) {
                val vod = event as Vod
                vod.favourite = !vod.favourite
                // Index 1 holds the "Favorites" category row
                val item = displayList[1]
                if (item is CustomModel) {
                    item.count = if (vod.favourite) {
                        ((item.count ?: "0").toInt() - 1).toString()
                    } else {
                        ((item.count ?: "0").toInt() + 1).toString()
                    }
                    displayList[1] = item
                    categoryAdapter?.items?.set(1, item)
                    categoryAdapter?.notifyItemChanged(1)
                }
            } else if (isSeriesEvent) {
                val series = event as Series
                series.favourite = !series.favourite
                val item = displayList[1]
                if (item is CustomModel) {
                    // For series, the count goes up when the flag is now true and down otherwise.
                    item.count = if (series.favourite) {
                        ((item.count ?: "0").toInt() + 1).toString()
                    } else {
                        ((item.count ?: "0").toInt() - 1).toString()
                    }
                    categoryAdapter?.items?.set(1, item)
                    categoryAdapter?.notifyItemChanged(1)
                }
            }
            // While Favorites is open, the first page is reloaded so added or removed titles
            // appear.
            if (selectedCategory == "Favorites") {
                viewModel.searchItems("", streamType, 1, selectedCategory)
            }
        }

        // An empty category list shows a toast and the no-data view and adds no special rows;
        // otherwise the rows are replaced and the special rows are added once both database counts
        // have been delivered.
        viewModel.channelCategories.observe(this) { categories ->
            hideLoader()
            if (categories.isEmpty()) {
                Toast.makeText(
                    this@MovieSeriesListActivity,
                    getString(R.string.no_category_found),
                    Toast.LENGTH_SHORT
                ).show()
                setLoading(true)
            } else {
                displayList.clear()
                displayList.addAll(ArrayList(categories))
                streamType = if (isVod) PSStreamType.VOD else PSStreamType.SERIES
                // The favourite count is requested only after the sort count arrives, so
                // addSpecialCategories gets both values together.
                when (streamType) {
                    PSStreamType.VOD -> {
                        PurpleSDK.db.vod().searchAndSortCount { sortCount ->
                            PurpleSDK.db.vod().getFavoriteCount { favouriteCount ->
                                addSpecialCategories(sortCount, favouriteCount)
                            }
                        }
                    }

                    PSStreamType.SERIES -> {
                        PurpleSDK.db.series().searchAndSortCount { sortCount ->
                            PurpleSDK.db.series().getFavoriteCount { favouriteCount ->
                                addSpecialCategories(sortCount, favouriteCount)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        // A null count is ignored; a count of zero or less only resets paging; any other count
        // sets the page total at 300 items per page and requests the current page.
        viewModel.searchCount.observe(this) { totalCount ->
            Logger.logError("check queries >> getTotalSearchChannel Count=$totalCount")
            if (totalCount != null) {
                when {
                    totalCount <= 0 -> {
                        hideLoader()
                        totalPages = 0
                    }

                    else -> {
                        // For example, 650 items give ceil(2.17), which is 3 pages.
                        totalPages = ceil(totalCount / 300.0).toInt()
                        viewModel.searchItems(
                            "",
                            streamType,
                            currentPage,
                            categoryId,
                        )
                    }
                }
            }
        }

        // Any result, even an empty one, clears categoryLoading so category clicks work again.
        viewModel.searchResults.observe(this) {
            Logger.logDebug("check queries >> getSearchChannelData size= ${it.size}, ${streamType.name}")
            hideLoader()
            setLoading(false)

            when {
                // An empty result clears the grid and shows the no-data message for the current
                // category.
                it.isEmpty() -> {
                    totalPages = 0
                    movieAdapter?.setItems(ArrayList(it))
                    setLoading(true)
                }

                else -> {
                    setPageItems(it, 2)
                }
            }
            hideLoader()
            categoryLoading = false
        }
    }

    /**
     * Cancels and drops the running timer, if there is one.
     */
    fun cancelTimer() {
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    /**
     * Only one timer is kept: the old one is cancelled, then a new one runs for 3 seconds if
     * indicationColor is true and for 6 seconds otherwise.
     */
    fun restartTimer(indicationColor: Boolean = false) {
        cancelTimer()
        timer = TimeoutTimer(if (indicationColor) 3000 else 6000).start()
    }

    /**
     * An empty list leaves the grid and the page counter untouched; a non-empty list either
     * extends both allItems and the adapter or replaces them, and records its size as the page
     * size.
     */
    fun setPageItems(list: List<BaseModel>, from: Int) {
        hideLoader()
        if (list.isNotEmpty()) {
            currentPage++
            if (loadingMore) {
                loadingMore = false
                allItems?.addAll(list)
                movieAdapter?.items?.addAll(list)
            } else {
                pageSize = list.size
                allItems = ArrayList(list)
                movieAdapter?.setItems(ArrayList(list))
            }
        }
        hideLoader()
    }

    fun setupRecyclerViews() {
        binding.leftGrid.layoutManager = LinearLayoutManager(this)
        binding.vgMovieList.setColumnCount(getSpanCount())
        categoryAdapter = MovieCategoryAdapter(this, this)
        movieAdapter = MovieListAdapter(this, settings.isLargeGrid(), this)
        binding.leftGrid.adapter = categoryAdapter
        binding.vgMovieList.adapter = movieAdapter
        binding.vgMovieList.isVisible = true
    }

    /**
     * Large grid uses 4 columns; otherwise 5.
     */
    fun getSpanCount(): Int =
        if (settings.isLargeGrid()) vodSpanCount else seriesSpanCount

    /**
     * Inserting each row at index 0 in reverse order leaves All first, Favorites second and
     * Recently Added third.
     */
    fun addSpecialCategories(
        sortCount: Long,
        favouriteCount: Long,
        setFocus: Boolean = false
    ) {
        // Recently Added shows at most 50; for example, a count of 120 shows "50" and 30 shows
        // "30".
        displayList.add(0, CustomModel("Recently Added", if (sortCount > 50) "50" else sortCount.toString()))
        displayList.add(0, CustomModel("Favorites", favouriteCount.toString()))
        displayList.add(0, CustomModel("All", sortCount.toString()))
        categoryAdapter?.setData(displayList)
        categoryLoading = false
        // More than three rows means at least one real category was loaded; only then, and only on
        // the first load, is the All row clicked automatically.
        if (displayList.size > 3 && firstLoad) {
            firstLoad = false
            onItemClicked(displayList.first(), 0, displayList.first().getCategoryName2() ?: "")
        }
    }

    fun focusGridView() {
        binding.leftGrid.requestFocus()
        binding.leftGrid.isVisible = true
    }

    override fun onFocusChanged(focused: Boolean) {
    }

    /**
     * Takes the search key from the clicked row: a model's category id, or the built-in row's
     * title, which defaults to "All".
     */
    override fun onItemClicked(item: BaseModel?, position: Int, categoryId: String) {
        if (categoryLoading) return
        selectedCategory = categoryId

        when (item) {
            is Vod -> this.categoryId = item.categoryId ?: ""
            is Series -> this.categoryId = item.categoryId ?: ""
            is CustomModel -> this.categoryId = item.title ?: "All"
        }

        val lock = when (item) {
            is Vod -> item.lock
            is Series -> item.lock
            else -> false
        }

        // A locked category waits for the parental PIN; only its success listener selects the row
        // and starts the search.
        if (lock) {
            ParentalPinDialog.ParentalPinDialogBuilder()
                .withCloseListener { }
                .withSuccessListener {
                    categoryAdapter?.setSelectedPosition(position)
                    categoryLoading = true
                    viewModel.searchItems("", streamType, 0, this.categoryId)
                    showLoader()
                }
                .create(this)
            return
        }
        categoryAdapter?.setSelectedPosition(position)
        categoryLoading = true
        viewModel.searchItems("", streamType, 1, this.categoryId)
        showLoader()
    }

    override fun onItemFocused(position: Int, id: String, baseModel: BaseModel) {
    }

    /**
     * Records the position before anything else so a details result can update the right cell.
     */
    override fun onItemSelected(position: Int, id: String, baseModel: BaseModel) {
        selectedPosition = position

        val lock = when (baseModel) {
            is Vod -> baseModel.lock
            is Series -> baseModel.lock
            else -> false
        }

        // Titles opened from the three built-in rows are checked for their own lock flag; in any
        // other category, details open directly.
        when (categoryId) {
            "All", "Favorites", "Recently Added" -> {
                if (lock) {
                    ParentalPinDialog.ParentalPinDialogBuilder()
                        .withCloseListener { }
                        .withSuccessListener {
                            when (baseModel) {
                                is Vod -> startMovieDetailsForResult(
                                    movieId = baseModel.streamId ?: "",
                                    extension = baseModel.containerExtension,
                                    user = baseModel.userAgent,
                                    type = baseModel.streamType,
                                    modelVOD = baseModel,
                                    activityLauncherResult = vodLauncher
                                )
                                is Series -> {
                                    startSeriesDetailsNewForResult(
                                        streamId = baseModel.seriesId ?: "",
                                        baseModel = baseModel,
                                        activityResult = seriesLauncher
                                    )
                                }
                            }
                        }.create(this)
                } else {
                    when (baseModel) {
                        is Vod -> startMovieDetailsForResult(
                            movieId = baseModel.streamId ?: "",
                            extension = baseModel.containerExtension,
                            user = baseModel.userAgent,
                            type = baseModel.streamType,
                            modelVOD = baseModel,
                            activityLauncherResult = vodLauncher
                        )
                        is Series -> {
                            startSeriesDetailsNewForResult(
                                streamId = baseModel.seriesId ?: "",
                                baseModel = baseModel,
                                activityResult = seriesLauncher
                            )
                        }
                    }
                }
            }

            else -> {
                when (baseModel) {
                    is Vod -> startMovieDetailsForResult(
                        movieId = baseModel.streamId ?: "",
                        extension = baseModel.containerExtension,
                        user = baseModel.userAgent,
                        type = baseModel.streamType,
                        modelVOD = baseModel,
                        activityLauncherResult = vodLauncher
                    )
                    is Series -> {
                        startSeriesDetailsNewForResult(
                            streamId = baseModel.seriesId ?: "",
                            baseModel = baseModel,
                            activityResult = seriesLauncher
                        )
                    }
                }
            }
        }
    }

    /**
     * Disposes the favourite subscription so the subject no longer calls into this activity after
     * it is destroyed.
     */
    override fun onDestroy() {
        favoriteSubscription?.let {
            it.dispose()
            favoriteSubscription = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.action
        return super.onKeyDown(keyCode, event)
    }

    /**
     * True shows the no-data view and hides the loader; the message is specific to movies or
     * series when the current category is Favorites, and otherwise comes from stringRes.
     */
    fun setLoading(state: Boolean, stringRes: Int = R.string.no_data_found) {
        binding.dataNotFound1.isVisible = state
        if (state) {
            hideLoader()
        }
        when {
            categoryId == "Favorites" -> {
                when {
                    isVod -> binding.titleText.text =
                        getString(R.string.no_favorite_movies)

                    else -> binding.titleText.text =
                        getString(R.string.no_favorite_series)
                }
            }

            else -> binding.titleText.text = getString(stringRes)
        }
    }

    /**
     * These helpers return the id, category name or name for movies and series, and an empty
     * string for any other model.
     */
    fun BaseModel.getModelStreamId(): String? {
        return when (this) {
            is Vod -> streamId
            is Series -> seriesId
            else -> ""
        }
    }

    fun BaseModel.getModelCategoryName(): String? {
        return when (this) {
            is Vod -> categoryName
            is Series -> categoryName
            else -> ""
        }
    }

    fun BaseModel.getModelName(): String? {
        return when (this) {
            is Vod -> name
            is Series -> name
            else -> ""
        }
    }

    /**
     * Counts down with one-second ticks and does nothing on tick or finish.
     */
    class TimeoutTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {}
    }
}
