/*
 * Converts provider JSON responses and SDK transfer objects into the app's internal models. It
 * covers register status codes, media details with series seasons and episodes, live channel,
 * series and VOD entities, several shapes of connection lists, catchup listings grouped per day,
 * and country lookups. Every function is a top-level extension with no shared state, so each call
 * works only on its receiver and arguments, and the calls can run in any order. Parsing mixes
 * org.json's opt readers, which give defaults for missing keys, with get readers, which throw
 * JSONException when a key or type is absent. Helper calls on TextUtils2, JsonFields and
 * DateHelper handle the string checks and time values.
 */
package app.api

import android.util.Base64
import com.dorvobex.purplesdk.dummy_models.LiveChannelModelDummy
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.dummy_models.VodModelDummy
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.OSLinkMovieSeriesModel
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.SeriesInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.config2.PSConfigurations
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Map a parsed register response to a status code:
 * 1 success, 2 failure, 12 error message, 13 user id already taken.
 */
fun JSONObject.resolveRegisterStatus(): Int {
    // Any detail object decides the outcome. With a message the result is 12, or 13 when the
    // message contains the exact, case-sensitive phrase checked below. Without a message it falls
    // through to 2, even if http_code is 200. For example {"detail":{"message":"Userid already
    // taken"}} gives 13.
    val detail = optJSONObject("detail")
    if (detail != null) {
        if (detail.has("message")) {
            val message = JsonFields.readString(detail, "message")
            return if (message.contains("Userid already taken", ignoreCase = false)) 13 else 12
        }
    } else if (JsonFields.readString(this, "http_code") == "200" && has("status")) {
        return 1
    }
    return 2
}

