/*
 * Defines the SQLite schema of a Room database at version 2 and connects it to Room's open-helper
 * lifecycle. createAllTables issues one CREATE TABLE per table and writes the identity row into
 * room_master_table. dropAllTables removes the same tables and then notifies the registered
 * callbacks. onValidateSchema builds the expected shape of every table as TableInfo objects and
 * compares each one with what TableInfo.read finds in the file. Because all three describe the
 * same tables, a column added, renamed, retyped or made nullable in one must be changed
 * identically in the other two. onOpen attaches the connection, turns on foreign-key enforcement
 * and starts invalidation tracking before it forwards the open event.
 */
package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room open-helper delegate for PSDatabase: creates, drops and validates the schema
 * and forwards lifecycle events to the registered database callbacks.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {

	/**
	 * Schema fingerprint that createAllTables writes into room_master_table. Room's open helper
	 * reads that row back on later opens to confirm the file holds the schema it expects. It is
	 * only ever written as a string literal inside an SQL statement, so it must stay free of quote
	 * characters.
	 */
	private static final String ROOM_IDENTITY_HASH = "31bbdc68ccb1b7cb0ec525c7078d03be";

	/**
	 * The database object given here is stored and passed to every static accessor on
	 * PSDatabase_Impl below. None of the lifecycle methods check it for null, so a null argument
	 * fails on the first callback or open event.
	 */
	public SchemaCallback(PSDatabase_Impl database) {
		// The number given to the base Delegate is the schema version this delegate describes. The
		// CREATE statements, the validation tables and this number change together.
		super(2);
		this.database = database;
	}

	/**
	 * Shared by every lifecycle method here. It is the only way they reach the callback lists and
	 * the connection slot of the owning database, through PSDatabase_Impl's static helpers.
	 */
	public final PSDatabase_Impl database;

	/**
	 * Builds every table on an empty file, one statement at a time, with no transaction opened
	 * here. Each CREATE uses IF NOT EXISTS, so a table that already exists is left untouched even
	 * if its columns differ. Any such difference shows up later as a failed onValidateSchema
	 * result rather than as an error from this method.
	 */
	@Override
	public void createAllTables(SupportSQLiteDatabase db) {
		// The foreign key names ConnectionInfoModel before that table is created three statements
		// later. SQLite accepts a forward reference in a REFERENCES clause and only checks it when
		// rows change, so the creation order here is free. The 24 columns, their NOT NULL flags
		// and the CASCADE rule must match the LiveChannelModel block in onValidateSchema exactly.
		db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channelCountPerGroup` INTEGER NOT NULL, `defaultCategoryIndex` INTEGER NOT NULL, `countryCode` TEXT, `categoryId` TEXT, `categoryName` TEXT, `name` TEXT, `streamType` TEXT, `streamId` TEXT, `streamIcon` TEXT, `epgChannelId` TEXT, `userAgent` TEXT, `added` TEXT, `customSid` TEXT, `directSource` TEXT, `tvArchive` TEXT, `tvArchiveId` TEXT, `tvArchiveDuration` TEXT, `isAdult` INTEGER NOT NULL, `channelArchive` INTEGER NOT NULL, `linkM3u8` TEXT, `linkTS` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		// Same parent link as LiveChannelModel: once onOpen has enabled foreign keys, deleting a
		// ConnectionInfoModel row removes its VodModel rows through ON DELETE CASCADE. All 25
		// columns here are checked by name, type and NOT NULL flag during validation.
		db.execSQL("CREATE TABLE IF NOT EXISTS `VodModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channelCountPerGroup` INTEGER NOT NULL, `defaultCategoryIndex` INTEGER NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `streamType` TEXT, `streamId` TEXT, `name` TEXT, `streamIcon` TEXT, `year` TEXT, `rating` TEXT, `rating5based` TEXT, `added` TEXT, `customSid` TEXT, `containerExtension` TEXT, `directSource` TEXT, `userAgent` TEXT, `isAdult` INTEGER NOT NULL, `tmdbId` TEXT, `tmdbLogo` TEXT, `tmdbBackdrop` TEXT, `genre` TEXT, `releaseDate` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		// Third child of ConnectionInfoModel, with 27 columns. Every TEXT column here is nullable,
		// and only uid, connectionId, num, channelCountPerGroup and defaultCategoryIndex are NOT
		// NULL.
		db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channelCountPerGroup` INTEGER NOT NULL, `defaultCategoryIndex` INTEGER NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `name` TEXT, `seriesId` TEXT, `streamType` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `year` TEXT, `rating` TEXT, `rating5based` TEXT, `backdrop` TEXT, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `cover` TEXT, `userAgent` TEXT, `tmdbId` TEXT, `tmdbLogo` TEXT, `tmdbBackdrop` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		// Parent table that seven other tables reference through connectionId. It has no foreign
		// key of its own. createdDate and lastLoginDate are the only columns in the schema with a
		// DEFAULT, so an insert that omits them stores 0. Validation expects that default as the
		// string "0", so removing or changing a DEFAULT here fails onValidateSchema.
		db.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT, `type` TEXT NOT NULL, `domainUrl` TEXT, `epgUrl` TEXT, `vodUrl` TEXT, `username` TEXT, `password` TEXT, `epgMode` TEXT, `createdDate` INTEGER NOT NULL DEFAULT 0, `lastLoginDate` INTEGER NOT NULL DEFAULT 0, `expireDate` INTEGER NOT NULL, `epgOffset` TEXT, `group_channel_numbering` TEXT, `lastLogin` INTEGER NOT NULL, `userAgent` TEXT, `resolveBeforeDomain` TEXT, `codeLoginData` TEXT, `codeModeToken` TEXT, `isDefaultLoginProfile` INTEGER NOT NULL, `isMainProfile` INTEGER NOT NULL, `isSubProfile` INTEGER NOT NULL, `parentProfileId` INTEGER NOT NULL, `subProfileId` TEXT, `subProfileName` TEXT, `isDefaultSubLoginProfile` INTEGER NOT NULL, `lastSubProfileLogin` INTEGER NOT NULL, `subProfileIcName` TEXT, `deletedFromLocal` TEXT, `isDeletedFromServer` INTEGER NOT NULL, `loginType` TEXT NOT NULL, `playlistType` TEXT NOT NULL, `loginCode` TEXT, `playlistId` TEXT, `profileColor` TEXT, `userId` TEXT, `userPlaylistType` TEXT NOT NULL, `resellerCode` TEXT, `playlistStatus` INTEGER NOT NULL, `multi_profile` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL)");
		// uid is INTEGER PRIMARY KEY without NOT NULL. Such a column is SQLite's rowid alias, so
		// inserting null still yields a fresh id, and validation records uid as nullable.
		// connectionId is nullable too, and SQLite skips the foreign-key check for rows whose
		// connectionId is null.
		db.execSQL("CREATE TABLE IF NOT EXISTS `XstreamUserInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `connectionId` INTEGER, `username` TEXT, `password` TEXT, `accountStatus` TEXT, `expiryDate` TEXT, `setIsTrial` TEXT, `activeConnection` TEXT, `createdAt` TEXT, `maxConnection` TEXT, `timezone` TEXT, `port` TEXT, `httpsPort` TEXT, `serverProtocol` TEXT, `rtmpPort` TEXT, `timestampNow` TEXT, `timeNow` TEXT, `url` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		// startTime and endTime are NOT NULL INTEGER columns. Rows cascade away with their
		// ConnectionInfoModel parent like the other child tables.
		db.execSQL("CREATE TABLE IF NOT EXISTS `EPGModelDescription` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `epgChannelId` TEXT, `programmeDate` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `programmeTitle` TEXT, `programmeDesc` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		// Has a connectionId column but no FOREIGN KEY clause. History rows stay behind when their
		// ConnectionInfoModel row is deleted unless other code removes them. progress and
		// lastWatchTime are nullable integers.
		db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `playlistId` TEXT, `contentId` TEXT, `contentType` TEXT, `contentUrl` TEXT, `skipTime` TEXT, `progress` INTEGER, `timeStampAt` TEXT, `historyId` TEXT, `season` TEXT, `episode` TEXT, `contentImageUrl` TEXT, `lastWatchTime` INTEGER)");
		// The only table with no connectionId at all. byteArray is a BLOB column, and validation
		// expects that type.
		db.execSQL("CREATE TABLE IF NOT EXISTS `AppDesignModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `media_type` TEXT, `urls` TEXT, `byteArray` BLOB)");
		// There is no foreign key on connectionId, so deleting a connection does not touch these
		// rows. count is the one nullable numeric column. streamType, createdAt and updatedAt are
		// required.
		db.execSQL("CREATE TABLE IF NOT EXISTS `RefreshDataModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `streamType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `count` INTEGER)");
		// Only connectionId carries a foreign key. channelUid is a plain NOT NULL integer with no
		// REFERENCES clause, so SQLite does not tie it to any LiveChannelModel row. status is one
		// of the few NOT NULL TEXT columns.
		db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModelForSc` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelUid` INTEGER NOT NULL, `connectionId` INTEGER NOT NULL, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `categoryId` TEXT, `channelCountPerGroup` INTEGER NOT NULL, `categoryName` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT, `streamId` TEXT, `streamIcon` TEXT, `epgChannelId` TEXT, `userAgent` TEXT, `added` TEXT, `customSid` TEXT, `tvArchive` TEXT, `directSource` TEXT, `tvArchiveDuration` TEXT, `defaultCategoryIndex` INTEGER NOT NULL, `channelArchive` INTEGER NOT NULL, `programmeTitle` TEXT, `programmeDesc` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `status` TEXT NOT NULL, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		// Has no foreign key despite its connectionId column. streamType is required while the
		// other TEXT columns are nullable. isCatchupCategory, parentalControl and hidden are NOT
		// NULL integers.
		db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `categoryIndex` INTEGER NOT NULL, `categoryId` TEXT, `countryIndex` INTEGER NOT NULL, `categoryName` TEXT, `streamType` TEXT NOT NULL, `countryName` TEXT, `countryCode` TEXT, `categoryImage` TEXT, `countryNameByCatId` TEXT, `countryCodeByCatId` TEXT, `isCatchupCategory` INTEGER NOT NULL, `parentalControl` INTEGER NOT NULL, `hidden` INTEGER NOT NULL)");
		// There is no foreign key, so recordings outlive a deleted connection row. startTime and
		// endTime are NOT NULL integers here.
		db.execSQL("CREATE TABLE IF NOT EXISTS `RecordingScheduleModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `showName` TEXT, `channelName` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `status` TEXT, `url` TEXT, `pkgName` TEXT, `recordPath` TEXT, `serviceNumber` TEXT)");
		// Unlike every other table, the primary key is the text column userId, with no
		// autoincrement uid. A second row with the same userId collides with the first, and the
		// inserting code decides whether that aborts or replaces.
		db.execSQL("CREATE TABLE IF NOT EXISTS `PUserModel` (`token` TEXT, `userId` TEXT NOT NULL, `customerId` TEXT, `userType` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `profilePicture` TEXT, `phoneNo` TEXT, `credits` INTEGER NOT NULL, `unlimitedCredits` INTEGER NOT NULL, `isUnlimitedCredit` INTEGER NOT NULL, `creditExpireDate` TEXT, `trialExpire` TEXT, `lastLogin` TEXT, `status` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isMultiDns` INTEGER NOT NULL, `addedBy` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, PRIMARY KEY(`userId`))");
		// _id is NOT NULL TEXT but has no UNIQUE constraint, so duplicates are allowed. The six
		// favorite_ and history_ integer columns are all NOT NULL.
		db.execSQL("CREATE TABLE IF NOT EXISTS `UserProfileModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `activateProfile` INTEGER NOT NULL, `lastUsed` TEXT, `parentalPin` TEXT, `pin` TEXT, `playlistId` TEXT, `profileId` TEXT, `profileImage` TEXT, `profileName` TEXT, `userId` TEXT, `deviceId` TEXT, `favorite_liveTv` INTEGER NOT NULL, `favorite_movie` INTEGER NOT NULL, `favorite_show` INTEGER NOT NULL, `history_liveTv` INTEGER NOT NULL, `history_movie` INTEGER NOT NULL, `history_show` INTEGER NOT NULL)");
		// The column named lock is a SQL keyword. It only works because every identifier is
		// backtick-quoted, so any handwritten query on this table must quote it too. There is no
		// foreign key to ConnectionInfoModel.
		db.execSQL("CREATE TABLE IF NOT EXISTS `UserDataManageModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` TEXT, `contentType` TEXT, `contentUrl` TEXT, `episode` INTEGER, `favouriteId` TEXT, `imdbId` TEXT, `season` INTEGER, `tmdbId` TEXT, `categoryId` TEXT, `categoryTitle` TEXT, `controlId` TEXT, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `playlistId` TEXT, `connectionId` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `lock` INTEGER NOT NULL, `lockType` TEXT, `archive` INTEGER NOT NULL, `archiveType` TEXT, `hide` INTEGER NOT NULL, `hiddenType` TEXT)");
		// connectionId is nullable yet carries the cascade foreign key. Rows with a null
		// connectionId are never checked against or deleted with a parent.
		db.execSQL("CREATE TABLE IF NOT EXISTS `SubtitleModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER, `localProfileId` INTEGER NOT NULL, `profileId` TEXT, `contentId` TEXT, `imdbId` TEXT, `subtitleId` TEXT, `languageName` TEXT, `subFileName` TEXT, `downloadedPath` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		// startTime and endTime are TEXT here, while the other tables store them as INTEGER. `__v`
		// is the only REAL column and is NOT NULL. There is no foreign key on the nullable
		// connectionId.
		db.execSQL("CREATE TABLE IF NOT EXISTS `CloudRecordModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER, `localProfileId` INTEGER NOT NULL, `profileId` TEXT, `id` TEXT, `uniqueId` TEXT, `userId` TEXT, `startTime` TEXT, `endTime` TEXT, `outputUrl` TEXT, `streamUrl` TEXT, `status` TEXT, `programName` TEXT, `channelName` TEXT, `channelId` TEXT, `fileSize` INTEGER NOT NULL, `fileExists` INTEGER NOT NULL, `downloadStatus` TEXT, `progress` INTEGER NOT NULL, `downloadPath` TEXT, `downloadUrl` TEXT, `__v` REAL NOT NULL)");
		// Plain table with no foreign key. question and answer are nullable TEXT.
		db.execSQL("CREATE TABLE IF NOT EXISTS `PurpleAIModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `question` TEXT, `answer` TEXT)");
		// Bookkeeping table read by Room's open helper. It is not checked in onValidateSchema and
		// not dropped by dropAllTables, so it survives a destructive reset.
		db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// INSERT OR REPLACE with the fixed key 42 keeps exactly one row. Running createAllTables
		// again after dropAllTables overwrites the stored hash instead of failing on a duplicate
		// key.
		db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + ROOM_IDENTITY_HASH + "')");
	}

	/**
	 * Used for destructive resets: it removes the 18 tables that createAllTables creates, then
	 * tells each registered callback. It does not recreate anything, so Room's open helper is left
	 * to call createAllTables afterwards.
	 */
	@Override
	public void dropAllTables(SupportSQLiteDatabase db) {
		// IF EXISTS lets this run on a file where some tables were never created or were already
		// removed, without throwing.
		db.execSQL("DROP TABLE IF EXISTS `LiveChannelModel`");
		db.execSQL("DROP TABLE IF EXISTS `VodModel`");
		db.execSQL("DROP TABLE IF EXISTS `SeriesModel`");
		// ConnectionInfoModel is dropped while four of its child tables still exist. If foreign
		// keys are on for this connection, SQLite's implicit delete before the drop cascades into
		// XstreamUserInfoModel, EPGModelDescription, LiveChannelModelForSc and SubtitleModel.
		// Those tables are dropped in the next steps anyway, so the end state is the same.
		db.execSQL("DROP TABLE IF EXISTS `ConnectionInfoModel`");
		db.execSQL("DROP TABLE IF EXISTS `XstreamUserInfoModel`");
		db.execSQL("DROP TABLE IF EXISTS `EPGModelDescription`");
		db.execSQL("DROP TABLE IF EXISTS `HistoryModel`");
		db.execSQL("DROP TABLE IF EXISTS `AppDesignModel`");
		db.execSQL("DROP TABLE IF EXISTS `RefreshDataModel`");
		db.execSQL("DROP TABLE IF EXISTS `LiveChannelModelForSc`");
		db.execSQL("DROP TABLE IF EXISTS `CategoryModel`");
		db.execSQL("DROP TABLE IF EXISTS `RecordingScheduleModel`");
		db.execSQL("DROP TABLE IF EXISTS `PUserModel`");
		db.execSQL("DROP TABLE IF EXISTS `UserProfileModel`");
		db.execSQL("DROP TABLE IF EXISTS `UserDataManageModel`");
		db.execSQL("DROP TABLE IF EXISTS `SubtitleModel`");
		db.execSQL("DROP TABLE IF EXISTS `CloudRecordModel`");
		// The last entity table. room_master_table is deliberately absent from this list, which is
		// why createAllTables uses INSERT OR REPLACE for its row.
		db.execSQL("DROP TABLE IF EXISTS `PurpleAIModel`");
		// When the check accessor returns null, no callback runs. The null check goes through one
		// accessor, while the count and the list items come from two others.
		if (PSDatabase_Impl.callbacksToCheckOnDrop(database) != null) {
			// The count is read once before the loop. A callback added to the list while the loop
			// runs is not notified in this pass.
			int size = PSDatabase_Impl.callbacksToCountOnDrop(database).size();
			// The callbacks run in list order, each on the same connection and only after every
			// table is gone, so any callback that queries a table here finds nothing.
			for (int index = 0; index < size; index++) {
				((RoomDatabase.Callback) PSDatabase_Impl.callbacksToNotifyOnDrop(database).get(index)).onDestructiveMigration(db);
			}
		}
	}

	/**
	 * Room's open helper calls this after createAllTables on a new file. At that point every table
	 * and the identity row already exist, and the only remaining step is to forward the event.
	 */
	@Override
	public void onCreate(SupportSQLiteDatabase db) {
		// Same null-guarded pattern as in dropAllTables. With a null list, creation completes
		// without notifying anyone.
		if (PSDatabase_Impl.callbacksToCheckOnCreate(database) != null) {
			// Loop bound fixed up front from the count accessor.
			int size = PSDatabase_Impl.callbacksToCountOnCreate(database).size();
			// Each callback's onCreate receives the freshly built connection, in registration
			// order.
			for (int index = 0; index < size; index++) {
				((RoomDatabase.Callback) PSDatabase_Impl.callbacksToNotifyOnCreate(database).get(index)).onCreate(db);
			}
		}
	}

	/**
	 * Runs on every open after create, migrate or validation has finished. The order of its steps
	 * matters because the callbacks at the end expect a fully wired database.
	 */
	@Override
	public void onOpen(SupportSQLiteDatabase db) {
		// The connection is handed to the database object before anything else, so the
		// invalidation tracker and the callbacks that follow can reach it.
		PSDatabase_Impl.setDatabase(database, db);
		db.execSQL("PRAGMA foreign_keys = ON");
		PSDatabase_Impl.initInvalidationTracker(database, db);
		// Skipped entirely when the check accessor returns null.
		if (PSDatabase_Impl.callbacksToCheckOnOpen(database) != null) {
			// The count is read once. The callbacks below run after foreign keys and tracking are
			// both active.
			int size = PSDatabase_Impl.callbacksToCountOnOpen(database).size();
			// Each registered callback's onOpen is called in list order with this connection.
			for (int index = 0; index < size; index++) {
				((RoomDatabase.Callback) PSDatabase_Impl.callbacksToNotifyOnOpen(database).get(index)).onOpen(db);
			}
		}
	}

	/**
	 * No post-migration work is done. Validation after a migration comes from onValidateSchema,
	 * not from this hook.
	 */
	@Override
	public void onPostMigrate(SupportSQLiteDatabase db) {
	}

	/**
	 * Runs before any migration step touches the file.
	 */
	@Override
	public void onPreMigrate(SupportSQLiteDatabase db) {
		// This is the library's routine that clears the sync triggers it keeps for
		// full-text-search tables, so migrations do not fire them. None of the tables created in
		// createAllTables are virtual FTS tables, so it has nothing of this schema's to remove.
		DBUtil.dropFtsSyncTriggers(db);
	}

	/**
	 * Checks the 18 entity tables in the same order as createAllTables and returns at the first
	 * mismatch, so later tables go unchecked in that run. A false result carries the table name,
	 * the expected TableInfo and the found TableInfo. The message names the entity class next to
	 * the table name, for example VodModel followed by its class in parentheses, then the two
	 * descriptions on separate lines.
	 */
	@Override
	public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
		// The capacity 24 equals the number of columns put below. It is only an initial size, and
		// the map's contents decide the comparison.
		HashMap<String, TableInfo.Column> liveChannelColumns = new HashMap<>(24);
		// The arguments are column name, declared type, NOT NULL flag, primary-key position,
		// default value, and a trailing 1 used on every column. uid is the only column with
		// position 1. Every other column uses 0, meaning it is not part of the key.
		liveChannelColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		liveChannelColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("channelCountPerGroup", new TableInfo.Column("channelCountPerGroup", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("defaultCategoryIndex", new TableInfo.Column("defaultCategoryIndex", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("streamId", new TableInfo.Column("streamId", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("tvArchive", new TableInfo.Column("tvArchive", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("tvArchiveId", new TableInfo.Column("tvArchiveId", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("channelArchive", new TableInfo.Column("channelArchive", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("linkM3u8", new TableInfo.Column("linkM3u8", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("linkTS", new TableInfo.Column("linkTS", "TEXT", false, 0, null, 1));
		// One expected foreign key. The argument order is parent table, ON DELETE action, ON
		// UPDATE action, child columns, parent columns. This matches the "ON UPDATE NO ACTION ON
		// DELETE CASCADE" clause in the CREATE statement.
		HashSet<TableInfo.ForeignKey> liveChannelForeignKeys = new HashSet<>(1);
		liveChannelForeignKeys.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		// An empty set means no index is expected on this table, and createAllTables creates none.
		HashSet<TableInfo.Index> liveChannelIndices = new HashSet<>(0);
		TableInfo liveChannelExpected = new TableInfo("LiveChannelModel", liveChannelColumns, liveChannelForeignKeys, liveChannelIndices);
		// Reads the live table definition from the open file. A missing table produces a TableInfo
		// with no columns, which fails the comparison below.
		TableInfo liveChannelFound = TableInfo.read(db, "LiveChannelModel");
		// The comparison covers the table name, the column map, the foreign-key set and the index
		// set. A single flipped NOT NULL flag or a changed type is enough to fail.
		if (!liveChannelExpected.equals(liveChannelFound)) {
			// Room's open helper turns a false result into an error that carries this text. Both
			// descriptions are included so the differing column can be spotted by comparing them.
			return new RoomOpenHelper.ValidationResult(false,
					"LiveChannelModel(com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel).\n Expected:\n" +
					liveChannelExpected + "\n Found:\n" + liveChannelFound);
		}

		// VodModel: 25 columns. uid is the key and connectionId is the cascade child column. Only
		// the integer columns other than uid and connectionId plus isAdult are required.
		HashMap<String, TableInfo.Column> vodColumns = new HashMap<>(25);
		vodColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		vodColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		vodColumns.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
		vodColumns.put("channelCountPerGroup", new TableInfo.Column("channelCountPerGroup", "INTEGER", true, 0, null, 1));
		vodColumns.put("defaultCategoryIndex", new TableInfo.Column("defaultCategoryIndex", "INTEGER", true, 0, null, 1));
		vodColumns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
		vodColumns.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
		vodColumns.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
		vodColumns.put("streamId", new TableInfo.Column("streamId", "TEXT", false, 0, null, 1));
		vodColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
		vodColumns.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
		vodColumns.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
		vodColumns.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
		vodColumns.put("rating5based", new TableInfo.Column("rating5based", "TEXT", false, 0, null, 1));
		vodColumns.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
		vodColumns.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
		vodColumns.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, 1));
		vodColumns.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
		vodColumns.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
		vodColumns.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, 1));
		vodColumns.put("tmdbId", new TableInfo.Column("tmdbId", "TEXT", false, 0, null, 1));
		vodColumns.put("tmdbLogo", new TableInfo.Column("tmdbLogo", "TEXT", false, 0, null, 1));
		vodColumns.put("tmdbBackdrop", new TableInfo.Column("tmdbBackdrop", "TEXT", false, 0, null, 1));
		vodColumns.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
		vodColumns.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
		// Same single cascade rule to ConnectionInfoModel.uid as the channel table.
		HashSet<TableInfo.ForeignKey> vodForeignKeys = new HashSet<>(1);
		vodForeignKeys.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<TableInfo.Index> vodIndices = new HashSet<>(0);
		TableInfo vodExpected = new TableInfo("VodModel", vodColumns, vodForeignKeys, vodIndices);
		TableInfo vodFound = TableInfo.read(db, "VodModel");
		// Any drift between this block and the VodModel CREATE statement stops validation here.
		if (!vodExpected.equals(vodFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"VodModel(com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel).\n Expected:\n" + vodExpected +
					"\n Found:\n" + vodFound);
		}

		// SeriesModel: 27 columns, all nullable TEXT apart from the five leading integer columns.
		HashMap<String, TableInfo.Column> seriesColumns = new HashMap<>(27);
		seriesColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		seriesColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		seriesColumns.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
		seriesColumns.put("channelCountPerGroup", new TableInfo.Column("channelCountPerGroup", "INTEGER", true, 0, null, 1));
		seriesColumns.put("defaultCategoryIndex", new TableInfo.Column("defaultCategoryIndex", "INTEGER", true, 0, null, 1));
		seriesColumns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
		seriesColumns.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
		seriesColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
		seriesColumns.put("seriesId", new TableInfo.Column("seriesId", "TEXT", false, 0, null, 1));
		seriesColumns.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
		seriesColumns.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
		seriesColumns.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
		seriesColumns.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
		seriesColumns.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
		seriesColumns.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
		seriesColumns.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, 1));
		seriesColumns.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
		seriesColumns.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
		seriesColumns.put("rating5based", new TableInfo.Column("rating5based", "TEXT", false, 0, null, 1));
		seriesColumns.put("backdrop", new TableInfo.Column("backdrop", "TEXT", false, 0, null, 1));
		seriesColumns.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", false, 0, null, 1));
		seriesColumns.put("episodeRunTime", new TableInfo.Column("episodeRunTime", "TEXT", false, 0, null, 1));
		seriesColumns.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
		seriesColumns.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
		seriesColumns.put("tmdbId", new TableInfo.Column("tmdbId", "TEXT", false, 0, null, 1));
		seriesColumns.put("tmdbLogo", new TableInfo.Column("tmdbLogo", "TEXT", false, 0, null, 1));
		seriesColumns.put("tmdbBackdrop", new TableInfo.Column("tmdbBackdrop", "TEXT", false, 0, null, 1));
		// The series table's one foreign key, identical in shape to the two before it.
		HashSet<TableInfo.ForeignKey> seriesForeignKeys = new HashSet<>(1);
		seriesForeignKeys.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<TableInfo.Index> seriesIndices = new HashSet<>(0);
		TableInfo seriesExpected = new TableInfo("SeriesModel", seriesColumns, seriesForeignKeys, seriesIndices);
		TableInfo seriesFound = TableInfo.read(db, "SeriesModel");
		if (!seriesExpected.equals(seriesFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"SeriesModel(com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel).\n Expected:\n" +
					seriesExpected + "\n Found:\n" + seriesFound);
		}

		// ConnectionInfoModel: 41 columns, the widest table in this schema.
		HashMap<String, TableInfo.Column> connectionInfoColumns = new HashMap<>(41);
		connectionInfoColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		connectionInfoColumns.put("playlistName", new TableInfo.Column("playlistName", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
		connectionInfoColumns.put("domainUrl", new TableInfo.Column("domainUrl", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("epgUrl", new TableInfo.Column("epgUrl", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("vodUrl", new TableInfo.Column("vodUrl", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("epgMode", new TableInfo.Column("epgMode", "TEXT", false, 0, null, 1));
		// createdDate and lastLoginDate are the only columns with a non-null default. It is the
		// string "0", matching DEFAULT 0 in the CREATE statement.
		connectionInfoColumns.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, "0", 1));
		connectionInfoColumns.put("lastLoginDate", new TableInfo.Column("lastLoginDate", "INTEGER", true, 0, "0", 1));
		connectionInfoColumns.put("expireDate", new TableInfo.Column("expireDate", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("epgOffset", new TableInfo.Column("epgOffset", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("group_channel_numbering", new TableInfo.Column("group_channel_numbering", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("lastLogin", new TableInfo.Column("lastLogin", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("resolveBeforeDomain", new TableInfo.Column("resolveBeforeDomain", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("codeLoginData", new TableInfo.Column("codeLoginData", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("codeModeToken", new TableInfo.Column("codeModeToken", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("isDefaultLoginProfile", new TableInfo.Column("isDefaultLoginProfile", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("isMainProfile", new TableInfo.Column("isMainProfile", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("isSubProfile", new TableInfo.Column("isSubProfile", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("parentProfileId", new TableInfo.Column("parentProfileId", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("subProfileId", new TableInfo.Column("subProfileId", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("subProfileName", new TableInfo.Column("subProfileName", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("isDefaultSubLoginProfile", new TableInfo.Column("isDefaultSubLoginProfile", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("lastSubProfileLogin", new TableInfo.Column("lastSubProfileLogin", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("subProfileIcName", new TableInfo.Column("subProfileIcName", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("deletedFromLocal", new TableInfo.Column("deletedFromLocal", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("isDeletedFromServer", new TableInfo.Column("isDeletedFromServer", "INTEGER", true, 0, null, 1));
		// loginType, playlistType and userPlaylistType are the required TEXT columns. An insert
		// with any of them null is rejected by SQLite.
		connectionInfoColumns.put("loginType", new TableInfo.Column("loginType", "TEXT", true, 0, null, 1));
		connectionInfoColumns.put("playlistType", new TableInfo.Column("playlistType", "TEXT", true, 0, null, 1));
		connectionInfoColumns.put("loginCode", new TableInfo.Column("loginCode", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("playlistId", new TableInfo.Column("playlistId", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("profileColor", new TableInfo.Column("profileColor", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("userPlaylistType", new TableInfo.Column("userPlaylistType", "TEXT", true, 0, null, 1));
		connectionInfoColumns.put("resellerCode", new TableInfo.Column("resellerCode", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("playlistStatus", new TableInfo.Column("playlistStatus", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("multi_profile", new TableInfo.Column("multi_profile", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0, null, 1));
		// The parent table declares no foreign keys of its own, so an empty set is expected.
		HashSet<TableInfo.ForeignKey> connectionInfoForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> connectionInfoIndices = new HashSet<>(0);
		TableInfo connectionInfoExpected = new TableInfo("ConnectionInfoModel", connectionInfoColumns,
				connectionInfoForeignKeys, connectionInfoIndices);
		TableInfo connectionInfoFound = TableInfo.read(db, "ConnectionInfoModel");
		// A mismatch in the parent table is reported before any of the child tables that follow
		// are checked.
		if (!connectionInfoExpected.equals(connectionInfoFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"ConnectionInfoModel(com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel).\n Expected:\n" +
					connectionInfoExpected + "\n Found:\n" + connectionInfoFound);
		}

		// XstreamUserInfoModel: 18 columns, every one of them nullable.
		HashMap<String, TableInfo.Column> xstreamColumns = new HashMap<>(18);
		// notNull is false although this is the primary key. This mirrors the missing NOT NULL on
		// uid in the CREATE statement, and adding NOT NULL there without changing this flag would
		// fail validation.
		xstreamColumns.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
		xstreamColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", false, 0, null, 1));
		xstreamColumns.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
		xstreamColumns.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
		xstreamColumns.put("accountStatus", new TableInfo.Column("accountStatus", "TEXT", false, 0, null, 1));
		xstreamColumns.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, 1));
		xstreamColumns.put("setIsTrial", new TableInfo.Column("setIsTrial", "TEXT", false, 0, null, 1));
		xstreamColumns.put("activeConnection", new TableInfo.Column("activeConnection", "TEXT", false, 0, null, 1));
		xstreamColumns.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
		xstreamColumns.put("maxConnection", new TableInfo.Column("maxConnection", "TEXT", false, 0, null, 1));
		xstreamColumns.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
		xstreamColumns.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, 1));
		xstreamColumns.put("httpsPort", new TableInfo.Column("httpsPort", "TEXT", false, 0, null, 1));
		xstreamColumns.put("serverProtocol", new TableInfo.Column("serverProtocol", "TEXT", false, 0, null, 1));
		xstreamColumns.put("rtmpPort", new TableInfo.Column("rtmpPort", "TEXT", false, 0, null, 1));
		xstreamColumns.put("timestampNow", new TableInfo.Column("timestampNow", "TEXT", false, 0, null, 1));
		xstreamColumns.put("timeNow", new TableInfo.Column("timeNow", "TEXT", false, 0, null, 1));
		xstreamColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
		// The foreign key is expected even though connectionId itself is nullable.
		HashSet<TableInfo.ForeignKey> xstreamForeignKeys = new HashSet<>(1);
		xstreamForeignKeys.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<TableInfo.Index> xstreamIndices = new HashSet<>(0);
		TableInfo xstreamExpected = new TableInfo("XstreamUserInfoModel", xstreamColumns, xstreamForeignKeys, xstreamIndices);
		TableInfo xstreamFound = TableInfo.read(db, "XstreamUserInfoModel");
		if (!xstreamExpected.equals(xstreamFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"XstreamUserInfoModel(com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel).\n Expected:\n" +
					xstreamExpected + "\n Found:\n" + xstreamFound);
		}

		// EPGModelDescription: 8 columns. startTime and endTime are required integers.
		HashMap<String, TableInfo.Column> epgColumns = new HashMap<>(8);
		epgColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		epgColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		epgColumns.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", false, 0, null, 1));
		epgColumns.put("programmeDate", new TableInfo.Column("programmeDate", "TEXT", false, 0, null, 1));
		epgColumns.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
		epgColumns.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
		epgColumns.put("programmeTitle", new TableInfo.Column("programmeTitle", "TEXT", false, 0, null, 1));
		epgColumns.put("programmeDesc", new TableInfo.Column("programmeDesc", "TEXT", false, 0, null, 1));
		HashSet<TableInfo.ForeignKey> epgForeignKeys = new HashSet<>(1);
		epgForeignKeys.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<TableInfo.Index> epgIndices = new HashSet<>(0);
		TableInfo epgExpected = new TableInfo("EPGModelDescription", epgColumns, epgForeignKeys, epgIndices);
		TableInfo epgFound = TableInfo.read(db, "EPGModelDescription");
		if (!epgExpected.equals(epgFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"EPGModelDescription(com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription).\n Expected:\n" +
					epgExpected + "\n Found:\n" + epgFound);
		}

		// HistoryModel: 16 columns.
		HashMap<String, TableInfo.Column> historyColumns = new HashMap<>(16);
		historyColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		historyColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		historyColumns.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
		historyColumns.put("localProfileId", new TableInfo.Column("localProfileId", "INTEGER", true, 0, null, 1));
		historyColumns.put("playlistId", new TableInfo.Column("playlistId", "TEXT", false, 0, null, 1));
		historyColumns.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, 1));
		historyColumns.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, 1));
		historyColumns.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0, null, 1));
		historyColumns.put("skipTime", new TableInfo.Column("skipTime", "TEXT", false, 0, null, 1));
		historyColumns.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, 1));
		historyColumns.put("timeStampAt", new TableInfo.Column("timeStampAt", "TEXT", false, 0, null, 1));
		historyColumns.put("historyId", new TableInfo.Column("historyId", "TEXT", false, 0, null, 1));
		historyColumns.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, 1));
		historyColumns.put("episode", new TableInfo.Column("episode", "TEXT", false, 0, null, 1));
		historyColumns.put("contentImageUrl", new TableInfo.Column("contentImageUrl", "TEXT", false, 0, null, 1));
		historyColumns.put("lastWatchTime", new TableInfo.Column("lastWatchTime", "INTEGER", false, 0, null, 1));
		// There is no foreign key here, matching the CREATE statement. History rows do not cascade
		// with their connection.
		HashSet<TableInfo.ForeignKey> historyForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> historyIndices = new HashSet<>(0);
		TableInfo historyExpected = new TableInfo("HistoryModel", historyColumns, historyForeignKeys, historyIndices);
		TableInfo historyFound = TableInfo.read(db, "HistoryModel");
		if (!historyExpected.equals(historyFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"HistoryModel(com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel).\n Expected:\n" +
					historyExpected + "\n Found:\n" + historyFound);
		}

		// AppDesignModel: 5 columns, all nullable except uid.
		HashMap<String, TableInfo.Column> appDesignColumns = new HashMap<>(5);
		appDesignColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		appDesignColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
		appDesignColumns.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, 1));
		appDesignColumns.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, 1));
		// The declared type BLOB must match the CREATE statement's byteArray column.
		appDesignColumns.put("byteArray", new TableInfo.Column("byteArray", "BLOB", false, 0, null, 1));
		HashSet<TableInfo.ForeignKey> appDesignForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> appDesignIndices = new HashSet<>(0);
		TableInfo appDesignExpected = new TableInfo("AppDesignModel", appDesignColumns, appDesignForeignKeys, appDesignIndices);
		TableInfo appDesignFound = TableInfo.read(db, "AppDesignModel");
		if (!appDesignExpected.equals(appDesignFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"AppDesignModel(com.dorvobex.purplesdk.sdkmodels.entity_models.AppDesignModel).\n Expected:\n" +
					appDesignExpected + "\n Found:\n" + appDesignFound);
		}

		// RefreshDataModel: 6 columns.
		HashMap<String, TableInfo.Column> refreshDataColumns = new HashMap<>(6);
		refreshDataColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		refreshDataColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		refreshDataColumns.put("streamType", new TableInfo.Column("streamType", "TEXT", true, 0, null, 1));
		refreshDataColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
		refreshDataColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
		// count is the single nullable column here, so validation expects its NOT NULL flag to be
		// false.
		refreshDataColumns.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, 1));
		HashSet<TableInfo.ForeignKey> refreshDataForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> refreshDataIndices = new HashSet<>(0);
		TableInfo refreshDataExpected = new TableInfo("RefreshDataModel", refreshDataColumns, refreshDataForeignKeys, refreshDataIndices);
		TableInfo refreshDataFound = TableInfo.read(db, "RefreshDataModel");
		if (!refreshDataExpected.equals(refreshDataFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"RefreshDataModel(com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel).\n Expected:\n" +
					refreshDataExpected + "\n Found:\n" + refreshDataFound);
		}

		// LiveChannelModelForSc: 27 columns.
		HashMap<String, TableInfo.Column> liveChannelScColumns = new HashMap<>(27);
		liveChannelScColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		// channelUid is expected only as a required integer, with no matching foreign key in the
		// set below.
		liveChannelScColumns.put("channelUid", new TableInfo.Column("channelUid", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("localProfileId", new TableInfo.Column("localProfileId", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("channelCountPerGroup", new TableInfo.Column("channelCountPerGroup", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("streamId", new TableInfo.Column("streamId", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("tvArchive", new TableInfo.Column("tvArchive", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("defaultCategoryIndex", new TableInfo.Column("defaultCategoryIndex", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("channelArchive", new TableInfo.Column("channelArchive", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("programmeTitle", new TableInfo.Column("programmeTitle", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("programmeDesc", new TableInfo.Column("programmeDesc", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
		// status must be NOT NULL TEXT, one of the few required text columns in the schema.
		liveChannelScColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
		// A single foreign key, on connectionId only.
		HashSet<TableInfo.ForeignKey> liveChannelScForeignKeys = new HashSet<>(1);
		liveChannelScForeignKeys.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<TableInfo.Index> liveChannelScIndices = new HashSet<>(0);
		TableInfo liveChannelScExpected = new TableInfo("LiveChannelModelForSc", liveChannelScColumns,
				liveChannelScForeignKeys, liveChannelScIndices);
		TableInfo liveChannelScFound = TableInfo.read(db, "LiveChannelModelForSc");
		if (!liveChannelScExpected.equals(liveChannelScFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"LiveChannelModelForSc(com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc).\n Expected:\n" +
					liveChannelScExpected + "\n Found:\n" + liveChannelScFound);
		}

		// CategoryModel: 15 columns with no foreign keys or indices.
		HashMap<String, TableInfo.Column> categoryColumns = new HashMap<>(15);
		categoryColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		categoryColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		categoryColumns.put("categoryIndex", new TableInfo.Column("categoryIndex", "INTEGER", true, 0, null, 1));
		categoryColumns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
		categoryColumns.put("countryIndex", new TableInfo.Column("countryIndex", "INTEGER", true, 0, null, 1));
		categoryColumns.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
		// streamType is required here, while categoryId and categoryName may be null.
		categoryColumns.put("streamType", new TableInfo.Column("streamType", "TEXT", true, 0, null, 1));
		categoryColumns.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
		categoryColumns.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
		categoryColumns.put("categoryImage", new TableInfo.Column("categoryImage", "TEXT", false, 0, null, 1));
		categoryColumns.put("countryNameByCatId", new TableInfo.Column("countryNameByCatId", "TEXT", false, 0, null, 1));
		categoryColumns.put("countryCodeByCatId", new TableInfo.Column("countryCodeByCatId", "TEXT", false, 0, null, 1));
		categoryColumns.put("isCatchupCategory", new TableInfo.Column("isCatchupCategory", "INTEGER", true, 0, null, 1));
		categoryColumns.put("parentalControl", new TableInfo.Column("parentalControl", "INTEGER", true, 0, null, 1));
		categoryColumns.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
		HashSet<TableInfo.ForeignKey> categoryForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> categoryIndices = new HashSet<>(0);
		TableInfo categoryExpected = new TableInfo("CategoryModel", categoryColumns, categoryForeignKeys, categoryIndices);
		TableInfo categoryFound = TableInfo.read(db, "CategoryModel");
		if (!categoryExpected.equals(categoryFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"CategoryModel(com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel).\n Expected:\n" +
					categoryExpected + "\n Found:\n" + categoryFound);
		}

		// RecordingScheduleModel: 11 columns.
		HashMap<String, TableInfo.Column> recordingColumns = new HashMap<>(11);
		recordingColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		recordingColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		recordingColumns.put("showName", new TableInfo.Column("showName", "TEXT", false, 0, null, 1));
		recordingColumns.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, 1));
		recordingColumns.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
		recordingColumns.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
		recordingColumns.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
		recordingColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
		recordingColumns.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, 1));
		recordingColumns.put("recordPath", new TableInfo.Column("recordPath", "TEXT", false, 0, null, 1));
		recordingColumns.put("serviceNumber", new TableInfo.Column("serviceNumber", "TEXT", false, 0, null, 1));
		// No foreign keys, so recordings are not removed when their connection is deleted.
		HashSet<TableInfo.ForeignKey> recordingForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> recordingIndices = new HashSet<>(0);
		TableInfo recordingExpected = new TableInfo("RecordingScheduleModel", recordingColumns, recordingForeignKeys, recordingIndices);
		TableInfo recordingFound = TableInfo.read(db, "RecordingScheduleModel");
		if (!recordingExpected.equals(recordingFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"RecordingScheduleModel(com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel).\n Expected:\n" +
					recordingExpected + "\n Found:\n" + recordingFound);
		}

		// PUserModel: 22 columns keyed by text rather than an integer uid.
		HashMap<String, TableInfo.Column> pUserColumns = new HashMap<>(22);
		// token is listed first but has position 0, so it is not part of the key.
		pUserColumns.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
		// userId is the sole primary-key column (position 1) and is NOT NULL. This matches PRIMARY
		// KEY(`userId`) in the CREATE statement.
		pUserColumns.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
		pUserColumns.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
		pUserColumns.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, 1));
		pUserColumns.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
		pUserColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
		pUserColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
		pUserColumns.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", false, 0, null, 1));
		pUserColumns.put("phoneNo", new TableInfo.Column("phoneNo", "TEXT", false, 0, null, 1));
		pUserColumns.put("credits", new TableInfo.Column("credits", "INTEGER", true, 0, null, 1));
		pUserColumns.put("unlimitedCredits", new TableInfo.Column("unlimitedCredits", "INTEGER", true, 0, null, 1));
		pUserColumns.put("isUnlimitedCredit", new TableInfo.Column("isUnlimitedCredit", "INTEGER", true, 0, null, 1));
		pUserColumns.put("creditExpireDate", new TableInfo.Column("creditExpireDate", "TEXT", false, 0, null, 1));
		pUserColumns.put("trialExpire", new TableInfo.Column("trialExpire", "TEXT", false, 0, null, 1));
		pUserColumns.put("lastLogin", new TableInfo.Column("lastLogin", "TEXT", false, 0, null, 1));
		pUserColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
		pUserColumns.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, 1));
		pUserColumns.put("isMultiDns", new TableInfo.Column("isMultiDns", "INTEGER", true, 0, null, 1));
		pUserColumns.put("addedBy", new TableInfo.Column("addedBy", "TEXT", false, 0, null, 1));
		pUserColumns.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
		pUserColumns.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
		pUserColumns.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, 1));
		HashSet<TableInfo.ForeignKey> pUserForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> pUserIndices = new HashSet<>(0);
		TableInfo pUserExpected = new TableInfo("PUserModel", pUserColumns, pUserForeignKeys, pUserIndices);
		TableInfo pUserFound = TableInfo.read(db, "PUserModel");
		if (!pUserExpected.equals(pUserFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"PUserModel(com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel).\n Expected:\n" +
					pUserExpected + "\n Found:\n" + pUserFound);
		}

		// UserProfileModel: 19 columns, no foreign keys.
		HashMap<String, TableInfo.Column> userProfileColumns = new HashMap<>(19);
		userProfileColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		// _id is a required TEXT column but not a key. Duplicates are not rejected by anything
		// checked here.
		userProfileColumns.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
		userProfileColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("activateProfile", new TableInfo.Column("activateProfile", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("lastUsed", new TableInfo.Column("lastUsed", "TEXT", false, 0, null, 1));
		userProfileColumns.put("parentalPin", new TableInfo.Column("parentalPin", "TEXT", false, 0, null, 1));
		userProfileColumns.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, 1));
		userProfileColumns.put("playlistId", new TableInfo.Column("playlistId", "TEXT", false, 0, null, 1));
		userProfileColumns.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
		userProfileColumns.put("profileImage", new TableInfo.Column("profileImage", "TEXT", false, 0, null, 1));
		userProfileColumns.put("profileName", new TableInfo.Column("profileName", "TEXT", false, 0, null, 1));
		userProfileColumns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
		userProfileColumns.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
		// The six favorite_ and history_ integer columns that start here are all expected NOT
		// NULL.
		userProfileColumns.put("favorite_liveTv", new TableInfo.Column("favorite_liveTv", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("favorite_movie", new TableInfo.Column("favorite_movie", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("favorite_show", new TableInfo.Column("favorite_show", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("history_liveTv", new TableInfo.Column("history_liveTv", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("history_movie", new TableInfo.Column("history_movie", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("history_show", new TableInfo.Column("history_show", "INTEGER", true, 0, null, 1));
		HashSet<TableInfo.ForeignKey> userProfileForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> userProfileIndices = new HashSet<>(0);
		TableInfo userProfileExpected = new TableInfo("UserProfileModel", userProfileColumns, userProfileForeignKeys, userProfileIndices);
		TableInfo userProfileFound = TableInfo.read(db, "UserProfileModel");
		if (!userProfileExpected.equals(userProfileFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"UserProfileModel(com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel).\n Expected:\n" +
					userProfileExpected + "\n Found:\n" + userProfileFound);
		}

		// UserDataManageModel: 23 columns.
		HashMap<String, TableInfo.Column> userDataManageColumns = new HashMap<>(23);
		userDataManageColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		userDataManageColumns.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0, null, 1));
		// episode and season are nullable integers here, while HistoryModel stores season and
		// episode as TEXT.
		userDataManageColumns.put("episode", new TableInfo.Column("episode", "INTEGER", false, 0, null, 1));
		userDataManageColumns.put("favouriteId", new TableInfo.Column("favouriteId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("imdbId", new TableInfo.Column("imdbId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("season", new TableInfo.Column("season", "INTEGER", false, 0, null, 1));
		userDataManageColumns.put("tmdbId", new TableInfo.Column("tmdbId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("controlId", new TableInfo.Column("controlId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("localProfileId", new TableInfo.Column("localProfileId", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("playlistId", new TableInfo.Column("playlistId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("lockType", new TableInfo.Column("lockType", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("archiveType", new TableInfo.Column("archiveType", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("hiddenType", new TableInfo.Column("hiddenType", "TEXT", false, 0, null, 1));
		HashSet<TableInfo.ForeignKey> userDataManageForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> userDataManageIndices = new HashSet<>(0);
		TableInfo userDataManageExpected = new TableInfo("UserDataManageModel", userDataManageColumns,
				userDataManageForeignKeys, userDataManageIndices);
		TableInfo userDataManageFound = TableInfo.read(db, "UserDataManageModel");
		if (!userDataManageExpected.equals(userDataManageFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"UserDataManageModel(com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel).\n Expected:\n" +
					userDataManageExpected + "\n Found:\n" + userDataManageFound);
		}

		// SubtitleModel: 10 columns.
		HashMap<String, TableInfo.Column> subtitleColumns = new HashMap<>(10);
		subtitleColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		// connectionId is expected to be nullable and still covered by the foreign key below.
		// SQLite only enforces the link for non-null values.
		subtitleColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", false, 0, null, 1));
		subtitleColumns.put("localProfileId", new TableInfo.Column("localProfileId", "INTEGER", true, 0, null, 1));
		subtitleColumns.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
		subtitleColumns.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, 1));
		subtitleColumns.put("imdbId", new TableInfo.Column("imdbId", "TEXT", false, 0, null, 1));
		subtitleColumns.put("subtitleId", new TableInfo.Column("subtitleId", "TEXT", false, 0, null, 1));
		subtitleColumns.put("languageName", new TableInfo.Column("languageName", "TEXT", false, 0, null, 1));
		subtitleColumns.put("subFileName", new TableInfo.Column("subFileName", "TEXT", false, 0, null, 1));
		subtitleColumns.put("downloadedPath", new TableInfo.Column("downloadedPath", "TEXT", false, 0, null, 1));
		HashSet<TableInfo.ForeignKey> subtitleForeignKeys = new HashSet<>(1);
		subtitleForeignKeys.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<TableInfo.Index> subtitleIndices = new HashSet<>(0);
		TableInfo subtitleExpected = new TableInfo("SubtitleModel", subtitleColumns, subtitleForeignKeys, subtitleIndices);
		TableInfo subtitleFound = TableInfo.read(db, "SubtitleModel");
		if (!subtitleExpected.equals(subtitleFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"SubtitleModel(com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel).\n Expected:\n" +
					subtitleExpected + "\n Found:\n" + subtitleFound);
		}

		// CloudRecordModel: 22 columns.
		HashMap<String, TableInfo.Column> cloudRecordColumns = new HashMap<>(22);
		cloudRecordColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		cloudRecordColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", false, 0, null, 1));
		cloudRecordColumns.put("localProfileId", new TableInfo.Column("localProfileId", "INTEGER", true, 0, null, 1));
		cloudRecordColumns.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
		// startTime and endTime are nullable TEXT here, so changing them to INTEGER would need
		// both this block and the CREATE statement updated.
		cloudRecordColumns.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("outputUrl", new TableInfo.Column("outputUrl", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("programName", new TableInfo.Column("programName", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
		cloudRecordColumns.put("fileExists", new TableInfo.Column("fileExists", "INTEGER", true, 0, null, 1));
		cloudRecordColumns.put("downloadStatus", new TableInfo.Column("downloadStatus", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
		cloudRecordColumns.put("downloadPath", new TableInfo.Column("downloadPath", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
		// `__v` is the only REAL column in the schema and it is required.
		cloudRecordColumns.put("__v", new TableInfo.Column("__v", "REAL", true, 0, null, 1));
		// No foreign keys, although connectionId is present.
		HashSet<TableInfo.ForeignKey> cloudRecordForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> cloudRecordIndices = new HashSet<>(0);
		TableInfo cloudRecordExpected = new TableInfo("CloudRecordModel", cloudRecordColumns, cloudRecordForeignKeys, cloudRecordIndices);
		TableInfo cloudRecordFound = TableInfo.read(db, "CloudRecordModel");
		if (!cloudRecordExpected.equals(cloudRecordFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"CloudRecordModel(com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel).\n Expected:\n" +
					cloudRecordExpected + "\n Found:\n" + cloudRecordFound);
		}

		// PurpleAIModel: 6 columns, no foreign keys or indices.
		HashMap<String, TableInfo.Column> purpleAiColumns = new HashMap<>(6);
		purpleAiColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
		purpleAiColumns.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
		purpleAiColumns.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
		purpleAiColumns.put("localProfileId", new TableInfo.Column("localProfileId", "INTEGER", true, 0, null, 1));
		purpleAiColumns.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
		purpleAiColumns.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
		HashSet<TableInfo.ForeignKey> purpleAiForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> purpleAiIndices = new HashSet<>(0);
		TableInfo purpleAiExpected = new TableInfo("PurpleAIModel", purpleAiColumns, purpleAiForeignKeys, purpleAiIndices);
		TableInfo purpleAiFound = TableInfo.read(db, "PurpleAIModel");
		if (!purpleAiExpected.equals(purpleAiFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"PurpleAIModel(com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel).\n Expected:\n" +
					purpleAiExpected + "\n Found:\n" + purpleAiFound);
		}

		// Reached only when all 18 tables matched. A true result with a null message lets the open
		// continue to onOpen.
		return new RoomOpenHelper.ValidationResult(true, null);
	}
}
