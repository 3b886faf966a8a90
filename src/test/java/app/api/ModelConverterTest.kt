/*
 * The JSONObject and DTO extension converters in app.api are checked: register status codes,
 * `resolveMediaInfo` for VOD and series, `parseCatchupShows`, and `toSeriesModel`. Robolectric
 * supplies working `android.util.Base64` and `org.json` classes, which the catch-up titles and all
 * JSON parsing need.
 */
package app.api

import android.app.Application
import android.util.Base64
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelConverterTest {

    @Test
    fun registerAnswersMapToStatusCodes() {
        // A `detail.message` of "Userid already taken" maps to 13 and any other detail message to
        // 12. A `detail` without a message maps to 2, and no `detail` with `status` 1 maps to 1.
        assertEquals(13, JSONObject("""{"detail":{"message":"Userid already taken"}}""").resolveRegisterStatus())
        assertEquals(12, JSONObject("""{"detail":{"message":"bad pin"}}""").resolveRegisterStatus())
        assertEquals(2, JSONObject("""{"detail":{},"http_code":"200","status":1}""").resolveRegisterStatus())
        assertEquals(1, JSONObject("""{"http_code":"200","status":1}""").resolveRegisterStatus())
    }

    @Test
    fun vodInfoFallsBackOnAlternativeKeysAndKeepsLinks() {
        // VOD info reads other key spellings: `tmdb` for the TMDB id, `cover` for the poster,
        // `episode_run_time` for the duration, and the year from the first part of `releasedate`.
        // Each entry of `vod.links` becomes a quality/link pair.
        val info = JSONObject(
            """{"info":{"tmdb":"55","cover":"c.png","releasedate":"2019-03-01","episode_run_time":"90","title":"T"},
               "vod":{"links":{"720p":"http://s.test/a.mp4"}}}"""
        ).resolveMediaInfo(PSStreamType.VOD, null)!!
        assertEquals("55", info.tmdb_id)
        assertEquals("c.png", info.poster_image)
        assertEquals("2019", info.release_year)
        assertEquals("90", info.duration)
        assertEquals("720p", info.playingLinkList!!.single().quality)
        assertEquals("http://s.test/a.mp4", info.playingLinkList!!.single().link)
        // An empty object with no stream type gives null instead of an empty model.
        assertNull(JSONObject("{}").resolveMediaInfo(null, null))
    }

    @Test
    fun catchupShowsAreDecodedAndGroupedByStartDay() {
        // Titles and descriptions are Base64-encoded without line wrapping, and
        // `parseCatchupShows` is expected to decode them back to text.
        fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)
        val day = 1_700_000_000L
        // The first show's start has a fractional part, which is expected to be dropped. The
        // second has `has_archive` 0 and is skipped. The third starts 86,400 seconds later, so it
        // lands in a second group.
        val listings = """{"epg_listings":[
            {"has_archive":1,"title":"${b64("News")}","description":"${b64("d")}","start_timestamp":"$day.9","stop_timestamp":"${day + 1800}"},
            {"has_archive":0,"title":"${b64("Skip")}","description":"","start_timestamp":"$day"},
            {"has_archive":1,"title":"${b64("Late")}","description":"","start_timestamp":"${day + 86_400}"}]}"""
        val groups = JSONObject(listings).parseCatchupShows("9", null)
        // Each group is a pair whose second element lists the shows, and the groups come in start
        // order.
        assertEquals(2, groups.size)
        val first = groups[0].second.single()
        assertEquals("News", first.programTitle)
        assertEquals(day, first.start_timestamp)
        assertEquals(day + 1800, first.stop_timestamp)
        // The stream id passed in is copied onto every parsed show.
        assertEquals("9", first.stream_id)
        assertEquals("Late", groups[1].second.single().programTitle)
    }

    @Test
    fun seriesInfoKeepsTheNumberedSeasonsOfTheSeasonsArray() {
        // The season entry is kept with its name and cover because it carries a `season_number`.
        val info = JSONObject(
            """{"info":{"name":"Show"},"seasons":[{"season_number":"1","episode_count":1,"name":"Season 1","cover":"s1.png"}],
               "episodes":{"1":[{"id":"11","episode_num":"1","title":"Pilot","season":"1"}]}}"""
        ).resolveMediaInfo(PSStreamType.SERIES, "5")!!
        assertEquals(listOf("Season 1" to "s1.png"), info.seriesInfoModel!!.seasonList!!.map { it!!.name to it.cover })
    }

    @Test
    fun seriesDtoPrefersTitleAndTakesYearFromReleaseDate() {
        // `title` is taken over `name`, the year comes from the start of `release_date`, and a
        // rating of "9" is expected as the five-based "4".
        val series = SeriesModelDummy(name = "n", title = "Title", release_date = "2021-05-04", rating = "9")
            .toSeriesModel(PSLoginType.XSTREAM)
        assertEquals("Title", series.name)
        assertEquals("2021-05-04", series.releaseDate)
        assertEquals("2021", series.year)
        assertEquals(PSStreamType.SERIES.nm, series.streamType)
        assertEquals("4", series.rating5based)
    }
}