/** Parse the info / series part of a stream info response into a [MediaInfoModel]. */
fun JSONObject.resolveMediaInfo(streamType: PSStreamType?, seriesId: String?): MediaInfoModel? {
    // Without a stream type the function returns null at once. Even with one, the result stays
    // null unless the response holds an info object, because the series data built further down is
    // attached only to a non-null media model.
    if (streamType == null) return null

    // mediaTitle is the series display title used later to recognize and clean episode titles; it
    // stays empty when there is no info object.
    var mediaInfo: MediaInfoModel? = null
    var mediaTitle = ""

    // get is used only after has confirms the key. An info value of another type, such as an
    // array, skips all media parsing and leaves the result null.
    if (has("info") && this["info"] is JSONObject) {
        mediaInfo = MediaInfoModel()

        val infoObj = getJSONObject("info")

        mediaInfo.media_type = streamType.nm

        // Each field below reads a primary key and falls back to an alternate when the value is
        // empty or the literal text null, which org.json's optString returns for JSON null values.
        // For example tmdb_id null with tmdb 550 gives 550.
        var tmdbId = infoObj.optString("tmdb_id")
        if (tmdbId == null || tmdbId.isEmpty() || tmdbId.equals("null", ignoreCase = true)) {
            tmdbId = infoObj.optString("tmdb")
        }
        mediaInfo.tmdb_id = tmdbId

        // The poster prefers movie_image and falls back to cover with the same empty-or-null-text
        // rule; if both fail, it keeps whatever cover returned, possibly empty.
        var movieImage = infoObj.optString("movie_image")
        if (movieImage == null || movieImage.isEmpty() || movieImage.equals("null", ignoreCase = true)) {
            movieImage = infoObj.optString("cover")
        }
        mediaInfo.poster_image = movieImage


        // The release date tries three spellings in turn, release_date, releasedate and
        // releaseDate, keeping the first that is non-empty and not the text null; if all three
        // fail it holds whatever the last read returned.
        var releaseDate = infoObj.optString("release_date")
        if (releaseDate == null || releaseDate.isEmpty() || releaseDate.equals("null", ignoreCase = true)) {
            releaseDate = infoObj.optString("releasedate")
            if (releaseDate == null || releaseDate.isEmpty() || releaseDate.equals("null", ignoreCase = true)) {
                releaseDate = infoObj.optString("releaseDate")
            }
        }

        mediaInfo.release_date = releaseDate

        // The year is the first dash-separated piece exactly four characters long, so values
        // shaped yyyy-MM-dd and dd-MM-yyyy both yield the yyyy part. A value with no such piece,
        // such as a bare month and day, gives an empty year.
        if (!TextUtils2.isEmpty(mediaInfo.release_date)) {
            // Extract the 4-digit year from the full date
            val releaseYear = mediaInfo.release_date?.split("-")?.find { it.length == 4 } ?: ""
            mediaInfo.release_year = releaseYear
        }

        // The runtime uses duration for movies and falls back to episode_run_time, the key that
        // series responses carry.
        var duration = infoObj.optString("duration")
        if (duration == null || duration.isEmpty() || duration.equals("null", ignoreCase = true)) {
            duration = infoObj.optString("episode_run_time")
        }

        mediaInfo.duration = duration
        mediaInfo.name = infoObj.optString("name")
        mediaInfo.title = infoObj.optString("title")
        // The display title prefers title and uses name when title is empty or the text null. The
        // name fallback may itself be the text null, since optString yields it for JSON nulls.
        mediaTitle = mediaInfo.title ?: ""

        if (mediaTitle.isEmpty() || mediaTitle.equals("null", ignoreCase = true)) {
            mediaTitle = mediaInfo.name ?: ""
        }

        mediaInfo.plot = infoObj.optString("plot")

        mediaInfo.casts = infoObj.optString("cast")
        mediaInfo.director = infoObj.optString("director")
        mediaInfo.genre = infoObj.optString("genre")
        mediaInfo.rating = infoObj.optString("rating")
        mediaInfo.youtube_trailer = infoObj.optString("youtube_trailer")

        // Only the first backdrop entry is kept, as its string form. An empty array gives an empty
        // string, and a missing or non-array value leaves backdrop_path null.
        val jsonArray = infoObj.optJSONArray("backdrop_path")
        mediaInfo.backdrop_path = jsonArray?.firstElementText()

        // The vod object adds to the info object: its name is used only when info gave none, and
        // its links map becomes the playable link list.
        if (has("vod") && this["vod"] is JSONObject) {
            val vodObj = getJSONObject("vod")
            if (TextUtils2.isEmpty(mediaInfo.name)) {
                val name = vodObj.optString("name")
                if (!TextUtils2.isEmpty(name)) {
                    mediaInfo.name = name
                }
            }

            // Each key of links is taken as a quality label and its value as the URL, producing
            // one OSLinkMovieSeriesModel per key. A links value that is not an object leaves
            // playingLinkList unset.
            if (vodObj.has("links") && vodObj["links"] is JSONObject) {
                val links = vodObj.getJSONObject("links")
                val iterat = links.keys()
                val mediaLinkLst = ArrayList<OSLinkMovieSeriesModel>()

                while (iterat.hasNext()) {
                    val quality = iterat.next()
                    val linkUrl = links.getString(quality)
                    mediaLinkLst.add(OSLinkMovieSeriesModel(quality, linkUrl))
                }

                mediaInfo.playingLinkList = mediaLinkLst
            }
        }
    }

    // Series details are built only for SERIES with a non-null seriesId. Three branches differ in
    // where seasons start. The first two take them from a non-empty seasons array, and the first
    // also needs a non-empty season string. The third starts empty and derives every season from
    // the episodes. In the first condition, seasons is read with get, which throws JSONException
    // when season is non-empty but seasons is missing.
    if (streamType == PSStreamType.SERIES && seriesId != null) {
        var seriesInfoModel: SeriesInfoModel? = null
        if (!TextUtils2.isEmpty(optString("season")) && this["seasons"] is JSONArray && getJSONArray(
                "seasons"
            ).length() > 0
        ) {

            // The series name comes from the media model, so it is null when no info object was
            // parsed.
            seriesInfoModel = SeriesInfoModel()
            seriesInfoModel.name = mediaInfo?.name

            val seasonList = ArrayList<Seasons>()
            val origLst = getJSONArray("seasons")
            for (i in 0 until origLst.length()) {
                val objSeason = origLst.getJSONObject(i)
                val seasonData = Seasons()
                seasonData.air_date = objSeason.optString("air_date")
                seasonData.episode_count = objSeason.optInt("episode_count")
                seasonData.id = objSeason.optString("id")
                seasonData.name = objSeason.optString("name")
                seasonData.overview = objSeason.optString("overview")
                seasonData.season_number = objSeason.optString("season_number")
                seasonData.cover = objSeason.optString("cover")
                seasonData.cover_big = objSeason.optString("cover_big")
                // API seasons are kept only when season_number is not 0 and episode_count is
                // non-zero. Because optInt gives 0 for a missing count, entries without one are
                // dropped too.
                if (!seasonData.season_number.equals("0", ignoreCase = true) && seasonData.episode_count != 0) {
                    seasonList.add(seasonData)
                }
            }

            // Episode data comes in one of two shapes. One is an object keyed by season number
            // holding episode arrays; the other is an array of episode arrays. seasonNowLst holds
            // the names of seasons already listed, so the object shape does not add a season
            // twice.
            if (has("episodes")) {
                val seasonListSearch = ArrayList<Seasons?>(seasonList)
                val seasonNowLst = ArrayList<String>()
                for (i in seasonListSearch.indices) {
                    seasonNowLst.add(seasonListSearch[i]!!.name ?: "")
                }
                val item = this["episodes"]

                if (item is JSONObject) {
                    val keys = item.keys()
                    val numberLst = ArrayList<String>()
                    while (keys.hasNext()) {
                        numberLst.add(keys.next())
                    }
                    var seasonNumb: String
                    var seasonTitle: String
                    for (i in numberLst.indices) {
                        seasonNumb = numberLst[i]
                        seasonTitle = "Season $seasonNumb"
                        // Matching uses the generated name Season N. An API season named
                        // differently, such as S1, does not block a synthesized Season 1, and the
                        // pair dedup below keeps both because the names differ. For example, API
                        // season Season 1 with episode keys 1 and 2 adds only Season 2, whose
                        // episode_count is the length of its array.
                        if (!seasonNowLst.contains(seasonTitle)) {
                            val epsArray = item.getJSONArray(numberLst[i])
                            val sNS = Seasons()
                            sNS.episode_count = epsArray.length()
                            sNS.season_number = seasonNumb
                            sNS.name = seasonTitle
                            // Only the first episode's info.releasedate sets the synthesized
                            // season's air date. Every element is still read with getJSONObject,
                            // which throws if one is not an object.
                            for (k in 0 until epsArray.length()) {
                                val episodeObj = epsArray.getJSONObject(k)
                                if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                    val info = episodeObj.getJSONObject("info")
                                    if (info.has("releasedate") && k == 0) {
                                        sNS.air_date = info.getString("releasedate")
                                    }
                                }
                            }

                            seasonList.add(sNS)
                        }
                    }
                } else if (item is JSONArray) {
                    // In the array shape, each inner element that is an object becomes an Episodes
                    // entry, and other elements are skipped. A Seasons entry is added the first
                    // time each season value appears.
                    val allEpsLst = ArrayList<Episodes>()
                    val seasonNow = ArrayList<Seasons?>()
                    val seasonNowLa = ArrayList<String>()
                    for (i in seasonNow.indices) {
                        val season = seasonNow[i]!!.season_number
                        seasonNowLa.add(season ?: "")
                    }

                    val datArray = item
                    for (i in 0 until datArray.length()) {
                        if (datArray[i] is JSONArray) {
                            val epsArray = datArray.getJSONArray(i)
                            for (j in 0 until epsArray.length()) {
                                if (epsArray[j] is JSONObject) {
                                    val episodeObj = epsArray.getJSONObject(j)
                                    val episodes = Episodes()
                                    episodes.series_id = seriesId
                                    episodes.series_name = seriesId
                                    episodes.category_id = seriesId
                                    var title2 = episodeObj.optString("title")
                                    episodes.title = title2
                                    // Titles that contain the series title go through
                                    // TextUtils2.cleanEpisodeTitle for the display name, while
                                    // title keeps the raw text. When mediaTitle is empty every
                                    // title contains it, so every title is passed to cleaning.
                                    if (title2.contains(mediaTitle)) {
                                        title2 = TextUtils2.cleanEpisodeTitle(title2)
                                    }
                                    episodes.episodeNameTitle = title2
                                    episodes.seriesName = mediaTitle
                                    episodes.id = episodeObj.optString("id")
                                    episodes.episode_num = episodeObj.optString("episode_num")
                                    episodes.container_extension =
                                        episodeObj.optString("container_extension")
                                    episodes.custom_sid = episodeObj.optString("custom_sid")
                                    episodes.added = episodeObj.optString("added")
                                    episodes.direct_source =
                                        episodeObj.optString("direct_source")
                                    // seasonNowLa records the season values already added, so each
                                    // value yields one Seasons entry named Season plus that value.
                                    // For example, episodes with seasons 1, 1 and 2 add Season 1
                                    // and Season 2. Episodes without a season key are kept but
                                    // create no season.
                                    if (episodeObj.has("season")) {
                                        val seasonNumber = episodeObj.getString("season")
                                        episodes.season = seasonNumber
                                        if (!seasonNowLa.contains(seasonNumber)) {
                                            seasonNowLa.add(seasonNumber)
                                            val sS = Seasons()
                                            sS.season_number = seasonNumber
                                            sS.name = "Season $seasonNumber"
                                            seasonList.add(sS)
                                        }
                                    }
                                    // Per-episode artwork, plot, dates, rating, duration and
                                    // bitrate come only from a nested info object; without one
                                    // these fields keep their defaults.
                                    if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                        val info = episodeObj.getJSONObject("info")
                                        episodes.movie_image = info.optString("movie_image")
                                        episodes.plot = info.optString("plot")
                                        episodes.releasedate = info.optString("releasedate")
                                        episodes.rating = info.optString("rating")
                                        episodes.duration_secs = info.optString("duration_secs")
                                        episodes.duration = info.optString("duration")
                                        episodes.bitrate = info.optString("bitrate")
                                    }

                                    // Episode links use the same key-as-quality and value-as-URL
                                    // mapping as the vod links above.
                                    if (episodeObj.has("links") && episodeObj["links"] is JSONObject) {
                                        val episodeLinks = episodeObj.optJSONObject("links")
                                        if (episodeLinks != null) {
                                            val playingLinkListLocal = ArrayList<OSLinkMovieSeriesModel>()
                                            val keyszz = episodeLinks.keys()

                                            while (keyszz.hasNext()) {
                                                val key = keyszz.next()
                                                val linkUrl = episodeLinks.optString(key)
                                                playingLinkListLocal.add(
                                                    OSLinkMovieSeriesModel(
                                                        key,
                                                        linkUrl
                                                    )
                                                )
                                            }

                                            episodes.playingLinkList = playingLinkListLocal
                                        }
                                    }

                                    allEpsLst.add(episodes)
                                }
                            }
                        }
                    }

                    // episodesList is set only when at least one episode was parsed. The pass
                    // after the three branches replaces it anyway whenever the response has an
                    // episodes key.
                    if (!allEpsLst.isEmpty()) {
                        seriesInfoModel.episodesList = allEpsLst
                    }
                }
            }

            // Seasons are deduplicated by the pair of name and season_number, keeping the first
            // occurrence in order. API seasons come before synthesized ones, so an API entry wins
            // over a synthesized entry with the same pair.
            val uniquePairs = HashSet<Pair<String?, String?>>()
            val uniqueSeasonList = ArrayList<Seasons?>()

            for (season in seasonList) {
                val pair = Pair(season!!.name, season.season_number)
                if (uniquePairs.add(pair)) { // Add returns false if the element already exists
                    uniqueSeasonList.add(season)
                }
            }
            seriesInfoModel.seasonList = ArrayList(uniqueSeasonList)

        } else if (optJSONArray("seasons") != null && this["seasons"] is JSONArray && getJSONArray(
                "seasons"
            ).length() > 0
        ) {
            // This runs the same processing as the first branch when season is empty but seasons
            // is a non-empty array. optJSONArray returns null for a missing key, so this test does
            // not throw.
            seriesInfoModel = SeriesInfoModel()
            seriesInfoModel.name = mediaInfo?.name

            val seasonList = ArrayList<Seasons>()
            val origLst = getJSONArray("seasons")
            for (i in 0 until origLst.length()) {
                val objSeason = origLst.getJSONObject(i)
                val seasonData = Seasons()
                seasonData.air_date = objSeason.optString("air_date")
                seasonData.episode_count = objSeason.optInt("episode_count")
                seasonData.id = objSeason.optString("id")
                seasonData.name = objSeason.optString("name")
                seasonData.overview = objSeason.optString("overview")
                seasonData.season_number = objSeason.optString("season_number")
                seasonData.cover = objSeason.optString("cover")
                seasonData.cover_big = objSeason.optString("cover_big")
                if (!seasonData.season_number.equals("0", ignoreCase = true) && seasonData.episode_count != 0) {
                    seasonList.add(seasonData)
                }
            }

            if (has("episodes")) {
                val seasonListSearch = ArrayList<Seasons?>(seasonList)
                val seasonNowLst = ArrayList<String>()
                for (i in seasonListSearch.indices) {
                    seasonNowLst.add(seasonListSearch[i]!!.name ?: "")
                }

                val item = this["episodes"]

                if (item is JSONObject) {
                    val keys = item.keys()
                    val numberLst = ArrayList<String>()
                    while (keys.hasNext()) {
                        numberLst.add(keys.next())
                    }
                    var seasonNumb: String
                    var seasonTitle: String
                    for (i in numberLst.indices) {
                        seasonNumb = numberLst[i]
                        seasonTitle = "Season $seasonNumb"
                        // As in the first branch, a season is synthesized only when its Season N
                        // name is not already present among the API seasons.
                        if (!seasonNowLst.contains(seasonTitle)) {
                            val epsArray = item.getJSONArray(numberLst[i])
                            val sNS = Seasons()
                            sNS.episode_count = epsArray.length()
                            sNS.season_number = seasonNumb
                            sNS.name = seasonTitle
                            for (k in 0 until epsArray.length()) {
                                val episodeObj = epsArray.getJSONObject(k)
                                if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                    val info = episodeObj.getJSONObject("info")
                                    if (info.has("releasedate") && k == 0) {
                                        sNS.air_date = info.getString("releasedate")
                                    }
                                }
                            }

                            seasonList.add(sNS)
                        }
                    }
                } else if (item is JSONArray) {
                    // The array shape here matches the first branch: type-checked elements,
                    // seasons added on first sight of each season value.
                    val allEpsLst = ArrayList<Episodes>()
                    val seasonNow = ArrayList<Seasons?>()
                    val seasonNowLa = ArrayList<String>()
                    for (i in seasonNow.indices) {
                        val season = seasonNow[i]!!.season_number
                        seasonNowLa.add(season ?: "")
                    }

                    val datArray = item
                    for (i in 0 until datArray.length()) {
                        if (datArray[i] is JSONArray) {
                            val epsArray = datArray.getJSONArray(i)
                            for (j in 0 until epsArray.length()) {
                                if (epsArray[j] is JSONObject) {
                                    val episodeObj = epsArray.getJSONObject(j)
                                    val episodes = Episodes()
                                    episodes.series_id = seriesId
                                    episodes.series_name = seriesId
                                    episodes.category_id = seriesId
                                    var title2 = episodeObj.optString("title")
                                    episodes.title = title2
                                    if (title2.contains(mediaTitle)) {
                                        title2 = TextUtils2.cleanEpisodeTitle(title2)
                                    }
                                    episodes.episodeNameTitle = title2
                                    episodes.seriesName = mediaTitle
                                    episodes.id = episodeObj.optString("id")
                                    episodes.episode_num = episodeObj.optString("episode_num")
                                    episodes.container_extension =
                                        episodeObj.optString("container_extension")
                                    episodes.custom_sid = episodeObj.optString("custom_sid")
                                    episodes.added = episodeObj.optString("added")
                                    episodes.direct_source =
                                        episodeObj.optString("direct_source")
                                    if (episodeObj.has("season")) {
                                        val seasonNumber = episodeObj.getString("season")
                                        episodes.season = seasonNumber
                                        if (!seasonNowLa.contains(seasonNumber)) {
                                            seasonNowLa.add(seasonNumber)
                                            val sS = Seasons()
                                            sS.season_number = seasonNumber
                                            sS.name = "Season $seasonNumber"
                                            seasonList.add(sS)
                                        }
                                    }
                                    if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                        val info = episodeObj.getJSONObject("info")
                                        episodes.movie_image = info.optString("movie_image")
                                        episodes.plot = info.optString("plot")
                                        episodes.releasedate = info.optString("releasedate")
                                        episodes.rating = info.optString("rating")
                                        episodes.duration_secs = info.optString("duration_secs")
                                        episodes.duration = info.optString("duration")
                                        episodes.bitrate = info.optString("bitrate")
                                    }

                                    if (episodeObj.has("links") && episodeObj["links"] is JSONObject) {
                                        val episodeLinks = episodeObj.optJSONObject("links")
                                        if (episodeLinks != null) {
                                            val playingLinkListLocal = ArrayList<OSLinkMovieSeriesModel>()
                                            val keyszz = episodeLinks.keys()

                                            while (keyszz.hasNext()) {
                                                val key = keyszz.next()
                                                val linkUrl = episodeLinks.optString(key)
                                                playingLinkListLocal.add(
                                                    OSLinkMovieSeriesModel(
                                                        key,
                                                        linkUrl
                                                    )
                                                )
                                            }

                                            episodes.playingLinkList = playingLinkListLocal
                                        }
                                    }

                                    allEpsLst.add(episodes)
                                }
                            }
                        }
                    }

                    if (!allEpsLst.isEmpty()) {
                        seriesInfoModel.episodesList = allEpsLst
                    }
                }
            }

            // The same first-wins dedup by name and season number, applied before the list is
            // stored on the model.
            val uniquePairs = HashSet<Pair<String?, String?>>()
            val uniqueSeasonList = ArrayList<Seasons?>()

            for (season in seasonList) {
                val pair = Pair(season!!.name, season.season_number)
                if (uniquePairs.add(pair)) { // Add returns false if the element already exists
                    uniqueSeasonList.add(season)
                }
            }
            seriesInfoModel.seasonList = ArrayList(uniqueSeasonList)
        } else {
            // Without a usable seasons array, every season comes from the episodes data.
            seriesInfoModel = SeriesInfoModel()
            seriesInfoModel.name = mediaInfo?.name

            val seasonList = ArrayList<Seasons>()

            if (has("episodes")) {
                val seasonListSearch = ArrayList<Seasons?>(seasonList)
                val seasonNowLst = ArrayList<String>()
                for (i in seasonListSearch.indices) {
                    seasonNowLst.add(seasonListSearch[i]!!.name ?: "")
                }

                val item = this["episodes"]

                if (item is JSONObject) {
                    val keys = item.keys()
                    val numberLst = ArrayList<String>()
                    while (keys.hasNext()) {
                        numberLst.add(keys.next())
                    }
                    var seasonNumb: String
                    var seasonTitle: String
                    for (i in numberLst.indices) {
                        seasonNumb = numberLst[i]
                        seasonTitle = "Season $seasonNumb"
                        // A synthesized season is still added only when its Season N name is not
                        // yet in seasonList.
                        if (!seasonNowLst.contains(seasonTitle)) {
                            val epsArray = item.getJSONArray(numberLst[i])
                            val sNS = Seasons()
                            sNS.episode_count = epsArray.length()
                            sNS.season_number = seasonNumb
                            sNS.name = seasonTitle
                            for (k in 0 until epsArray.length()) {
                                val episodeObj = epsArray.getJSONObject(k)
                                if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                    val info = episodeObj.getJSONObject("info")
                                    if (info.has("releasedate") && k == 0) {
                                        sNS.air_date = info.getString("releasedate")
                                    }
                                }
                            }
                            // In this branch, synthesized seasons with an empty episode array are
                            // skipped, unlike the other two branches.
                            if (sNS.episode_count != 0)
                                seasonList.add(sNS)
                        }
                    }

                    val uniquePairs = HashSet<Pair<String?, String?>>()
                    val uniqueSeasonList = ArrayList<Seasons?>()

                    for (season in seasonList) {
                        val pair = Pair(season!!.name, season.season_number)
                        if (uniquePairs.add(pair)) { // Add returns false if the element already exists
                            uniqueSeasonList.add(season)
                        }
                    }
                    seriesInfoModel.seasonList = ArrayList(uniqueSeasonList)
                } else if (item is JSONArray) {
                    val allEpsLst = ArrayList<Episodes>()
                    val seasonNow = ArrayList<Seasons?>()
                    val seasonNowLa = ArrayList<String>()
                    for (i in seasonNow.indices) {
                        val season = seasonNow[i]!!.season_number
                        seasonNowLa.add(season ?: "")
                    }

                    val datArray = item
                    for (i in 0 until datArray.length()) {
                        if (datArray[i] is JSONArray) {
                            val epsArray = datArray.getJSONArray(i)
                            for (j in 0 until epsArray.length()) {
                                if (epsArray[j] is JSONObject) {
                                    val episodeObj = epsArray.getJSONObject(j)
                                    val episodes = Episodes()
                                    episodes.series_id = seriesId
                                    episodes.series_name = seriesId
                                    episodes.category_id = seriesId
                                    var title2 = episodeObj.optString("title")
                                    episodes.title = title2
                                    if (title2.contains(mediaTitle)) {
                                        title2 = TextUtils2.cleanEpisodeTitle(title2)
                                    }
                                    episodes.episodeNameTitle = title2
                                    episodes.seriesName = mediaTitle
                                    episodes.id = episodeObj.optString("id")
                                    episodes.episode_num = episodeObj.optString("episode_num")
                                    episodes.container_extension =
                                        episodeObj.optString("container_extension")
                                    episodes.custom_sid = episodeObj.optString("custom_sid")
                                    episodes.added = episodeObj.optString("added")
                                    episodes.direct_source =
                                        episodeObj.optString("direct_source")
                                    if (episodeObj.has("season")) {
                                        val seasonNumber = episodeObj.getString("season")
                                        episodes.season = seasonNumber
                                        if (!seasonNowLa.contains(seasonNumber)) {
                                            seasonNowLa.add(seasonNumber)
                                            val sS = Seasons()
                                            sS.season_number = seasonNumber
                                            sS.name = "Season $seasonNumber"
                                            seasonList.add(sS)
                                        }
                                    }
                                    if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                        val info = episodeObj.getJSONObject("info")
                                        episodes.movie_image = info.optString("movie_image")
                                        episodes.plot = info.optString("plot")
                                        episodes.releasedate = info.optString("releasedate")
                                        episodes.rating = info.optString("rating")
                                        episodes.duration_secs = info.optString("duration_secs")
                                        episodes.duration = info.optString("duration")
                                        episodes.bitrate = info.optString("bitrate")
                                    }

                                    if (episodeObj.has("links") && episodeObj["links"] is JSONObject) {
                                        val episodeLinks = episodeObj.optJSONObject("links")
                                        if (episodeLinks != null) {
                                            val playingLinkListLocal = ArrayList<OSLinkMovieSeriesModel>()
                                            val keyszz = episodeLinks.keys()

                                            while (keyszz.hasNext()) {
                                                val key = keyszz.next()
                                                val linkUrl = episodeLinks.optString(key)
                                                playingLinkListLocal.add(
                                                    OSLinkMovieSeriesModel(
                                                        key,
                                                        linkUrl
                                                    )
                                                )
                                            }

                                            episodes.playingLinkList = playingLinkListLocal
                                        }
                                    }

                                    allEpsLst.add(episodes)
                                }
                            }
                        }
                    }

                    if (!allEpsLst.isEmpty()) {
                        seriesInfoModel.episodesList = allEpsLst
                    }
                }
            }

            // Deduplicated again here so the array shape, which did not store seasons above, also
            // gets a first-wins season list.
            val uniquePairs = HashSet<Pair<String?, String?>>()
            val uniqueSeasonList = ArrayList<Seasons?>()

            for (season in seasonList) {
                val pair = Pair(season!!.name, season.season_number)
                if (uniquePairs.add(pair)) { // Add returns false if the element already exists
                    uniqueSeasonList.add(season)
                }
            }
            seriesInfoModel.seasonList = ArrayList(uniqueSeasonList)
        }

        // Whenever episodes exist, the episode list is rebuilt here and overwrites any list set
        // above. If no seasons survived, the series model is replaced by a new one that carries
        // only the name, and the earlier model is dropped.
        if (has("episodes")) {
            val nonBlankLst = seriesInfoModel.seasonList
            if (nonBlankLst == null || nonBlankLst.isEmpty()) {

                seriesInfoModel = SeriesInfoModel()
                seriesInfoModel.name = mediaInfo?.name


            }

            val magicNewLst = ArrayList<Episodes>()
            var episodes: Episodes
            val item = this["episodes"]

            // In the object shape, every key's array is walked without type checks, so
            // getJSONArray and getJSONObject throw JSONException when a value is not an array or
            // an element is not an object. Each episode's season comes from its own season field
            // through optString, which is empty when missing, not from the key.
            if (item is JSONObject) {
                //there are episodes
                var epArray: JSONArray
                val numbers = item.keys()
                val numberLst = ArrayList<String>()
                var episodeObj: JSONObject
                while (numbers.hasNext()) {
                    numberLst.add(numbers.next())
                }
                for (i in numberLst.indices) {
                    epArray = item.getJSONArray(numberLst[i])

                    var epsLst: JSONObject
                    var epTitle: String
                    var epId: String
                    for (j in 0 until epArray.length()) {
                        epsLst = epArray.getJSONObject(j)
                        episodes = Episodes()
                        episodes.series_id = seriesId
                        episodes.series_name = seriesId
                        episodes.category_id = seriesId
                        // As above, the raw title is kept in title, and the display title is
                        // cleaned only when it contains mediaTitle.
                        epTitle = epsLst.optString("title")
                        episodes.title = epTitle
                        if (epTitle.contains(mediaTitle)) {
                            epTitle = TextUtils2.cleanEpisodeTitle(epTitle)
                        }
                        episodes.episodeNameTitle = epTitle
                        episodes.seriesName = mediaTitle
                        epId = epsLst.optString("id")
                        episodes.id = epId
                        episodes.episode_num = epsLst.optString("episode_num")
                        episodes.container_extension = epsLst.optString("container_extension")
                        episodes.custom_sid = epsLst.optString("custom_sid")
                        episodes.added = epsLst.optString("added")
                        episodes.direct_source = epsLst.optString("direct_source")
                        episodes.season = epsLst.optString("season")

                        if (epsLst.has("info") && epsLst["info"] is JSONObject) {
                            val info = epsLst.getJSONObject("info")
                            episodes.movie_image = info.optString("movie_image")
                            episodes.plot = info.optString("plot")
                            episodes.releasedate = info.optString("releasedate")
                            episodes.rating = info.optString("rating")
                            episodes.duration_secs = info.optString("duration_secs")
                            episodes.duration = info.optString("duration")
                            episodes.bitrate = info.optString("bitrate")
                        }

                        if (epsLst.has("links") && epsLst["links"] is JSONObject) {
                            val episodeLinks = epsLst.optJSONObject("links")
                            if (episodeLinks != null) {
                                val playingLinkListLocal = ArrayList<OSLinkMovieSeriesModel>()
                                val keyszz = episodeLinks.keys()

                                while (keyszz.hasNext()) {
                                    val key = keyszz.next()
                                    val linkUrl = episodeLinks.optString(key)
                                    playingLinkListLocal.add(
                                        OSLinkMovieSeriesModel(
                                            key,
                                            linkUrl
                                        )
                                    )
                                }

                                episodes.playingLinkList = playingLinkListLocal
                            }
                        }

                        magicNewLst.add(episodes)
                    }
                }
            } else if (item is JSONArray) {
                var epArray: JSONArray
                var epsLst: JSONObject
                for (i in 0 until item.length()) {
                    if (item[i] is JSONArray) {
                        epArray = item.getJSONArray(i)
                        for (j in 0 until epArray.length()) {
                            if (epArray[j] is JSONObject) {
                                epsLst = epArray.getJSONObject(j)
                                episodes = Episodes()
                                episodes.series_id = seriesId
                                episodes.series_name = seriesId
                                episodes.category_id = seriesId
                                var title2 = epsLst.optString("title")
                                episodes.title = title2
                                if (title2.contains(mediaTitle)) {
                                    title2 = TextUtils2.cleanEpisodeTitle(title2)
                                }
                                episodes.episodeNameTitle = title2
                                episodes.seriesName = mediaTitle
                                episodes.id = epsLst.optString("id")
                                episodes.episode_num = epsLst.optString("episode_num")
                                episodes.container_extension = epsLst.optString("container_extension")
                                episodes.custom_sid = epsLst.optString("custom_sid")
                                episodes.added = epsLst.optString("added")
                                episodes.direct_source = epsLst.optString("direct_source")
                                episodes.season = epsLst.optString("season")

                                if (epsLst.has("info") && epsLst["info"] is JSONObject) {
                                    val info = epsLst.getJSONObject("info")
                                    episodes.movie_image = info.optString("movie_image")
                                    episodes.plot = info.optString("plot")
                                    episodes.releasedate = info.optString("releasedate")
                                    episodes.rating = info.optString("rating")
                                    episodes.duration_secs = info.optString("duration_secs")
                                    episodes.duration = info.optString("duration")
                                    episodes.bitrate = info.optString("bitrate")
                                }


                                if (epsLst.has("links") && epsLst["links"] is JSONObject) {
                                    val episodeLinks = epsLst.optJSONObject("links")
                                    if (episodeLinks != null) {
                                        val playingLinkListLocal = ArrayList<OSLinkMovieSeriesModel>()
                                        val keyszz = episodeLinks.keys()

                                        while (keyszz.hasNext()) {
                                            val key = keyszz.next()
                                            val linkUrl = episodeLinks.optString(key)
                                            playingLinkListLocal.add(
                                                OSLinkMovieSeriesModel(
                                                    key,
                                                    linkUrl
                                                )
                                            )
                                        }

                                        episodes.playingLinkList = playingLinkListLocal
                                    }
                                }


                                magicNewLst.add(episodes)
                            }
                        }
                    }
                }
            }

            // Even an empty list is assigned here, so episodesList is non-null whenever the
            // response has an episodes key.
            seriesInfoModel.episodesList = magicNewLst
        }

        // If no info object was parsed, mediaInfo is null and the series model built above is
        // discarded.
        mediaInfo?.seriesInfoModel = seriesInfoModel
    }

    // Keep only the seasons that have episodes in the episode list
    if (mediaInfo != null && mediaInfo.seriesInfoModel != null) {
        // Season numbers are compared as exact strings, so an episode season of 01 does not match
        // a season numbered 1. If episodesList is null, the set is empty and every season is
        // filtered out. Seasons with a null number are removed as well, and a null seasonList
        // stays null.
        val seriesInfo = mediaInfo.seriesInfoModel
        val seasonNumbersInEpisodes = seriesInfo!!.episodesList?.mapNotNull { it.season }?.toSet() ?: emptySet()
        val validSeasonList = seriesInfo.seasonList
            ?.filter { it?.season_number in seasonNumbersInEpisodes }
            ?.toCollection(ArrayList())

        // Update seasonList in the model
        seriesInfo.seasonList = validSeasonList
    }

    return mediaInfo
}

