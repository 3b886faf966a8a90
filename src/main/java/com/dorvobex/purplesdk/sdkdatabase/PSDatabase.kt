/*
 * Declares the app's Room database. The annotation lists the entity classes that become tables,
 * sets schema version 2 and adds a type converter for the whole database. The abstract accessors
 * hand out DAO objects whose bodies Room generates. Callers build an instance through Room and
 * then reach each table only through those accessors. The companion holds the single migration,
 * which lifts a version 1 file to version 2 by adding two columns to the ConnectionInfoModel
 * table.
 */
package com.dorvobex.purplesdk.sdkdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.dao.AlertDao
import app.database.dao.ChannelDaoContract
import app.database.dao.ChannelMarkerInterface
import app.database.dao.ContentMarker
import app.database.dao.DaoMarker
import app.database.dao.DaoMarker2
import app.database.dao.DaoMarker3
import app.database.dao.DataMarker
import app.database.dao.EmptyCallableContract
import app.database.dao.EmptyMarker
import app.database.dao.EpgDaoContract
import app.database.dao.MarkerDao
import app.database.dao.MarkerInterface
import app.database.dao.PlaceholderContract
import app.database.dao.QueryMarker
import app.database.dao.QueryMarker2
import app.database.dao.QueryMarker3
import app.database.dao.QueryMarker4
import app.database.dao.SubtitleDao
import app.db.schema.ConnectionTypeConverter
import com.dorvobex.purplesdk.sdkmodels.entity_models.AppDesignModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

/**
 * Room makes one table per listed entity and checks the opened file against this schema. Any
 * change to an entity's fields needs a higher version and a migration that ends at it.
 * exportSchema makes the build write each version's schema out as JSON.
 */
@Database(
    entities = [
        LiveChannelModel::class,
        VodModel::class,
        SeriesModel::class,
        ConnectionInfoModel::class,
        XstreamUserInfoModel::class,
        EPGModelDescription::class,
        HistoryModel::class,
        AppDesignModel::class,
        RefreshDataModel::class,
        LiveChannelModelForSc::class,
        CategoryModel::class,
        RecordingScheduleModel::class,
        PUserModel::class,
        UserProfileModel::class,
        UserDataManageModel::class,
        SubtitleModel::class,
        CloudRecordModel::class,
        PurpleAIModel::class,
    ],
    version = 2,
    exportSchema = true
)
/**
 * This converter is declared at database level, so Room may use it for any column or DAO parameter
 * of a type it converts, in every entity listed above.
 */
@TypeConverters(
    ConnectionTypeConverter::class,
)

/**
 * Room generates the concrete subclass, and each abstract method below is filled in to return its
 * DAO type backed by this database.
 */
abstract class PSDatabase : RoomDatabase() {
    abstract fun categoryDao(): QueryMarker2
    abstract fun cloudRecordDao(): ContentMarker
    abstract fun connectionInfoDao(): DaoMarker3
    abstract fun epgDao(): DataMarker
    abstract fun categoryNameDao(): QueryMarker3
    abstract fun historyDao(): DaoMarker2
    abstract fun liveChannelDao(): ChannelMarkerInterface
    abstract fun mediaDao(): EmptyMarker
    abstract fun pUserDao(): QueryMarker4
    abstract fun purpleAIModelDao(): PlaceholderContract
    abstract fun recordingDao(): MarkerInterface
    abstract fun refreshDataDao(): MarkerDao
    abstract fun seriesDao(): ChannelDaoContract
    abstract fun appDesignDao(): AlertDao
    abstract fun subtitleDao(): SubtitleDao
    abstract fun userDataManageDao(): DaoMarker
    abstract fun userProfileDao(): QueryMarker
    abstract fun vodDao(): EpgDaoContract
    abstract fun xstreamUserInfoDao(): EmptyCallableContract

    companion object {
        /**
         * Version 1 to 2: ConnectionInfoModel gains createdDate and lastLoginDate, the two columns
         * that the schema declares with DEFAULT 0 so that existing rows take 0.
         */
        @JvmField
        val MIGRATION: Migration = object : Migration(1, 2) {
            // Room calls this only when it opens a file at version 1 and version 2 is requested.
            // It runs inside a transaction, and Room then checks the resulting tables against the
            // schema above.
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite adds only one column per ALTER TABLE statement. A NOT NULL column added
                // to a table that may already hold rows must carry a non-null default, and that
                // default must match the entity's declared one or Room's check after migration
                // fails.
                db.execSQL("ALTER TABLE `ConnectionInfoModel` ADD COLUMN `createdDate` INTEGER NOT NULL DEFAULT 0")
                // This statement does not depend on the previous one, so the two may run in either
                // order.
                db.execSQL("ALTER TABLE `ConnectionInfoModel` ADD COLUMN `lastLoginDate` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
