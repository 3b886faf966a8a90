/*
 * Hosts the catchup screen: it asks CatchUpViewModel for the shows of the category in title, waits
 * for the grouped result, and fills a ViewPager2 with one page per group. The progress bar is
 * shown before loading and hidden on the first result. A null or empty result shows a toast
 * instead of a pager. title must be set before onViewCreated, because loading starts there. The
 * root view takes focus and routes D-pad keys through handleKey, and the categories field keeps
 * the last non-empty grouping for callers of the accessors.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.CatchUpViewModel
import app.ui.binding.MainScreenBinding2
import org.koin.androidx.viewmodel.ext.android.viewModel

class CatchupViewPagerFragment : BaseFragment() {
    /**
     * Each pair is a group title and its shows; null until data arrives or setCategories runs.
     */
    private var categories: List<Pair<String, ArrayList<CatchupShowModel>>>? = null
    lateinit var binding: MainScreenBinding2
    private val viewModel by viewModel<CatchUpViewModel>()
    /**
     * Category name passed to the view model in onViewCreated.
     */
    var title=""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= MainScreenBinding2.inflate(inflater,container,false)

        binding.root.apply {
            isFocusable = true
            isClickable = true
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressBar.visibility=View.VISIBLE
        viewModel.loadCatchupShows(title)
        observeData()

        binding.root.apply {
            isFocusableInTouchMode = true
            // With isFocusableInTouchMode set, requestFocus can also succeed in touch mode, so key
            // events reach the listener below.
            requestFocus()

            // Handle D-pad keys on the root view
            setOnKeyListener { v, keyCode, event -> handleKey(v, keyCode, event) }
        }
    }

    private fun observeData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.groupedShows.observe(viewLifecycleOwner){
            binding.progressBar.visibility=View.GONE
            // Only a non-empty list replaces categories; a null or empty result keeps any earlier
            // value.
            if (it!=null && it.isNotEmpty()){
                categories = it
                setupPager(it)
            }else{
                // there is no catchup for current category
                Toast.makeText(requireActivity(), "Failed to get Data !!", Toast.LENGTH_SHORT).show()
            }
        }


    }

    private fun handleKey(
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Key-downs for up, down, center and enter are consumed; every other key and every key-up
        // returns false, so normal handling continues.
        var handled = false
        when {
            event.action == KeyEvent.ACTION_DOWN -> {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        handled = true
                        Log.d(TAG, "onKeyDown: called: KEYCODE_DPAD_UP")
                        val contentPager = binding.searchViewPager
                        val index = contentPager.currentItem
                        // FragmentStateAdapter tags its pages "f" plus the item id, which by
                        // default is the position, so page 2 is looked up as "f2".
                        val key = "f$index"
                        val fragment = childFragmentManager.findFragmentByTag(key)
                        val frag =  if (fragment is CatchupShowsFragment) fragment else null
                        // Falls back to 0 when no CatchupShowsFragment is found under that tag.
                        val position = frag?.selectedPosition?:0
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        handled = true
                        Log.d(TAG, "onKeyDown: called: KEYCODE_DPAD_DOWN")
                    }

                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        handled = true
                        Log.d(TAG, "onKeyDown: called: KEYCODE_DPAD_CENTER")
                    }
                }
            }

            else -> {
                Log.d(TAG, "onKeyDown: called: moreeEvent")
            }
        }
        return handled

    }

    fun getCategories(): List<Pair<String, ArrayList<CatchupShowModel>>> {
        // Returns an empty list instead of null before data has loaded.
        return categories ?: arrayListOf()
    }
    fun getCategoriesOrNull(): List<Pair<String, ArrayList<CatchupShowModel>>>? {
        return categories
    }
    fun setCategories(groups: List<Pair<String, ArrayList<CatchupShowModel>>>?) {
        categories = groups
    }

    fun setupPager(groups: List<Pair<String, ArrayList<CatchupShowModel>>>) {
        Log.d(TAG, "setAllData: numberOf List: ${groups.size}")

        val titles = groups.map { it.first }.toMutableList()
        // titles.first() throws on an empty list; observeData only calls this with a non-empty
        // grouping.
        Log.d(TAG, "setAllData: first: ${titles.first()}")
        // One page per group is built up front from the group title only; the show lists are not
        // passed to the pages.
        val fragmentList = groups.map { PagerListFragment.newInstance(it.first) }
        // The pages share this fragment's manager, where PagerListFragment looks it up by tag.
        binding.searchViewPager.adapter = object : FragmentStateAdapter(parentFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = fragmentList.size
            // Returns the same prebuilt instance every time a position is asked for.
            override fun createFragment(position: Int) = fragmentList[position]
        }

    }
}
