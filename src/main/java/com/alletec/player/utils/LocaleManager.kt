package com.alletec.player.utils

import android.content.Context
import android.content.res.Configuration
import app.settings.PreferenceKey
import java.util.Locale

/**
 * Applies the app language (KEY_CURRENT_LANGUAGE_CODE, "en" when none is stored) to a context:
 * activities wrap their base context with it, and the language screens apply a new choice at once.
 */
object LocaleManager {
    @JvmField
    val instance: LocaleManager = this

    /** The context in the stored language. */
    @JvmStatic
    fun wrapContext(context: Context): Context =
        wrapContextWithLanguage(context, AppPreferences2.getString(PreferenceKey.KEY_CURRENT_LANGUAGE_CODE, "en"))

    /**
     * Makes [languageCode] the default locale and the locale of [context]'s resources; returns a
     * context configured for it. An empty code means "en".
     */
    @JvmStatic
    fun wrapContextWithLanguage(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode.ifEmpty { "en" })
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
