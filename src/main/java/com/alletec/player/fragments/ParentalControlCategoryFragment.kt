/*
 * Shows three grids of categories for parental control (live TV, movies, series) and fills them
 * one after another from a shared view model. The `streamType` field records which type was last
 * requested. The observer files each arriving list under that type and then requests the next
 * type. Three text views act as tabs: tapping one shows its grid and later shows a no-data label
 * if that grid has no children. The public focus methods let a caller move focus left, right or
 * out of a grid between the grids and their tab labels.
 */
package com.alletec.player.fragments

import adapters.ParentalCategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.extensions.setColumnCount
import app.ui.binding.ProgressPanelBinding
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.AccountViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ParentalControlCategoryFragment : BaseFragment() {

    companion object {
        private const val TAG = "ParentalControlCategoryFragment"

        @JvmStatic
        fun createInstance(): ParentalControlCategoryFragment {
            return ParentalControlCategoryFragment()
        }
    }

    private lateinit var binding: ProgressPanelBinding
    private var liveTvAdapter: ParentalCategoryAdapter? = null
    private var movieAdapter: ParentalCategoryAdapter? = null
    private var seriesAdapter: ParentalCategoryAdapter? = null
    private var liveTvList: List<BaseModel>? = null
    private var movieList: List<BaseModel>? = null
    private var seriesList: List<BaseModel>? = null
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so other fragments of the
     * same activity see the same instance and its LiveData.
     */
    private val viewModel by sharedViewModel<AccountViewModel>()
    /**
     * Holds the type whose categories were last requested. The observer uses it to decide where an
     * arriving list goes. It becomes null once series have been handled.
     */
    private var streamType: PSStreamType? = PSStreamType.LIVE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProgressPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vgvPCLiveTv.requestFocus()
        // The observer is registered before the first load, so the live result is not missed.
        observeCategories()
        // The field outlives the view, so it is reset here to restart the chain from live each
        // time the view is created.
        streamType = PSStreamType.LIVE
        viewModel.loadCategories(streamType!!)

        binding.root.setOnClickListener { onRootClicked(it) }

        // This request comes after the one on the live grid, so the live tab label ends up holding
        // focus.
        binding.statusText.requestFocus()
        // Marks the live tab as active, which matches the grid that is visible first.
        binding.statusText.isSelected = true
        binding.vgvPCLiveTv.setColumnCount()
        binding.vgvPCMovie.setColumnCount()
        binding.vgvPCSeries.setColumnCount()
        // `statusText`, `detailText` and `hintText` act as the live, movie and series tabs.
        binding.statusText.setOnClickListener { showLiveTvTab(it) }
        binding.detailText.setOnClickListener { showMovieTab(it) }
        binding.hintText.setOnClickListener { showSeriesTab(it) }

    }

    private fun onRootClicked(root: View) {}

    private fun showLiveTvTab(view: View) {
        binding.vgvPCLiveTv.visibility = View.VISIBLE
        binding.vgvPCMovie.visibility = View.GONE
        binding.vgvPCSeries.visibility = View.GONE
        binding.statusText.isSelected = true
        binding.detailText.isSelected = false
        binding.hintText.isSelected = false
        // The shared no-data label is hidden first. After 700 ms it is shown only if the grid
        // still has no child views. `childCount` counts laid-out children, not adapter items, so
        // checking immediately could report 0 before layout runs.
        binding.noDataLiveTv.visibility = View.GONE
        lifecycleScope.launch {
            delay(700)
            binding.noDataLiveTv.visibility =
                if (binding.vgvPCLiveTv.childCount != 0) View.GONE else View.VISIBLE
        }
    }

    private fun showMovieTab(view: View) {
        binding.vgvPCLiveTv.visibility = View.GONE
        binding.vgvPCMovie.visibility = View.VISIBLE
        binding.vgvPCSeries.visibility = View.GONE
        binding.statusText.isSelected = false
        binding.detailText.isSelected = true
        binding.hintText.isSelected = false
        // The same `noDataLiveTv` view serves as the empty label for every tab.
        binding.noDataLiveTv.visibility = View.GONE
        lifecycleScope.launch {
            delay(700)
            binding.noDataLiveTv.visibility =
                if (binding.vgvPCMovie.childCount != 0) View.GONE else View.VISIBLE
        }
    }

    private fun showSeriesTab(view: View) {
        binding.vgvPCLiveTv.visibility = View.GONE
        binding.vgvPCMovie.visibility = View.GONE
        binding.vgvPCSeries.visibility = View.VISIBLE
        binding.statusText.isSelected = false
        binding.detailText.isSelected = false
        binding.hintText.isSelected = true
        binding.noDataLiveTv.visibility = View.GONE
        lifecycleScope.launch {
            delay(700)
            binding.noDataLiveTv.visibility =
                if (binding.vgvPCSeries.childCount != 0) View.GONE else View.VISIBLE
        }
    }


    fun observeCategories() {
        viewModel.categoriesLive.observe(viewLifecycleOwner) { list ->
            onCategoriesChanged(list)
        }
    }

    /**
     * A null list is ignored entirely, so `streamType` does not advance and no further load is
     * requested.
     */
    private fun onCategoriesChanged(list: List<BaseModel>?) {
        if (list != null) {

            Logger.logErrorWithTag(
                TAG,
                "check parental category >> observer >> streamType=$streamType, ${list.size}"
            )
            binding.progressBarPlayer.visibility = View.GONE
            if (list.isNotEmpty()) {
                when (streamType) {
                    PSStreamType.LIVE -> {
                        liveTvList = list
                        // Only the live grid is made visible here. The movie and series grids keep
                        // their visibility until their tab is chosen.
                        binding.vgvPCLiveTv.visibility = View.VISIBLE
                        binding.noDataLiveTv.visibility = View.GONE
                    }

                    PSStreamType.VOD -> {
                        movieList = list
                        binding.noDataLiveTv.visibility = View.GONE
                    }

                    PSStreamType.SERIES -> {
                        seriesList = list
                        binding.noDataLiveTv.visibility = View.GONE
                    }

                    else -> {}
                }
                // `setAdapters` reads `streamType` to pick the grid, so it must run before the
                // field advances below.
                setAdapters(list)
            } else {
                // An empty result shows the no-data label only for live, the grid shown first. For
                // movies and series the tab handlers make that check.
                if (streamType == PSStreamType.LIVE) {
                    binding.noDataLiveTv.visibility = View.VISIBLE
                }
            }
            // Categories are loaded one stream type after another: live, then movies, then series.
            streamType = when (streamType) {
                PSStreamType.LIVE -> PSStreamType.VOD
                PSStreamType.VOD -> PSStreamType.SERIES
                else -> null
            }
            viewModel.categories.value = null
            // Trace: a live result requests VOD, a VOD result requests SERIES, and a SERIES result
            // sets null, which ends the chain here.
            if (streamType != null) {
                viewModel.loadCategories(streamType!!)
            } else {
                binding.progressBarPlayer.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a new adapter for the grid matching the current `streamType`, replacing any earlier
     * one. For a null type nothing is attached.
     */
    fun setAdapters(list: List<BaseModel>) {
        Logger.logErrorWithTag(
            TAG,
            "check parental category >> setAdapter streamType= $streamType , ${list.size}"
        )
        Logger.logErrorWithTag(TAG, "setAdapterX: $streamType : listSize : ${list.size}")
        if (streamType == PSStreamType.LIVE) {
            liveTvAdapter =
                ParentalCategoryAdapter(list, {
                    onLiveItemClicked(it)
                }, { onLiveFocus(it) })
            binding.vgvPCLiveTv.adapter = liveTvAdapter

        } else if (streamType == PSStreamType.VOD) {
            movieAdapter = ParentalCategoryAdapter(list, {
                onMovieItemClicked(it)
            }, { onMovieFocus(it) })
            binding.vgvPCMovie.adapter = movieAdapter
        } else if (streamType == PSStreamType.SERIES) {
            seriesAdapter = ParentalCategoryAdapter(list, {
                onSeriesItemClicked(it)
            }, { onSeriesFocus(it) })
            binding.vgvPCSeries.adapter = seriesAdapter
        }
    }

    /**
     * Holds the index last reported by any of the three grids' focus callbacks. Outside code can
     * read it but only those callbacks set it.
     */
    var selectedIndex = -1
        private set

    /**
     * If the live grid is hidden or has no children when an item reports focus, focus goes back to
     * the live tab label instead.
     */
    private fun onLiveFocus(index: Int) {
        selectedIndex = index
        if (binding.vgvPCLiveTv.visibility == View.GONE || binding.vgvPCLiveTv.childCount == 0)
            binding.statusText.requestFocus()
    }

    /**
     * All three click handlers do the same: set `success` to true, then pass the item to
     * `updateParentalControl`.
     */
    private fun onLiveItemClicked(item: BaseModel) {
        viewModel.success.value = true
        viewModel.updateParentalControl(item)
    }

    private fun onMovieItemClicked(item: BaseModel) {
        viewModel.success.value = true
        viewModel.updateParentalControl(item)
    }

    private fun onSeriesItemClicked(item: BaseModel) {
        viewModel.success.value = true
        viewModel.updateParentalControl(item)
    }


    private fun onMovieFocus(index: Int) {
        selectedIndex = index
        if (binding.vgvPCMovie.visibility == View.GONE || binding.vgvPCMovie.childCount == 0)
            binding.detailText.requestFocus()
    }

    private fun onSeriesFocus(index: Int) {
        selectedIndex = index
        if (binding.vgvPCSeries.visibility == View.GONE || binding.vgvPCSeries.childCount == 0)
            binding.hintText.requestFocus()
    }

    /**
     * Expects the live grid to have at least one laid-out child, since `getChildAt(0)` returns
     * null otherwise.
     */
    fun focusFirstLiveItem() {
        binding.vgvPCLiveTv.getChildAt(0).requestFocus()
    }

    fun isLiveTvFocused(): Boolean {
        return binding.vgvPCLiveTv.hasFocus()
    }

    /**
     * Moves focus one step left or right between tab labels and grids. It returns the result of
     * `requestFocus` when a move is made, and true otherwise. Example, right: focus on the live
     * grid with a non-empty movie grid moves focus to the movie grid. With an empty movie grid
     * nothing moves and true is returned.
     */
    fun handleFocusMove(isRight: Boolean): Boolean {
        Logger.logErrorWithTag(
            TAG,
            "setFocus >>  isRight=$isRight >> liveTv=${binding.vgvPCLiveTv.hasFocus()}  movie= ${binding.vgvPCMovie.hasFocus()}  series=${binding.vgvPCSeries.hasFocus()}"
        )
        if (isRight) {
            // Right with focus on none of the six views sends focus to the live tab label.
            if (binding.vgvPCLiveTv.hasFocus() || binding.vgvPCMovie.hasFocus() || binding.vgvPCSeries.hasFocus() || binding.statusText.hasFocus() || binding.detailText.hasFocus() || binding.hintText.hasFocus()) {
                if (binding.statusText.hasFocus()) {
                    return binding.detailText.requestFocus()
                } else if (binding.detailText.hasFocus()) {
                    return binding.hintText.requestFocus()
                } else if (binding.vgvPCLiveTv.hasFocus()) {
                    if ((binding.vgvPCMovie.childCount != 0)) {
                        return binding.vgvPCMovie.requestFocus()
                    }
                } else if (binding.vgvPCMovie.hasFocus()) {
                    if ((binding.vgvPCSeries.childCount != 0)) {
                        return binding.vgvPCSeries.requestFocus()
                    }

                    // When the series grid is empty, moving right from movies sends focus to the
                    // movie tab label, and the method still returns true.
                    if (binding.vgvPCSeries.childCount <= 0) {
                        binding.detailText.requestFocus()
                    }
                }
            } else {
                return binding.statusText.requestFocus()
            }
        } else {
            // Left from the live tab only clears its focus, since no branch below matches, and
            // returns true.
            if (binding.statusText.hasFocus()) {
                binding.statusText.clearFocus()
            }
            if (binding.detailText.hasFocus()) {
                return binding.statusText.requestFocus()
            } else if (binding.hintText.hasFocus()) {
                return binding.detailText.requestFocus()
            } else if (binding.vgvPCMovie.hasFocus()) {
                if ((binding.vgvPCLiveTv.childCount > 0)) {
                    return binding.vgvPCLiveTv.requestFocus()
                }
            } else if (binding.vgvPCSeries.hasFocus()) {
                if ((binding.vgvPCMovie.childCount > 0)) {
                    return binding.vgvPCMovie.requestFocus()
                }
            }
        }
        return true
    }

    /**
     * Checks live, movie, then series. If the first child of a grid holds focus, focus moves to
     * that grid's tab label. The `childCount` guard keeps `getChildAt(0)` from being null. The
     * method returns false when no first child is focused.
     */
    fun moveFocusFromList(): Boolean {
        if (binding.vgvPCLiveTv.childCount != 0) {
            if (binding.vgvPCLiveTv.getChildAt(0).hasFocus())
                return binding.statusText.requestFocus()
        }
        if (binding.vgvPCMovie.childCount != 0) {
            if (binding.vgvPCMovie.getChildAt(0).hasFocus())
                return binding.detailText.requestFocus()
        }
        if (binding.vgvPCSeries.childCount != 0) {
            if (binding.vgvPCSeries.getChildAt(0).hasFocus()) {
                return binding.hintText.requestFocus()
            }
        }
        return false
    }
}