/** Match a category name against each country's alias patterns; fall back to "OTHER". */
fun List<PSCountryModel>.findCountryByAlias(categoryName: String): PSCountryModel {
    // An empty category name short-circuits to a new OTHER model with id 0, created fresh on each
    // call.
    if (TextUtils2.isEmpty(categoryName)) {
        return PSCountryModel(0, "OTHER")
    }

    // Countries are checked in list order and each country's aliases in alias order, and the first
    // hit wins. Each alias is placed unescaped into a case-insensitive whole-word regex, so its
    // text is read as regex syntax. For example, alias UK matches UK Sports but not UKRAINE, and
    // an alias with invalid syntax makes Regex throw.
    for (country in this) {
        country.alias?.forEach { countryAlias ->
            val patternRegex = Regex("(?i)\\b(" + countryAlias + ")\\b")
            if (patternRegex.containsMatchIn(categoryName)) {
                return country
            }
        }
    }

    // A non-empty name that matches no alias also gets a fresh OTHER model with id 0.
    return PSCountryModel(0, "OTHER")
}

/** Map the live-channel DTO onto the internal [LiveChannelModel]. */
fun LiveChannelModelDummy.toLiveChannelModel(): LiveChannelModel {
    val dummy = this
    // String fields go through TextUtils2.orEmpty. is_adult counts as adult only for the exact
    // string 1.
    return LiveChannelModel().apply {
        this.categoryId = TextUtils2.orEmpty(dummy.category_id)
        // num is kept only when the DTO holds an Int, so 5 becomes 5L, while any other type, such
        // as a numeric string or a Long, gives 0L.
        this.num = if (dummy.num != null && dummy.num is Int) (dummy.num as Int).toLong() else 0L
        this.name = TextUtils2.orEmpty(dummy.name)
        this.streamType = TextUtils2.orEmpty(dummy.stream_type)
        this.streamId = TextUtils2.orEmpty(dummy.stream_id)
        this.streamIcon = TextUtils2.orEmpty(dummy.stream_icon)
        this.epgChannelId = TextUtils2.orEmpty(dummy.epg_channel_id)
        this.userAgent = TextUtils2.orEmpty(dummy.userAgent)
        val addedValue = TextUtils2.orEmpty(dummy.added)
        // When added is empty or the literal text null, the value is the string form of
        // DateHelper.toTimestamp applied to created_at.
        this.added = if (addedValue.isEmpty() || addedValue.equals("null", ignoreCase = true)) {
            DateHelper.toTimestamp(TextUtils2.orEmpty(dummy.created_at)).toString()
        } else {
            addedValue
        }
        this.customSid = TextUtils2.orEmpty(dummy.custom_sid)
        this.directSource = TextUtils2.orEmpty(dummy.direct_source)
        this.tvArchive = TextUtils2.orEmpty(dummy.tv_archive)
        this.tvArchiveId = TextUtils2.orEmpty(dummy.tv_archive_id)
        this.tvArchiveDuration = TextUtils2.orEmpty(dummy.tv_archive_duration)
        this.isAdult = TextUtils2.orEmpty(dummy.is_adult) == "1"

        // The m3u8 and ts links are assigned only when TextUtils2.isEmpty rejects them, so
        // otherwise the model's own values stay untouched.
        if (!TextUtils2.isEmpty(dummy.links?.m3u8)) this.linkM3u8 = dummy.links?.m3u8
        if (!TextUtils2.isEmpty(dummy.links?.ts)) this.linkTS = dummy.links?.ts
    }
}

