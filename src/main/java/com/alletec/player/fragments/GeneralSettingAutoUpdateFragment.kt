/*
 * Shows four rows that each toggle a boolean daily-refresh preference: itemOne for channels,
 * itemTwo for movies, itemThree for shows and itemFour for the TV guide. onCreateView inflates the
 * binding. onViewCreated may apply fixed sizes, loads each row's selected state from
 * AppPreferences2 and then attaches this fragment as the click listener. Each click flips the
 * tapped row and writes the new value under its key, so a row's selected state and its stored
 * preference move together. requestFocus can be called only after onCreateView has assigned the
 * binding.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings.PreferenceKey
import app.ui.binding.ChannelItemBinding
import app.extensions.applySquareSize
import app.extensions.setTextSizeScaled
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseFragment

class GeneralSettingAutoUpdateFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView. Reading it earlier, including through requestFocus, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChannelItemBinding


    companion object {

        @JvmStatic
        fun create() = GeneralSettingAutoUpdateFragment()

    }

    /**
     * All four rows share onClick, which tells them apart by view identity. This runs last in
     * onViewCreated, so clicks only arrive once the rows hold their stored state.
     */
    private fun setClickListeners() {
        binding.itemOne.setOnClickListener(this)
        binding.itemTwo.setOnClickListener(this)
        binding.itemThree.setOnClickListener(this)
        binding.itemFour.setOnClickListener(this)
    }

    /**
     * Runs only when settings.useFixedItemSizes() is true. Each radio indicator gets square size
     * 54 and each label gets scaled text size 12, leaving the layout's own sizes otherwise.
     */
    private fun applyItemStyles() {
        binding.radioAutoUpdateChannel.applySquareSize(54)
        binding.radioAutoUpdateTVGuide.applySquareSize(54)
        binding.radioAutoUpdateMovies.applySquareSize(54)
        binding.radioAutoUpdateShow.applySquareSize(54)

        binding.txtAutoUpdateChannel.setTextSizeScaled(12)
        binding.txtAutoUpdateTVGuide.setTextSizeScaled(12)
        binding.txtAutoUpdateMovies.setTextSizeScaled(12)
        binding.txtAutoUpdateShow.setTextSizeScaled(12)
    }
    fun requestFocus() {
        // The line below logs with a tag and message and has no effect on focus.
        Logger.logErrorWithTag("FOCCCUUSS", "setFocus")


        // Posting queues the focus request on the UI thread, so it runs after the work in progress
        // there, such as the view still being set up.
        binding.itemOne.post {
            binding.itemOne.requestFocus()
        }

    }

    /**
     * Every branch inverts the row's current selection and stores the result. For example, itemTwo
     * selected, then clicked, becomes unselected and stores false under KEY_REFRESH_MOVIES_DAILY.
     * A view that matches none of the four rows is ignored.
     */
    override fun onClick(v: View?) {
        if (v == binding.itemOne) {
            binding.itemOne.isSelected = !binding.itemOne.isSelected
            AppPreferences2.putValue(PreferenceKey.KEY_REFRESH_CHANNELS_DAILY, binding.itemOne.isSelected)
        } else if (v == binding.itemTwo) {
            binding.itemTwo.isSelected = !binding.itemTwo.isSelected
            AppPreferences2.putValue(PreferenceKey.KEY_REFRESH_MOVIES_DAILY, binding.itemTwo.isSelected)
        } else if (v == binding.itemThree) {
            binding.itemThree.isSelected = !binding.itemThree.isSelected
            AppPreferences2.putValue(PreferenceKey.KEY_REFRESH_SHOWS_DAILY, binding.itemThree.isSelected)
        } else if (v == binding.itemFour) {
            binding.itemFour.isSelected = !binding.itemFour.isSelected
            AppPreferences2.putValue(PreferenceKey.KEY_REFRESH_TV_GUIDE_DAILY, binding.itemFour.isSelected)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChannelItemBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (settings.useFixedItemSizes()) {
            applyItemStyles()
        }

        // A key that has never been written falls back to AppConfig.isEnabled, so all four rows
        // start with that same value until the user changes them.
        binding.itemOne.isSelected = AppPreferences2.getBoolean(PreferenceKey.KEY_REFRESH_CHANNELS_DAILY, AppConfig.isEnabled)
        binding.itemTwo.isSelected = AppPreferences2.getBoolean(PreferenceKey.KEY_REFRESH_MOVIES_DAILY, AppConfig.isEnabled)
        binding.itemThree.isSelected = AppPreferences2.getBoolean(PreferenceKey.KEY_REFRESH_SHOWS_DAILY, AppConfig.isEnabled)
        binding.itemFour.isSelected = AppPreferences2.getBoolean(PreferenceKey.KEY_REFRESH_TV_GUIDE_DAILY, AppConfig.isEnabled)



        setClickListeners()

    }


}
