/*
 * The connection DAO is exercised on a database from `openPSDatabase`. The tests cover saving the
 * same credentials twice, replacing by uid, syncing cloud playlists, and soft delete and restore
 * through ConnectionDaoBuilder. ConnectionDaoBuilder reports through callbacks, which `answer`
 * turns into suspend results. Main is swapped for Unconfined so that anything sent to
 * `Dispatchers.Main` runs straight away on the calling thread; it is swapped back after each test.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ConnectionDaoBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ConnectionInfoDaoTest {
    private lateinit var db: PSDatabase

    @Before
    fun open() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        db = openPSDatabase()
    }

    @After
    fun close() {
        db.close()
        Dispatchers.resetMain()
    }

    /**
     * Every portal shares name, type, domain and credentials, so two calls differ only in EPG URL
     * and count as the same credentials.
     */
    private fun portal(epg: String) = ConnectionInfoModel(
        playlistName = "Home", type = PSConnectionType.PORTAL, domainUrl = "http://panel",
        username = "demo", password = "demo", epgUrl = epg
    )

    @Test
    fun savingTheSameCredentialsTwiceUpdatesOneRowAndKeepsItsUidAndColor() = runBlocking {
        val dao = db.connectionInfoDao()
        // The first save inserts a row, returns its new uid and gives the row a profile colour.
        val uid = dao.updateConnectionInfoWithTransaction(portal("first"))
        val stored = dao.getConnectionByUid(uid)!!
        assertNotNull(stored.profileColor)

        // Saving with the same credentials returns -1 instead of a uid. It updates the existing
        // row's EPG URL and leaves its uid and colour as they were.
        assertEquals(-1L, dao.updateConnectionInfoWithTransaction(portal("second")))
        val all = dao.getAllConnections()
        assertEquals(listOf(uid), all.map { it.uid })
        assertEquals("second", all[0].epgUrl)
        assertEquals(stored.profileColor, all[0].profileColor)
        // The lookup's arguments are type, name, domain, a null and username, and it finds the
        // single row.
        assertEquals(uid, dao.getConnectionByCredentials(PSConnectionType.PORTAL, "Home", "http://panel", null, "demo")?.uid)
    }

    @Test
    fun aLoginWithAKnownUidReplacesThatConnection() = runBlocking {
        val dao = db.connectionInfoDao()
        val uid = dao.upsertConnection(portal("old"))
        // The row keeps its uid but takes its playlistId and EPG URL from the new model.
        dao.replaceConnectionWithTransaction(portal("new").apply { playlistId = "9" }, uid, true)
        assertEquals(listOf(Triple(uid, "9", "new")), dao.getAllConnections().map { Triple(it.uid, it.playlistId, it.epgUrl) })
    }

    @Test
    fun cloudPlaylistSyncAddsRenamesAndDropsCloudRowsButKeepsLocalOnes() = runBlocking {
        val dao = db.connectionInfoDao()
        // The local connection has no playlistId, which is what keeps it out of the cloud sync
        // below.
        dao.updateConnectionInfo(portal("local"))
        val cloud = Playlist(id = 7, user_id = "u1", playlist_name = "Cloud", type = "1", dns = "http://cloud", username = "a", password = "b")

        // The returned list holds every connection. Cloud type "1" is expected to map to PORTAL
        // with XSTREAM login, and `dns` to `domainUrl`.
        val added = dao.insertConnectionsWithTransaction(listOf(cloud))!!.single { it.playlistId == "7" }
        assertEquals(PSConnectionType.PORTAL to PSLoginType.XSTREAM, added.type to added.loginType)
        assertEquals("http://cloud", added.domainUrl)

        // Syncing the same playlist id under a new name updates that row in place, keeping its
        // uid, with no duplicate.
        val renamed = dao.insertConnectionsWithTransaction(listOf(cloud.copy(playlist_name = "Renamed")))!!
        assertEquals(added.uid, renamed.single { it.playlistId == "7" }.uid)
        assertEquals(setOf("Home", "Renamed"), renamed.map { it.playlistName }.toSet())

        // An empty cloud list removes every cloud row and leaves only the local one, whose uid
        // differs from the cloud row's.
        val left = dao.insertConnectionsWithTransaction(emptyList())!!
        assertEquals(listOf("Home"), left.map { it.playlistName })
        assertNotEquals(added.uid, left[0].uid)
    }

    @Test
    fun aLocallyDeletedConnectionIsListedAsDeletedUntilRestored() = runBlocking {
        val dao = db.connectionInfoDao()
        val uid = dao.upsertConnection(portal("x"))
        // This builder is bound to the `runBlocking` scope and is used only for the callback
        // reads.
        val builder = ConnectionDaoBuilder(this, dao, ConnectionInfoModel())
        suspend fun deleted() = answer<List<ConnectionInfoModel>> { builder.getDeletedConnections(it) }.map { it.uid }
        suspend fun active() = answer<List<ConnectionInfoModel>> { builder.getActiveConnections(it) }.map { it.uid }

        // `coroutineScope` waits for every child that the builder launches in it, so the delete
        // has finished before the assertion. That is why delete and restore each use a new builder
        // on an inner scope.
        coroutineScope { ConnectionDaoBuilder(this, dao, ConnectionInfoModel()).deleteConnectionLocal(uid) }
        assertEquals(listOf(uid) to emptyList<Long>(), deleted() to active())
        coroutineScope { ConnectionDaoBuilder(this, dao, ConnectionInfoModel()).restoreConnection(uid) }
        assertEquals(emptyList<Long>() to listOf(uid), deleted() to active())
        // After the restore, the count includes the one restored connection.
        assertEquals(1L, answer<Long> { builder.countConnections(it) })
    }
}
