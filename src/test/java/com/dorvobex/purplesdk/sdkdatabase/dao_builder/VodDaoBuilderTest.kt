/*
 * Checks VodDaoBuilder reads over movie rows seeded in setUp: two VOD categories and four movies,
 * three for connection 1 and one for connection 2. One test also adds a favourite flag. The
 * builder is bound to connection 1, so every expected result leaves out the connection-2 row. Each
 * builder call runs on dbScope and hands its answer to a callback, which answer() waits for while
 * idling the main looper.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.os.Looper
import androidx.room.CoroutinesRoom
import app.database.dao.CategoryRoomDao
import app.database.dao.ListInsertTransaction
import app.database.dao.VodDao
import app.database.dao.openPSDatabase
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.models.Category
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Movies stored as a playlist load stores them, read back through VodDaoBuilder as PSDbRequest.vod() builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VodDaoBuilderTest {
    private lateinit var db: PSDatabase
    // PSDbRequest's dbScope: the builder's work runs on IO, its answers come through the main looper.
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var vod: VodDaoBuilder

    @Before
    fun open() {
        db = openPSDatabase(connections = 2)
        // The builder is bound to connection uid 1, so rows of connection 2 stay out of its
        // results.
        vod = VodDaoBuilder(dbScope, db, ConnectionInfoModel(uid = 1), null)
        val categories = db.categoryDao() as CategoryRoomDao
        // The connection-2 movie reuses stream id 10 and category m and has the largest added
        // value, so any leak across connections would show in the asserts.
        runBlocking {
            // Passing true runs the category insert inside one Room transaction.
            CoroutinesRoom.execute(categories.database, true, ListInsertTransaction(categories, listOf(
                CategoryModel(connectionId = 1, categoryIndex = 0, categoryId = "m", categoryName = "Movies", streamType = PSStreamType.VOD),
                CategoryModel(connectionId = 1, categoryIndex = 1, categoryId = "d", categoryName = "Drama", streamType = PSStreamType.VOD)
            )))
            (db.vodDao() as VodDao).insertVods(arrayListOf(
                VodModel(connectionId = 1, num = 1, streamId = "10", name = "Zeta", categoryId = "m", added = "100", year = "1999"),
                VodModel(connectionId = 1, num = 2, streamId = "11", name = "Alpha", categoryId = "m", added = "300"),
                VodModel(connectionId = 1, num = 3, streamId = "12", name = "Other", categoryId = "d", added = "200"),
                VodModel(connectionId = 2, num = 1, streamId = "10", name = "Elsewhere", categoryId = "m", added = "400")
            ))
        }
    }

    @After
    fun close() {
        dbScope.cancel()
        db.close()
    }

    /** What the builder hands its callback, running the main looper until it comes. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> answer(start: ((T) -> Unit) -> Unit): T {
        // Each answer is wrapped in a list because LinkedBlockingQueue refuses null, and calls
        // such as getMovieByName may answer null.
        val got = LinkedBlockingQueue<List<T>>()
        start { got += listOf(it) }
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); got.poll(50, TimeUnit.MILLISECONDS)?.let { return it[0] } }
        throw AssertionError("no answer from the builder")
    }

    @Test
    fun eachVodCategoryListsItsMoviesOfThisConnection() {
        // The categories are read straight from the category dao and cast unchecked to Category,
        // so the test walks the same VOD categories the seed stored.
        @Suppress("UNCHECKED_CAST")
        val categories = runBlocking {
            (db.categoryDao() as CategoryRoomDao).queryCategoriesByStreamType(1, 0, PSStreamType.VOD, false, "DEFAULT", false) as List<Category>
        }
        // Each category name maps to its movie names, with one A to Z builder call per category.
        // Movies gives Alpha before Zeta and drops Elsewhere.
        val byCategory = categories.associate { category ->
            category.categoryName to answer<List<Vod>> {
                vod.searchAndSortByCategoryPage(category.categoryId!!, 10, 0, sortOption = PSSortOption.AtoZ, onDbOperation = it)
            }.map { it.name }
        }
        assertEquals(mapOf("Movies" to listOf("Alpha", "Zeta"), "Drama" to listOf("Other")), byCategory)
        // The count for category m with an empty genre covers Zeta and Alpha but not the
        // connection-2 row.
        assertEquals(2L, answer<Long> { vod.searchAndSortByCategoryCount("m", genre = "", onDbOperation = it) })
        // Stream id 10 exists on both connections, and the name Zeta picks the connection-1 row.
        assertEquals("10", answer<Vod?> { vod.getMovieByName("Zeta", it) }?.streamId)
        assertEquals("Zeta", answer<Vod> { vod.getMovieByNameAndYear("Zeta", "1999", it) }.name)
        // The limit of 10 exceeds the three connection-1 movies, so all of them come back, and the
        // names are compared as a set so order does not matter.
        assertEquals(setOf("Alpha", "Zeta", "Other"), answer<List<Vod>> { vod.getRandomMovies(10, it) }.map { it.name }.toSet())
    }

    /**
     * Also checks newest-first reading. Added values are 300 for Alpha, 200 for Other and 100 for
     * Zeta, while Elsewhere's 400 is on connection 2, so a limit of 2 gives Alpha then Other. The
     * search "et" finds Zeta, where it starts after the first letter.
     */
    @Test
    fun favouritesRecentlyAddedAndSearchFollowTheStoredRows() {
        runBlocking {
            // This marks stream 11, Alpha, as a favourite movie of connection 1.
            db.userDataManageDao().insertModel(UserDataManageModel(contentId = "11", contentType = PSContentType.MOVIE.type, connectionId = 1, favourite = true))
        }
        assertEquals(1L, answer<Long> { vod.getFavoriteCount(onDbOperation = it) })
        assertEquals(listOf("Alpha"), answer<List<Vod>> { vod.searchAndSortByFavorite(onDbOperation = it) }.map { it.name })
        assertTrue(answer<Boolean?> { vod.isFavourite("11", it) }!!)
        // Stream 10 has no user-data row, yet the answer must be false rather than null, since the
        // !! would fail on null.
        assertFalse(answer<Boolean?> { vod.isFavourite("10", it) }!!)

        // Newest "added" first, capped at the limit.
        assertEquals(listOf("Alpha", "Other"), answer<List<Vod>> { vod.getRecentlyAdded(limit = 2, onDbOperation = it) }.map { it.name })
        // The name search matches anywhere in the name.
        assertEquals(listOf("Zeta"), answer<List<Vod>> { vod.searchAndSort(searchQuery = "et", onDbOperation = it) }.map { it.name })
    }
}
