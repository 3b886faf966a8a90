package settings

import android.content.pm.PackageManager
import com.alletec.player.utils.MyApplication

/**
 * Whether the app runs on Android TV (the leanback feature); false before MyApplication has
 * started.
 */
fun isAndroidTv(): Boolean =
    MyApplication.getAppContextOrNull()?.packageManager?.hasSystemFeature(PackageManager.FEATURE_LEANBACK) == true
