package com.dorvobex.imdbscrapper.web

import android.app.Activity
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/** Told when the scraper's WebView has finished loading a page. */
interface PageFinishedListener {
    fun onPageFinished(url: String?)
}

/** The WebView the episode scraper loads pages in: desktop mode, mixed content switch, a page-finished listener. */
class AdvancedWebView(context: Context) : WebView(context) {
    fun setListener(activity: Activity, listener: PageFinishedListener) {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                listener.onPageFinished(url)
            }
        }
    }

    fun setMixedContentAllowed(allowed: Boolean) {
        settings.mixedContentMode =
            if (allowed) WebSettings.MIXED_CONTENT_ALWAYS_ALLOW else WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }

    fun setDesktopMode(enabled: Boolean) {
        settings.userAgentString = if (enabled) DESKTOP_USER_AGENT else null
        settings.useWideViewPort = enabled
    }

    companion object {
        const val DESKTOP_USER_AGENT =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"
    }
}
