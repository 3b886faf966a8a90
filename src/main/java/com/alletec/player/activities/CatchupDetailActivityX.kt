/*
 * Shows catch-up shows for the stream ids passed in the intent, with one swipeable tab per group
 * and a TV remote controlling the tabs. On create it reads the extras, shows a progress bar,
 * observes the view model's grouped shows and asks the view model to load them. When groups arrive
 * they are sorted by their date title, and the pager, tab mediator and custom tab views are built
 * in that order. The D-pad keys move between tabs and then, after a short delay, move focus into
 * the newly shown page's fragment.
 */
package com.alletec.player.activities

import io.reactivex.rxjava3.disposables.Disposable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.extensions.openInExternalPlayer
import app.ui.binding.MainScreenBinding2
import adapters.CatchupPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.alletec.player.fragments.CatchupShowsFragment
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.CatchUpViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

class CatchupDetailActivityX : BaseActivity() {
    companion object {
        /**
         * Kept in the companion object, so every instance of this activity shares one value.
         * DPAD_UP moves focus to the close icon only when this value is 0.
         */
        var currentPosition: Int = -1
    }

    private lateinit var binding: MainScreenBinding2

    /**
     * Set from the "Stream_ids" extra. If the extra is absent, an empty string is passed to the
     * load.
     */
    private var streamIds: String? = null
    /**
     * Holds the groups sorted by date. It is the single source for the pager pages, the tab titles
     * and the custom tab views, so all three share the same order.
     */
    private var groups: List<Pair<String, ArrayList<CatchupShowModel>>> = emptyList()
    /**
     * Disposed and set to null in both finish and onDestroy. The null check skips the second
     * dispose once the first has run.
     */
    private var disposable: Disposable? = null
    private val viewModel: CatchUpViewModel by viewModel()

    private var currentFragment: Fragment? = null
    /**
     * resetState returns this field and the ones below it to their starting values.
     */
    private var selectedIndex: Int = -1
    private var itemList: ArrayList<BaseModel> = ArrayList()
    private var startIndex: Int = 0
    private var endIndex: Int = 0
    private var currentPage: Int = 1
    private var isLoading: Boolean = false
    private var loadedCount: Int = 0
    private var hasMoreData: Boolean = true
    private var scrollOffset: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainScreenBinding2.inflate(layoutInflater)
        attachContentView(binding.root)

        // The extras must be read before the load call, because streamIds is its argument. The
        // observer is registered before loading so the result is delivered to onDataLoaded.
        readIntentExtras()
        // onDataLoaded hides the progress bar on each of its three paths.
        binding.progressBar.isVisible = true
        observeData()
        viewModel.loadCatchupShows(streamIds ?: "")

