/*
 * Hosts a login form and a register form in one fragment container, switched by the llLogin and
 * llRegister tabs. The loginType extra, 6 when absent, picks the starting tab: 6 opens login and
 * any other value opens register. Focusing or clicking a tab swaps in that tab's fragment, gives
 * it the l6 background and resets the other tab to k6. currentTab records which form is shown, so
 * repeated focus or clicks on the same tab do not replace the fragment again.
 */
package com.alletec.player.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.extensions.getDrawableCompat
import app.extensions.setSafeClickListener
import app.ui.binding.FragmentHostBinding
import com.dorvobex.iptv.lite.R
import com.alletec.player.common.DeviceChecker
import com.alletec.player.fragments.PurpleLoginFragment
import com.alletec.player.fragments.PurpleRegisterFragment
import com.alletec.player.utils_base.BaseActivity

class PurpleLoginActivity : BaseActivity() {
    lateinit var binding: FragmentHostBinding
    /**
     * Readable from other classes but set only from the intent in onCreate.
     */
    var loginType = 6
        private set
    /**
     * Holds "", "Login" or "Register". It stays empty until a focus listener or one of the show
     * methods selects a tab.
     */
    private var currentTab = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("loginType")) {
            loginType = intent.getIntExtra("loginType", 6)
        }

            binding = FragmentHostBinding.inflate(layoutInflater)
            attachContentView(binding.root)

        // On devices DeviceChecker accepts, focus is requested through post so that it runs after
        // onCreate, by which time setupFocusListeners has attached the listeners. currentTab stays
        // empty here, so that listener then applies the highlight and records the tab.
        if (loginType == 6) {
            if (DeviceChecker.isSupported(this)) {
                // Focus the login tab and show the login form
                binding.llLogin.post { binding.llLogin.requestFocus() }
                showFragment(PurpleLoginFragment.newInstance())
            } else {
                // Otherwise select the login tab directly
                showLoginTab()
            }
        } else {
            // Any loginType other than 6 starts on the register tab, with the same split between
            // requesting focus and selecting the tab directly.
            if (DeviceChecker.isSupported(this)) {
                // Focus the register tab and show the register form
                binding.llRegister.post{ binding.llRegister.requestFocus()}
                showFragment(PurpleRegisterFragment.newInstance())
            } else {
                // Otherwise select the register tab directly
                showRegisterTab()
            }
        }

        setupFocusListeners()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.llLogin.setSafeClickListener {
            showLoginTab()
        }

        binding.llRegister.setSafeClickListener {
            showRegisterTab()
        }
    }

    /**
     * Set up focus change listeners for the layout
     */
    private fun setupFocusListeners() {
        // A tab that loses focus resets to k6 only if focus moved to the other tab, so moving
        // focus into the form keeps the current tab highlighted.
        binding.llLogin.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    if (currentTab != "Login") {
                        binding.llLogin.background =
                            appContext?.let { it.getDrawableCompat(R.drawable.l6) }
                        showFragment(PurpleLoginFragment.newInstance())
                        currentTab = "Login"
                    }
                    // The other tab is reset on every focus gain, even when currentTab already
                    // matches.
                    binding.llRegister.background = this@PurpleLoginActivity.getDrawableCompat(
                        R.drawable.k6)
                } else {
                    if (binding.llRegister.hasFocus())  {
                        binding.llLogin.background = this@PurpleLoginActivity.getDrawableCompat(
                            R.drawable.k6)
                    }
                }
            }

        binding.llRegister.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    if (currentTab != "Register") {
                        binding.llRegister.background = this@PurpleLoginActivity.getDrawableCompat(
                            R.drawable.l6)
                        showFragment(PurpleRegisterFragment.newInstance())
                        currentTab = "Register"
                    }
                    binding.llLogin.background = this@PurpleLoginActivity.getDrawableCompat(
                        R.drawable.k6)
                } else {
                    if (binding.llLogin.hasFocus())  {
                        binding.llRegister.background = this@PurpleLoginActivity.getDrawableCompat(
                            R.drawable.k6)
                    }
                }
            }
    }

    /**
     * Does the same switch as the login focus listener but without requesting focus. It serves
     * clicks and the starting tab on devices DeviceChecker does not accept.
     */
    private fun showLoginTab() {
        if (currentTab != "Login") {
            binding.llLogin.background = appContext?.let { it.getDrawableCompat(R.drawable.l6) }
            showFragment(PurpleLoginFragment.newInstance())
            currentTab = "Login"
        }
        binding.llRegister.background = this.getDrawableCompat(R.drawable.k6)

    }

    /**
     * Register counterpart of showLoginTab, with the same guard on currentTab.
     */
    private fun showRegisterTab() {
        if (currentTab != "Register") {
            binding.llRegister.background = this.getDrawableCompat(R.drawable.l6)
            showFragment(PurpleRegisterFragment.newInstance())
            currentTab = "Register"
        }
        binding.llLogin.background = this@PurpleLoginActivity.getDrawableCompat(
            R.drawable.k6)
    }

    /**
     * Skipped once the activity is finishing or destroyed. replace() drops whatever fragment is in
     * fragmentContainer and tags the new one with its class simple name. commit() is asynchronous.
     */
    private fun showFragment(fragment: Fragment) {
        if (!isFinishing && !isDestroyed) {
            val fragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.replace(binding.fragmentContainer.id, fragment, fragment.javaClass.simpleName)
            transaction.commit()
        }
    }
}
