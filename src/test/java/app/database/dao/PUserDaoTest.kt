/*
 * Checks the user table on a fresh database: a second insert with the same userId replaces the
 * first row, and deleteAll empties the table. The results are read back with raw SQL.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PUserDaoTest {
    /** The cloud login saves its user once per userId (a new login replaces the row); logout clears the table. */
    @Test
    fun loginReplacesTheUserAndLogoutClearsAll() {
        val db = openPSDatabase()
        // Reads every row as "userId=token", ordered by userId, so a single list compares both
        // content and order.
        fun tokens() = db.query("SELECT userId, token FROM PUserModel ORDER BY userId", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) + "=" + c.getString(1) else null }.toList()
        }
        db.pUserDao().insertUser(PUserModel(token = "t1", userId = "u1"))
        db.pUserDao().insertUser(PUserModel(token = "t2", userId = "u1"))
        db.pUserDao().insertUser(PUserModel(token = "t3", userId = "u2"))
        // t1 for u1 was replaced by t2, and u2 has its own row, which leaves two rows.
        assertEquals(listOf("u1=t2", "u2=t3"), tokens())
        db.pUserDao().deleteAll()
        assertEquals(emptyList<String>(), tokens())
        db.close()
    }
}
