/*
 * Shows a full-screen onboarding layout that hides the status and navigation bars and has no back
 * navigation. onCreate sets translucent status and immersive-sticky flags, reapplies the same flag
 * set whenever the system reports the fullscreen bit cleared, inflates the layout and then reads
 * the startup_device_select extra. onWindowFocusChanged reapplies the flags each time focus
 * returns.
 */
package com.alletec.player.activities

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.dorvobex.iptv.lite.R
import com.alletec.player.utils.LocaleManager
import com.alletec.player.utils_base.BaseActivity

class OnBoardingActivity : BaseActivity() {
    /**
     * Cached in onCreate for the check in onWindowFocusChanged. It is 0 until onCreate runs.
     */
    private var sdkVersion = 0
    var startupDeviceSelect = false
    private fun readIntentExtras() {
        // Defaults to `false` if the extra is not present.
        startupDeviceSelect = intent.getBooleanExtra("startup_device_select", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );
        LocaleManager.wrapContext(this)
        sdkVersion = Build.VERSION.SDK_INT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // When the bars reappear, the FULLSCREEN bit is cleared and this listener restores the
        // full immersive set.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        setContentView(R.layout.w)
        // startupDeviceSelect stays false until this call, so it is set only after the layout is
        // inflated.
        readIntentExtras()
    }

    @SuppressLint("NewApi")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The KITKAT check matches the API level that introduced IMMERSIVE_STICKY. The flags are
        // reapplied only when focus is gained, not when it is lost.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }
}
