/*
 * Builds a search address for the OpenSubtitles REST API from optional search fields. Each
 * non-null field adds one "/name-value" path segment to a base address, and null fields are
 * skipped.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.net.URLEncoder

data class OpenSubtitlesUrl(
    val streamType: PSStreamType,
    val query: String? = null,
    val episodeName: String? = null,
    val subLanguageId: String? = null,
    val episode: Int? = null,
    val imdbId: String? = null,
    val movieByteSize: Long? = null,
    val movieHash: String? = null,
    val season: Int? = null,
    val tag: String? = null,
    val releaseYear: String? = null
) {
    val finalURL: String
        get() {
            // The base comes from the SEARCH_URL_PROPERTY system property, or the built-in default
            // when it is unset. It is read on every access, so changing the property changes later
            // results.
            var url = System.getProperty(SEARCH_URL_PROPERTY, "https://rest.opensubtitles.org/search")
            // Segments always follow this code's order, not the constructor's. For example,
            // episode=3 and season=1 give base + "/episode-3/season-1".
            if (episode != null) {
                url += "/episode-$episode"
            }
            if (imdbId != null) url += "/imdbid-$imdbId"
            if (movieByteSize != null) url += "/moviebytesize-$movieByteSize"
            if (movieHash != null) url += "/moviehash-$movieHash"
            if (query != null) {
                // Only the query is form-encoded, so spaces become "+"; the other values are
                // inserted as they are.
                val query = URLEncoder.encode(
                    query, "utf-8"
                )
                url += "/query-$query"
            }
            if (season != null) url += "/season-$season"
            if (subLanguageId != null) url += "/sublanguageid-$subLanguageId"
            if (tag != null) url += "/tag-$tag"
            return url
        }

    companion object {
        /** The system property that points the search at another server (the stub backend's /opensubtitles/search). */
        const val SEARCH_URL_PROPERTY = "iptv.opensubtitles.url"
    }
}
