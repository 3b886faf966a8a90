package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/**
 * One OpenSubtitles search hit, as the REST search answers it (Gson names).
 */
data class OpenSubtitleItem(
    @SerializedName("IDSubtitle") val iDSubtitle: String? = null,
    @SerializedName("IDSubtitleFile") val iDSubtitleFile: String? = null,
    @SerializedName("IDMovieImdb") val iDMovieImdb: String? = null,
    @SerializedName("SubFileName") val subFileName: String? = null,
    @SerializedName("SubLanguageID") val subLanguageID: String? = null,
    @SerializedName("LanguageName") val languageName: String? = null,
    @SerializedName("SubFormat") val subFormat: String? = null,
    @SerializedName("MovieName") val movieName: String? = null,
    @SerializedName("SubDownloadLink") val subDownloadLink: String? = null,
    @SerializedName("ZipDownloadLink") val zipDownloadLink: String? = null
)