/** Map the series DTO onto the internal [SeriesModel]. */
fun SeriesModelDummy.toSeriesModel(psLoginType: PSLoginType): SeriesModel {
    val dummy = this
    // Fields map one to one, with fallbacks described below. The order of assignments matters
    // because year and rating5based read values set earlier on the same model.
    return SeriesModel().apply {
        this.categoryId = TextUtils2.orEmpty(dummy.category_id)
        this.num = if (dummy.num != null && dummy.num is Int) (dummy.num as Int).toLong() else 0L
        // name prefers title and uses name only when title is empty. Unlike stream type and
        // release date below, a title holding the literal text null is kept.
        this.name = if (TextUtils2.orEmpty(dummy.title).isEmpty())
            TextUtils2.orEmpty(dummy.name)
        else TextUtils2.orEmpty(dummy.title)
        val streamTypeValue = TextUtils2.orEmpty(dummy.stream_type)
        // An empty stream type, or one holding the text null, defaults to the SERIES enum's nm
        // value.
        this.streamType =
            if (streamTypeValue.isEmpty() || streamTypeValue.equals("null", ignoreCase = true))
                PSStreamType.SERIES.nm
            else streamTypeValue
        this.seriesId = TextUtils2.orEmpty(dummy.series_id)
        this.plot = TextUtils2.orEmpty(dummy.plot)
        this.cast = TextUtils2.orEmpty(dummy.cast)
        this.director = TextUtils2.orEmpty(dummy.director)
        this.genre = TextUtils2.orEmpty(dummy.genre)
        val releaseDateLocal = TextUtils2.orEmpty(dummy.releaseDate)
        // releaseDate prefers the camel-case field and falls back to release_date when empty or
        // null text. It must be assigned before year, which is derived from it.
        this.releaseDate =
            if (releaseDateLocal.isEmpty() || releaseDateLocal.equals("null", ignoreCase = true))
                TextUtils2.orEmpty(dummy.release_date)
            else releaseDateLocal
        // Only ONESTREAM logins convert last_modified through DateHelper.toTimestamp; every other
        // login type stores the raw string.
        this.lastModified = when (psLoginType) {
            PSLoginType.ONESTREAM -> DateHelper.toTimestamp(TextUtils2.orEmpty(dummy.last_modified)).toString()
            else -> TextUtils2.orEmpty(dummy.last_modified)
        }
        // A missing year, or one holding the text null, is derived from the release date's first
        // four-character dash-separated piece, the same rule used in resolveMediaInfo, and is
        // empty when no such piece exists.
        this.year = TextUtils2.orEmpty(dummy.year).let {
            if (it.isEmpty() || it.equals("null", ignoreCase = true))
                this.releaseDate?.split("-")?.find { p -> p.length == 4 } ?: ""
            else it
        }
        this.rating = TextUtils2.orEmpty(dummy.rating)
        // Without rating_5based, the value is half the integer part of rating: 7.8 becomes 7, then
        // 7 / 2 = 3 by integer division, giving 3. A non-numeric rating gives an empty string.
        // rating must already be set on the line above, because this reads the model's own field.
        this.rating5based = TextUtils2.orEmpty(dummy.rating_5based).ifEmpty { rating?.toDoubleOrNull()?.toLong()?.div(2)?.toString() ?: "" }
        this.youtubeTrailer = TextUtils2.orEmpty(dummy.youtube_trailer)
        this.episodeRunTime = TextUtils2.orEmpty(dummy.episode_run_time)
        this.cover = TextUtils2.orEmpty(dummy.cover)
        this.userAgent = TextUtils2.orEmpty(dummy.userAgent)
        this.tmdbId = TextUtils2.orEmpty(dummy.tmdb_id)

        // backdrop is set to the first element's string only when backdrop_path is an ArrayList
        // and the orEmpty check passes; otherwise backdrop keeps the model's default.
        if (TextUtils2.orEmpty(dummy.backdrop_path).isNotEmpty() && dummy.backdrop_path is ArrayList<*>) {
            this.backdrop = (dummy.backdrop_path as ArrayList<*>).firstElementString()
        }
    }
}

