/*
 * Runs the search screen, which shows live channels, movies and series matches under three tabs. A
 * search submitted from the keyboard goes to SearchViewModel; its result holds three lists, which
 * are stored here and pushed into three grid adapters that are built the first time each list has
 * items. Each tab button first asks the dashboard view model whether that content type has data.
 * If it does, the tab opens. If not, a confirm dialog offers to fetch the data through a separate
 * screen, and on return that tab is reselected from StreamSession.streamType. Favourite changes
 * from a shared subject flip the matching stored item and resubmit its list.
 */
package com.alletec.player.activities

import io.reactivex.rxjava3.disposables.Disposable
import adapters.SearchLiveTvAdapter as LiveChannelAdapter
import adapters.VodDashAdapter as MediaGridAdapter
import adapters.getLock2
import app.player.dialogs.CommonDialog as ConfirmDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.dialogs.ParentalPinDialog as ParentalLockDialog
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.Logger
import com.alletec.player.utils.favouriteSubject
import com.alletec.player.utils.setSmoothScrollByBehavior
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.AppConfig as StreamSession
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.DashboardViewModel as MainViewModel
import com.alletec.player.viewmodels.SearchViewModel
import com.alletec.player.views.SearchEditTextView
import app.settings.PreferenceKey
import app.ui.binding.SearchScreenBinding as ActivitySearchBinding
import app.extensions.startFetchData
import app.extensions.startMovieDetails
import app.extensions.startSeriesDetail
import app.extensions.setColumnCount
import app.extensions.startLiveTv

class SearchActivity : BaseActivity() {

    /**
     * Assigned in onCreate before observeData runs, because every observer and listener below
     * writes to these views.
     */
    private lateinit var binding: ActivitySearchBinding
    /**
     * Kept in step with the field through the text listener; the keyboard search action reads this
     * value rather than the view's text.
     */
    private var searchQuery: String = ""
    /**
     * Null until the first result with at least one live channel; after that the same adapter only
     * gets new lists through submitList.
     */
    private var liveGridAdapter: LiveChannelAdapter? = null
    /**
     * Built with the first non-empty movie result as its starting list; later results go in
     * through replaceItems.
     */
    private var movieAdapter: MediaGridAdapter? = null
    private var seriesAdapter: MediaGridAdapter? = null
    /**
     * Subscription to the favourite subject, made in observeData and disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    private val searchViewModel: SearchViewModel by viewModels()
    private val mainViewModel3: MainViewModel by viewModels()
    /**
     * Created on first use and runs on the main thread; it carries the 200 ms delay between hiding
     * the keyboard and starting the search.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Replaced by a new list on every live favourite toggle, because channels are copied rather
     * than changed in place.
     */
    private var liveChannels: List<LiveChannel>? = null
    /**
     * One instance for the whole activity: cleared and refilled on each result, and its elements
     * are changed in place when a favourite toggles.
     */
    private val vodList: ArrayList<Vod> = ArrayList<Vod>()
    private val seriesList: ArrayList<Series> = ArrayList<Series>()

    /**
     * Runs while the instance is constructed, after the property initializers above it and before
     * onCreate.
     */
    init {
        settings.getAppConfig()
    }

