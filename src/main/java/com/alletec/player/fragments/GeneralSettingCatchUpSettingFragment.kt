/*
 * Offers two mutually exclusive rows that choose a catch-up server through one boolean,
 * KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER. secondRow stands for true and firstRow for false.
 * onViewCreated selects exactly one of them from the stored value, and onClick selects the tapped
 * row, clears the other and saves the matching boolean.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings.PreferenceKey
import app.ui.binding.ConstraintRowBinding
import app.extensions.applySquareSize
import app.extensions.setTextSizeScaled
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils_base.BaseFragment

class GeneralSettingCatchUpSettingFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: ConstraintRowBinding


    companion object {
        @JvmStatic
        fun create() = GeneralSettingCatchUpSettingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConstraintRowBinding.inflate(inflater, container, false)
        return binding.root
    }


    private fun setClickListeners() {
        binding.secondRow.setOnClickListener(this)
        binding.firstRow.setOnClickListener(this)
    }

    private fun applyItemStyles() {
        binding.radioCatchUpXtream.applySquareSize(54)
        binding.radioCatchUpStreamcreed.applySquareSize(54)
        binding.txtCatchUpXtream.setTextSizeScaled(12)
        binding.txtCatchUpStreamcreed.setTextSizeScaled(12)
    }
    fun requestFocus() {
        // Without this guard, a call before onCreateView would throw. With it, such a call does
        // nothing.
        if (::binding.isInitialized) {
            binding.secondRow.post {
                binding.secondRow.requestFocus()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()

        if (settings.useFixedItemSizes()) {
            applyItemStyles()
        }
        // When the key is unset the value is true, so secondRow starts selected.
        val isContinueCatchUp = AppPreferences2.getBoolean(PreferenceKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, true)
        if (isContinueCatchUp) {
            binding.secondRow.isSelected = true
            binding.firstRow.isSelected = false
        }else {
            binding.secondRow.isSelected = false
            binding.firstRow.isSelected = true
        }


    }


    /**
     * Works like a radio group, not a toggle. Tapping firstRow while it is already selected writes
     * false again and leaves the selection unchanged.
     */
    override fun onClick(v: View?) {
        if (v == binding.secondRow) {
            binding.secondRow.isSelected = true
            binding.firstRow.isSelected = false
            AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, true)
        } else if (v == binding.firstRow) {
            binding.secondRow.isSelected = false
            binding.firstRow.isSelected = true
            AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, false)

        }


    }

}
