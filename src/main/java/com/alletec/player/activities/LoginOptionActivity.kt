/*
 * Shows a screen of seven login choices and maps each clicked layout to a numeric login option
 * passed to startLogin, after which the screen closes. An intent flag, isFromPlaylist, is read
 * once in onCreate and forwarded to the next screen. The same flag decides what Back does: return
 * to the user playlist, or ask before quitting the app. The binding must be inflated before the
 * flag is read and listeners are attached.
 */
package com.alletec.player.activities

import android.os.Bundle
import android.view.View
import com.dorvobex.iptv.lite.R
import com.alletec.player.utils_base.BaseActivity
import app.ui.binding.MainContentBinding
import app.player.dialogs.CommonDialog
import app.extensions.startLogin
import app.extensions.startUserPlaylist
import kotlin.system.exitProcess

class LoginOptionActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: MainContentBinding
    /**
     * Stays false unless the launching intent carries the extra.
     */
    private var isFromPlaylist: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainContentBinding.inflate(layoutInflater)
        attachContentView(binding.root)

        setupVersionLabel()
        readPlaylistFlag()
        bindClickListeners()

        // Gives the option mapped to login option 1 the starting focus, so key navigation begins
        // there.
        binding.linearLayout3.requestFocus()
    }

    private fun readPlaylistFlag() {
        val extras = intent.extras
        // When the key is missing, the field keeps its false default.
        if (extras != null && extras.containsKey("isFromPlaylist")) {
            isFromPlaylist = extras.getBoolean("isFromPlaylist")
        }
    }

    private fun bindClickListeners() {
        binding.linearLayout3.setOnClickListener(this)
        binding.linearLayout5.setOnClickListener(this)
        binding.linearLayout7.setOnClickListener(this)
        binding.linearLayout6.setOnClickListener(this)
        binding.linearLayout2.setOnClickListener(this)
        binding.linearLayout1.setOnClickListener(this)
        binding.linearLayout4.setOnClickListener(this)
    }

    /**
     * The flag is passed through unchanged, and finish() removes this screen so Back from the
     * login screen does not return here.
     */
    fun openNextScreen(loginOpt: Int) {
        startLogin(
            isFromPlaylist,
            false,
            loginOpt,
            "LoginOption"
        )
        finish()
    }

    override fun onBackPressed() {
        if (isFromPlaylist) {
            startUserPlaylist(false)
            finish()
        } else {
            CommonDialog.Builder()
                .withTitle(resources.getString(R.string.exit_dialog_title))
                .withMessage(resources.getString(R.string.exit_dialog_message))
                .withButton1(resources.getString(R.string.exit_dialog_confirm)) {
                    finishAffinity()
                    // After finishAffinity() closes this task's activities, exitProcess(0) also
                    // ends the process.
                    exitProcess(0)
                }
                .withButton2(resources.getString(R.string.exit_dialog_cancel)) { }
                .create(this)
        }
    }

    /**
     * Layout numbers do not match option codes; for example, linearLayout1 sends 8 and
     * linearLayout7 sends 0. Any other view is ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.linearLayout3 -> openNextScreen(1)
            binding.linearLayout7 -> openNextScreen(0)
            binding.linearLayout6 -> openNextScreen(6)
            binding.linearLayout5 -> openNextScreen(4)
            binding.linearLayout2 -> openNextScreen(2)
            binding.linearLayout1 -> openNextScreen(8)
            binding.linearLayout4 -> openNextScreen(5)
        }
    }
}