    /**
     * The same column count is applied to all three result grids.
     */
    val gridColumns: Int = 6
    /**
     * Each flag turns true once the dashboard view model or the fetch screen reports content for
     * its type. While a flag is true its tab button switches directly; a no-content report sets it
     * back to false.
     */
    var vodSelected: Boolean = false
    var seriesSelected: Boolean = false
    var liveSelected: Boolean = false
    /**
     * The tab that is open now; every incoming search result reopens this tab.
     */
    var streamType = PSStreamType.LIVE
    /**
     * Read lazily from the launching intent and "LIVE" when the extra is absent. In onCreate any
     * value other than "VOD" or "SERIES" is treated as live.
     */
    val streamTypeExtra: String by lazy {
        intent.getStringExtra("STREAM_TYPE") ?: "LIVE"
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. On return it reads the type that
     * fetchData stored in StreamSession, marks that tab as having content and opens it. Only the
     * flag and the visible tab change; the streamType field keeps its prior value.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // EPG, M3U and any other type fall through to the empty branch, so no tab changes.
            when (StreamSession.streamType) {
                PSStreamType.VOD -> {
                    vodSelected = true
                    selectStreamTab(PSStreamType.VOD)
                }

                PSStreamType.LIVE -> {
                    liveSelected = true
                    selectStreamTab(PSStreamType.LIVE)
                }

                PSStreamType.SERIES -> {
                    seriesSelected = true
                    selectStreamTab(PSStreamType.SERIES)
                }

                else -> {}
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        attachContentView(binding.root)

        // Observers are attached before the first tab selection. Values they receive are delivered
        // to them once the activity reaches the started state.
        observeData()

        // For example, an extra of "SERIES" gives PSStreamType.SERIES, while a missing extra or
        // "EPG" gives LIVE.
        streamType = when (streamTypeExtra) {
            "VOD" -> {
                PSStreamType.VOD
            }

            "SERIES" -> {
                PSStreamType.SERIES
            }

            else -> {
                PSStreamType.LIVE
            }
        }

        // Opens the starting tab without setting its Selected flag, so the first click on that tab
        // still goes through checkStreamTypeContent.
        selectStreamTab(streamType)

        binding.vgSearchTvList.setColumnCount(gridColumns)
        binding.vgSearchMovieList.setColumnCount(gridColumns)
        binding.vgSearchSeriesList.setColumnCount(gridColumns)

        // Only the IME search action is consumed. Returning false for other actions leaves them to
        // the view's default handling.
        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Puts the cursor after the last character so further typing adds to the end
                    // of the query.
                    binding.etSearch.setSelection(binding.etSearch.text?.length ?: 0)
                    settings.hideKeyboard(this@SearchActivity, binding.root)
                    // The query is read when the delayed runnable runs, so text changed during the
                    // 200 ms wait is what gets searched. An empty query starts nothing and shows
                    // no loader.
                    handler.postDelayed({
                        if (searchQuery.isNotEmpty()) {
                            showLoader(getString(R.string.search_progress))
                            searchViewModel.search(searchQuery)
                        }
                    }, 200L)
                    return true
                }
                return false
            }
        })

        // At length 0 or 1 all three result layouts are hidden. For example, deleting "ab" down to
        // "a" hides them, and longer text leaves them as they were.
        binding.etSearch.setSearchListener(object : SearchEditTextView.SearchListener {
            override fun onTextChanged(text: CharSequence?) {
                searchQuery = text.toString()
                if (searchQuery.length <= 1) {
                    binding.searchLiveLayout.visibility = View.GONE
                    binding.searchMoviesLayout.visibility = View.GONE
                    binding.searchSeriesLayout.visibility = View.GONE
                }
            }
        })

        // Empties all three adapters and the query, hides every result layout and takes focus away
        // from the grids. The Selected flags and the open tab are kept.
        binding.btnClear.setOnClickListener {
            searchQuery = ""
            liveGridAdapter?.submitList(arrayListOf())
            movieAdapter?.replaceItems(arrayListOf())
            seriesAdapter?.replaceItems(arrayListOf())
            binding.etSearch.setText("")
            binding.searchMoviesLayout.visibility = View.GONE
            binding.searchSeriesLayout.visibility = View.GONE
            binding.searchLiveLayout.visibility = View.GONE
            binding.vgSearchTvList.clearFocus()
            binding.vgSearchMovieList.clearFocus()
            binding.vgSearchSeriesList.clearFocus()
        }

        // The screen opens with focus in the search field.
        binding.etSearch.requestFocus()

        // The three tab buttons follow one pattern. If the flag is set, the button switches tab at
        // once. Otherwise it asks the view model, whose answer comes back through
        // streamTypeWithContentData or streamTypeWithoutContentData in observeData.
        binding.btnLive.setOnClickListener {
            if (liveSelected) {
                streamType = PSStreamType.LIVE
                selectStreamTab(PSStreamType.LIVE)
            } else {
                mainViewModel3.checkStreamTypeContent(PSStreamType.LIVE)
            }
        }

        binding.btnMovies.setOnClickListener {
            if (vodSelected) {
                streamType = PSStreamType.VOD
                selectStreamTab(PSStreamType.VOD)
            } else {
                mainViewModel3.checkStreamTypeContent(PSStreamType.VOD)
            }
        }

        binding.btnSeries.setOnClickListener {
            if (seriesSelected) {
                streamType = PSStreamType.SERIES
                selectStreamTab(PSStreamType.SERIES)
            } else {
                mainViewModel3.checkStreamTypeContent(PSStreamType.SERIES)
            }
        }
    }

    /**
     * The favourite subscription is released before super.onDestroy, and the field is cleared so a
     * second dispose call is not made.
     */
    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    /**
     * Builds one confirm dialog per type through create(this); only the positive button starts
     * fetchData. The EPG case fetches live data with openEpg set, so the fetch model asks for an
     * EPG refresh. Any other type builds no dialog.
     */
    fun showFetchDataDialog(it: PSStreamType) {
        when (it) {
            PSStreamType.VOD -> {
                ConfirmDialog.Builder()
                    .withTitle(resources.getString(R.string.movie_data_title))
                    .withMessage(resources.getString(R.string.movie_data_message))
                    .withButton1(resources.getString(R.string.dialog_positive)) {
                        fetchData(PSStreamType.VOD)
                    }
                    .withButton2(resources.getString(R.string.dialog_negative)) {

                    }
                    .create(this)
            }

            PSStreamType.LIVE -> {
                ConfirmDialog.Builder()
                    .withTitle(resources.getString(R.string.live_data_title))
                    .withMessage(resources.getString(R.string.live_data_message))
                    .withButton1(resources.getString(R.string.dialog_positive)) {
                        fetchData(PSStreamType.LIVE)
                    }
                    .withButton2(resources.getString(R.string.dialog_negative)) {

                    }
                    .create(this)
            }

            PSStreamType.SERIES -> {
                ConfirmDialog.Builder()
                    .withTitle(resources.getString(R.string.series_data_title))
                    .withMessage(resources.getString(R.string.series_data_message))
                    .withButton1(resources.getString(R.string.dialog_positive)) {
                        fetchData(PSStreamType.SERIES)
                    }
                    .withButton2(resources.getString(R.string.dialog_negative)) {

                    }
                    .create(this)
            }

            PSStreamType.EPG -> {
                ConfirmDialog.Builder()
                    .withTitle(resources.getString(R.string.epg_data_title))
                    .withMessage(resources.getString(R.string.epg_data_message))
                    .withButton1(resources.getString(R.string.dialog_positive)) {
                        fetchData(PSStreamType.LIVE, openEpg = true)
                    }
                    .withButton2(resources.getString(R.string.dialog_negative)) {

                    }
                    .create(this)
            }

            else -> {}
        }
    }

    /**
     * Hooks up four sources: content present, content missing, search results and favourite
     * changes. It is called once, from onCreate.
     */
    private fun observeData() {
        // Also writes StreamSession.streamType, so the shared type follows the tab most recently
        // confirmed to have content.
        mainViewModel3.streamTypeWithContentData.observe(this) { type ->
            StreamSession.streamType = type
            when (type) {
                PSStreamType.VOD -> {
                    vodSelected = true
                    streamType = PSStreamType.VOD
                    selectStreamTab(PSStreamType.VOD)
                }

                PSStreamType.LIVE -> {
                    liveSelected = true
                    streamType = PSStreamType.LIVE
                    selectStreamTab(PSStreamType.LIVE)
                }

                PSStreamType.SERIES -> {
                    seriesSelected = true
                    streamType = PSStreamType.SERIES
                    selectStreamTab(PSStreamType.SERIES)
                }

                else -> {}
            }
        }

        // The loader is hidden first, because a search may still be showing it when the no-content
        // report arrives.
        mainViewModel3.streamTypeWithoutContentData.observe(this) { type ->
            hideLoader()
            when (type) {
                PSStreamType.VOD -> {
                    vodSelected = false
                    showFetchDataDialog(PSStreamType.VOD)
                }

                PSStreamType.LIVE -> {
                    liveSelected = false
                    showFetchDataDialog(PSStreamType.LIVE)
                }

                PSStreamType.SERIES -> {
                    seriesSelected = false
                    showFetchDataDialog(PSStreamType.SERIES)
                }

                else -> {}
            }
        }

        // A null result leaves the screen unchanged. Otherwise the current tab is reopened first:
        // selectStreamTab shows that tab's layout again, including after the text listener hid it
        // for a short query.
        searchViewModel.searchResultsLiveData.observe(this) { contentMatch ->

            if (contentMatch != null) {

                when (streamType) {
                    PSStreamType.VOD -> {
                        selectStreamTab(PSStreamType.VOD)
                    }

                    PSStreamType.SERIES -> {
                        selectStreamTab(PSStreamType.SERIES)
                    }

                    else -> {
                        selectStreamTab(PSStreamType.LIVE)
                    }
                }

                // Old items are removed from every adapter before any new list goes in, so a type
                // with no matches keeps no stale rows.
                liveGridAdapter?.submitList(arrayListOf())
                movieAdapter?.replaceItems(arrayListOf())
                seriesAdapter?.replaceItems(arrayListOf())
                hideLoader()
                // Stored copies feed the favourite handler below, which changes these lists and
                // not the adapters' own data.
                liveChannels = contentMatch.first
                vodList.clear()
                vodList.addAll(contentMatch.second)
                seriesList.clear()
                seriesList.addAll(contentMatch.third)

                val searchLiveList = contentMatch.first
                // Movies and series are copied into BaseModel lists, the element type
                // MediaGridAdapter takes.
                val searchvodList = ArrayList<BaseModel>(contentMatch.second)
                val searchseriesList = ArrayList<BaseModel>(contentMatch.third)

                // For example, 0 channels, 3 movies and 0 series give a total of 3: the live and
                // series tabs show their not-found text and the movie grid shows three items.
                val totalSize = searchLiveList.size + searchvodList.size + searchseriesList.size
                // Process the collected list
                if (totalSize > 0) {

                    if (searchLiveList.isNotEmpty()) {
                        binding.txtLiveNofound.visibility = View.GONE
                        binding.vgSearchTvList.visibility = View.VISIBLE

                        // The second callback handles a chosen channel. For a LiveChannel with a
                        // streamId, that id is saved as the last played stream, then live TV
                        // opens; with a null streamId live TV still opens, and nothing is saved.
                        if (liveGridAdapter == null) {
                            liveGridAdapter = LiveChannelAdapter(
                                this@SearchActivity,
                                settings.isTvLayout(),
                                { _, _, _, _ ->
                                },
                                { _, _, model ->
                                    if (model is LiveChannel) {
                                        val ch = model
                                        if (ch.streamId != null) {
                                            val id = ch.streamId
                                            AppPreferences2.putValue(PreferenceKey.KEY_LAST_PLAYED_STREAM_ID, id.toString())
                                        }
                                        this@SearchActivity.startLiveTv(
                                            PSStreamType.LIVE
                                        )
                                    }

                                    // Gives the lambda its Unit result on every path, including
                                    // when the model is not a LiveChannel.
                                    Unit
                                }
                            )

                            binding.vgSearchTvList.adapter = liveGridAdapter
                        }
                        // Runs on the first result as well, because the adapter is built with no
                        // list.
                        liveGridAdapter?.submitList(searchLiveList)

                        // Each new result resets the grid to its first row.
                        binding.vgSearchTvList.setSmoothScrollByBehavior(interpolatorProvider)
                        binding.vgSearchTvList.scrollToPosition(0)
                        Logger.logDebug(TAG, "searchLiveList: " + searchLiveList.size)
                        // Set again on every result and replaces the previous listener; it only
                        // passes the call to the base class.
                        val listener = object : OnChildViewHolderSelectedListener() {
                            override fun onChildViewHolderSelected(
                                parent: RecyclerView,
                                holder: RecyclerView.ViewHolder?,
                                position: Int,
                                subposition: Int
                            ) {
                                super.onChildViewHolderSelected(parent, holder, position, subposition)
                            }

                        }

                        binding.vgSearchTvList.setOnChildViewHolderSelectedListener(listener)
                    } else {
                        binding.txtLiveNofound.visibility = View.VISIBLE
                        binding.vgSearchTvList.visibility = View.GONE
                        Logger.logDebug(TAG, "onPostExecute: " + searchLiveList.size)
                    }

                    Logger.logDebug(TAG, "searchvodList: " + searchvodList.size)
                    if (searchvodList.isNotEmpty()) {

                        binding.txtMovieNofound.visibility = View.GONE
                        binding.vgSearchMovieList.visibility = View.VISIBLE

                        // A chosen item opens its detail screen: series detail with seriesId, or
                        // "" when that is null, and movie detail for a Vod. Any other model type
                        // shows the unsupported-content toast.
                        if (movieAdapter == null) {

                            movieAdapter = MediaGridAdapter(ArrayList(searchvodList), settings.isTvLayout(),
                                { _streamType: PSStreamType, vod: BaseModel ->
                                    if (vod.getLock2() == true) {
                                        ParentalLockDialog.ParentalPinDialogBuilder()
                                            .withCloseListener { }
                                            .withSuccessListener {
                                                if (vod is Series) {
                                                    startSeriesDetail(vod.seriesId ?: "", vod)
                                                } else if (vod is Vod) {
                                                    startMovieDetails(
                                                        vod.streamId ?: "",
                                                        vod.containerExtension,
                                                        vod.userAgent,
                                                        vod.streamType,
                                                        vod
                                                    )
                                                } else {
                                                    Toast.makeText(
                                                        this,
                                                        resources.getString(R.string.unsupported_content),
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                            .create(this)
                                    } else {
                                        if (vod is Series) {
                                            startSeriesDetail(vod.seriesId ?: "", vod)
                                        } else if (vod is Vod) {
                                            startMovieDetails(
                                                vod.streamId ?: "",
                                                vod.containerExtension,
                                                vod.userAgent,
                                                vod.streamType,
                                                vod
                                            )
                                        } else {
                                            Toast.makeText(
                                                this,
                                                resources.getString(R.string.unsupported_content),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                },
                                { _streamType: PSStreamType, id: String, model: BaseModel ->

                                },
                                { position ->

                                })

                            binding.vgSearchMovieList.adapter = movieAdapter
                        } else {
                            // The existing adapter is reused, and replaceItems swaps in the new
                            // movie list.
                            movieAdapter?.replaceItems(searchvodList)
                        }

                        binding.vgSearchMovieList.setSmoothScrollByBehavior(interpolatorProvider)
                        binding.vgSearchMovieList.scrollToPosition(0)
                        val listener = object : OnChildViewHolderSelectedListener() {
                            override fun onChildViewHolderSelected(
                                parent: RecyclerView,
                                holder: RecyclerView.ViewHolder?,
                                position: Int,
                                subposition: Int
                            ) {
                                super.onChildViewHolderSelected(parent, holder, position, subposition)
                            }

                        }
                        binding.vgSearchMovieList.setOnChildViewHolderSelectedListener(listener)
                    } else {
                        binding.txtMovieNofound.visibility = View.VISIBLE
                        binding.vgSearchMovieList.visibility = View.GONE

                        // Logs the size of the live list even in this movie branch.
                        Logger.logDebug(TAG, "onPostExecute: " + searchLiveList.size)
                    }

                    Logger.logDebug(TAG, "searchseriesList: " + searchseriesList.size)
                    if (searchseriesList.isNotEmpty()) {

                        binding.txtSeriesNofound.visibility = View.GONE
                        binding.vgSearchSeriesList.visibility = View.VISIBLE

                        // In this list the pin check uses Series.lock, and only Series items are
                        // checked; a Vod here opens its movie detail directly.
                        if (seriesAdapter == null) {
                            seriesAdapter = MediaGridAdapter(ArrayList(searchseriesList), settings.isTvLayout(),
                                { _streamType: PSStreamType, serie: BaseModel ->
                                    if (serie is Series) {
                                        if (serie.lock) {
                                            ParentalLockDialog.ParentalPinDialogBuilder()
                                                .withCloseListener { }
                                                .withSuccessListener {
                                                    startSeriesDetail(
                                                        serie.seriesId ?: "", serie
                                                    )
                                                }
                                                .create(this)
                                        } else {
                                            startSeriesDetail(
                                                serie.seriesId ?: "",
                                                serie
                                            )
                                        }
                                    } else if (serie is Vod) {
                                        startMovieDetails(
                                            serie.streamId ?: "",
                                            serie.containerExtension,
                                            serie.userAgent,
                                            serie.streamType,
                                            serie
                                        )
                                    } else {
                                        Toast.makeText(
                                            this,
                                            resources.getString(R.string.unsupported_content),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                },
                                { _streamType: PSStreamType, id: String, model: BaseModel ->

                                },
                                { position ->

                                })

                            binding.vgSearchSeriesList.adapter = seriesAdapter
                        } else {
                            // The existing adapter is reused for later series results.
                            seriesAdapter?.replaceItems(searchseriesList)
                        }

                        binding.vgSearchSeriesList.setSmoothScrollByBehavior(interpolatorProvider)
                        binding.vgSearchSeriesList.scrollToPosition(0)
                        val listener = object : OnChildViewHolderSelectedListener() {
                            override fun onChildViewHolderSelected(
                                parent: RecyclerView,
                                holder: RecyclerView.ViewHolder?,
                                position: Int,
                                subposition: Int
                            ) {
                                super.onChildViewHolderSelected(parent, holder, position, subposition)
                            }

                        }
                        binding.vgSearchSeriesList.setOnChildViewHolderSelectedListener(listener)
                    } else {
                        binding.txtSeriesNofound.visibility = View.VISIBLE
                        binding.vgSearchSeriesList.visibility = View.GONE

                        Logger.logDebug(TAG, "onPostExecute: " + searchLiveList.size)
                    }

                } else {
                    // With no matches at all, all three not-found texts are shown, while each grid
                    // keeps the visibility it had and holds the empty list submitted above.
                    binding.txtMovieNofound.visibility = View.VISIBLE
                    binding.txtSeriesNofound.visibility = View.VISIBLE
                    binding.txtLiveNofound.visibility = View.VISIBLE
                }
            }
        }

        // The subject can send a LiveChannel, a Vod or a Series; any other type matches no branch
        // and is ignored.
        disposable = settings.favouriteSubject.subscribe { it ->

            Logger.logDebug(TAG, "check fav disposableX =1. " + (it is LiveChannel) + ", 2. " + (it is Vod) + ", 3.  " + (it is Series))

            when (it) {
                is LiveChannel -> {
                    Logger.logDebug("Live Channel : 1")

                    // Flips the stored flag instead of copying the incoming one. For example, with
                    // channels 5 and 7 and an event for 7, channel 7 is copied with its favourite
                    // inverted and 5 is kept as is. A null list becomes an empty list before it is
                    // submitted.
                    liveChannels = liveChannels?.map { channel ->
                        if (channel.streamId == it.streamId) {
                            channel.copy(favourite = !channel.favourite)
                        } else {
                            channel
                        }
                    } ?: emptyList()

                    liveGridAdapter?.submitList(liveChannels)

                }

                is Vod -> {
                    Logger.logDebug("vod called : 1")
                    // Every movie whose streamId matches is flipped in place, and the whole list
                    // is then handed to the adapter again.
                    for (vod in vodList) {
                        Logger.logDebug("Movie called : 12: " + vod.favourite + " == " + it.favourite)
                        if (vod.streamId == it.streamId) {
                            vod.favourite = !vod.favourite
                            Logger.logDebug("Movie called : 13: " + vod.favourite)
                        }
                    }
                    movieAdapter?.replaceItems(vodList as ArrayList<BaseModel>)
                }

                is Series -> {
                    Logger.logDebug("Series called : 1")
                    // Series are matched by seriesId, flipped in place and resubmitted in full,
                    // the same way as the movies above.
                    for (series in seriesList) {
                        if (series.seriesId == it.seriesId) {
                            Logger.logDebug("Series called : 12: " + series.favourite + " == " + it.favourite)
                            series.favourite = !series.favourite
                            Logger.logDebug("Series called : 13: " + series.favourite)
                        }
                        Logger.logDebug("Series called : 14: " + series.favourite)
                    }
                    seriesAdapter?.replaceItems(seriesList as ArrayList<BaseModel>)
                }
            }
        }
    }

    /**
     * The type is written to StreamSession before launch because the launcher's result callback
     * reads it to choose which tab to reopen. A null type gives a mediaType of "null", since
     * toString on a null receiver returns that text, and LIVE in StreamSession.
     */
    fun fetchData(type: PSStreamType?, isM3u: Boolean = false, openEpg: Boolean = false) {
        val data = FetchDataModel()
        data.fromMain = true
        data.isFromDashboard = true
        data.isRefreshEpg = openEpg
        data.mediaType = type.toString()
        StreamSession.streamType = type ?: PSStreamType.LIVE

        // The M3U path replaces the media type with M3U and takes the URL from the active
        // connection's domain.
        if (isM3u) {
            data.isM3u = true
            data.mediaType = PSStreamType.M3U.toString()
            data.isM3uUrl = settings.activeConnection.domainUrl
        }

        startFetchData(data, false, activityLauncher)
    }

    /**
     * Moves focus to the chosen tab button, marks only that button as selected and makes only its
     * layout visible. Any type other than VOD or SERIES opens the live tab. Neither streamType nor
     * the Selected flags change here, so callers set them when they need to.
     */
    fun selectStreamTab(videoType: PSStreamType) {
        when (videoType) {
            PSStreamType.VOD -> {
                binding.btnMovies.requestFocus()

                binding.btnMovies.isSelected = true
                binding.btnSeries.isSelected = false
                binding.btnLive.isSelected = false

                binding.searchLiveLayout.visibility = View.GONE
                binding.searchMoviesLayout.visibility = View.VISIBLE
                binding.searchSeriesLayout.visibility = View.GONE
            }

            PSStreamType.SERIES -> {
                binding.btnSeries.requestFocus()

                binding.btnMovies.isSelected = false
                binding.btnSeries.isSelected = true
                binding.btnLive.isSelected = false

                binding.searchLiveLayout.visibility = View.GONE
                binding.searchMoviesLayout.visibility = View.GONE
                binding.searchSeriesLayout.visibility = View.VISIBLE
            }

            else -> {
                binding.btnLive.requestFocus()

                binding.btnMovies.isSelected = false
                binding.btnSeries.isSelected = false
                binding.btnLive.isSelected = true

                binding.searchLiveLayout.visibility = View.VISIBLE
                binding.searchMoviesLayout.visibility = View.GONE
                binding.searchSeriesLayout.visibility = View.GONE
            }
        }
    }
}
