/*
 * Feeds category answers to parseCategories and checks the rows it builds. A cached country list
 * supplies the country fields, and two name lists set the lock and hide marks. A bare array and an
 * object wrapping it under "content" must parse alike. Bad input gives null while an empty list
 * gives no rows, so a caller can tell failure from emptiness.
 */
package app.playlist

import android.app.Application
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.ConfigCache

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryParserTest {

    @Before
    fun countriesAreCached() {
        // Caches one country, with alias "UK" and category id "7", under the preference key the
        // parser reads countries from.
        ConfigCache.pref = RuntimeEnvironment.getApplication().getSharedPreferences("categories", 0)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        ConfigCache.prefEditor.putString(
            "PS_KEY_COUNTRY",
            """[{"country_index":3,"country_name":"United Kingdom","country_code":"GB","alias":["UK"],"category_id":["7"]}]"""
        ).commit()
    }

    /**
     * Connection 5; "Adults" is the name that becomes parental-locked and "UK | News" the one that
     * becomes hidden, as the assertions below show.
     */
    private fun parse(json: Any?) =
        parseCategories(json, PSStreamType.LIVE, 5L, listOf("Adults"), listOf("UK | News"))

    @Test
    fun panelCategoriesGetTheirCountryAndTheUsersLockAndHideMarks() {
        val xtream = parse("""[{"category_id":"7","category_name":"UK | News"},{"category_id":"8","category_name":"Adults"}]""")!!
        val oneStream = parse("""{"content":[{"category_id":"7","category_name":"UK | News"},{"category_id":"8","category_name":"Adults"}]}""")!!

        assertEquals(xtream, oneStream)
        val (news, adults) = xtream
        // categoryIndex is the category's position in the answer: 0 here and 1 for Adults.
        assertEquals(listOf(5L, 0, "7", "UK | News", PSStreamType.LIVE), listOf(news.connectionId, news.categoryIndex, news.categoryId, news.categoryName, news.streamType))
        // The country fields found by name and those found by category id both resolve to the
        // cached country.
        assertEquals(listOf("United Kingdom", "GB", "United Kingdom", "GB"), listOf(news.countryName, news.countryCode, news.countryNameByCatId, news.countryCodeByCatId))
        assertEquals(listOf(true, false), listOf(news.hidden, news.parentalControl))
        // With neither a name match nor an id match, the country fields fall back to "OTHER".
        assertEquals(listOf(1, "OTHER", "OTHER"), listOf(adults.categoryIndex, adults.countryName, adults.countryNameByCatId))
        assertEquals(listOf(false, true), listOf(adults.hidden, adults.parentalControl))
    }

    @Test
    fun badOrUnexpectedResponsesGiveNullAndAnEmptyArrayGivesNoCategories() {
        // Null, truncated JSON, an object without "content", and a bare number all give null.
        assertNull(parse(null))
        assertNull(parse("""[{"category_id":"7",""" ))
        assertNull(parse("""{"categories":[]}"""))
        assertNull(parse("42"))
        assertEquals(emptyList<Any>(), parse("[]"))
        assertEquals(emptyList<Any>(), parse("""{"content":[]}"""))
    }
}