        binding.endIcon.setOnClickListener(this::onCloseClick)
    }

    /* ================= Intent ================= */

    private fun readIntentExtras() {
        intent?.let {
            streamIds = it.getStringExtra("Stream_ids")
        }
    }

    /* ================= Observers ================= */

    private fun observeData() {
        viewModel.groupedShows.observe(this, ::onDataLoaded)
    }

    private fun onDataLoaded(grouped: List<Pair<String, ArrayList<CatchupShowModel>>>?) {
        // A null result is treated the same as an empty one: hide the content and the spinner, and
        // show the no-data text.
        if (grouped == null) {
            binding.llSearchMain.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.textNoData.visibility = View.VISIBLE
            return
        }

        groups = emptyList()
        val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Each title is parsed as dd-MM-yyyy, giving oldest first. A title that fails to parse
        // becomes null, and compareValues ranks null below any date, so undated groups sort to the
        // front.
        groups = grouped.sortedWith { a, b ->
            val dateA = runCatching { formatter.parse(a.first) }.getOrNull()
            val dateB = runCatching { formatter.parse(b.first) }.getOrNull()
            compareValues(dateA, dateB)
        }

        val tabs = groups.map { it.first }
        if (tabs.isNotEmpty()) {
            // setupPager must run first: the mediator attach creates the tabs, and populateTabs
            // then fetches them by index.
            setupPager(binding.searchViewPager)
            populateTabs()
            binding.progressBar.isGone = true
        } else {
            binding.llSearchMain.isGone = true
            binding.progressBar.isGone = true
            binding.textNoData.isVisible = true
        }
    }

    /* ================= Pager Setup ================= */

    fun setupPager(pager: ViewPager2) {
        // Adds one CatchupShowsFragment per group in sorted order, so page i and tab i both belong
        // to groups[i].
        val adapter = CatchupPagerAdapter(this)
        groups.forEach { group ->
            adapter.add(CatchupShowsFragment.newInstance(group.second), group.first)
        }

        pager.adapter = adapter

        val tabLayout = binding.tabLayout
        // The mediator creates one tab per adapter page and names it through configureTab.
        // populateTabs later puts a custom view over each tab.
        TabLayoutMediator(tabLayout, pager) { tab: TabLayout.Tab, position: Int ->
            configureTab(adapter, tab, position)
        }.attach()

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    private fun configureTab(adapter: CatchupPagerAdapter, tab: TabLayout.Tab, position: Int) {
        Logger.d(
            this.TAG,
            "from viewpager adapter  %%%%%%%%%%%  " +
                    "tab=$tab   position=$position"
        )
        // The title comes from the adapter, which received each group's key as the title in
        // setupPager.
        val pageTitle = adapter.getPageTitle(position)
        tab.text = pageTitle
    }

    // Replaces each tab's view with a custom layout showing the group title
    fun populateTabs() {
        val tabs = groups.map { it.first }
        tabs.forEachIndexed { index, title ->
            val customView = LayoutInflater.from(this)
                .inflate(R.layout.item_catchup_tab, null)
            customView.findViewById<TextView>(R.id.txt_tab_title)?.apply {
                text = title
            }
            // The !! holds only after the mediator has created a tab for every group. Calling this
            // before setupPager would throw.
            binding.tabLayout.getTabAt(index)!!.customView = customView
        }
    }

    /* ================= Key Handling ================= */

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A null event skips the custom handling and goes straight to the default handler.
        val action = event?.action ?: return super.onKeyDown(keyCode, event)
        if (action == KeyEvent.ACTION_DOWN) {

            Logger.d(
                this.TAG,
                "onKeyDown: event action: $keyCode, position: $currentPosition"
            )
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (currentPosition == 0) binding.endIcon.requestFocus()
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // DOWN is consumed only when the close icon has focus. Otherwise the framework
                    // handles it and moves focus normally.
                    if (binding.endIcon.hasFocus()) {
                        val pager = binding.searchViewPager
                        val totalItems = pager.adapter?.itemCount ?: 0
                        val currentItem = pager.currentItem
                        // With pages 0..2 on tab 1, this keeps the pager on page 1. After 300 ms
                        // it asks fragment "f1" to focus its grid, moving focus from the icon into
                        // the content.
                        if ((currentItem) < totalItems) {

                            pager.currentItem = currentItem

                            Handler(
                                Looper.getMainLooper()
                            )
                                .postDelayed(
                                    {
                                        selectPage(currentItem)
                                    },
                                    300
                                )
                        }
                        return true
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {

                    val pager = binding.searchViewPager
                    val currentItem = pager.currentItem

                    // On page 0 the key is still consumed but nothing moves. On page 2 the pager
                    // goes to page 1, and selectPreviousPage(2) then focuses fragment "f1".
                    if ((currentItem) > 0) {
                        pager.currentItem = (currentItem) - 1

                        Handler(
                            Looper.getMainLooper()
                        )
                            .postDelayed(
                                {
                                    // The old index is passed, and selectPreviousPage subtracts
                                    // one, so focus goes to the page just selected.
                                    selectPreviousPage(currentItem)
                                },
                                300
                            )

                    }
                    // LEFT and RIGHT are always consumed on key down, even at the ends, so focus
                    // never leaves the pager sideways.
                    return true

                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    val pager = binding.searchViewPager
                    val currentItem = pager.currentItem
                    val totalItems = pager.adapter?.itemCount ?: 0

                    // With 3 pages, page 2 fails 2 < 2 and stays put. From page 0 the pager moves
                    // to 1, and selectNextPage(0) focuses "f1".
                    if ((currentItem) < (totalItems - 1)) {

                        pager.currentItem = currentItem + 1

                        Handler(
                            Looper.getMainLooper()
                        )
                            .postDelayed(
                                {
                                    selectNextPage(currentItem)
                                },
                                300
                            )
                    }
                    return true
                }

                else -> {
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /* ================= UI Actions ================= */

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun selectPage(currentItem: Int) {
        refreshFragment(currentItem)
    }

    private fun selectNextPage(currentItem: Int) {
        refreshFragment(currentItem + 1)
    }

    private fun selectPreviousPage(currentItem: Int) {
        refreshFragment(currentItem - 1)
    }

    /* ================= Fragment Focus ================= */

    fun refreshFragment(index: Int) {
        // Looks up the page fragment by the tag "f" followed by the index. If no fragment has that
        // tag, or it is not a CatchupShowsFragment, no focus change happens.
        val fragment = supportFragmentManager.findFragmentByTag("f$index") as? CatchupShowsFragment
        fragment?.requestGridFocus()
    }

    /* ================= Utils ================= */

    private fun showMessage(message: String, groupName: String) {
        openInExternalPlayer(groupName, message)
    }

    private fun resetState() {
        selectedIndex = -1
        itemList.clear()
        startIndex = 0
        endIndex = 0
        currentPage = 1
        isLoading = false
        loadedCount = 0
        hasMoreData = true
        scrollOffset = 0
        visibleItemCount = 0
        totalItemCount = 0
    }

    override fun finish() {
        // Disposes here so the subscription ends as soon as the activity starts closing, not only
        // when it is destroyed.
        disposable?.dispose()
        disposable = null
        super.finish()
    }


    override fun onDestroy() {
        // Covers teardown that does not go through finish, such as the system destroying the
        // activity.
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }
}
