/*
 * Runs a browser for movies or series: a category header that can be stepped or picked, a paged
 * grid of the items in the chosen category, and a detail pane for the clicked item with trailer,
 * favourite and watch controls, plus season and episode rows for series. Navigation and search set
 * selectedCategory and searchQuery and post resetRunnable. The view-model's count LiveData then
 * drives the page requests, and appendItems puts their results into the grid. Clicking an item
 * sets currentModel and schedules a debounced detail load, whose vodInfo or seriesInfo result
 * fills the pane. Locked categories and items go through the parental PIN dialog, and changes to
 * the parental setting reload the categories. onCreate reads STREAM_TYPE from the intent before
 * setupViews, because view visibility and the loads depend on streamType.
 */
package com.alletec.player.activities

import io.reactivex.rxjava3.disposables.Disposable
import adapters.ChannelListAdapter
import adapters.EpisodeAdapter
import adapters.SeasonAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.dialogs.ItemPickerDialog
import com.alletec.player.dialogs.ParentalPinDialog
import com.alletec.player.models.CustomModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.ContentViewModel
import app.settings.PreferenceKey
import app.ui.binding.FragmentPlayerBinding
import app.extensions.orUncategorized
import app.extensions.formatHoursMinutes
import app.extensions.orEmpty
import app.extensions.formatHalfScore
import com.alletec.player.utils.isCompactMode
import com.alletec.player.utils.getCurrentBaseModel
import com.alletec.player.utils.favouriteSubject
import app.extensions.applyHeight
import app.extensions.setTextSizeScaled
import app.extensions.setTopMargin
import app.extensions.setupHorizontalLayout
import app.extensions.setColumnCount
import app.extensions.showToast
import app.extensions.startPlayer
import app.extensions.startSeriesDetail
import app.extensions.scaleHeight
import app.extensions.scaleWidth
import kotlin.math.ceil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own click and focus listener. setupClickListeners registers it on the category
 * arrows, the watch, trailer and clear-search buttons, the category title and both favourite
 * icons, and onClick tells them apart by comparing against the binding's views.
 */
