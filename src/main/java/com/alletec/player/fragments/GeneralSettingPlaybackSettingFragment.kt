/*
 * Lets the user pick one of three playback choices, stored as the strings "resume", "startover" or
 * "ask at video startup" under one preference key, and highlights the row that matches the stored
 * value. onViewCreated enlarges sizes on large screens, highlights the stored choice, then
 * attaches this fragment as click listener for all three rows. A click saves its row's string and
 * re-highlights, unless the ad-removal purchase is missing and the platform calls for the purchase
 * screen, in which case nothing is saved.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.utils.AppPreferences2 as PreferenceStore
import com.alletec.player.utils_base.BaseFragment
import app.ui.binding.ItemSlotBinding
import app.extensions.applySquareSize
import extensions.launchPurchaseActivity
import app.extensions.setTextSizeScaled
import app.settings.PlatformUtils
import app.settings.PreferenceKey

class GeneralSettingPlaybackSettingFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so any method that touches it before the view exists would throw;
     * requestInitialFocus guards against that.
     */
    private lateinit var binding: ItemSlotBinding

    companion object {
        @JvmStatic
        fun newInstance() = GeneralSettingPlaybackSettingFragment()
    }

    /**
     * Called only from onViewCreated when the screen counts as large, so on other screens the
     * layout's own sizes stay.
     */
    private fun applyLayoutSizes() {

        binding.radioYes.applySquareSize(54)
        binding.radioNo.applySquareSize(54)
        binding.radioAskAtVideoStartup.applySquareSize(54)


        binding.txtYes.setTextSizeScaled(12)
        binding.txtNo.setTextSizeScaled(12)
        binding.txtAskAtVideoStartup.setTextSizeScaled(12)
        binding.txtResumePlayback.setTextSizeScaled(15)

    }

    /**
     * Reads the stored choice, defaulting to "ask at video startup", and marks exactly one row
     * selected: "resume" selects thirdRow, "startover" secondRow, the default firstRow. A stored
     * string matching none of the three leaves every row's selection as it was.
     */
    fun refreshSelection() {
        val remembered = PreferenceStore.getString(
            PreferenceKey.KEY_USER_REMEMBERED_CHOICE,
            "ask at video startup"
        )

        when (remembered) {
            "startover" -> {
                binding.thirdRow.isSelected = false
                binding.secondRow.isSelected = true
                binding.firstRow.isSelected = false
            }

            "resume" -> {
                binding.thirdRow.isSelected = true
                binding.secondRow.isSelected = false
                binding.firstRow.isSelected = false
            }

            "ask at video startup" -> {
                binding.thirdRow.isSelected = false
                binding.secondRow.isSelected = false
                binding.firstRow.isSelected = true
            }
        }
    }

    /**
     * Does nothing before the view is created; posting defers the focus request to the view's
     * message queue instead of running it now.
     */
    fun requestInitialFocus() {
        if (::binding.isInitialized) {
            binding.thirdRow.post { binding.thirdRow.requestFocus() }
        }
    }

    /**
     * All three branches share one gate: without the purchase flag and with shouldShowPurchase
     * true, the click returns before saving. A view matching no row is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.thirdRow -> {
                if (!PreferenceStore.getBoolean(PreferenceKey.KEY_REMOVE_ADS_PURCHASED) &&
                    PlatformUtils.shouldShowPurchase()
                ) {
                    // With no attached activity nothing launches, but the click still returns
                    // unsaved.
                    activity?.let {
                        launchPurchaseActivity(it) { }
                    }
                    return
                }
                // Writing first means refreshSelection reads back the new value, so the highlight
                // always follows what was stored.
                PreferenceStore.putValue(PreferenceKey.KEY_USER_REMEMBERED_CHOICE, "resume")
                refreshSelection()
            }

            binding.secondRow -> {
                if (!PreferenceStore.getBoolean(PreferenceKey.KEY_REMOVE_ADS_PURCHASED) &&
                    PlatformUtils.shouldShowPurchase()
                ) {
                    activity?.let {
                        launchPurchaseActivity(it) { }
                    }
                    return
                }
                PreferenceStore.putValue(PreferenceKey.KEY_USER_REMEMBERED_CHOICE, "startover")
                refreshSelection()
            }

            binding.firstRow -> {
                if (!PreferenceStore.getBoolean(PreferenceKey.KEY_REMOVE_ADS_PURCHASED) &&
                    PlatformUtils.shouldShowPurchase()
                ) {
                    activity?.let {
                        launchPurchaseActivity(it) { }
                    }
                    return
                }
                PreferenceStore.putValue(PreferenceKey.KEY_USER_REMEMBERED_CHOICE, "ask at video startup")
                refreshSelection()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemSlotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (settings.isLargeScreen()) {
            applyLayoutSizes()
        }

        // Highlights the stored choice before listeners are attached, so the rows start in the
        // saved state.
        refreshSelection()

        binding.thirdRow.setOnClickListener(this)
        binding.secondRow.setOnClickListener(this)
        binding.firstRow.setOnClickListener(this)
    }
}
