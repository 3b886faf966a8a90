/*
 * Shows a catch-up browser with three linked columns: channels for the chosen category, the dates
 * that channel has recorded shows for, and the shows on the chosen date. The view model loads
 * categories; two database counts then add the All, Favorites and Recently Added entries, and
 * showProgram picks a category. After a debounce, a channel count sets the page total, and pages
 * of 300 channels are fetched and appended as the list scrolls. Picking a channel (through a
 * parental PIN if locked) loads its grouped shows, and picking a show opens it in a built-in or
 * external player.
 */
package com.alletec.player.activities

import io.reactivex.rxjava3.disposables.Disposable
import adapters.CatchupDateAdapter2
import adapters.CatchupDescAdapter
import adapters.ChannelListAdapter
import android.annotation.SuppressLint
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
import app.extensions.applyHeight
import app.extensions.openInExternalPlayer
import app.extensions.orEmpty
import app.extensions.scaleHeight
import app.extensions.scaleWidth
import app.extensions.setEndMargin
import app.extensions.setStartMargin
import app.extensions.setTextSizeScaled
import app.extensions.setColumnCount
import app.extensions.startPlayer
import app.settings.PreferenceKey
import app.ui.binding.PlayerScreenBinding
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.dialogs.ItemPickerDialog
import com.alletec.player.dialogs.ParentalPinDialog
import com.alletec.player.models.CustomModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.UtilMethods2
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.CatchUpViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import kotlin.collections.emptyList
import kotlin.math.ceil
import kotlin.text.startsWith

/**
 * Handles header clicks itself and routes D-pad keys between the search field and the three lists.
 */
class CatchupDetailActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: PlayerScreenBinding

    private val catchUpViewModel: CatchUpViewModel by viewModel()
    /**
     * Category list from the view model, with the three custom entries added at index 0; null
     * until the first load finishes.
     */
    private var catchupItems: ArrayList<BaseModel>? = null
    private var catchupDateAdapter: CatchupDateAdapter2? = null
    private var catchupDescAdapter: CatchupDescAdapter? = null
    private var channelAdapter: ChannelListAdapter? = null
    private var disposable: Disposable? = null
    private var selectedChannel: BaseModel? = null
    private var dashboardModel: BaseModel? = null

    private var allChannels = ArrayList<BaseModel>()
    /**
     * Date label paired with that date's shows, in the order the view model delivers them;
     * onDateSelected looks labels up here.
     */
    private var groupedShows: List<Pair<String, ArrayList<CatchupShowModel>>> = emptyList()
    /**
     * Focused row in the channel list, -1 when none; DPAD_UP uses it to tell whether focus is on
     * the top row.
     */
    private var selectedProgramIndex = -1
    private var selectedDateIndex = -1
    private var selectedDescIndex = -1

    /**
     * Lets the first reveal after a load use a different adapter payload (500 instead of 600) for
     * row 0.
     */
    private var firstLoad = true

    /**
     * Position in catchupItems of the shown category; -1 before the first pick, so stepping
     * forward lands on 0.
     */
    private var currentIndex = -1
    private var currentCategory = ""
    private var searchQuery = ""

    private var selectedChannelIndex = -1
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Debounced by setSelectedChannel, so quickly moving over channels only loads shows for the
     * last one.
     */
    private val loadShowsRunnable = Runnable {
        loadShowsForSelectedChannel()
    }

    private var delayHandler = Handler(Looper.getMainLooper())
    /**
     * Debounced by showProgram and scheduleReload, so quickly stepping categories starts only one
     * channel count.
     */
    private val reloadRunnable = Runnable {
        reloadChannels()
    }

    /**
     * Next page to request; starts at 1 and goes up by one for each non-empty page appended.
     */
    private var pageNumber = 1
    /**
     * While true, the scroll listener may not request another page; it clears once a larger item
     * count is seen or a page is appended.
     */
    private var needsBaseline = true
    private var isLoadingMore = false
    /**
     * Set when the chosen category or channel is locked; showProgram ignores calls while it is
     * set, and it is cleared at the end of each pass.
     */
    private var lockPending = false
    /**
     * Set when the parental setting changes, so the next showProgram keeps the current category
     * and reloads with no delay.
     */
    private var skipRefresh = false
    /**
     * Started from the dashboard: the first pass opens Recently Added and scrolls to the channel
     * stored in dashboardModel.
     */
    private var isFromDashboard = false

    // Pagination
    private var totalPages = 0
    private var lastPageSize = 0
    private var scrollStart = 0
    private var visibleCount = 0
    private var itemCount = 0
    private var lastItemCount = 0

    /**
     * Extras are read before any setup because isFromDashboard decides which category the first
     * showProgram opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerScreenBinding.inflate(layoutInflater)
        attachContentView(binding.root)

        readIntentExtras()

        if (settings.isTvMode) setupTvLayout()

        setupHeaderData()
        setupButtons()
        setupSearchField()
        setupAdapters()
        observeCategoryRefresh()
        observeViewModel()
        if (!settings.isTvMode) setupScrollListener()

        // Only load once a user is set
        if (settings.user.uid != 0L) {
            // Sends the category list to onCatchupListLoaded, which starts the rest of the loading
            // chain.
            catchUpViewModel.loadCatchUpCategories()
        }
    }

    /**
     * The parental subscription is disposed here and again in onDestroy; setting it to null means
     * the second call does nothing.
     */
    override fun finish() {
        disposable?.dispose()
        disposable = null
        super.finish()
    }

    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        when (view) {
            // icon steps to the previous category and logo to the next; both wrap around the list.
            binding.icon -> showProgram(false)
            binding.logo -> showProgram(true)
            binding.arrow -> {
                // While the locked-content message is shown, the refresh arrow does nothing, so a
                // locked category can't be loaded without the PIN.
                if (binding.txtNoDataforChannelVgv.visibility == View.VISIBLE && binding.txtNoDataforChannelVgv.text == resources.getString(
                        AppResources.StringRes.locked_content_message
                    )
                ) return
                // Clears the search and pagination state, then counts the current category again,
                // which in turn reloads page 1.
                binding.edtSearch.text.clear()
                searchQuery = ""
                updateNoDataState(false)
                resetSearch()
                catchUpViewModel.loadChannelCount(currentCategory)
            }
            binding.txtCategoryType -> {
                // Does nothing until the categories have loaded.
                val items = catchupItems ?: return
                ItemPickerDialog.Builder()
                    .setItems(items)
                    .setTitle(currentCategory)
                    .setOnItemSelected { state -> onItemPicked(state) }
                    .show(this)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down events are handled here; key-up and the rest go to the default handling.
        if (event?.action != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event)
        }
        return when (keyCode) {
            // RIGHT moves focus one column to the right (channels, dates, shows); LEFT moves it
            // back, going to the search field when the channel list has no rows.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                when {
                    binding.vgvChannelList.hasFocus() -> binding.vgvCatchupDate.requestFocus()
                    binding.vgvCatchupDate.hasFocus() -> binding.vgvCatchupDesc.requestFocus()
                    else -> super.onKeyDown(keyCode, event)
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                when {
                    binding.vgvCatchupDesc.hasFocus() -> binding.vgvCatchupDate.requestFocus()
                    binding.vgvCatchupDate.hasFocus() -> when {
                        binding.vgvChannelList.childCount > 0 -> binding.vgvChannelList.requestFocus()
                        else -> binding.edtSearch.requestFocus()
                    }
                    else -> super.onKeyDown(keyCode, event)
                }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                when {
                    binding.vgvChannelList.hasFocus() -> when {
                        // Index 0 or -1 means the top row (or no row) is focused, so UP leaves the
                        // list for the search field.
                        selectedProgramIndex < 1 -> binding.edtSearch.requestFocus()
                        else -> super.onKeyDown(keyCode, event)
                    }
                    else -> super.onKeyDown(keyCode, event)
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                when {
                    binding.edtSearch.hasFocus() -> when {
                        binding.vgvChannelList.childCount > 0 -> binding.vgvChannelList.requestFocus()
                        else -> binding.vgvCatchupDate.requestFocus()
                    }
                    else -> super.onKeyDown(keyCode, event)
                }
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun readIntentExtras() {
        intent.extras?.let { extras ->
            if (extras.containsKey("isFromDashboard")) {
                isFromDashboard = extras.getBoolean("isFromDashboard")
                // Keeps the last model from settings so revealSelectedChannel can find that
                // channel by uid once the list loads.
                settings.lastModel?.let { dashboardModel = it }
            }
        }
    }

    private fun observeCategoryRefresh() {
        // The first emitted value is skipped, so only later changes react; a change while the
        // locked message shows is ignored.
        disposable = settings.parentalBehaviourSubject().skip(1L).subscribe { isChanged ->
            if (binding.txtNoDataforChannelVgv.visibility == View.VISIBLE &&
                binding.txtNoDataforChannelVgv.text == resources.getString(AppResources.StringRes.locked_content_message)
            ) return@subscribe
            // Reloading the categories runs the whole chain again; skipRefresh makes the resulting
            // showProgram keep currentCategory and reload at once.
            if (isChanged == true) {
                skipRefresh = true
                catchUpViewModel.loadCatchUpCategories()
            }
        }
    }

    private fun observeViewModel() {
        catchUpViewModel.channels.observe(this) { data -> onCatchupListLoaded(data) }
        catchUpViewModel.searchCount.observe(this) { count -> onSearchCount(count) }
        catchUpViewModel.searchResults.observe(this) { data -> onSearchResults(data) }
        catchUpViewModel.channelCount.observe(this) { count -> onChannelCount(count) }
        catchUpViewModel.pageChannels.observe(this) { data -> onPageChannels(data) }
        catchUpViewModel.groupedShows.observe(this) { data -> onGroupedShows(data) }
    }

    private fun onCatchupListLoaded(data: List<BaseModel>?) {
        // With no categories there is nothing to show, so the screen closes after the toast.
        if (data.isNullOrEmpty()) {
            binding.progressLoadCatchup.visibility = View.GONE
            Toast.makeText(this, resources.getString(AppResources.StringRes.no_catchup_categories), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        catchupItems = ArrayList(data)
        // Two database counts run one after the other: all catch-up channels, then favourites;
        // addCustomEntries runs only once both have answered.
        PurpleSDK.db.liveTv().searchAndSortCount(isCatchup = true) { count ->
            loadFavoriteCounts(count ?: 0L)
        }
    }

    private fun loadFavoriteCounts(count: Long) {
        PurpleSDK.db.liveTv().searchAndSortByFavoriteCount(isCatchup = true) { favCount ->
            addCustomEntries(count, favCount)
        }
    }

    private fun addCustomEntries(count: Long, favCount: Long) {
        // Each entry goes in at index 0, so the final order is All, Favorites, Recently Added,
        // then the loaded categories. Recently Added shows the count capped at 50: with 80
        // channels it shows 50, with 12 it shows 12.
        catchupItems?.add(0, CustomModel("Recently Added", if (count > 50) "50" else count.toString()))
        catchupItems?.add(0, CustomModel("Favorites", favCount.toString()))
        catchupItems?.add(0, CustomModel("All", count.toString()))
        // silent means no debounce delay, and a null index means step forward, so a fresh list
        // opens its first entry (index -1 goes to 0).
        showProgram(true, true, null)
    }

    private fun onSearchCount(count: Long?) {
        if (count == null) return
        when {
            // A count of zero or less clears the list and shows the no-channels text; total pages
            // drop to 0 so scrolling can't request more.
            count <= 0L -> {
                updateNoDataState(true)
                totalPages = 0
                showChannels(ArrayList())
            }
            else -> {
                updateNoDataState(false)
                // 300 channels per page
                totalPages = ceil(count / 300.0).toInt()
                catchUpViewModel.searchChannels(searchQuery, pageNumber)
            }
        }
    }

    private fun onChannelCount(count: Long?) {
        if (count != null && count > 0L) {
            updateNoDataState(false)
            // 300 channels per page
            totalPages = ceil(count / 300.0).toInt()
            // Same page arithmetic as for a search, but the pages come from the current category.
            catchUpViewModel.loadChannels(currentCategory, pageNumber)
        } else {
            updateNoDataState(true)
            totalPages = 0
            showChannels(ArrayList())
        }
    }

    private fun onSearchResults(data: List<BaseModel>?) {
        // Null or empty pages are dropped here, so appendChannels only receives real data.
        if (!data.isNullOrEmpty()) appendChannels(data)
    }

    private fun onPageChannels(data: List<BaseModel>?) {
        if (!data.isNullOrEmpty()) appendChannels(data)
    }

    private fun onGroupedShows(data: List<Pair<String, ArrayList<CatchupShowModel>>>?) {
        if (data != null) {
            // Sends payload 200 to the date row that was selected before the new list replaces it.
            catchupDateAdapter?.let { it.notifyItemChanged(it.selectedPosition, 200) }
            groupedShows = data
            val dateNames = data.map { it.first }
            if (dateNames.isNotEmpty()) {
                binding.txtNoDataForCatchUpDesc.visibility = View.GONE
                binding.vgvCatchupDate.visibility = View.VISIBLE
                catchupDateAdapter?.submitList(dateNames)
                // Waits 500 ms so the new rows are laid out before scrolling to the top and
                // marking row 0.
                binding.vgvCatchupDate.postDelayed({ scrollDateToTop() }, 500)
            } else {
                binding.vgvCatchupDate.visibility = View.GONE
                binding.catchUpProgress.visibility = View.GONE
                binding.txtNoDataForCatchUpDesc.visibility = View.VISIBLE
            }
        } else {
            binding.vgvCatchupDate.visibility = View.GONE
            binding.catchUpProgress.visibility = View.GONE
            binding.txtNoDataForCatchUpDesc.visibility = View.VISIBLE
        }
    }

    private fun scrollDateToTop() {
        binding.vgvCatchupDate.smoothScrollToPosition(0)
        // Payload 100 goes to row 0; scrolling to the top also hides the spinner and shows the
        // dates.
        catchupDateAdapter?.notifyItemChanged(0, 100)
        binding.catchUpProgress.visibility = View.GONE
        binding.vgvCatchupDate.visibility = View.VISIBLE
    }

    private fun scrollDescriptionTop() {
        binding.vgvCatchupDesc.smoothScrollToPosition(0)
    }

    private fun onDateSelected(date: String) {
        catchupDescAdapter?.let { adapter ->
            val items = groupedShows.firstOrNull { it.first == date }?.second
            adapter.submitList(items)
        }
        // Posted so the scroll happens after the adapter has taken the new list.
        binding.vgvCatchupDesc.post { scrollDescriptionTop() }
    }

    private fun setupSearchField() {
        binding.catchUpProgress.visibility = View.VISIBLE
        binding.txtCategoryType.isSelected = true
        binding.vgvCatchupDate.visibility = View.GONE
        setTitleText(resources.getString(AppResources.StringRes.catchup_title))

        // The search starts from the IME NEXT action; returning false leaves the event to the
        // default handling.
        binding.edtSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                searchQuery = v?.text.toString()
                resetSearch()
                // The count comes back through onSearchCount, which sets totalPages and asks for
                // the first page.
                catchUpViewModel.searchChannelCount(searchQuery)
            }
            false
        }
    }

    private fun reloadChannels() {
        resetSearch()
        catchUpViewModel.loadChannelCount(currentCategory)
    }

    private fun loadShowsForSelectedChannel() {
        // Clears the old channel's dates and shows and shows the spinner until onGroupedShows
        // answers.
        catchupDateAdapter?.clearSelection()
        catchupDateAdapter?.submitList(ArrayList())
        catchupDescAdapter?.submitList(ArrayList())
        binding.vgvCatchupDate.visibility = View.GONE
        binding.catchUpProgress.visibility = View.VISIBLE
        binding.txtNoDataForCatchUpDesc.visibility = View.GONE
        // Only posted by setSelectedChannel when the model is a LiveChannel, so the cast holds; a
        // null stream id is sent as an empty string.
        catchUpViewModel.loadCatchupShows((selectedChannel as LiveChannel).streamId ?: "")
    }

    private fun setupButtons() {
        binding.icon.setOnClickListener(this)
        binding.logo.setOnClickListener(this)
        binding.arrow.setOnClickListener(this)
        binding.txtCategoryType.setOnClickListener(this)
    }

    private fun setupTvLayout() {
        // TV mode sets margins, heights and text sizes with the scaling extensions.
        val params = binding.overlay.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = scaleHeight(30)
        params.marginEnd = scaleHeight(25)
        params.bottomMargin = scaleWidth(25)
        binding.bgHeader.applyHeight(100)
        binding.edtSearch.applyHeight(85)
        binding.edtSearch.setTextSizeScaled(11)
        binding.layoutTop.setEndMargin(30)
        binding.txtCategoryType.setTextSizeScaled(17)
        binding.vgvCatchupDate.setStartMargin(25)
        binding.vgvCatchupDesc.setEndMargin(25)
    }

    private fun updateNoDataState(show: Boolean, isLocked: Boolean = false) {
        // The text changes only when the message is shown; hiding it keeps the old text. Locked
        // takes priority over the empty-list wording.
        binding.txtNoDataforChannelVgv.visibility = if (show) View.VISIBLE else View.GONE
        when {
            isLocked -> binding.txtNoDataforChannelVgv.text = resources.getString(AppResources.StringRes.locked_content_message)
            show -> binding.txtNoDataforChannelVgv.text = when {
                currentCategory == "Favorites" -> resources.getString(AppResources.StringRes.no_favorite_channels)
                else -> resources.getString(AppResources.StringRes.no_channels_found)
            }
        }
    }

    private fun setupScrollListener() {
        // Requests the next page while scrolling, once the rows left below the first visible row
        // fall within 250.
        binding.vgvChannelList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = binding.vgvChannelList.layoutManager ?: return
                visibleCount = recyclerView.childCount
                itemCount = lm.itemCount
                // Window starts at the first channel on screen. For example, when channel 40 is
                // the first visible row, the start is 40.
                scrollStart = recyclerView.getChildAt(0)?.let { recyclerView.getChildAdapterPosition(it) }?.coerceAtLeast(0) ?: 0

                // After a page request, the next page may only be asked for once the adapter holds
                // more rows than the last count.
                if (needsBaseline && itemCount > lastItemCount) {
                    needsBaseline = false
                    lastItemCount = itemCount
                }

                // For example, with 300 rows, 10 on screen and row 40 first, 300 - 10 = 290 <= 40
                // + 250 = 290, so page 2 is requested if totalPages is at least 2.
                val shouldLoadMore = !isLoadingMore && !needsBaseline &&
                    (itemCount - visibleCount) <= (scrollStart + 250) &&
                    pageNumber <= totalPages
                if (shouldLoadMore) {
                    binding.progressLoadCatchup.visibility = View.VISIBLE
                    if (searchQuery.isEmpty()) {
                        catchUpViewModel.loadChannels(currentCategory, pageNumber)
                    } else {
                        // In search mode the count is fetched again, and onSearchCount then asks
                        // for the current page.
                        catchUpViewModel.searchChannelCount(searchQuery)
                    }
                    needsBaseline = true
                    isLoadingMore = true
                }
            }
        })
    }

    private fun setupAdapters() {
        // Clicking a show plays it; clicking a date fills the show column for that date.
        catchupDescAdapter = CatchupDescAdapter(settings.isTvMode) { model, pos -> showCatchupItem(model, pos) }
        catchupDateAdapter = CatchupDateAdapter2(settings.isTvMode) { date -> onDateSelected(date) }
        binding.vgvCatchupDesc.setColumnCount()
        binding.vgvCatchupDate.setColumnCount()
        binding.vgvCatchupDesc.adapter = catchupDescAdapter
        binding.vgvCatchupDate.adapter = catchupDateAdapter

        binding.vgvCatchupDate.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subPosition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subPosition)
                selectedDateIndex = position
            }
        })

        binding.vgvCatchupDesc.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subPosition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subPosition)
                selectedDescIndex = position
            }
        })
    }

    /**
     * Builds a new adapter for each full list, so the old adapter's selection is cleared first.
     */
    private fun showChannels(channels: List<BaseModel>) {
        binding.vgvChannelList.visibility = View.VISIBLE
        channelAdapter?.selectedIndex = -1
        channelAdapter = ChannelListAdapter(
            this,
            settings.isTvMode,
            { _, _, _, _ -> },
            { position, id, model -> onChannelClicked(position, id, model) }
        ) { _, _ -> }
        binding.vgvChannelList.adapter = channelAdapter
        channelAdapter?.submitList(channels)
        binding.vgvChannelList.setColumnCount()

        binding.vgvChannelList.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subPosition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subPosition)
                selectedProgramIndex = position
            }
        })

        // Waits 500 ms for the list to lay out before marking or scrolling to the starting
        // channel.
        if (channels.isNotEmpty()) binding.vgvChannelList.postDelayed({ revealSelectedChannel() }, 500)
    }

    private fun appendChannels(channels: List<BaseModel>) {
        binding.progressLoadCatchup.visibility = View.GONE
        if (channels.isEmpty()) return
        // pageNumber goes up only for a non-empty page, so the next request asks for the page
        // after it.
        pageNumber++
        when {
            // A scroll-triggered page is added to the end of the current list; any other page
            // replaces the list and its adapter.
            isLoadingMore -> {
                isLoadingMore = false
                needsBaseline = false
                allChannels.addAll(channels)
                // Merged into a new list so the adapter sees a changed list on submit.
                val merged = channelAdapter?.currentList?.toMutableList()
                merged?.addAll(channels)
                channelAdapter?.submitList(merged)
            }
            else -> {
                lastPageSize = channels.size
                allChannels = ArrayList(channels)
                showChannels(ArrayList(channels))
            }
        }
    }

    /**
     * Clears all pagination and selection state before a new count; the adapter keeps its rows
     * until new data arrives.
     */
    private fun resetSearch() {
        selectedChannelIndex = -1
        allChannels.clear()
        totalPages = 0
        lastPageSize = 0
        pageNumber = 1
        isLoadingMore = false
        lastItemCount = 0
        needsBaseline = true
        scrollStart = 0
        visibleCount = 0
        itemCount = 0
    }

    private fun showProgram(next: Boolean, silent: Boolean = false, index: Int? = null) {
        // While a PIN prompt for a lock is pending, further category changes are ignored.
        if (lockPending) return
        binding.edtSearch.text.clear()
        searchQuery = ""
        val items = catchupItems ?: return

        // With skipRefresh set, the category stays as it is and only the reload below runs.
        if (!skipRefresh) {
            when {
                index != null -> currentIndex = index
                !isFromDashboard -> {
                    when {
                        // Wraps around: stepping forward from the last entry goes to -1 and then
                        // 0; stepping back from 0 goes to items.size and then items.size - 1.
                        next && currentIndex >= items.size - 1 -> currentIndex = -1
                        !next && currentIndex == 0 -> currentIndex = items.size
                    }
                    if (next) currentIndex++ else currentIndex--
                }
            }

            // From the dashboard, Recently Added is always chosen, replacing any index worked out
            // above.
            if (isFromDashboard) {
                val target = items.indexOfFirst { it is CustomModel && it.title == "Recently Added" }
                currentIndex = target
            }
            val entry = items[currentIndex]
            when (entry) {
                is LiveChannel -> {
                    lockPending = entry.lock
                    if (lockPending) delayHandler.removeCallbacks(reloadRunnable)
                    binding.txtCategoryType.text = "%s".format(entry.categoryName.orEmpty())
                    currentCategory = entry.categoryId ?: ""
                }
                is CustomModel -> {
                    // For a custom entry, its English title becomes the filter; the view model and
                    // onChannelClicked compare against these same titles.
                    currentCategory = entry.title ?: ""
                    binding.txtCategoryType.text = when (entry.title) {
                        "All" -> resources.getString(AppResources.StringRes.all)
                        "Favorites" -> resources.getString(AppResources.StringRes.favorites)
                        "Recently Added" -> resources.getString(AppResources.StringRes.recently_added)
                        else -> "Uncategorized"
                    }
                }
            }
        }

        // A locked category with a PIN set clears the list state and waits for the PIN: closing
        // the dialog shows the locked message, and success reloads with no delay.
        if (lockPending && !skipRefresh && settings.hasParentalPin()) {
            resetSearch()
            ParentalPinDialog.ParentalPinDialogBuilder()
                .withCloseListener { showLockedState() }
                .withSuccessListener { scheduleReload() }
                .create(this)
        } else {
            delayHandler.removeCallbacks(reloadRunnable)
            // User steps wait 500 ms, so several quick presses lead to one reload; silent and
            // refresh-driven calls reload at once.
            delayHandler.postDelayed(reloadRunnable, if (silent || skipRefresh) 0L else 500L)
            skipRefresh = false
        }
        // Cleared here because the PIN dialog's listeners now handle the locked category.
        lockPending = false
    }

    private fun showLockedState() {
        updateNoDataState(true, true)
        showChannels(ArrayList())
    }

    private fun scheduleReload() {
        delayHandler.removeCallbacks(reloadRunnable)
        delayHandler.postDelayed(reloadRunnable, 0)
    }

    private fun onItemPicked(state: BaseModel) {
        // The picked model is found again by indexOf and then opened as an explicit index.
        val pos = catchupItems?.indexOf(state)
        showProgram(false, false, pos)
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun showCatchupItem(catchUpModel: CatchupShowModel, position: Int) {
        // The saved player choice wins; without one, TV mode uses the built-in ExoPlayer name and
        // other modes use the other built-in player.
        val whatToUse = AppPreferences2.getString(
            PreferenceKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
            when {
                settings.isTvMode -> AppConfig.builtInExoPlayerName
                else -> AppConfig.builtInPlayerName
            }
        )
        val url = PurpleSDK.getCatchupUrl(
            catchUpModel,
            AppPreferences2.getBoolean(PreferenceKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER)
        )

        if (url != null) {
            // Only http or https URLs are played; any other URL is ignored.
            if (url.startsWith("http") || url.startsWith("https")) {
                when {
                    // If this plugin package is installed, it always opens the URL, ahead of the
                    // saved player choice.
                    UtilMethods2.isPackageInstalled(this, "com.dorvobex.mxplayer.plugin") -> {
                        openExternal(url, "com.dorvobex.mxplayer.plugin")
                    }
                    whatToUse == AppConfig.ijkPlayerName ||
                        whatToUse == AppConfig.builtInExoPlayerName ||
                        whatToUse == AppConfig.builtInPlayerName -> {
                        val model = PlayerModel()
                        model.media_name = catchUpModel.programTitle.orEmpty()
                        model.media_url = url
                        model.what = whatToUse
                        startPlayer(
                            PSStreamType.CATCHUP.toString(),
                            null,
                            model,
                            catchUpModel.stream_id ?: "",
                            position
                        )
                    }
                    else -> openExternal(url, whatToUse)
                }
            }
        }
    }

    private fun openExternal(url: String, app: String) {
        openInExternalPlayer(app, url)
    }

    private fun setSelectedChannel(position: Int, model: BaseModel) {
        selectedChannelIndex = position
        selectedChannel = model
        if (model is LiveChannel) {
            // Rescheduling drops any pending load, so shows load 700 ms after the last selection.
            mainHandler.removeCallbacks(loadShowsRunnable)
            mainHandler.postDelayed(loadShowsRunnable, 700)
        }
        // Posted so the highlight changes after the current layout pass.
        binding.vgvChannelList.post { updateChannelSelection() }
    }

    private fun updateChannelSelection() {
        val adapter = channelAdapter ?: return
        // Payload 200 goes to the old highlighted row and payload 100 to the new one; nothing
        // changes if the index is the same.
        if (adapter.selectedIndex != selectedChannelIndex) {
            if (adapter.selectedIndex != -1) adapter.notifyItemChanged(adapter.selectedIndex, 200)
            adapter.selectedIndex = selectedChannelIndex
            adapter.notifyItemChanged(adapter.selectedIndex, 100)
        }
    }

    private fun onChannelClicked(position: Int, categoryId: String, model: BaseModel) {
        // Clicking the channel already selected does nothing.
        if (selectedChannel == model) return
        when {
            // In the three custom entries, each channel's own lock is checked; in a real category
            // the lock was already checked when showProgram chose the category.
            currentCategory == "All" || currentCategory == "Favorites" || currentCategory == "Recently Added" -> {
                if (model is LiveChannel && model.lock) lockPending = true
            }
        }

        when {
            // With a PIN set, a locked channel is only selected after the PIN is accepted; without
            // one, it is selected at once.
            lockPending && settings.hasParentalPin() ->
                ParentalPinDialog.ParentalPinDialogBuilder()
                    .withSuccessListener { showChannelItem(position, model) }
                    .create(this)
            else -> setSelectedChannel(position, model)
        }
        lockPending = false
    }

    private fun showChannelItem(position: Int, model: BaseModel) {
        setSelectedChannel(position, model)
    }

    private fun revealSelectedChannel() {
        if (isFromDashboard) {
            // Finds the dashboard channel by uid; the cast holds because dashboardModel only comes
            // from readIntentExtras.
            val scrollPos = allChannels.indexOfFirst {
                it is LiveChannel && it.uid == (dashboardModel as LiveChannel).uid
            }
            binding.vgvChannelList.scrollToPosition(scrollPos)
            selectedChannelIndex = scrollPos
            binding.vgvChannelList.setSelectedPosition(scrollPos)
            binding.vgvChannelList.requestFocus()
            if (channelAdapter!!.selectedIndex != -1) {
                channelAdapter?.let { it.notifyItemChanged(it.selectedIndex, 200) }
            }
            // Posted so the highlight is set after the scroll and focus change.
            binding.vgvChannelList.post { selectChannelAt(scrollPos) }
            firstLoad = false
        } else {
            // Without a dashboard channel, only row 0 is refreshed, with payload 500 on the first
            // load and 600 after that.
            channelAdapter?.notifyItemChanged(0, if (firstLoad) 500 else 600)
        }
        if (firstLoad) firstLoad = false
    }

    private fun selectChannelAt(position: Int) {
        channelAdapter!!.selectedIndex = position
        channelAdapter?.notifyItemChanged(position, 800)
        // Cleared so later category steps use normal stepping instead of going back to Recently
        // Added.
        isFromDashboard = false
    }
}