class ShowDetailActivity : BaseActivity(), View.OnClickListener,
    View.OnFocusChangeListener {
    /**
     * Inflated in onCreate before any other setup step reads a view.
     */
    private lateinit var binding: FragmentPlayerBinding

    val viewModel: ContentViewModel by viewModel()

    /**
     * Holds the parental-settings subscription made in setupSubscriptions; finish and onDestroy
     * dispose it and set it to null.
     */
    private var disposable: Disposable? = null
    /**
     * Replaced on every setupChannelList call (first page, empty result, PIN dialog closed), so
     * the grid never reuses an adapter across category loads.
     */
    private var channelAdapter: ChannelListAdapter? = null
    private var seasonAdapter: SeasonAdapter? = null
    private var episodeAdapter: EpisodeAdapter? = null
    /**
     * Last result from vodInfo or seriesInfo, or null when that load failed. onEpisodeClick,
     * onSeasonSelected and the movie watch button read it.
     */
    private var mediaInfo: MediaInfoModel? = null
    /**
     * Items shown in the grid, grown page by page in appendItems. resetState empties it and sets
     * it to null, and toggleFavorite does nothing while it is null.
     */
    private var itemList: ArrayList<BaseModel>? = null
    /**
     * Header entries: the Vod, Series or CustomModel objects from a category LiveData, with the
     * CustomModel entries All, Favorites and Recently Added put in front by addCategoryItems.
     */
    private var originalList: ArrayList<BaseModel>? = null
    /**
     * Item whose details are shown. It is set only in onChannelClick, directly or after the PIN,
     * and loadDetail reads it when the debounced load fires.
     */
    private var currentModel: BaseModel? = null
    private var dashboardModel: BaseModel? = null
    private var streamType: PSStreamType = PSStreamType.VOD
    /**
     * Index into originalList of the shown category. It starts at -1, so the first forward step
     * lands on index 0.
     */
    private var selectedIndex = -1
    /**
     * Holds either a real categoryId or one of the titles All, Favorites or Recently Added. Every
     * count and search request passes it, and onChannelClick and setEmptyState compare against it.
     */
    private var selectedCategory = ""
    /**
     * Grid position last focused, fed by the adapter's onViewFocus callback; the scroll listener
     * measures the paging threshold from it.
     */
    private var focusedPosition = 0
    private var isFirstLoad = true
    /**
     * Trailer video id that openTrailer appends to a watch URL. showDetails sets it from a Series
     * model, and vodInfo overwrites it for movies.
     */
    private var youtubeTrailer: String? = null
    /**
     * Movie plot from vodInfo, passed to the player as the description by the watch button.
     */
    private var plot: String? = null
    /**
     * channelPosition, episodePosition and seasonPosition come from the rows' selection listeners;
     * onKeyDown uses them to decide when a D-pad press leaves a row.
     */
    private var channelPosition = -1
    private var episodePosition = -1
    private var seasonPosition = -1
    private var searchQuery = ""

    private var mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance, so removeCallbacks in scheduleDetailLoad can cancel the pending
     * load before posting it again.
     */
    private val loadDetailRunnable = Runnable { loadDetail() }

    private var isFromDashboard: Boolean = false
    /**
     * Flag shared by onChannelClick and navigateChannel. Each sets it from the lock state and
     * clears it at its end, and navigateChannel returns at once while it is set.
     */
    private var isLocked: Boolean = false
    /**
     * Set by the parental subscription before it reloads categories. navigateChannel then keeps
     * the current category, skips the PIN, loads at once and clears the flag.
     */
    private var skipNextLoad = false

    private var delayHandler = Handler(Looper.getMainLooper())
    /**
     * Clears paging state and asks for the count of the selected category with an empty query; the
     * searchCount observer then requests page 1. navigateChannel posts it with a delay, so quick
     * arrow presses start only one load.
     */
    private val resetRunnable = Runnable {
        resetState()
        viewModel.countSearchResults("", streamType, selectedCategory)
    }

    /**
     * Number of 300-item pages for the current count; for example, 601 items give ceil(2.003) = 3.
     * Paging stops once pageNumber passes it.
     */
    private var pageCount: Int = 0
    private var loadedCount = 0
    /**
     * Next page to request. It starts at 1 and appendItems advances it only when a page brings
     * items.
     */
    private var pageNumber: Int = 1
    /**
     * True from the scroll listener's request until appendItems takes the page. It blocks a second
     * request and tells appendItems to add the page rather than replace the list.
     */
    private var isAppendingPage: Boolean = false
    private var lastItemCount = 0
    /**
     * Together with lastItemCount, gates the first scroll: paging starts only after the listener
     * has seen the grid's item count rise above lastItemCount once.
     */
    private var isFirstPage: Boolean = true
    private var scrollDistance = 0
    private var visibleChildCount = 0
    private var itemCount: Int = 0
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    /**
     * Treats null, empty and the literal text null as no trailer. Otherwise it opens the first
     * installed package from AppConfig.youtubePackages, in list order, on the watch URL. A toast
     * is shown when none is installed or when the chosen app has no matching activity.
     */
    fun openTrailer() {
        if (youtubeTrailer.isNullOrEmpty() || youtubeTrailer.equals("null", ignoreCase = true)) {
            Toast.makeText(this, R.string.trailer_not_available, Toast.LENGTH_SHORT).show()
        } else {
            val appsToTryPackages = AppConfig.youtubePackages()

            var appToOpenPackage: String? = null
            // The loop breaks on the first installed package, so list order decides which app
            // opens.
            for (pkgName in appsToTryPackages) {
                if (isPackageInstalled(pkgName)) {
                    appToOpenPackage = pkgName
                    break
                }
            }

            if (appToOpenPackage != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setPackage(appToOpenPackage)
                    // NEW_TASK is assigned first and CLEAR_TOP is ORed in after it, so both flags
                    // end up set.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    data = Uri.parse("https://www.youtube.com/watch?v=$youtubeTrailer")
                }

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.youtube_app_not_found, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, R.string.youtube_app_not_found, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and that exception is
     * mapped to false.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = packageManager
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * For a Vod, the pane is hidden and a loader is shown until vodInfo arrives, since plot,
     * rating and dates come from the detail request. For a Series, those fields come straight from
     * the model; the load only fills the season and episode rows, which are emptied here first.
     * focusIndex is the grid position to highlight.
     */
    fun showDetails(focusIndex: Int) {
        val model = currentModel
        if (model is Vod) {
            // INVISIBLE rather than GONE keeps the pane's space in the layout while the details
            // load.
            binding.layoutDetails.visibility = View.INVISIBLE
            viewModel.detailLoading().postValue(true)
            scheduleDetailLoad(model.streamId)

            binding.txtTitle.text = model.name.orEmpty()
            binding.imgFavoriteMovie.isSelected = model.favourite
            binding.imgFavoriteSeries.isSelected = model.favourite

            animator.loadImage(binding.imgPoster, model.streamIcon ?: "", R.drawable.placeholder)
            // Only a placeholder goes in at first; vodInfo later loads backdrop_path into the same
            // view.
            animator.loadImageResource(binding.imgBackdrop, R.drawable.placeholder, R.drawable.placeholder)
        } else if (model is Series) {
            youtubeTrailer = model.youtubeTrailer

            binding.txtTitle.text = model.name.orEmpty()
            binding.imgFavoriteMovie.isSelected = model.favourite
            binding.imgFavoriteSeries.isSelected = model.favourite

            animator.loadImage(binding.imgPoster, model.cover ?: "", R.drawable.placeholder)
            animator.loadImage(binding.imgBackdrop, model.backdrop ?: "", R.drawable.placeholder)

            binding.txtPlot.text = model.plot.orEmpty()
            binding.ratingBarDetails.visibility = View.VISIBLE

            // The formatted text is parsed back with toFloat for the bar, so formatHalfScore has
            // to yield a plain number here.
            val rating = model.rating.formatHalfScore()
            binding.txtRating.text = rating
            binding.ratingBarDetails.rating = rating.toFloat()

            binding.txtReleaseDate.text = model.releaseDate.orEmpty()
            binding.txtGenre.text = model.genre.orEmpty()
            // Left blank on purpose; seriesInfo later writes the season count into this view.
            binding.txtDuration.text = ""

            seasonAdapter?.resetSelection()
            seasonAdapter?.submitList(ArrayList())
            episodeAdapter?.submitList(ArrayList())

            scheduleDetailLoad(model.seriesId)
        }

        // Posted so the highlight change runs after the grid's pending layout work.
        binding.vgvChannelList.post { refreshChannelSelection(focusIndex) }
    }

    /**
     * Debounces detail requests. Each call cancels the pending load and posts a new one 700 ms
     * ahead, so stepping through five items quickly sends one request, for whatever currentModel
     * is when it fires. A null id schedules nothing and leaves any pending load in place.
     */
    fun scheduleDetailLoad(id: String?) {
        if (id != null) {
            mainHandler.removeCallbacks(loadDetailRunnable)
            mainHandler.postDelayed(loadDetailRunnable, 700L)
        }
    }

    /**
     * Builds a new adapter on every call, dropping the old one and its selectedIndex. Item clicks
     * go through onChannelClick, focus updates focusedPosition, and the favourite callback does
     * nothing. A non-empty list gets its first highlight from restoreChannelSelection 500 ms
     * later.
     */
    fun setupChannelList(itemList: ArrayList<BaseModel>) {
        channelAdapter = ChannelListAdapter(
            this,
            settings.isCompactMode(),
            onViewFocus = { position, _, _, _ -> focusedPosition = position },
            onChannelClick = { position, _, model -> onChannelClick(position, model) },
            onAddFav = { _, _ -> })

        binding.vgvChannelList.setColumnCount()
        binding.vgvChannelList.adapter = channelAdapter

        channelAdapter?.submitList(itemList)

        binding.vgvChannelList.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                channelPosition = position
            }
        })

        if (itemList.isNotEmpty()) binding.vgvChannelList.postDelayed({ restoreChannelSelection() }, 500L)
    }

    /**
     * A click on the item already shown is ignored, by equality. An item's own lock is checked
     * only in the three built-in categories or while the search box has text. With a PIN set, a
     * locked item shows its details only after the dialog succeeds.
     */
    private fun onChannelClick(position: Int, baseModel: BaseModel) {
        if (currentModel == baseModel) return
        // Locked items inside the built-in categories need the parental PIN
        when (selectedCategory) {
            "All", "Favorites", "Recently Added" -> {
                if (baseModel is Vod && baseModel.lock) {
                    isLocked = true
                } else if (baseModel is Series && baseModel.lock) {
                    isLocked = true
                }
            }
        }
        // The text is trimmed first, so a box holding only spaces counts as empty.
        if (binding.edtSearch.text?.trim().toString().length > 0) {
            if (baseModel is Vod || baseModel is Series) {
                if (baseModel is Vod && baseModel.lock) {
                    isLocked = true
                } else if (baseModel is Series && baseModel.lock) {
                    isLocked = true
                }
            }
        }
        // With no PIN set, locked items open like any other.
        if (isLocked && settings.hasParentalPin()) {
            ParentalPinDialog.ParentalPinDialogBuilder()
                .withSuccessListener {
                    currentModel = baseModel
                    showDetails(position)
                }
                .create(this)
        } else {
            currentModel = baseModel
            showDetails(position)
        }
        // Cleared at once, without waiting for the dialog, so the next click or navigation starts
        // from false.
        isLocked = false
    }

    /**
     * Coming from the dashboard, it highlights the entry whose uid matches the dashboard model and
     * moves focus to the grid; otherwise it highlights item 0. isFirstLoad only changes the
     * payload sent for item 0 and is cleared after the first run.
     */
    private fun restoreChannelSelection() {
        if (isFromDashboard) {
            val position = when (streamType) {
                // indexOfFirst gives -1 when no uid matches; a null itemList gives 0.
                PSStreamType.VOD -> itemList?.indexOfFirst { (it as Vod).uid == (dashboardModel as Vod).uid } ?: 0
                PSStreamType.SERIES -> itemList?.indexOfFirst { (it as? Series)?.uid == (dashboardModel as? Series)?.uid } ?: 0
                else -> 0
            }
            binding.vgvChannelList.scrollToPosition(position)
            binding.vgvChannelList.setSelectedPosition(position)
            binding.vgvChannelList.requestFocus()
            // The old highlight is cleared with payload 200 before the posted block sets the new
            // one.
            if (channelAdapter!!.selectedIndex != -1) {
                channelAdapter?.let { it.notifyItemChanged(it.selectedIndex, 200) }
            }
            // isFromDashboard is cleared only inside this post, so navigation before it runs still
            // takes the dashboard path.
            binding.vgvChannelList.post {
                channelAdapter!!.selectedIndex = position
                channelAdapter?.notifyItemChanged(position, 800)
                isFromDashboard = false
            }
        } else {
            channelAdapter!!.selectedIndex = 0
            channelAdapter?.notifyItemChanged(0, if (isFirstLoad) 500 else 600)
        }
        if (isFirstLoad) {
            isFirstLoad = false
        }
    }

    /**
     * Returns paging to page 1 with no items. Because itemList becomes null, the next page builds
     * a new adapter through setupChannelList instead of being appended.
     */
    private fun resetState() {
        itemList?.clear()
        itemList = null
        pageCount = 0
        loadedCount = 0
        pageNumber = 1
        isAppendingPage = false
        lastItemCount = 0
        isFirstPage = true
        scrollDistance = 0
        visibleChildCount = 0
        itemCount = 0
    }

    /**
     * With isAppendingPage set, it adds the page to itemList and resubmits; otherwise the page
     * starts a new list and adapter. An empty page hides the loaders but leaves pageNumber and the
     * list unchanged.
     */
    private fun appendItems(items: List<BaseModel>) {
        binding.progressLoad.visibility = View.GONE
        if (items.isNotEmpty()) {
            pageNumber++

            if (isAppendingPage) {
                isAppendingPage = false
                isFirstPage = false
                itemList?.addAll(items)

                // Read before resubmitting, so the inserted range starts at the old end and spans
                // the page's size.
                val oldSize = channelAdapter?.currentList?.size ?: 0
                channelAdapter?.submitList(itemList)
                channelAdapter?.notifyItemRangeInserted(
                    oldSize, items.size
                )
            } else {
                loadedCount = items.size
                // itemList and the adapter each get their own copy of the first page.
                itemList = ArrayList(items)
                setupChannelList(itemList = ArrayList(items))
            }
        }
        hideLoader()
    }

    /**
     * Steps to the next or previous category, or jumps to the given index from the picker, then
     * loads it. Real categories set the header and selectedCategory from their category fields and
     * carry a lock flag; CustomModel entries use their title. A locked category with a PIN set
     * shows the dialog; any other case posts resetRunnable, 500 ms later for arrow presses and at
     * once when immediate or skipNextLoad is set.
     */
    private fun navigateChannel(next: Boolean, immediate: Boolean = false, index: Int? = null) {
        if (isLocked) return
        // Each category change that gets past the lock check drops the search, both the box text
        // and searchQuery.
        binding.edtSearch.text.clear()

        searchQuery = ""
        val models = originalList
        if (models != null) {
            if (!skipNextLoad) {
                if (index != null) {
                    selectedIndex = index
                } else if (!isFromDashboard) {
                    // Wrap around at both ends of the category list
                    if (next && selectedIndex >= models.size - 1) {
                        selectedIndex = -1
                    } else if (!next && selectedIndex == 0) {
                        selectedIndex = models.size
                    }
                    // With 6 entries, next from 5 goes to -1 and then 0, and previous from 0 goes
                    // to 6 and then 5. The first call after loading moves -1 to 0, the All entry.
                    if (next) selectedIndex++ else selectedIndex--
                }
                if (isFromDashboard) {
                    // From the dashboard, the direction is ignored and the Recently Added entry is
                    // chosen.
                    selectedIndex = models.indexOfFirst { item ->
                        item is CustomModel && item.title == "Recently Added"
                    }
                }

                when (val model = models[selectedIndex]) {
                    is Vod -> {
                        isLocked = model.lock
                        if (isLocked) {
                            // Cancels a reset still pending from an earlier step, so the previous
                            // category does not load behind the PIN dialog.
                            delayHandler.removeCallbacks(resetRunnable)
                        }
                        binding.txtCategoryType.text = model.categoryName.orUncategorized()
                        selectedCategory = model.categoryId ?: ""
                    }

                    is Series -> {
                        isLocked = model.lock
                        if (isLocked) {
                            delayHandler.removeCallbacks(resetRunnable)
                        }
                        binding.txtCategoryType.text = model.categoryName.orUncategorized()
                        selectedCategory = model.categoryId ?: ""
                    }

                    is CustomModel -> {
                        selectedCategory = model.title ?: ""
                        // Titles are matched as English literals, and any other title shows the
                        // text Uncategorized.
                        binding.txtCategoryType.text = when (model.title) {
                            "Recently Added" -> resources.getString(R.string.recently_added)
                            "Favorites" -> resources.getString(R.string.favorites)
                            "All" -> resources.getString(R.string.all)
                            else -> "Uncategorized"
                        }
                    }
                }
            }
            // A category picked from the dialog clears the lock flag here, so the PIN branch below
            // is not taken for it.
            if (index != null) {
                isLocked = false
            }

            // skipNextLoad bypasses the PIN; within this class only the parental subscription sets
            // it.
            if (isLocked && !skipNextLoad && settings.hasParentalPin()) {
                // Paging state is reset before the dialog opens, so no loaded page remains while
                // it is shown.
                resetState()
                ParentalPinDialog.ParentalPinDialogBuilder()
                    .withCloseListener {
                        // Closing the dialog shows the locked message and an empty grid. onClick's
                        // clear-search and the parental subscription both check for that message.
                        setEmptyState(true, true)
                        setupChannelList(ArrayList())
                    }
                    .withSuccessListener {
                        delayHandler.removeCallbacks(resetRunnable)
                        // Posted with 0 ms rather than run inline, so it still goes through the
                        // one cancellable runnable.
                        delayHandler.postDelayed(resetRunnable, 0L)
                    }
                    .create(this)
            } else {
                delayHandler.removeCallbacks(resetRunnable)
                // Two arrow presses 200 ms apart cancel the first post, so only the second
                // category loads, 500 ms after the last press.
                delayHandler.postDelayed(resetRunnable, if (!immediate && !skipNextLoad) 500L else 0L)
                skipNextLoad = false
            }
            isLocked = false
        }
    }

    /**
     * skip(1) drops the subject's first emission, so only later values act. While the grid shows
     * the locked message, categories are refreshed, which updates the header list without
     * navigating. Otherwise a true value reloads categories with skipNextLoad set, so the current
     * category reloads at once, and a false value does nothing.
     */
    private fun setupSubscriptions() {
        disposable = settings.parentalBehaviourSubject().skip(1L).subscribe { parentalBehaviourSubject ->
            Logger.logErrorWithTag(
                TAG,
                "setDisposable >> parentalBehaviourSubject ........... it=$parentalBehaviourSubject   streamType=$streamType"
            )
            if (binding.txtNoDataforChannelVgv.visibility == View.VISIBLE && binding.txtNoDataforChannelVgv.text == resources.getString(
                    R.string.content_locked
                )
            ) {
                viewModel.refreshCategories(streamType)
                return@subscribe
            }
            if (parentalBehaviourSubject) {
                skipNextLoad = true
                viewModel.loadCategories(streamType)
            }
        }
    }

    /**
     * Episode clicks go to onEpisodeClick, and selection changes update episodePosition for
     * onKeyDown.
     */
    private fun setupEpisodes() {
        episodeAdapter = EpisodeAdapter(
            settings.isCompactMode(),
            onEpisodeClick = { episode -> onEpisodeClick(episode) }
        )
        binding.hgvEpisodes.adapter = episodeAdapter

        binding.hgvEpisodes.setupHorizontalLayout()

        binding.hgvEpisodes.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                episodePosition = position
            }
        })
    }

    /**
     * Needs currentModel to be a Series and mediaInfo to hold an episode list. The URL comes from
     * the SDK for the episode's id and container, and the player id from the series preference,
     * falling back to AppConfig's default. mediaInfo and a copy of all episodes are stored in
     * settings before the player starts. The position is the index in the full episodesList, not
     * in the filtered row.
     */
    private fun onEpisodeClick(episode: Episodes) {

        Logger.logErrorWithTag(TAG, "SeriesDetailsActivity onclick episode= $episode ")
        val position = mediaInfo?.seriesInfoModel?.episodesList?.indexOf(episode)
        val playerName = episode.title
        val url =
            PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension, episode)
        val userAgent = (currentModel as Series).userAgent
        val playerId: String = AppPreferences2.getString(
            PreferenceKey.KEY_SETTINGS_PLAYER_FOR_SERIES,
            AppConfig.defaultPlayer()
        )
        val moduleName = resources.getString(R.string.series)
        val description = (currentModel as Series).plot

        val linkModel =
            PlayerModel(playerName, url, userAgent, playerId, moduleName, description)
        settings.setCurrentMediaInfo(mediaInfo)
        settings.setCurrentEpisodes(ArrayList(mediaInfo?.seriesInfoModel?.episodesList!!))
        val streamId = episode.id
        startPlayer(
            "seriesseasons",
            currentModel,
            linkModel,
            streamId ?: "", position ?: 0
        )
    }

    /**
     * Sets up the episode row first, so both adapters exist before any season can be chosen.
     * Season clicks go to onSeasonSelected.
     */
    fun setupSeasonsList() {
        setupEpisodes()

        seasonAdapter = SeasonAdapter(settings.isCompactMode(), this
        ) { season -> onSeasonSelected(season) }
        binding.hgvSeasons.adapter = seasonAdapter
        binding.hgvSeasons.setupHorizontalLayout()
        binding.hgvSeasons.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                seasonPosition = position
            }
        })
    }

    /**
     * The trailer entry is recognised by a name equal to the trailer string, so a real season with
     * that exact name would open the trailer too. Other seasons filter the full episodesList by
     * season_number equal to episode.season and replace the episode row. With no mediaInfo, the
     * row is left as it is.
     */
    private fun onSeasonSelected(season: Seasons) {
        val allSeasonName = resources.getString(R.string.trailer)
        if (season.name == allSeasonName) {
            openTrailer()
        } else {
            val seriesInfoModel = mediaInfo?.seriesInfoModel
            if (seriesInfoModel != null) {
                val filteredEpisodes = ArrayList<Episodes>()

                seriesInfoModel.episodesList?.forEach { episode ->
                    if (season.season_number.equals(episode.season)) {
                        filteredEpisodes.add(episode)
                    }
                }
                episodeAdapter?.submitList(filteredEpisodes)
            }
        }
    }

    /**
     * Registers each observer with this activity as lifecycle owner. The three category sources
     * share one pattern: copy the list into originalList, read the total and favourite counts from
     * the local database, then call addCategoryItems with a flag that decides whether to navigate,
     * skip navigation or open the picker.
     */
    private fun observeViewModel() {
        viewModel.detailLoadingState().observe(this) { visible: Boolean ->
            binding.layoutShimmer.root.visibility =
                if (visible) View.VISIBLE else View.GONE
            binding.layoutShimmer.shimmerView.visibility =
                if (visible) View.VISIBLE else View.GONE
            if (visible) {
                binding.layoutShimmer.shimmerView.startShimmer()
            } else {
                binding.layoutShimmer.shimmerView.stopShimmer()
            }
        }

        viewModel.categories().observe(this) { categories ->
            hideLoader()
            // An empty category list leaves originalList and the header as they were.
            if (categories.isNullOrEmpty()) return@observe
            originalList = ArrayList(categories)
            when (streamType) {
                // The favourite count is read inside the total-count callback, so addCategoryItems
                // receives both.
                PSStreamType.VOD -> PurpleSDK.getDb().vod().searchAndSortCount { totalCount ->
                    PurpleSDK.getDb().vod().getFavoriteCount { favCount ->
                        addCategoryItems(totalCount, favCount)
                    }
                }

                PSStreamType.SERIES -> PurpleSDK.getDb().series().searchAndSortCount { totalCount ->
                    PurpleSDK.getDb().series().getFavoriteCount { favCount ->
                        addCategoryItems(totalCount, favCount)
                    }
                }

                else -> Unit
            }
        }

        // Unlike categories, this path passes skipNav, so the header list updates while the
        // current category and grid stay put.
        viewModel.refreshedCategories().observe(this) { channels ->
            if (channels.isNullOrEmpty()) return@observe
            originalList = ArrayList(channels)
            when (streamType) {
                PSStreamType.VOD -> PurpleSDK.getDb().vod().searchAndSortCount { totalCount ->
                    PurpleSDK.getDb().vod().getFavoriteCount { favCount ->
                        addCategoryItems(totalCount, favCount, skipNav = true)
                    }
                }

                PSStreamType.SERIES -> PurpleSDK.getDb().series().searchAndSortCount { totalCount ->
                    PurpleSDK.getDb().series().getFavoriteCount { favCount ->
                        addCategoryItems(totalCount, favCount, skipNav = true)
                    }
                }

                else -> Unit
            }
        }

        // A positive total is split into pages and the current pageNumber is requested with an
        // empty query; zero or null shows the empty message and an empty grid.
        viewModel.totalCount().observe(this) { totalCount ->
            if (totalCount != null && totalCount > 0L) {
                setEmptyState(false)

                // 300 items per page
                pageCount = ceil(totalCount / 300.0).toInt()

                viewModel.searchContent(
                    "", streamType, pageNumber, selectedCategory
                )
            } else {
                hideLoader()
                setEmptyState(true)
                pageCount = 0

                setupChannelList(ArrayList())
            }
        }

        // Null or empty pages are ignored, so a failed page leaves the grid unchanged.
        viewModel.pageItems().observe(this) { items ->
            if (items.isNullOrEmpty()) return@observe
            appendItems(items)
        }

        // On success, it fills the movie fields that the list model lacks and reveals the pane. On
        // failure, it hides the pane and, on the series screen, shows the no-episodes text. The
        // loader is turned off in both cases.
        viewModel.vodInfo().observe(this) { mediaInfo ->
            binding.progressLoadSeriesEpisode.visibility = View.GONE
            this.mediaInfo = mediaInfo
            if (mediaInfo != null) {
                viewModel.detailLoading().postValue(false)
                // Overwrites any trailer id left over from a previously shown Series.
                this.youtubeTrailer = mediaInfo.youtube_trailer
                binding.txtPlot.text = mediaInfo.plot.orEmpty()

                this.plot = mediaInfo.plot

                binding.ratingBarDetails.visibility = View.VISIBLE
                binding.txtReleaseDate.text = mediaInfo.release_date.orEmpty()

                binding.txtGenre.text = mediaInfo.genre.orEmpty()

                binding.txtDuration.text = mediaInfo.duration.formatHoursMinutes()

                binding.layoutDetails.visibility = View.VISIBLE

                val ratingSTR = mediaInfo.rating.formatHalfScore()
                binding.txtRating.text = ratingSTR
                binding.ratingBarDetails.rating = ratingSTR.toFloat()
                animator.loadImage(
                    binding.imgBackdrop,
                    mediaInfo.backdrop_path ?: "",
                    R.drawable.placeholder
                )
            } else {
                if (streamType == PSStreamType.SERIES) {
                    binding.txtNoDataforSeriesEpisodes.visibility = View.VISIBLE
                }
                viewModel.detailLoading().postValue(false)
                binding.layoutDetails.visibility = View.INVISIBLE
            }
        }

        // A non-null result without seasons still reveals the pane, just without a season row.
        viewModel.seriesInfo().observe(this) { mediaInfo ->
            binding.progressLoadSeriesEpisode.visibility = View.GONE
            this.mediaInfo = mediaInfo
            if (mediaInfo != null) {
                if (mediaInfo.seriesInfoModel != null && mediaInfo.seriesInfoModel!!.seasonList != null) {
                    // The season count is read from the model's seasonList, which never holds the
                    // trailer entry, so it counts real seasons only.
                    binding.txtDuration.text = String.format(
                        "%d %s",
                        mediaInfo.seriesInfoModel!!.seasonList!!.size,
                        resources.getString(R.string.seasons)
                    )

                    // Extra first entry that opens the trailer
                    val seasonsWithTrailer = ArrayList<Seasons?>(mediaInfo.seriesInfoModel!!.seasonList!!)
                    Seasons(
                        "",
                        0,
                        "",
                        resources.getString(R.string.trailer),
                        "",
                        "",
                        "",
                        ""
                    ).apply {
                        // The trailer entry goes in at index 0 of a copy of the seasonList, so
                        // the adapter shows it first and real seasons start at index 1.
                        seasonsWithTrailer.add(0, this)
                    }
                    this.seasonAdapter?.submitList(seasonsWithTrailer)
                    // 500 ms after submitting, item 1, the first real season, is refreshed with
                    // payload 100. This only happens when a real season exists besides the trailer
                    // entry.
                    binding.hgvSeasons.postDelayed({
                        if (this.seasonAdapter != null && seasonsWithTrailer.size > 1) {
                            this.seasonAdapter!!.notifyItemChanged(1, 100)
                        }
                    }, 500L)
                }
                binding.layoutDetails.visibility = View.VISIBLE
            } else {
                if (streamType == PSStreamType.SERIES) {
                    binding.txtNoDataforSeriesEpisodes.visibility = View.VISIBLE
                }
                viewModel.detailLoading().postValue(false)
                binding.layoutDetails.visibility = View.INVISIBLE
            }
        }

        // Fed by countSearchResults, both for typed searches and for category loads through
        // resetRunnable, which pass an empty query. A null count is ignored. For example, 301
        // matches give 2 pages, and pageNumber is requested with searchQuery.
        viewModel.searchCount().observe(this) { totalCount ->
            Logger.debug("check queries >> getTotalSearchChannel Count=$totalCount")
            if (totalCount != null) {
                if (totalCount <= 0L) {
                    hideLoader()
                    setEmptyState(true)
                    pageCount = 0
                    setupChannelList(ArrayList())
                } else {
                    setEmptyState(false)
                    pageCount = ceil(totalCount / 300.0).toInt()
                    viewModel.searchContent(searchQuery, streamType, pageNumber, selectedCategory)
                }
            }
        }

        // Empty results show the empty message and an empty grid; otherwise the page goes through
        // appendItems like a category page.
        viewModel.searchResults().observe(this) { searchResults ->
            Logger.debug("check queries >> getSearchChannelData size=${searchResults.size}")
            if (searchResults.isEmpty()) {
                setEmptyState(true)
                pageCount = 0
                setupChannelList(ArrayList())
            } else {
                appendItems(searchResults)
            }
        }

        // Triggered by a tap on the category title. An empty list only shows a toast and keeps the
        // current header list.
        viewModel.categoryPickerList().observe(this) { searchMoviesKeywords ->
            hideLoader()
            if (searchMoviesKeywords.isNullOrEmpty()) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.no_categories_found),
                    Toast.LENGTH_SHORT
                ).show()
                return@observe
            }
            originalList = ArrayList(searchMoviesKeywords)

            when (streamType) {
                PSStreamType.VOD -> {
                    PurpleSDK.getDb().vod().searchAndSortCount { totalCount ->
                        PurpleSDK.getDb().vod().getFavoriteCount { favCount ->
                            addCategoryItems(totalCount, favCount, isFromSearch = true)
                        }
                    }
                }

                PSStreamType.SERIES -> PurpleSDK.getDb().series().searchAndSortCount { totalCount ->
                    PurpleSDK.getDb().series().getFavoriteCount { favCount ->
                        addCategoryItems(totalCount, favCount, isFromSearch = true)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Each insert goes to index 0, so after the three calls the list reads All, Favorites,
     * Recently Added, then the real categories. Recently Added shows at most 50: a total of 120
     * shows 50, and a total of 30 shows 30. Each caller puts a fresh copy into originalList first,
     * so the three entries are added once per list.
     */
    private fun addCategoryItems(
        totalCount: Long,
        favCount: Long,
        isFromSearch: Boolean = false,
        skipNav: Boolean = false
    ) {
        originalList?.add(0, CustomModel("Recently Added", if (totalCount > 50) "50" else totalCount.toString()))
        originalList?.add(0, CustomModel("Favorites", favCount.toString()))
        originalList?.add(0, CustomModel("All", totalCount.toString()))

        if (isFromSearch) {
            ItemPickerDialog.Builder().setItems(
                originalList ?: arrayListOf()
            ).setSelectedItem(selectedCategory).setOnItemSelected { model ->
                cancelLoader()
                // navigateChannel ignores the direction when an index is given. indexOf looks up
                // the picked object in originalList.
                navigateChannel(false, index = originalList?.indexOf(model))
            }.show(this@ShowDetailActivity)
        } else if (!skipNav) {
            // Steps forward once with no delay, which lands on All from the initial -1.
            navigateChannel(true, true)
        }
    }

    /**
     * Requests the next page when the items left beyond the focus margin fall within 250. For
     * example, with 300 items, 20 views on screen and focus at 50, scrollDistance is 50 - 10 = 40;
     * since 300 - 20 = 280 is at most 40 + 250 = 290, page 2 is requested if pageCount is at least
     * 2. onCreate installs it only outside compact mode.
     */
    private fun setupScrollListener() {
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.vgvChannelList.layoutManager
                if (layoutManager != null) {
                    visibleChildCount = recyclerView.childCount
                    itemCount = layoutManager.itemCount
                    scrollDistance = (focusedPosition - visibleChildCount / 2).coerceAtLeast(0)
                    // The first scroll that sees more items than lastItemCount clears isFirstPage
                    // and enables paging. This applies again after resetState, which sets
                    // isFirstPage back to true.
                    if (isFirstPage && itemCount > lastItemCount) {
                        isFirstPage = false
                        lastItemCount = itemCount
                    }
                    // Load the next page when the focus gets close to the end of the list
                    val threshold = 250
                    if (!isAppendingPage && !isFirstPage && itemCount - visibleChildCount <= scrollDistance + threshold && pageNumber <= pageCount) {
                        binding.progressLoad.visibility = View.VISIBLE
                        // With a search active, the next page goes through countSearchResults, and
                        // searchCount then calls searchContent with searchQuery and the current
                        // pageNumber.
                        if (searchQuery.isEmpty()) viewModel.searchContent(
                            "",
                            streamType,
                            pageNumber,
                            selectedCategory
                        )
                        else viewModel.countSearchResults(
                            searchQuery,
                            streamType,
                            selectedCategory
                        )
                        // Both flags stay set until appendItems takes a non-empty page, so no
                        // second request goes out meanwhile.
                        isFirstPage = true
                        isAppendingPage = true

                    }
                }
            }
        }
        binding.vgvChannelList.addOnScrollListener(scrollListener)
    }

    /**
     * Search, send, next and done all start a search with the box text: paging is reset and the
     * count for the current category is requested, which leads to searchCount and searchResults.
     */
    private fun setupHeaderAndSearch() {
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            Logger.logErrorWithTag(TAG, "check search btnDnsCodeLoginSubmit actionId=$actionId    event=$event")

            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {

                Logger.logErrorWithTag(TAG, "check search condition match text=${v?.text}    edt=${binding.edtSearch.text.trim()}")

                searchQuery = v?.text.toString()

                resetState()

                viewModel.countSearchResults(searchQuery, streamType, selectedCategory)
            }

            // Returning false lets the editor's own handling of the action go on.
            false

        }
    }

    /**
     * Needs streamType to be read from the intent already. Movies show the watch, trailer and
     * movie favourite buttons. Series show the series favourite, plus the watch and trailer
     * buttons in compact mode or the season and episode rows otherwise. Other stream types leave
     * these views unchanged.
     */
    private fun setupViews() {
        binding.layoutShimmer.groupShimmerView.visibility = View.VISIBLE

        // A TextView's selected state lets a marquee ellipsize scroll without focus, which is what
        // these isSelected calls rely on.
        binding.txtTitle.isSelected = true

        binding.txtCategoryType.isSelected = true

        when (streamType) {
            PSStreamType.VOD -> {
                binding.edtSearch.hint = resources.getString(R.string.search_movies)
                setTitleText(resources.getString(R.string.movies))
                binding.btnWatchNowSD.visibility = View.VISIBLE
                binding.btnWatchTrailerSD.visibility = View.VISIBLE
                binding.imgFavoriteMovie.visibility = View.VISIBLE
                binding.imgFavoriteSeries.visibility = View.GONE
                binding.hgvSeasons.visibility = View.GONE
                binding.hgvEpisodes.visibility = View.GONE
            }

            PSStreamType.SERIES -> {
                binding.edtSearch.hint = resources.getString(R.string.search_series)
                setTitleText(resources.getString(R.string.series))
                binding.btnWatchNowSD.visibility =
                    if (settings.isCompactMode()) View.VISIBLE else View.GONE
                binding.btnWatchTrailerSD.visibility =
                    if (settings.isCompactMode()) View.VISIBLE else View.GONE
                binding.imgFavoriteMovie.visibility = View.GONE
                binding.imgFavoriteSeries.visibility = View.VISIBLE
                binding.hgvSeasons.visibility =
                    if (settings.isCompactMode()) View.GONE else View.VISIBLE
                binding.hgvEpisodes.visibility =
                    if (settings.isCompactMode()) View.GONE else View.VISIBLE
            }

            else -> {}
        }
        setupHeaderAndSearch()
        binding.layoutHeader.txtAppName.isSelected = true
        binding.layoutHeader.txtDate.isSelected = true
        binding.layoutHeader.txtTime.isSelected = true
        binding.layoutHeader.txtPlaylistName.isSelected = true
        binding.layoutHeader.txtExpiryDate.isSelected = true
    }

    private fun setupClickListeners() {
        binding.btnPrevCategory.setOnClickListener(this)
        binding.btnNextCategory.setOnClickListener(this)
        binding.btnWatchNowSD.setOnClickListener(this)
        binding.btnWatchTrailerSD.setOnClickListener(this)
        binding.btnClearSearch.setOnClickListener(this)
        binding.txtCategoryType.setOnClickListener(this)
        binding.imgFavoriteMovie.setOnClickListener(this)
        binding.imgFavoriteSeries.setOnClickListener(this)
        binding.btnPrevCategory.onFocusChangeListener = this
        binding.btnNextCategory.onFocusChangeListener = this
    }

    /**
     * isFavorite is the icon's state before the click, so the new value is its negation. The
     * model's flag is flipped in place, the model is pushed to favouriteSubject, its grid row is
     * refreshed with payload 700, and the change is sent to the SDK. Nothing happens while
     * itemList is null, and a toast appears when there is no current model or no grid adapter.
     */
    private fun toggleFavorite(isFavorite: Boolean) {
        if (itemList == null) return
        val model = currentModel
        if (model != null) {
            val result = !isFavorite
            binding.imgFavoriteMovie.isSelected = result
            binding.imgFavoriteSeries.isSelected = result
            settings.favouriteSubject.onNext(model)
            val adapter = channelAdapter
            if (adapter != null) {
                if (model is Vod) {
                    model.favourite = result
                    // Writes into itemList at currentModel's own position, if it is in the list.
                    val index = itemList!!.indexOf(model)
                    if (index != -1) {
                        itemList!![index] = model
                        channelAdapter?.notifyItemChanged(index, 700)
                    }
                    PurpleSDK.updateFavourite()
                        .setRequiredParams(PSContentType.MOVIE, model.streamId ?: "", result)
                        .onSuccessResponse { _, _ -> }.execute()
                } else if (model is Series) {
                    model.favourite = result
                    val index = itemList!!.indexOf(model)
                    if (index != -1) {
                        itemList!![index] = model
                        channelAdapter?.notifyItemChanged(index, 700)
                    }
                    PurpleSDK.updateFavourite()
                        .setRequiredParams(PSContentType.SERIES, model.seriesId ?: "", result)
                        .onSuccessResponse { _, _ -> }.execute()
                }
                return
            }
        }
        showToast(getString(R.string.no_item_selected))
    }

    /**
     * The old row is notified with payload 200 and the new one with 100; nothing is sent when
     * focusIndex is already selected.
     */
    private fun refreshChannelSelection(focusIndex: Int) {
        channelAdapter?.let {
            if (it.selectedIndex != focusIndex) {
                if (it.selectedIndex != -1)
                    channelAdapter?.notifyItemChanged(it.selectedIndex, 200)
                it.selectedIndex = focusIndex
                channelAdapter?.notifyItemChanged(it.selectedIndex, 100)
            }
        }
    }

    /**
     * Runs from the debounced runnable and reads currentModel at that moment. VOD asks for movie
     * details; any other stream type is treated as series and shows the episode loader. A model of
     * the other type yields an empty id.
     */
    private fun loadDetail() {
        binding.txtNoDataforSeriesEpisodes.visibility = View.GONE
        if (streamType === PSStreamType.VOD) {
            viewModel.loadVodDetails((currentModel as? Vod)?.streamId.orEmpty())
        } else {
            binding.progressLoadSeriesEpisode.visibility = View.VISIBLE
            viewModel.loadSeriesDetails((currentModel as? Series)?.seriesId.orEmpty())
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnPrevCategory -> navigateChannel(false)
            binding.btnNextCategory -> navigateChannel(true)
            // While the locked message shows, only the text and query are cleared, so the locked
            // grid is not reloaded; otherwise the category reloads from page 1 with an empty
            // query.
            binding.btnClearSearch -> {
                binding.edtSearch.text.clear()
                searchQuery = ""
                if (binding.txtNoDataforChannelVgv.visibility == View.VISIBLE && binding.txtNoDataforChannelVgv.text == resources.getString(
                        R.string.content_locked
                    )
                ) return
                setEmptyState(false)
                resetState()
                viewModel.countSearchResults("", streamType, selectedCategory)
            }

            binding.txtCategoryType -> {
                // Opens the category picker by way of categoryPickerList and addCategoryItems.
                cancelLoader()
                viewModel.loadSortedCategories(streamType)
            }

            binding.btnWatchNowSD -> {
                // Copied to a local val so the when branches can smart-cast it.
                val currentModel = this.currentModel
                if (currentModel != null) {
                    when (currentModel) {
                        is Vod -> {
                            Logger.logErrorWithTag(TAG, "DetailActivity onclick baseModel=$currentModel ")
                            val linkModel = PlayerModel(
                                currentModel.name,
                                PurpleSDK.getMovieUrl(
                                    currentModel.streamId,
                                    currentModel.containerExtension, mediaInfo
                                ),
                                currentModel.userAgent,
                                AppPreferences2.getString(
                                    PreferenceKey.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                                    AppConfig.defaultPlayer()
                                ),
                                resources.getString(R.string.movies),
                                plot
                            )

                            // channelPosition is the grid's last selected position, passed as the
                            // item index.
                            startPlayer(
                                streamType.toString(),
                                currentModel,
                                linkModel,
                                currentModel.streamId ?: "",
                                channelPosition
                            )
                        }

                        is Series -> {
                            val seriesId = currentModel.seriesId ?: ""
                            // A series opens its own detail screen with its id rather than playing
                            // directly.
                            startSeriesDetail(
                                seriesId,
                                currentModel
                            )
                        }
                    }
                } else {
                    showToast(resources.getString(R.string.no_item_selected))
                }
            }

            binding.btnWatchTrailerSD -> {
                openTrailer()
            }

            binding.imgFavoriteMovie -> {
                toggleFavorite(isFavorite = binding.imgFavoriteMovie.isSelected)
            }

            binding.imgFavoriteSeries -> {
                toggleFavorite(isFavorite = binding.imgFavoriteSeries.isSelected)
            }
        }
    }

    /**
     * Steps run in order: the binding is inflated and attached before any setup touches views,
     * observers are registered before loadCategories is called, and streamType is read from the
     * extras before setupViews and setupSeasonsList. Without a STREAM_TYPE extra, the screen keeps
     * VOD and loads no categories.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentPlayerBinding.inflate(layoutInflater)

        attachContentView(binding.root)

        cancelLoader()

        if (settings.isCompactMode()) {
            setupLayoutParams()
        }
        setupHeaderData()

        setupSubscriptions()

        observeViewModel()

        intent.extras?.let { bundle ->
            if (bundle.containsKey("isFromDashboard")) {
                isFromDashboard = bundle.getBoolean("isFromDashboard")

                // dashboardModel is only taken from settings when the isFromDashboard key is
                // present.
                settings.getCurrentBaseModel()?.let { lastWatched ->
                    dashboardModel = lastWatched
                }
            }

            if (bundle.containsKey("STREAM_TYPE") && bundle.getSerializable("STREAM_TYPE") != null) {
                streamType = bundle.getSerializable("STREAM_TYPE")!! as PSStreamType
                viewModel.loadCategories(streamType)
            }
        }

        setupViews()
        setupSeasonsList()
        setupClickListeners()
        // Without the scroll listener, compact mode loads only the first page of each category or
        // search.
        if (!settings.isCompactMode()) setupScrollListener()
    }

    /**
     * Stops the pending detail load and category reset and ends the parental subscription as soon
     * as finishing starts. onDestroy repeats the same steps, which have no further effect by then.
     */
    override fun finish() {
        super.finish()
        mainHandler.removeCallbacks(loadDetailRunnable)

        delayHandler.removeCallbacks(resetRunnable)

        disposable?.dispose()
        disposable = null
    }

    override fun onDestroy() {
        mainHandler.removeCallbacks(loadDetailRunnable)

        delayHandler.removeCallbacks(resetRunnable)

        disposable?.dispose()
        disposable = null

        super.onDestroy()
    }

    /**
     * Compact layout only. The watch and favourite buttons take their width from scaleWidth,
     * so they stay square.
     */
    // LayoutParamsKt's names: scaleWidth scales to the screen height (1080 reference), for heights
    // and vertical margins; scaleHeight to the screen width (1920 reference), for the rest.
    private fun setupLayoutParams() {
        (binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.marginStart = 30.scaleHeight
            this.marginEnd = 25.scaleHeight
            this.bottomMargin = 25.scaleWidth
        }
        // Header background 100 units high and search box 85, both through applyHeight.
        binding.bgHeader.applyHeight(100)
        binding.edtSearch.applyHeight(85)
        binding.edtSearch.setTextSizeScaled(12)
        binding.layoutTop.setTopMargin(30)

        (binding.hgvEpisodes.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.bottomMargin = 10.scaleWidth
            this.height = 290.scaleWidth
        }

        (binding.hgvSeasons.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.height = 90.scaleWidth
            this.bottomMargin = 10.scaleWidth
            this.topMargin = 10.scaleWidth
            this.marginEnd = 10.scaleHeight
            this.marginStart = 10.scaleHeight
        }

        (binding.txtTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.marginStart = 20.scaleHeight
            this.topMargin = 15.scaleWidth
        }

        binding.btnWatchTrailerSD.setTextSizeScaled(12)

        (binding.btnWatchNowSD.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // A 150-unit square with 40 units of padding on each side leaves a 70-unit area for
            // the content.
            this.height = 150.scaleWidth
            this.width = 150.scaleWidth
            binding.btnWatchNowSD.setPadding(40.scaleWidth, 40.scaleWidth, 40.scaleWidth, 40.scaleWidth)
        }

        (binding.btnWatchTrailerSD.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Width 250 on scaleHeight and height 110 on scaleWidth make this a wide, flat button.
            height = 110.scaleWidth
            width = 250.scaleHeight
            // Sets 12 in the TextView's default sp unit directly; this runs after the
            // setTextSizeScaled(12) call above, so it decides the final size.
            binding.btnWatchTrailerSD.textSize = 12.toFloat()
            marginStart = 20.scaleHeight
        }
        (binding.imgFavoriteMovie.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = 110.scaleWidth
            width = 110.scaleWidth
            marginStart = 20.scaleHeight
            // A 110-unit square with 30 units of padding on each side leaves 50 units for the
            // icon.
            binding.imgFavoriteMovie.setPadding(30.scaleWidth, 30.scaleWidth, 30.scaleWidth, 30.scaleWidth)
        }

        binding.txtCategoryType.setTextSizeScaled(17)
    }

    /**
     * locked takes priority and always writes the locked text. Otherwise a shown message picks its
     * text by stream type and by whether selectedCategory is Favorites, and hiding leaves the text
     * as it was.
     */
    private fun setEmptyState(visible: Boolean, locked: Boolean = false) {
        binding.txtNoDataforChannelVgv.visibility =
            if (visible) View.VISIBLE else View.GONE
        if (locked) binding.txtNoDataforChannelVgv.text =
            resources.getString(R.string.content_locked)
        else if (visible) {
            when (streamType) {
                PSStreamType.VOD -> if (selectedCategory == "Favorites") {
                    binding.txtNoDataforChannelVgv.text =
                        resources.getString(R.string.no_favorite_movies)
                } else {
                    binding.txtNoDataforChannelVgv.text =
                        resources.getString(R.string.no_movies_found)
                }

                PSStreamType.SERIES -> if (selectedCategory == "Favorites") {
                    binding.txtNoDataforChannelVgv.text =
                        resources.getString(R.string.no_favorite_series)
                } else {
                    binding.txtNoDataforChannelVgv.text =
                        resources.getString(R.string.no_series_found)
                }

                else -> resources.getString(R.string.no_data_found)
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v) {
            binding.btnPrevCategory -> {}
            binding.btnNextCategory -> {}
        }
    }

    /**
     * Handles D-pad moves: up from the first grid item goes to the search box, up from the seasons
     * goes to the series favourite, and down from the search box goes to the first visible of
     * grid, watch button and season row, falling back to the search box. Left from the first
     * season or episode goes back to the grid. A handled key returns requestFocus's result; any
     * other key falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // channelPosition below 1 covers item 0 and -1, before any selection.
                    if (binding.vgvChannelList.hasFocus() && channelPosition < 1) {
                        return binding.edtSearch.requestFocus()
                    }
                    if (binding.hgvSeasons.hasFocus()) {
                        return binding.imgFavoriteSeries.requestFocus()
                    }
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (binding.imgFavoriteSeries.hasFocus()) {
                        return binding.hgvSeasons.requestFocus()
                    }
                    if (binding.layoutToolbar.btnMenu.hasFocus()) {
                        // Down from the toolbar menu goes to whichever favourite icon is visible
                        // for this stream type.
                        return (if (binding.imgFavoriteMovie.visibility == View.VISIBLE) binding.imgFavoriteMovie else binding.imgFavoriteSeries).requestFocus()
                    }
                    if (binding.edtSearch.hasFocus()) {
                        return if (binding.vgvChannelList.childCount > 0) binding.vgvChannelList.requestFocus()
                        else if (binding.btnWatchNowSD.visibility == View.VISIBLE) binding.btnWatchNowSD.requestFocus()
                        else if (binding.hgvSeasons.visibility == View.VISIBLE) binding.hgvSeasons.requestFocus()
                        else binding.edtSearch.requestFocus()
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (binding.hgvSeasons.hasFocus() && seasonPosition < 1) {
                        return binding.vgvChannelList.requestFocus()
                    }
                    if (binding.hgvEpisodes.hasFocus() && episodePosition < 1) {
                        return binding.vgvChannelList.requestFocus()
                    }
                }

                else -> {}
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
