/*
 * Handles the result of an OMDB search made for a subtitle request. With no IMDb id in the result,
 * it asks the scraper to find or upload the movie or episode by title, and the scraper's listener
 * carries the subtitle search on. With an id, it searches subtitles at once and still sends the
 * OMDB data to the scraper as JSON, ignoring the reply. Stream types other than VOD and SERIES
 * cause no scraper call. In the no-id branch, such types end without calling either listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.app.Activity
import com.google.gson.Gson
import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

class SearchSubtitleOmdbCallback(
    private val payload: OpenSubtitlesUrl,
    private val activity: Activity,
    private val request: PMediaMCloudPlaylistRequest,
    private val callback: (String) -> Unit,
    private val psError: (PSError, String) -> Unit
) : (SearchOMDBModel) -> Unit {

    override fun invoke(searchModel: SearchOMDBModel) {
        when (searchModel.imdbID) {
            null -> {
                // Movies continue through SubtitleSearchCallback and episodes through
                // SearchSubtitleForImdbId, so each listener receives the id the scraper resolves.
                if (payload.streamType == PSStreamType.VOD) {
                    PScrapper.findOrUploadMovie(
                        title = payload.query.toString(),
                        checkIp = true,
                        omdbValue = null,
                        listener = SubtitleSearchCallback(
                            payload,
                            request,
                            callback,
                            psError
                        )
                    )
                } else if (payload.streamType == PSStreamType.SERIES) {
                    // An episode lookup also needs the activity and the season and episode numbers
                    // as text. list is null because no OMDB title is known here.
                    PScrapper.findOrUploadEpisode(
                        activity = activity,
                        title = payload.query.toString(),
                        list = null,
                        sN = payload.season.toString(),
                        eN = payload.episode.toString(),
                        checkIp = true,
                        omdbValue = null,
                        listener = SearchSubtitleForImdbId(
                            payload,
                            request,
                            callback,
                            psError
                        )
                    )
                }
            }

            else -> {
                // The subtitle search starts before the scraper call and does not wait for it.
                PMediaMCloudPlaylistRequest.searchSubtitleInternalAPICall(
                    url = payload,
                    request = request,
                    subtitleListener = callback,
                    error = psError,
                    newImdbId = searchModel.imdbID
                )
                if (payload.streamType == PSStreamType.VOD) {
                    // The whole search model is serialised with Gson, so the scraper receives the
                    // found metadata. Its reply is discarded.
                    PScrapper.findOrUploadMovie(
                        title = payload.query.toString(),
                        checkIp = true,
                        omdbValue = Gson().toJson(searchModel),
                        listener = ::ignoreStringLambda
                    )
                } else if (payload.streamType == PSStreamType.SERIES) {
                    // Here list carries the OMDB title, unlike the no-id branch, which passes
                    // null.
                    PScrapper.findOrUploadEpisode(
                        activity = activity,
                        title = payload.query.toString(),
                        list = searchModel.title.toString(),
                        sN = payload.season.toString(),
                        eN = payload.episode.toString(),
                        checkIp = true,
                        omdbValue = Gson().toJson(searchModel),
                        listener = ::noOpStringLambda
                    )
                }
            }
        }
    }
}
