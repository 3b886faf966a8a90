/*
 * Checks PSDatabase's version 1 to 2 migration on a raw SQLite file. A version-1 table is built
 * and filled by hand, then PSDatabase.MIGRATION runs on that open connection. Rows inserted before
 * and after the migration are read back, and both must show 0 in createdDate and lastLoginDate.
 */
package com.dorvobex.purplesdk.sdkdatabase

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PSDatabaseMigrationTest {

    @Test
    fun versionOneConnectionsKeepTheirRowsAndGetZeroDatesOnUpgrade() {
        // The helper opens the file at version 1 and its callbacks do nothing, so the table
        // created below is the whole version-1 schema the migration sees.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                .name("version1.db")
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                })
                .build()
        )
        val db = helper.writableDatabase
        db.execSQL("CREATE TABLE `ConnectionInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT, `expireDate` INTEGER NOT NULL)")
        db.execSQL("INSERT INTO ConnectionInfoModel (playlistName, expireDate) VALUES ('saved before', 5)")

        assertEquals(1 to 2, PSDatabase.MIGRATION.startVersion to PSDatabase.MIGRATION.endVersion)
        PSDatabase.MIGRATION.migrate(db)
        // This row is inserted after migrating and does not name the new columns, so the read
        // below also shows what those columns hold for new rows.
        db.execSQL("INSERT INTO ConnectionInfoModel (playlistName, expireDate) VALUES ('added after', 6)")

        val rows = db.query("SELECT playlistName, createdDate, lastLoginDate FROM ConnectionInfoModel ORDER BY uid").use { c ->
            generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getLong(1), c.getLong(2)) else null }.toList()
        }
        assertEquals(listOf(Triple("saved before", 0L, 0L), Triple("added after", 0L, 0L)), rows)
        helper.close()
    }
}
