/*
 * Fragment that only inflates its layout and declares a LoginViewModel shared with its host
 * activity; it sets no listeners and reads nothing from the view model here.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel
import app.ui.binding.ItemIconGridBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LoginWithoutCodeFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): LoginWithoutCodeFragment {
            return LoginWithoutCodeFragment()
        }
    }

    private lateinit var binding: ItemIconGridBinding
    /**
     * Koin scopes this to the host activity, so other fragments asking for it there get the same
     * instance; it is created lazily on first access.
     */
    private val viewModel: LoginViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemIconGridBinding.inflate(inflater, container, false)
        return binding.root
    }
}