/** Map the VOD DTO onto the internal [VodModel]. */
fun VodModelDummy.toVodModel(psLoginType: PSLoginType): VodModel {
    val dummy = this
    // The mapping follows toSeriesModel for name, num and the rating fallback. year is copied
    // without derivation, and only added depends on the login type.
    return VodModel().apply {
        this.categoryId = TextUtils2.orEmpty(dummy.category_id)
        this.num = if (dummy.num != null && dummy.num is Int) (dummy.num as Int).toLong() else 0L
        this.name = if (TextUtils2.orEmpty(dummy.title).isEmpty())
            TextUtils2.orEmpty(dummy.name)
        else TextUtils2.orEmpty(dummy.title)
        this.streamType = TextUtils2.orEmpty(dummy.stream_type)
        this.streamId = TextUtils2.orEmpty(dummy.stream_id)
        this.streamIcon = TextUtils2.orEmpty(dummy.stream_icon)
        this.year = TextUtils2.orEmpty(dummy.year)
        this.rating = TextUtils2.orEmpty(dummy.rating)
        // The same half-rating fallback as series: rating 9 gives 9 / 2 = 4, and rating is
        // assigned on the line before.
        this.rating5based = TextUtils2.orEmpty(dummy.rating_5based).ifEmpty { rating?.toDoubleOrNull()?.toLong()?.div(2)?.toString() ?: "" }
        // ONESTREAM logins convert added through DateHelper.toTimestamp; other login types keep
        // the raw text.
        this.added = when (psLoginType) {
            PSLoginType.ONESTREAM -> DateHelper.toTimestamp(TextUtils2.orEmpty(dummy.added)).toString()
            else -> TextUtils2.orEmpty(dummy.added)
        }
        this.customSid = TextUtils2.orEmpty(dummy.custom_sid)
        this.containerExtension = TextUtils2.orEmpty(dummy.container_extension)
        this.directSource = TextUtils2.orEmpty(dummy.direct_source)
        this.userAgent = TextUtils2.orEmpty(dummy.userAgent)
        this.isAdult = TextUtils2.orEmpty(dummy.is_adult) == "1"
        this.tmdbId = TextUtils2.orEmpty(dummy.tmdb_id)
        this.genre = TextUtils2.orEmpty(dummy.genre)
        this.releaseDate = TextUtils2.orEmpty(dummy.release_date)
    }
}

