/*
 * Manages two independent toggle rows: row2 for the press-OK-to-play option and row1 for starting
 * on boot. onViewCreated seeds each row from AppPreferences2, applies fixed sizes when settings
 * asks for them, then installs lambda click handlers. Each handler inverts its row and persists
 * the new value. requestFocus targets row2 and does nothing before the binding exists.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings.PreferenceKey
import app.ui.binding.ThreeColumnBinding
import app.extensions.applySquareSize
import app.extensions.setTextSizeScaled
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils_base.BaseFragment

class GeneralSettingOtherSettingFragment : BaseFragment() {

    lateinit var binding: ThreeColumnBinding
    companion object {

        @JvmStatic
        fun create() = GeneralSettingOtherSettingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ThreeColumnBinding.inflate(inflater, container, false)
        return binding.root
    }


    private fun applyItemStyles() {
        binding.radioEnableDisable.applySquareSize(54)
        binding.txtEnableDisable.setTextSizeScaled(12)
        binding.radioEnableBoot.applySquareSize(54)
        binding.txtEnableBoot.setTextSizeScaled(12)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default for an unset key comes from settings.isPressOkToPlayDefault(), so it can
        // differ between settings. Starting on boot defaults to true instead.
        binding.row2.isSelected =
            AppPreferences2.getBoolean(PreferenceKey.KEY_SETTINGS_IS_ENABLE_PRESS_OK_TO_PLAY, settings.isPressOkToPlayDefault())

        binding.row1.isSelected =
            AppPreferences2.getBoolean(PreferenceKey.KEY_SETTINGS_CANBOOTONSTARTUP, true)


        if (settings.useFixedItemSizes()) {
            applyItemStyles()
        }
        // Both branches store the opposite of the prior selection. For example, row2 selected,
        // then clicked, becomes unselected and writes false under
        // KEY_SETTINGS_IS_ENABLE_PRESS_OK_TO_PLAY.
        binding.row2.setOnClickListener {
            if (binding.row2.isSelected) {
                binding.row2.isSelected = false
                AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_IS_ENABLE_PRESS_OK_TO_PLAY, false)

            }else {
                binding.row2.isSelected = true
                AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_IS_ENABLE_PRESS_OK_TO_PLAY, true)

            }

        }

        // Same inversion for row1. Unselected, then clicked, becomes selected and writes true
        // under KEY_SETTINGS_CANBOOTONSTARTUP.
        binding.row1.setOnClickListener {
            if (binding.row1.isSelected) {
                binding.row1.isSelected = false
                AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_CANBOOTONSTARTUP, false)
            }else {
                binding.row1.isSelected = true
                AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_CANBOOTONSTARTUP, true)

            }
        }
    }
    /**
     * The isInitialized check keeps an early call from throwing, and post defers the focus request
     * until the UI thread is free.
     */
    fun requestFocus() {
        if (::binding.isInitialized) {
            binding.row2.post {
                binding.row2.requestFocus()
            }
        }
    }

}
