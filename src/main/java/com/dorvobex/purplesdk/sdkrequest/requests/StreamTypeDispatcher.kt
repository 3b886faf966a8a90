/*
 * Starts loading the live channels, VOD or series in a response string. It picks the loader by
 * stream type and launches it in the auth data's scope. Each loader gets the same category list
 * object and its own success notifier, and the method returns Unit without waiting for the load.
 * Any other stream type produces a PSError with code 6 instead.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import app.playlist.LiveChannelLoader
import app.playlist.SeriesRefresher
import app.playlist.VodLoader
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class StreamTypeDispatcher(
    private val loginConfig: PSConfigurations,
    private val request: PSFetchDataRequest,
    private val categoryRef: ArrayList<CategoryModel>
) : (String, PSLoginType, PSStreamType) -> Unit? {
    override fun invoke(res: String, loginType: PSLoginType, psStreamType: PSStreamType): Unit? {
        // ONESTREAM in either the configured login type or the playlist type overrides the passed
        // login type. For example, a playlistType of ONESTREAM turns any passed type into
        // ONESTREAM.
        val safeLoginType = if (loginConfig.loginType == PSLoginType.ONESTREAM
            || loginConfig.playlistType == PSPlaylistType.ONESTREAM
        ) PSLoginType.ONESTREAM else loginType
        return when (psStreamType) {
            PSStreamType.LIVE -> {
                val authData = request.psAuthData
                // The loader gets the category list object this dispatcher holds, so all three
                // branches share one list instance.
                val categoryList = categoryRef
                val listener = FetchDataSuccessNotifier2(request)
                authData.scope.launch {
                    LiveChannelLoader(authData, safeLoginType, res, categoryList, listener).load()
                }
                Unit
            }

            PSStreamType.VOD -> {
                val authData = request.psAuthData
                val categoryList = categoryRef
                val listener = NotifySuccessWithCode(request)
                authData.scope.launch {
                    VodLoader(authData, safeLoginType, res, categoryList, listener).load()
                }
                Unit
            }

            PSStreamType.SERIES -> {
                val authData = request.psAuthData
                val categoryList = categoryRef
                val listener = FetchDataSuccessNotifier(request)
                authData.scope.launch {
                    // Series use SeriesRefresher.run instead of load and report through
                    // FetchDataSuccessNotifier.
                    SeriesRefresher(authData, safeLoginType, res, categoryList, listener).run()
                }
                Unit
            }

            else -> {
                // Returns the error listener's result, or null when no listener is set.
                request.hErrorListener?.invoke(
                    PSError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6
                    )
                )
            }
        }
    }

}
