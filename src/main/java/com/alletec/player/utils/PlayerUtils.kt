package com.alletec.player.utils

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource

/**
 * What the live screens' players share: the data sources their ExoPlayer reads streams through, and
 * the ad unit id their banner ad player is built with.
 */
object PlayerUtils {
    /**
     * The ad unit id of the banner ad player (BluePlayer). No ad service is configured in this app,
     * so it is empty and the screens build no ad player.
     */
    fun getAdsId(): String = ""

    /**
     * A data source factory for one stream: http(s) through DefaultHttpDataSource sending the given
     * headers and User-Agent (media3's default agent when null) and following http/https redirects;
     * file, asset and content URIs through DefaultDataSource.
     */
    fun buildDataSourceFactory(context: Context, userAgent: String?, headers: Map<String, String> = emptyMap()): DataSource.Factory {
        val httpFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setDefaultRequestProperties(headers)
            .setAllowCrossProtocolRedirects(true)
        return DefaultDataSource.Factory(context, httpFactory)
    }
}
