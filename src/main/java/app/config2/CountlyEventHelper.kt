package app.config2

import android.content.Context
import com.microsoft.appcenter.analytics.Analytics
import org.koin.core.component.KoinComponent

/**
 * Holds the app identity sent with analytics events (filled in by PSConfigRequest) and reports
 * login events through App Center once PSConfigRequest has started it.
 */
class CountlyEventHelper : KoinComponent {

    /** The application context Koin was started with, null before that. */
    val context: Context?
        get() = getKoin().getOrNull<Context>()

    var appName: String = ""
    var packageName: String = ""
    var versionName: String = ""
    var versionCode: String = ""
    var debugMode: Boolean = false
    var appCenterStarted: Boolean = false

    fun addAppInfo(events: HashMap<String, String>) {
        events["app_name"] = appName
        events["package_name"] = packageName
        events["version_name"] = versionName
        events["version_code"] = versionCode
    }

    /** A completed login, with its login type name. */
    fun logLoginEvent(loginType: String?) = track("LOGIN", loginType)

    /** The login type chosen for a new login. */
    fun sendLoginType(loginType: String?) = track("LOGIN_TYPE", loginType)

    private fun track(event: String, loginType: String?) {
        if (!appCenterStarted) return
        val events = HashMap<String, String>()
        addAppInfo(events)
        events["login_type"] = loginType ?: ""
        Analytics.trackEvent(event, events)
    }
}