/**
 * Returns the first element's toString, or an empty string when the list is empty or its first
 * element is null; for example [null, x] gives an empty string.
 */
fun ArrayList<*>.firstElementString(): String =
    if (size > 0 && this[0] != null) this[0].toString() else ""

/**
 * A JSON null first element is JSONObject.NULL rather than Kotlin null, so it passes the check and
 * yields the text null.
 */
fun JSONArray.firstElementText(): String =
    if (length() > 0 && this[0] != null) this[0].toString() else ""

/**
 * Build a connection from each `playlist` object of the array.
 */
fun JSONArray.parsePlaylistConnections(
    loginType: PSLoginType,
    code: String
): ArrayList<ConnectionInfoModel> {
    // Each element must be an object, because getJSONObject throws on anything else. Objects
    // without a playlist object are skipped, and every connection records the given code and
    // loginType.
    val connectionLst = ArrayList<ConnectionInfoModel>()
    var connection: ConnectionInfoModel

    var obj: JSONObject
    var playlistObj: JSONObject
    for (i in 0 until length()) {
        obj = getJSONObject(i)
        if (obj.has("playlist") && obj["playlist"] is JSONObject) {
            connection = ConnectionInfoModel()
            playlistObj = obj.getJSONObject("playlist")
            connection.playlistId = playlistObj.optString("id")
            connection.domainUrl = TextUtils2.normalizeUrl(playlistObj.optString("dns"))
            connection.playlistName = playlistObj.optString("playlist_name")
            connection.username = playlistObj.optString("username")
            connection.password = playlistObj.optString("password")
            connection.epgUrl = playlistObj.optString("epg")
            connection.userAgent = playlistObj.optString("userAgent")
            connection.loginCode = code
            connection.loginType = loginType

            // A non-empty normalized dns marks an Xstream portal. Otherwise the entry is an M3U
            // playlist: m3u_url becomes the domain after TextUtils2.normalizeUrl and is also
            // stored raw as epgUrl, replacing the epg value read above. Both kinds set normal EPG
            // mode, offset 0, channel numbering Yes and expireDate -1.
            if (!TextUtils2.isEmpty(connection.domainUrl)) {
                connection.type = PSConnectionType.PORTAL
                connection.epgMode = "normal"
                connection.epgOffset = "0"
                connection.groupChannelNumbering = "Yes"
                connection.expireDate = -1L
                connection.playlistType = PSPlaylistType.XSTREAM
            } else {
                connection.type = PSConnectionType.PLAYLIST

                connection.domainUrl = TextUtils2.normalizeUrl(playlistObj.optString("m3u_url"))
                connection.epgUrl = playlistObj.optString("m3u_url")
                connection.vodUrl = ""
                connection.epgMode = "normal"
                connection.epgOffset = "0"
                connection.groupChannelNumbering = "Yes"
                connection.expireDate = -1L
                connection.playlistType = PSPlaylistType.M3U
            }


            connectionLst.add(connection)
        }
    }

    return connectionLst
}

