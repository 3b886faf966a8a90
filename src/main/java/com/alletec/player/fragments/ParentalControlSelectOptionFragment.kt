/*
 * Shows three focusable options in a reused EPG-row layout and turns each click into a write to
 * the activity-scoped AccountViewModel. endTimeText sets channelCount to 3, startTimeText sets it
 * to 2, and programTitleText sets loading to true. Focus starts on endTimeText on every resume.
 * isFirstOptionFocused and focusFirstOption let a caller test or restore that focus, but only
 * after onCreateView has set binding.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.EpgRowBinding
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.AccountViewModel
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ParentalControlSelectOptionFragment : BaseFragment(), View.OnClickListener {
    /**
     * Shared with the activity, so the channelCount and loading values set here are read through
     * the same instance the PIN fragment writes to.
     */
    private val viewModel: AccountViewModel by sharedViewModel(owner = { requireActivity() })
    private lateinit var binding: EpgRowBinding

    companion object {
        @JvmStatic
        fun newInstance(): ParentalControlSelectOptionFragment {
            return ParentalControlSelectOptionFragment()
        }
    }

    /* *
    *
    * Fragment Specific Functions
    *
    * */
    fun isFirstOptionFocused(): Boolean {
        return binding.endTimeText.hasFocus()
    }

    fun focusFirstOption() {
        binding.endTimeText.requestFocus()
    }

    private fun setClickListeners() {
        binding.endTimeText.setOnClickListener(this)
        binding.startTimeText.setOnClickListener(this)
        binding.programTitleText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.endTimeText) {
            viewModel.channelCount.value = 3
        } else if (v == binding.startTimeText) {
            viewModel.channelCount.value = 2
        } else if (v == binding.programTitleText) {
            viewModel.loading.value = true
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = EpgRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // Requested on each resume, not only at creation, so coming back to this page puts focus
        // on the first option again.
        binding.endTimeText.requestFocus()
        super.onResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty listener makes the root clickable, so background taps are consumed and do not
        // pass through.
        binding.root.setOnClickListener {
        }
        setClickListeners()
    }

}