/** Map each mac-login JSON object onto a [ConnectionInfoModel]. */
fun JSONArray.parseMacConnections(
    deviceCode: String
): ArrayList<ConnectionInfoModel> {
    // Every connection is a MAC_KEY login tagged with the given device code. The whole source
    // object is also kept as text in codeLoginData.
    val connectionLst: ArrayList<ConnectionInfoModel> = ArrayList<ConnectionInfoModel>()
    var connection: ConnectionInfoModel
    var obj: JSONObject?

    for (i in 0 until length()) {

        // optJSONObject returns null for non-object elements, so those elements are skipped
        // instead of throwing.
        obj = optJSONObject(i)


        if (obj != null) {

            connection = ConnectionInfoModel()
            connection.playlistId = obj.optString("id")
            connection.playlistName = obj.optString("playlist_name")
            connection.loginCode = deviceCode

            connection.loginType = PSLoginType.MAC_KEY
            // The domain comes from the upper-case DNS key, unlike dns in
            // parsePlaylistConnections, and is stored without normalizing.
            connection.domainUrl = obj.optString("DNS")

            connection.username = obj.optString("username")
            connection.password = obj.optString("password")
            // Portal type needs both username and password to be non-empty; if either is missing,
            // the entry is treated as an M3U playlist.
            if (!TextUtils2.isEmpty(connection.username) && !TextUtils2.isEmpty(connection.password)) {
                connection.type = PSConnectionType.PORTAL
                connection.playlistType = PSPlaylistType.XSTREAM
            } else {
                connection.type = PSConnectionType.PLAYLIST

                connection.playlistType = PSPlaylistType.M3U
            }
            connection.codeLoginData = obj.toString()

            connectionLst.add(connection)
        }
    }

    return connectionLst
}

/**
 * Build connections from the `xstream` and `m3u` arrays of a login list.
 */
fun JSONObject.parseXstreamConnections(
    builder: PSConfigurations
): ArrayList<ConnectionInfoModel> {
    // xstream entries are added first and m3u entries after, each in array order. Missing arrays
    // and non-object elements are skipped.
    val connectionList: ArrayList<ConnectionInfoModel> = ArrayList()
    var models: ConnectionInfoModel?

    var array = optJSONArray("xstream")
    if (array != null) {
        for (i in 0 until array.length()) {
            val loginObj = array.optJSONObject(i)
            if (loginObj != null) {
                models = ConnectionInfoModel()
                models.playlistId = JsonFields.readString(loginObj, "_id")
                models.playlistName = JsonFields.readString(loginObj, "name")
                models.username = JsonFields.readString(loginObj, "username")
                models.password = JsonFields.readString(loginObj, "pwd")
                models.domainUrl = JsonFields.readString(loginObj, "url")
                models.userAgent = JsonFields.readString(loginObj, "userAgent")
                models.epgUrl = JsonFields.readString(loginObj, "epg")
                models.type = PSConnectionType.PORTAL
                models.loginCode = builder.loginCode
                models.playlistType = PSPlaylistType.XSTREAM
                // A null loginType in the configuration falls back to DEFAULT; loginCode is copied
                // as it is.
                models.loginType = builder.loginType ?: PSLoginType.DEFAULT

                connectionList.add(models)
            }
        }
    }

    // M3U entries read the same id, name, url, userAgent and epg keys as xstream entries but set
    // no username or password.
    array = optJSONArray("m3u")
    if (array != null) {
        for (i in 0 until array.length()) {
            val loginObj = array.optJSONObject(i)
            if (loginObj != null) {
                models = ConnectionInfoModel()
                models.playlistId = JsonFields.readString(loginObj, "_id")
                models.playlistName = JsonFields.readString(loginObj, "name")
                models.domainUrl = JsonFields.readString(loginObj, "url")
                models.userAgent = JsonFields.readString(loginObj, "userAgent")
                models.epgUrl = JsonFields.readString(loginObj, "epg")
                models.type = PSConnectionType.PLAYLIST
                models.loginCode = builder.loginCode
                models.playlistType = PSPlaylistType.M3U
                models.loginType = builder.loginType ?: PSLoginType.DEFAULT

                connectionList.add(models)
            }
        }
    }

    return connectionList
}

/**
 * Parse the catchup `epg_listings` into show-models grouped by
 * start-date, sorted by date.
 */
fun JSONObject.parseCatchupShows(
    streamId: String,
    selectedChannel: ConnectionInfoModel?
): List<Pair<String, java.util.ArrayList<CatchupShowModel>>> {

    // Map from day key to shows. The two branches below fill it in the same way, and the condition
    // only selects one: ONESTREAM as either login type or playlist type takes the first branch.
    val returnRestData = HashMap<String, ArrayList<CatchupShowModel>>()

    if (selectedChannel?.loginType === PSLoginType.ONESTREAM || selectedChannel?.playlistType == PSPlaylistType.ONESTREAM) {
        val epgListings = optJSONArray("epg_listings")
        if (epgListings != null) {
            var epgShow: CatchupShowModel
            val dateList = ArrayList<String>()
            var keyDate: String
            var dateArray: ArrayList<CatchupShowModel>?
            for (i in (epgListings.length() - 1) downTo 0) {
                // Listings are walked from last to first, so shows within each day appear in
                // reverse array order. Only entries with has_archive equal to 1 are kept, and
                // getJSONObject throws on a non-object element.
                val epgObj = epgListings.getJSONObject(i)
                if (epgObj.optInt("has_archive") == 1) {
                    epgShow = CatchupShowModel()
                    epgShow.stream_id = streamId
                    epgShow.id = JsonFields.readString(epgObj, "id")
                    epgShow.epg_id = JsonFields.readString(epgObj, "epg_id")
                    epgShow.lang = JsonFields.readString(epgObj, "lang")
                    epgShow.channel_id = JsonFields.readString(epgObj, "channel_id")
                    epgShow.end = JsonFields.readString(epgObj, "end")
                    epgShow.start = JsonFields.readString(epgObj, "start")
                    epgShow.now_playing = epgObj.optInt("now_playing")
                    epgShow.has_archive = epgObj.optInt("has_archive")

                    // Title and description are Base64 text decoded as UTF-8. Android's
                    // Base64.decode throws IllegalArgumentException on malformed input, which
                    // aborts the whole parse.
                    val title = JsonFields.readString(epgObj, "title")
                    epgShow.programTitle = String(
                        Base64.decode(title, Base64.DEFAULT),
                        Charsets.UTF_8
                    )
                    val description = JsonFields.readString(epgObj, "description")
                    epgShow.description = String(
                        Base64.decode(description, Base64.DEFAULT),
                        Charsets.UTF_8
                    )

                    // Timestamps may carry a fractional part, which is cut at the first dot, so
                    // 1234.75 becomes 1234. toLong throws NumberFormatException on non-numeric
                    // text, and an empty value leaves the field unset.
                    val stopTimestamp = epgObj.optString("stop_timestamp").takeUnless { TextUtils2.isEmpty(it) }
                    if (stopTimestamp != null) {
                        epgShow.stop_timestamp = if (stopTimestamp.contains("."))
                            stopTimestamp.split(".")[0].toLong()
                        else stopTimestamp.toLong()
                    }
                    val startTimestamp = epgObj.optString("start_timestamp").takeUnless { TextUtils2.isEmpty(it) }
                    // A show is grouped only when it has a start timestamp; without one it is
                    // built but not added to any day.
                    if (startTimestamp != null) {
                        epgShow.start_timestamp = if (startTimestamp.contains("."))
                            startTimestamp.split(".")[0].toLong()
                        else startTimestamp.toLong()

                        // start_timestamp is in seconds, so 1234 becomes 1234000 ms before
                        // DateHelper.dayFormat turns it into the day key; an empty key drops the
                        // show.
                        val millisecond = epgShow.start_timestamp * 1000  // seconds to milliseconds
                        keyDate = DateHelper.dayFormat.format(Date(millisecond)) ?: ""

                        if (keyDate.length > 0) {
                            // dateList mirrors the map's keys, so the first show of a day creates
                            // that day's list and later shows append to it.
                            if (dateList.contains(keyDate)) {
                                dateArray = returnRestData.get(keyDate)
                                dateArray?.add(epgShow)
                            } else {
                                dateList.add(keyDate)
                                dateArray = ArrayList<CatchupShowModel>()
                                dateArray?.add(epgShow)
                                dateArray?.let { arr ->
                                    returnRestData.put(keyDate, arr)
                                }
                            }
                        }
                    }

                }
            }
        }
    } else {
        // This branch repeats the grouping above for connections that are not ONESTREAM.
        val epgListings = optJSONArray("epg_listings")
        if (epgListings != null) {
            var epgShow: CatchupShowModel
            val dateList = ArrayList<String>()
            var dateArray: ArrayList<CatchupShowModel>?
            for (i in (epgListings.length() - 1) downTo 0) {
                val epgObj = epgListings.getJSONObject(i)
                if (epgObj.optInt("has_archive") == 1) {
                    epgShow = CatchupShowModel()
                    epgShow.stream_id = streamId
                    epgShow.id = JsonFields.readString(epgObj, "id")
                    epgShow.epg_id = JsonFields.readString(epgObj, "epg_id")
                    epgShow.lang = JsonFields.readString(epgObj, "lang")
                    epgShow.channel_id = JsonFields.readString(epgObj, "channel_id")
                    epgShow.end = JsonFields.readString(epgObj, "end")
                    epgShow.start = JsonFields.readString(epgObj, "start")
                    epgShow.now_playing = epgObj.optInt("now_playing")
                    epgShow.has_archive = epgObj.optInt("has_archive")

                    val title = JsonFields.readString(epgObj, "title")
                    epgShow.programTitle = String(
                        Base64.decode(title, Base64.DEFAULT),
                        Charsets.UTF_8
                    )
                    val description = JsonFields.readString(epgObj, "description")
                    epgShow.description = String(
                        Base64.decode(description, Base64.DEFAULT),
                        Charsets.UTF_8
                    )

                    val stopTimestamp = epgObj.optString("stop_timestamp").takeUnless { TextUtils2.isEmpty(it) }
                    if (stopTimestamp != null) {
                        epgShow.stop_timestamp = if (stopTimestamp.contains("."))
                            stopTimestamp.split(".")[0].toLong()
                        else stopTimestamp.toLong()
                    }
                    val startTimestamp = epgObj.optString("start_timestamp").takeUnless { TextUtils2.isEmpty(it) }
                    if (startTimestamp != null) {
                        epgShow.start_timestamp = if (startTimestamp.contains("."))
                            startTimestamp.split(".")[0].toLong()
                        else startTimestamp.toLong()

                        val millisecond = epgShow.start_timestamp * 1000  // seconds to milliseconds
                        var strDate = DateHelper.dayFormat.format(Date(millisecond)) ?: ""

                        if (strDate.length > 0) {
                            if (dateList.contains(strDate)) {
                                dateArray = returnRestData.get(strDate)
                                dateArray?.add(epgShow)
                            } else {
                                dateList.add(strDate)
                                dateArray = ArrayList<CatchupShowModel>()
                                dateArray?.add(epgShow)
                                dateArray?.let { arr ->
                                    returnRestData.put(strDate, arr)
                                }
                            }
                        }
                    }

                }
            }
        }
    }



    // Day keys are sorted ascending by parsing them as dd-MM-yyyy in the default locale. A key
    // that does not parse makes SimpleDateFormat.parse throw ParseException, so this pattern must
    // match the keys produced by DateHelper.dayFormat.
    val dateFormat = SimpleDateFormat(
        "dd-MM-yyyy",
        Locale.getDefault()
    )

    // HashMap iteration has no defined order, so the returned list is ordered only by this sort.
    return returnRestData.toList()
        .sortedWith { first, second ->
            dateFormat.parse(first.first)!!.compareTo(dateFormat.parse(second.first))
        }
}

/**
 * Resolve the country an item belongs to by checking its `category_id`
 * against each country's category-id list; fall back to "OTHER".
 */
fun List<PSCountryModel>.findCountryByCategoryId(
    categoryId: String
): PSCountryModel {

    // An empty id returns a fresh OTHER model with id 0.
    if (TextUtils2.isEmpty(categoryId)) {
        return PSCountryModel(0, "OTHER")
    }

    // Matching is exact, case-sensitive string equality. Countries are checked in order, the first
    // one listing the id wins, and countries with a null category_id list are skipped.
    for (country in this) {
        country.category_id?.forEach { countryAlias ->
            if (countryAlias == categoryId) {
                return country
            }
        }
    }

    return PSCountryModel(0, "OTHER")
}

// Parse a JSONArray of Mac address into a list of ConnectionInfoModel

fun JSONArray.parseMacAddressConnections(): ArrayList<ConnectionInfoModel> {
    // Non-object elements are skipped. loginCode holds the element's mac_address, and createdDate
    // is the date value as a Long, or 0 when it is missing or non-numeric.
    val connectionLst = ArrayList<ConnectionInfoModel>()
    var obj: JSONObject?
    var connection: ConnectionInfoModel

    for (i in 0 until length()) {
        obj = optJSONObject(i)
        if (obj != null) {
            connection = ConnectionInfoModel()
            connection.playlistId = obj.optString("id")
            connection.playlistName = obj.optString("playlist_name")
            connection.loginCode = obj.optString("mac_address")
            connection.loginType = PSLoginType.MAC_KEY
            connection.createdDate = obj.optString("date").toLongOrNull() ?: 0L
            connection.codeLoginData = obj.toString()

            // The normalized url is kept in resolveBeforeDomain, whether or not it is split into
            // credentials below.
            val resolveBeforeDomain = TextUtils2.normalizeUrl(obj.optString("url"))
            connection.resolveBeforeDomain = resolveBeforeDomain

            // A URL containing both username and password, in any letter case and anywhere in the
            // text, is split into a domain and credentials; any other URL is kept whole as an M3U
            // playlist domain.
            if (resolveBeforeDomain.contains("username", true) &&
                resolveBeforeDomain.contains(
                    "password",
                    true
                )
            ) {
                // Worked example: base/get.php?username=u&password=p splits on & into
                // base/get.php?username=u and password=p. The first piece splits on ? into
                // base/get.php, which gives domain base, and username=u, which gives username u;
                // the second piece gives password p. Parameters naming neither key are ignored,
                // and a value containing another = keeps only the text before it.
                val urlParts = resolveBeforeDomain.split("&")
                var pieces: List<String>
                for (part in urlParts) {
                    pieces = part.split("?")
                    if (pieces.size > 1) {
                        connection.domainUrl = pieces[0].replace("/get.php", "")
                        pieces = pieces[1].split("=")
                        if (pieces.size > 1) {
                            if (pieces[0].contains("username", true))
                                connection.username = pieces[1]
                            else if (pieces[0].contains("password", true))
                                connection.password = pieces[1]
                        }
                    } else {
                        pieces = part.split("=")
                        if (pieces.size > 1) {
                            if (pieces[0].contains("username", true))
                                connection.username = pieces[1]
                            else if (pieces[0].contains("password", true))
                                connection.password = pieces[1]
                        }
                    }
                }


                // Credentials found in the URL mark the connection as an Xstream portal, even if
                // one of them came out empty.
                connection.type = PSConnectionType.PORTAL
                connection.playlistType = PSPlaylistType.XSTREAM
            } else {
                connection.domainUrl = resolveBeforeDomain
                connection.type = PSConnectionType.PLAYLIST
                connection.playlistType = PSPlaylistType.M3U
            }
            connectionLst.add(connection)
        }
    }

    return connectionLst
}
