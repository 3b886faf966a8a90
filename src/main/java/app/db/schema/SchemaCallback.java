package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import o3.f_2;

/**
 * Room open-helper delegate for PSDatabase: creates, drops and validates the schema
 * and forwards lifecycle events to the registered database callbacks.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {

	/**
	 * Written into room_master_table by a and read back by Room on later opens to decide whether
	 * the stored schema matches this code. It must change together with the CREATE statements in a
	 * and the expectations in g, or a reshaped schema is taken as unchanged.
	 */
	private static final String ROOM_IDENTITY_HASH = "31bbdc68ccb1b7cb0ec525c7078d03be";

	public SchemaCallback(PSDatabase_Impl database) {
		// 2 is the schema version handed to RoomOpenHelper. Room compares it with the version
		// stored in the database file to decide whether a migration is needed, so raise it
		// whenever the table definitions below change.
		super(2);
		this.database = database;
	}

	/**
	 * Set only in the constructor. Every lifecycle method below reaches the connection and the
	 * registered callbacks through this one instance.
	 */
	public final PSDatabase_Impl database;

	/**
	 * Creates the eighteen entity tables plus Room's bookkeeping table. IF NOT EXISTS makes each
	 * statement a no-op on a table that already exists. Running this again therefore keeps
	 * existing data, but it never alters an existing table's columns either.
	 */
	@Override
	public void a(t3.e_2 db) {
		// This references ConnectionInfoModel before that table is created. SQLite resolves
		// foreign key targets when rows are written, not at CREATE time, so this order is
		// accepted. AUTOINCREMENT keeps a high-water mark in sqlite_sequence, so a uid freed by a
		// delete is never handed out again.
		db.H("CREATE TABLE IF NOT EXISTS `LiveChannelModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channelCountPerGroup` INTEGER NOT NULL, `defaultCategoryIndex` INTEGER NOT NULL, `countryCode` TEXT, `categoryId` TEXT, `categoryName` TEXT, `name` TEXT, `streamType` TEXT, `streamId` TEXT, `streamIcon` TEXT, `epgChannelId` TEXT, `userAgent` TEXT, `added` TEXT, `customSid` TEXT, `directSource` TEXT, `tvArchive` TEXT, `tvArchiveId` TEXT, `tvArchiveDuration` TEXT, `isAdult` INTEGER NOT NULL, `channelArchive` INTEGER NOT NULL, `linkM3u8` TEXT, `linkTS` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		db.H("CREATE TABLE IF NOT EXISTS `VodModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channelCountPerGroup` INTEGER NOT NULL, `defaultCategoryIndex` INTEGER NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `streamType` TEXT, `streamId` TEXT, `name` TEXT, `streamIcon` TEXT, `year` TEXT, `rating` TEXT, `rating5based` TEXT, `added` TEXT, `customSid` TEXT, `containerExtension` TEXT, `directSource` TEXT, `userAgent` TEXT, `isAdult` INTEGER NOT NULL, `tmdbId` TEXT, `tmdbLogo` TEXT, `tmdbBackdrop` TEXT, `genre` TEXT, `releaseDate` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		db.H("CREATE TABLE IF NOT EXISTS `SeriesModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channelCountPerGroup` INTEGER NOT NULL, `defaultCategoryIndex` INTEGER NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `name` TEXT, `seriesId` TEXT, `streamType` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `year` TEXT, `rating` TEXT, `rating5based` TEXT, `backdrop` TEXT, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `cover` TEXT, `userAgent` TEXT, `tmdbId` TEXT, `tmdbLogo` TEXT, `tmdbBackdrop` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		// ConnectionInfoModel is the parent of every cascading foreign key in the schema and has
		// none of its own. createdDate and lastLoginDate carry DEFAULT 0, so an insert that omits
		// them stores 0 instead of failing NOT NULL. expireDate and lastLogin have no default and
		// must always be supplied.
		db.H("CREATE TABLE IF NOT EXISTS `ConnectionInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT, `type` TEXT NOT NULL, `domainUrl` TEXT, `epgUrl` TEXT, `vodUrl` TEXT, `username` TEXT, `password` TEXT, `epgMode` TEXT, `createdDate` INTEGER NOT NULL DEFAULT 0, `lastLoginDate` INTEGER NOT NULL DEFAULT 0, `expireDate` INTEGER NOT NULL, `epgOffset` TEXT, `group_channel_numbering` TEXT, `lastLogin` INTEGER NOT NULL, `userAgent` TEXT, `resolveBeforeDomain` TEXT, `codeLoginData` TEXT, `codeModeToken` TEXT, `isDefaultLoginProfile` INTEGER NOT NULL, `isMainProfile` INTEGER NOT NULL, `isSubProfile` INTEGER NOT NULL, `parentProfileId` INTEGER NOT NULL, `subProfileId` TEXT, `subProfileName` TEXT, `isDefaultSubLoginProfile` INTEGER NOT NULL, `lastSubProfileLogin` INTEGER NOT NULL, `subProfileIcName` TEXT, `deletedFromLocal` TEXT, `isDeletedFromServer` INTEGER NOT NULL, `loginType` TEXT NOT NULL, `playlistType` TEXT NOT NULL, `loginCode` TEXT, `playlistId` TEXT, `profileColor` TEXT, `userId` TEXT, `userPlaylistType` TEXT NOT NULL, `resellerCode` TEXT, `playlistStatus` INTEGER NOT NULL, `multi_profile` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL)");
		// Unlike the other tables, uid and connectionId are nullable here. uid is still an INTEGER
		// PRIMARY KEY, so SQLite replaces a NULL uid with a fresh rowid. A NULL connectionId skips
		// the foreign key check, and such a row is never removed by the cascade.
		db.H("CREATE TABLE IF NOT EXISTS `XstreamUserInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `connectionId` INTEGER, `username` TEXT, `password` TEXT, `accountStatus` TEXT, `expiryDate` TEXT, `setIsTrial` TEXT, `activeConnection` TEXT, `createdAt` TEXT, `maxConnection` TEXT, `timezone` TEXT, `port` TEXT, `httpsPort` TEXT, `serverProtocol` TEXT, `rtmpPort` TEXT, `timestampNow` TEXT, `timeNow` TEXT, `url` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		db.H("CREATE TABLE IF NOT EXISTS `EPGModelDescription` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `epgChannelId` TEXT, `programmeDate` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `programmeTitle` TEXT, `programmeDesc` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		// HistoryModel has a connectionId but no foreign key, so its rows stay behind when the
		// connection is deleted unless they are removed separately. The same holds for
		// RefreshDataModel, CategoryModel, RecordingScheduleModel, UserProfileModel,
		// UserDataManageModel, CloudRecordModel and PurpleAIModel.
		db.H("CREATE TABLE IF NOT EXISTS `HistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `playlistId` TEXT, `contentId` TEXT, `contentType` TEXT, `contentUrl` TEXT, `skipTime` TEXT, `progress` INTEGER, `timeStampAt` TEXT, `historyId` TEXT, `season` TEXT, `episode` TEXT, `contentImageUrl` TEXT, `lastWatchTime` INTEGER)");
		db.H("CREATE TABLE IF NOT EXISTS `AppDesignModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `media_type` TEXT, `urls` TEXT, `byteArray` BLOB)");
		db.H("CREATE TABLE IF NOT EXISTS `RefreshDataModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `streamType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `count` INTEGER)");
		// channelUid points at a LiveChannelModel row only by value. There is no foreign key on
		// it, so deleting a channel leaves these rows in place; only connectionId cascades.
		db.H("CREATE TABLE IF NOT EXISTS `LiveChannelModelForSc` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelUid` INTEGER NOT NULL, `connectionId` INTEGER NOT NULL, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `categoryId` TEXT, `channelCountPerGroup` INTEGER NOT NULL, `categoryName` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT, `streamId` TEXT, `streamIcon` TEXT, `epgChannelId` TEXT, `userAgent` TEXT, `added` TEXT, `customSid` TEXT, `tvArchive` TEXT, `directSource` TEXT, `tvArchiveDuration` TEXT, `defaultCategoryIndex` INTEGER NOT NULL, `channelArchive` INTEGER NOT NULL, `programmeTitle` TEXT, `programmeDesc` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `status` TEXT NOT NULL, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		db.H("CREATE TABLE IF NOT EXISTS `CategoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `categoryIndex` INTEGER NOT NULL, `categoryId` TEXT, `countryIndex` INTEGER NOT NULL, `categoryName` TEXT, `streamType` TEXT NOT NULL, `countryName` TEXT, `countryCode` TEXT, `categoryImage` TEXT, `countryNameByCatId` TEXT, `countryCodeByCatId` TEXT, `isCatchupCategory` INTEGER NOT NULL, `parentalControl` INTEGER NOT NULL, `hidden` INTEGER NOT NULL)");
		db.H("CREATE TABLE IF NOT EXISTS `RecordingScheduleModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `showName` TEXT, `channelName` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `status` TEXT, `url` TEXT, `pkgName` TEXT, `recordPath` TEXT, `serviceNumber` TEXT)");
		// The one table keyed by a TEXT userId instead of an autoincrement uid. Inserting an
		// existing userId conflicts on the primary key rather than adding a second row.
		db.H("CREATE TABLE IF NOT EXISTS `PUserModel` (`token` TEXT, `userId` TEXT NOT NULL, `customerId` TEXT, `userType` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `profilePicture` TEXT, `phoneNo` TEXT, `credits` INTEGER NOT NULL, `unlimitedCredits` INTEGER NOT NULL, `isUnlimitedCredit` INTEGER NOT NULL, `creditExpireDate` TEXT, `trialExpire` TEXT, `lastLogin` TEXT, `status` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isMultiDns` INTEGER NOT NULL, `addedBy` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, PRIMARY KEY(`userId`))");
		db.H("CREATE TABLE IF NOT EXISTS `UserProfileModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `activateProfile` INTEGER NOT NULL, `lastUsed` TEXT, `parentalPin` TEXT, `pin` TEXT, `playlistId` TEXT, `profileId` TEXT, `profileImage` TEXT, `profileName` TEXT, `userId` TEXT, `deviceId` TEXT, `favorite_liveTv` INTEGER NOT NULL, `favorite_movie` INTEGER NOT NULL, `favorite_show` INTEGER NOT NULL, `history_liveTv` INTEGER NOT NULL, `history_movie` INTEGER NOT NULL, `history_show` INTEGER NOT NULL)");
		db.H("CREATE TABLE IF NOT EXISTS `UserDataManageModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` TEXT, `contentType` TEXT, `contentUrl` TEXT, `episode` INTEGER, `favouriteId` TEXT, `imdbId` TEXT, `season` INTEGER, `tmdbId` TEXT, `categoryId` TEXT, `categoryTitle` TEXT, `controlId` TEXT, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `playlistId` TEXT, `connectionId` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `lock` INTEGER NOT NULL, `lockType` TEXT, `archive` INTEGER NOT NULL, `archiveType` TEXT, `hide` INTEGER NOT NULL, `hiddenType` TEXT)");
		// connectionId is nullable here, so rows with NULL in it are not reached by the cascade.
		db.H("CREATE TABLE IF NOT EXISTS `SubtitleModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER, `localProfileId` INTEGER NOT NULL, `profileId` TEXT, `contentId` TEXT, `imdbId` TEXT, `subtitleId` TEXT, `languageName` TEXT, `subFileName` TEXT, `downloadedPath` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		// startTime and endTime are TEXT here, unlike the INTEGER times in EPGModelDescription,
		// LiveChannelModelForSc and RecordingScheduleModel. TEXT affinity stores numbers as text,
		// so ordering on them follows text order, not numeric order.
		db.H("CREATE TABLE IF NOT EXISTS `CloudRecordModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER, `localProfileId` INTEGER NOT NULL, `profileId` TEXT, `id` TEXT, `uniqueId` TEXT, `userId` TEXT, `startTime` TEXT, `endTime` TEXT, `outputUrl` TEXT, `streamUrl` TEXT, `status` TEXT, `programName` TEXT, `channelName` TEXT, `channelId` TEXT, `fileSize` INTEGER NOT NULL, `fileExists` INTEGER NOT NULL, `downloadStatus` TEXT, `progress` INTEGER NOT NULL, `downloadPath` TEXT, `downloadUrl` TEXT, `__v` REAL NOT NULL)");
		db.H("CREATE TABLE IF NOT EXISTS `PurpleAIModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `question` TEXT, `answer` TEXT)");
		// Room's own bookkeeping table. It is not an entity, and b neither drops nor g checks it.
		db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// INSERT OR REPLACE on the fixed key 42 keeps exactly one row, so running a again
		// overwrites the stored hash rather than adding another.
		db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + ROOM_IDENTITY_HASH + "')");
	}

	/**
	 * Drops every entity table, then hands db to the registered callbacks. room_master_table is
	 * left in place.
	 */
	@Override
	public void b(t3.e_2 db) {
		db.H("DROP TABLE IF EXISTS `LiveChannelModel`");
		db.H("DROP TABLE IF EXISTS `VodModel`");
		db.H("DROP TABLE IF EXISTS `SeriesModel`");
		// Dropping ConnectionInfoModel while child tables such as XstreamUserInfoModel still exist
		// is accepted. With foreign keys on, SQLite first deletes its rows implicitly, and that
		// cascades into the remaining child tables before they are dropped in turn.
		db.H("DROP TABLE IF EXISTS `ConnectionInfoModel`");
		db.H("DROP TABLE IF EXISTS `XstreamUserInfoModel`");
		db.H("DROP TABLE IF EXISTS `EPGModelDescription`");
		db.H("DROP TABLE IF EXISTS `HistoryModel`");
		db.H("DROP TABLE IF EXISTS `AppDesignModel`");
		db.H("DROP TABLE IF EXISTS `RefreshDataModel`");
		db.H("DROP TABLE IF EXISTS `LiveChannelModelForSc`");
		db.H("DROP TABLE IF EXISTS `CategoryModel`");
		db.H("DROP TABLE IF EXISTS `RecordingScheduleModel`");
		db.H("DROP TABLE IF EXISTS `PUserModel`");
		db.H("DROP TABLE IF EXISTS `UserProfileModel`");
		db.H("DROP TABLE IF EXISTS `UserDataManageModel`");
		db.H("DROP TABLE IF EXISTS `SubtitleModel`");
		db.H("DROP TABLE IF EXISTS `CloudRecordModel`");
		db.H("DROP TABLE IF EXISTS `PurpleAIModel`");
		// A null callback list means nothing is notified, and the tables are still dropped.
		if (PSDatabase_Impl.getCallbacks(database) != null) {
			int size = PSDatabase_Impl.getCallbacksSnapshot(database).size();
			for (int index = 0; index < size; index++) {
				((RoomDatabase.Callback) PSDatabase_Impl.getCloseCallbacks(database).get(index)).b(db);
			}
		}
	}

	/**
	 * Hands db to every registered callback in list order. Does nothing when the callback list is
	 * null.
	 */
	@Override
	public void c(t3.e_2 db) {
		if (PSDatabase_Impl.getCreateCallbacks(database) != null) {
			int size = PSDatabase_Impl.getDestructiveCallbacks(database).size();
			for (int index = 0; index < size; index++) {
				((RoomDatabase.Callback) PSDatabase_Impl.getOpenedCallbacks(database).get(index)).a(db);
			}
		}
	}

	/**
	 * Runs on every open, in this order: the connection is stored on database, foreign keys are
	 * switched on, and only then does initDatabase run and the callbacks fire.
	 */
	@Override
	public void d(t3.e_2 db) {
		PSDatabase_Impl.setDatabase(database, db);
		// SQLite keeps foreign key enforcement off by default and per connection, so it has to be
		// switched on at each open, not once in a. Without it, none of the ON DELETE CASCADE
		// clauses take effect.
		db.H("PRAGMA foreign_keys = ON");
		PSDatabase_Impl.initDatabase(database, db);
		// A null callback list skips notification; the connection setup above has already
		// happened.
		if (PSDatabase_Impl.getValidCallbacks(database) != null) {
			int size = PSDatabase_Impl.getInvalidCallbacks(database).size();
			for (int index = 0; index < size; index++) {
				((RoomDatabase.Callback) PSDatabase_Impl.getOpenCallbacks(database).get(index)).c(db);
			}
		}
	}

	@Override
	public void e(t3.e_2 db) {
	}

	@Override
	public void f(t3.e_2 db) {
		o3.b_2.b(db);
	}

	/**
	 * Checks each table's actual shape in db against the expectations built here, in the same
	 * order a creates them. It returns a failing result at the first mismatch, naming the table
	 * and entity class and showing both shapes, and later tables are not checked.
	 */
	@Override
	public RoomOpenHelper.ValidationResult g(t3.e_2 db) {
		// The capacity equals the column count: 24 here, for the 24 entries below. HashMap rounds
		// 24 up to a 32-slot table with a resize threshold of 24, so all entries fit without
		// growing. It is only a sizing hint, but keep it in step when columns change.
		HashMap<String, f_2.a_2> liveChannelColumns = new HashMap<>(24);
		// Entries mirror the CREATE statement in a column for column. NOT NULL columns carry true,
		// the primary key column carries 1 where all others carry 0, and a column with a DEFAULT
		// carries its text (see createdDate below). Any edit to the DDL must be repeated here or
		// validation fails.
		liveChannelColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		liveChannelColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("num", new f_2.a_2("num", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("channelCountPerGroup", new f_2.a_2("channelCountPerGroup", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("defaultCategoryIndex", new f_2.a_2("defaultCategoryIndex", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("countryCode", new f_2.a_2("countryCode", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("categoryId", new f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("categoryName", new f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("streamType", new f_2.a_2("streamType", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("streamId", new f_2.a_2("streamId", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("streamIcon", new f_2.a_2("streamIcon", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("epgChannelId", new f_2.a_2("epgChannelId", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("userAgent", new f_2.a_2("userAgent", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("added", new f_2.a_2("added", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("customSid", new f_2.a_2("customSid", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("directSource", new f_2.a_2("directSource", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("tvArchive", new f_2.a_2("tvArchive", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("tvArchiveId", new f_2.a_2("tvArchiveId", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("tvArchiveDuration", new f_2.a_2("tvArchiveDuration", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("isAdult", new f_2.a_2("isAdult", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("channelArchive", new f_2.a_2("channelArchive", "INTEGER", true, 0, null, 1));
		liveChannelColumns.put("linkM3u8", new f_2.a_2("linkM3u8", "TEXT", false, 0, null, 1));
		liveChannelColumns.put("linkTS", new f_2.a_2("linkTS", "TEXT", false, 0, null, 1));
		HashSet<f_2.d_2> liveChannelForeignKeys = new HashSet<>(1);
		// Mirrors the DDL's FOREIGN KEY clause: connectionId referencing ConnectionInfoModel.uid,
		// ON DELETE CASCADE, ON UPDATE NO ACTION.
		liveChannelForeignKeys.add(new f_2.d_2("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		// Empty because a creates no indexes on this table. A CREATE INDEX added there needs a
		// matching entry here.
		HashSet<f_2.f_3> liveChannelIndices = new HashSet<>(0);
		f_2 liveChannelExpected = new f_2("LiveChannelModel", liveChannelColumns, liveChannelForeignKeys, liveChannelIndices);
		f_2 liveChannelFound = f_2.a(db, "LiveChannelModel");
		// The message puts Expected before Found. It is the only diagnostic the caller gets about
		// which table drifted and how.
		if (!liveChannelExpected.equals(liveChannelFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"LiveChannelModel(com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel).\n Expected:\n" +
					liveChannelExpected + "\n Found:\n" + liveChannelFound);
		}

		HashMap<String, f_2.a_2> vodColumns = new HashMap<>(25);
		vodColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		vodColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		vodColumns.put("num", new f_2.a_2("num", "INTEGER", true, 0, null, 1));
		vodColumns.put("channelCountPerGroup", new f_2.a_2("channelCountPerGroup", "INTEGER", true, 0, null, 1));
		vodColumns.put("defaultCategoryIndex", new f_2.a_2("defaultCategoryIndex", "INTEGER", true, 0, null, 1));
		vodColumns.put("categoryId", new f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
		vodColumns.put("categoryName", new f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
		vodColumns.put("streamType", new f_2.a_2("streamType", "TEXT", false, 0, null, 1));
		vodColumns.put("streamId", new f_2.a_2("streamId", "TEXT", false, 0, null, 1));
		vodColumns.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
		vodColumns.put("streamIcon", new f_2.a_2("streamIcon", "TEXT", false, 0, null, 1));
		vodColumns.put("year", new f_2.a_2("year", "TEXT", false, 0, null, 1));
		vodColumns.put("rating", new f_2.a_2("rating", "TEXT", false, 0, null, 1));
		vodColumns.put("rating5based", new f_2.a_2("rating5based", "TEXT", false, 0, null, 1));
		vodColumns.put("added", new f_2.a_2("added", "TEXT", false, 0, null, 1));
		vodColumns.put("customSid", new f_2.a_2("customSid", "TEXT", false, 0, null, 1));
		vodColumns.put("containerExtension", new f_2.a_2("containerExtension", "TEXT", false, 0, null, 1));
		vodColumns.put("directSource", new f_2.a_2("directSource", "TEXT", false, 0, null, 1));
		vodColumns.put("userAgent", new f_2.a_2("userAgent", "TEXT", false, 0, null, 1));
		vodColumns.put("isAdult", new f_2.a_2("isAdult", "INTEGER", true, 0, null, 1));
		vodColumns.put("tmdbId", new f_2.a_2("tmdbId", "TEXT", false, 0, null, 1));
		vodColumns.put("tmdbLogo", new f_2.a_2("tmdbLogo", "TEXT", false, 0, null, 1));
		vodColumns.put("tmdbBackdrop", new f_2.a_2("tmdbBackdrop", "TEXT", false, 0, null, 1));
		vodColumns.put("genre", new f_2.a_2("genre", "TEXT", false, 0, null, 1));
		vodColumns.put("releaseDate", new f_2.a_2("releaseDate", "TEXT", false, 0, null, 1));
		HashSet<f_2.d_2> vodForeignKeys = new HashSet<>(1);
		vodForeignKeys.add(new f_2.d_2("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<f_2.f_3> vodIndices = new HashSet<>(0);
		f_2 vodExpected = new f_2("VodModel", vodColumns, vodForeignKeys, vodIndices);
		f_2 vodFound = f_2.a(db, "VodModel");
		if (!vodExpected.equals(vodFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"VodModel(com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel).\n Expected:\n" + vodExpected +
					"\n Found:\n" + vodFound);
		}

		// 27 columns, matching the entries below.
		HashMap<String, f_2.a_2> seriesColumns = new HashMap<>(27);
		seriesColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		seriesColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		seriesColumns.put("num", new f_2.a_2("num", "INTEGER", true, 0, null, 1));
		seriesColumns.put("channelCountPerGroup", new f_2.a_2("channelCountPerGroup", "INTEGER", true, 0, null, 1));
		seriesColumns.put("defaultCategoryIndex", new f_2.a_2("defaultCategoryIndex", "INTEGER", true, 0, null, 1));
		seriesColumns.put("categoryId", new f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
		seriesColumns.put("categoryName", new f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
		seriesColumns.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
		seriesColumns.put("seriesId", new f_2.a_2("seriesId", "TEXT", false, 0, null, 1));
		seriesColumns.put("streamType", new f_2.a_2("streamType", "TEXT", false, 0, null, 1));
		seriesColumns.put("plot", new f_2.a_2("plot", "TEXT", false, 0, null, 1));
		seriesColumns.put("cast", new f_2.a_2("cast", "TEXT", false, 0, null, 1));
		seriesColumns.put("director", new f_2.a_2("director", "TEXT", false, 0, null, 1));
		seriesColumns.put("genre", new f_2.a_2("genre", "TEXT", false, 0, null, 1));
		seriesColumns.put("releaseDate", new f_2.a_2("releaseDate", "TEXT", false, 0, null, 1));
		seriesColumns.put("lastModified", new f_2.a_2("lastModified", "TEXT", false, 0, null, 1));
		seriesColumns.put("year", new f_2.a_2("year", "TEXT", false, 0, null, 1));
		seriesColumns.put("rating", new f_2.a_2("rating", "TEXT", false, 0, null, 1));
		seriesColumns.put("rating5based", new f_2.a_2("rating5based", "TEXT", false, 0, null, 1));
		seriesColumns.put("backdrop", new f_2.a_2("backdrop", "TEXT", false, 0, null, 1));
		seriesColumns.put("youtubeTrailer", new f_2.a_2("youtubeTrailer", "TEXT", false, 0, null, 1));
		seriesColumns.put("episodeRunTime", new f_2.a_2("episodeRunTime", "TEXT", false, 0, null, 1));
		seriesColumns.put("cover", new f_2.a_2("cover", "TEXT", false, 0, null, 1));
		seriesColumns.put("userAgent", new f_2.a_2("userAgent", "TEXT", false, 0, null, 1));
		seriesColumns.put("tmdbId", new f_2.a_2("tmdbId", "TEXT", false, 0, null, 1));
		seriesColumns.put("tmdbLogo", new f_2.a_2("tmdbLogo", "TEXT", false, 0, null, 1));
		seriesColumns.put("tmdbBackdrop", new f_2.a_2("tmdbBackdrop", "TEXT", false, 0, null, 1));
		HashSet<f_2.d_2> seriesForeignKeys = new HashSet<>(1);
		seriesForeignKeys.add(new f_2.d_2("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<f_2.f_3> seriesIndices = new HashSet<>(0);
		f_2 seriesExpected = new f_2("SeriesModel", seriesColumns, seriesForeignKeys, seriesIndices);
		f_2 seriesFound = f_2.a(db, "SeriesModel");
		if (!seriesExpected.equals(seriesFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"SeriesModel(com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel).\n Expected:\n" +
					seriesExpected + "\n Found:\n" + seriesFound);
		}

		// 41 columns, the widest table. Capacity and entries must stay in step with the DDL.
		HashMap<String, f_2.a_2> connectionInfoColumns = new HashMap<>(41);
		connectionInfoColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		connectionInfoColumns.put("playlistName", new f_2.a_2("playlistName", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("type", new f_2.a_2("type", "TEXT", true, 0, null, 1));
		connectionInfoColumns.put("domainUrl", new f_2.a_2("domainUrl", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("epgUrl", new f_2.a_2("epgUrl", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("vodUrl", new f_2.a_2("vodUrl", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("username", new f_2.a_2("username", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("password", new f_2.a_2("password", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("epgMode", new f_2.a_2("epgMode", "TEXT", false, 0, null, 1));
		// The "0" mirrors DEFAULT 0 in the DDL, as does lastLoginDate next. The other columns,
		// including NOT NULL ones such as expireDate, expect no default.
		connectionInfoColumns.put("createdDate", new f_2.a_2("createdDate", "INTEGER", true, 0, "0", 1));
		connectionInfoColumns.put("lastLoginDate", new f_2.a_2("lastLoginDate", "INTEGER", true, 0, "0", 1));
		connectionInfoColumns.put("expireDate", new f_2.a_2("expireDate", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("epgOffset", new f_2.a_2("epgOffset", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("group_channel_numbering", new f_2.a_2("group_channel_numbering", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("lastLogin", new f_2.a_2("lastLogin", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("userAgent", new f_2.a_2("userAgent", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("resolveBeforeDomain", new f_2.a_2("resolveBeforeDomain", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("codeLoginData", new f_2.a_2("codeLoginData", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("codeModeToken", new f_2.a_2("codeModeToken", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("isDefaultLoginProfile", new f_2.a_2("isDefaultLoginProfile", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("isMainProfile", new f_2.a_2("isMainProfile", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("isSubProfile", new f_2.a_2("isSubProfile", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("parentProfileId", new f_2.a_2("parentProfileId", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("subProfileId", new f_2.a_2("subProfileId", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("subProfileName", new f_2.a_2("subProfileName", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("isDefaultSubLoginProfile", new f_2.a_2("isDefaultSubLoginProfile", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("lastSubProfileLogin", new f_2.a_2("lastSubProfileLogin", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("subProfileIcName", new f_2.a_2("subProfileIcName", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("deletedFromLocal", new f_2.a_2("deletedFromLocal", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("isDeletedFromServer", new f_2.a_2("isDeletedFromServer", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("loginType", new f_2.a_2("loginType", "TEXT", true, 0, null, 1));
		connectionInfoColumns.put("playlistType", new f_2.a_2("playlistType", "TEXT", true, 0, null, 1));
		connectionInfoColumns.put("loginCode", new f_2.a_2("loginCode", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("playlistId", new f_2.a_2("playlistId", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("profileColor", new f_2.a_2("profileColor", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("userId", new f_2.a_2("userId", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("userPlaylistType", new f_2.a_2("userPlaylistType", "TEXT", true, 0, null, 1));
		connectionInfoColumns.put("resellerCode", new f_2.a_2("resellerCode", "TEXT", false, 0, null, 1));
		connectionInfoColumns.put("playlistStatus", new f_2.a_2("playlistStatus", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("multi_profile", new f_2.a_2("multi_profile", "INTEGER", true, 0, null, 1));
		connectionInfoColumns.put("isLocal", new f_2.a_2("isLocal", "INTEGER", true, 0, null, 1));
		// ConnectionInfoModel has no foreign keys of its own; it is only the target of others.
		HashSet<f_2.d_2> connectionInfoForeignKeys = new HashSet<>(0);
		HashSet<f_2.f_3> connectionInfoIndices = new HashSet<>(0);
		f_2 connectionInfoExpected = new f_2("ConnectionInfoModel", connectionInfoColumns,
				connectionInfoForeignKeys, connectionInfoIndices);
		f_2 connectionInfoFound = f_2.a(db, "ConnectionInfoModel");
		if (!connectionInfoExpected.equals(connectionInfoFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"ConnectionInfoModel(com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel).\n Expected:\n" +
					connectionInfoExpected + "\n Found:\n" + connectionInfoFound);
		}

		HashMap<String, f_2.a_2> xstreamColumns = new HashMap<>(18);
		// false here matches the DDL, which omits NOT NULL on this table's primary key alone.
		xstreamColumns.put("uid", new f_2.a_2("uid", "INTEGER", false, 1, null, 1));
		// Nullable, yet still under the cascading foreign key declared below.
		xstreamColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", false, 0, null, 1));
		xstreamColumns.put("username", new f_2.a_2("username", "TEXT", false, 0, null, 1));
		xstreamColumns.put("password", new f_2.a_2("password", "TEXT", false, 0, null, 1));
		xstreamColumns.put("accountStatus", new f_2.a_2("accountStatus", "TEXT", false, 0, null, 1));
		xstreamColumns.put("expiryDate", new f_2.a_2("expiryDate", "TEXT", false, 0, null, 1));
		xstreamColumns.put("setIsTrial", new f_2.a_2("setIsTrial", "TEXT", false, 0, null, 1));
		xstreamColumns.put("activeConnection", new f_2.a_2("activeConnection", "TEXT", false, 0, null, 1));
		xstreamColumns.put("createdAt", new f_2.a_2("createdAt", "TEXT", false, 0, null, 1));
		xstreamColumns.put("maxConnection", new f_2.a_2("maxConnection", "TEXT", false, 0, null, 1));
		xstreamColumns.put("timezone", new f_2.a_2("timezone", "TEXT", false, 0, null, 1));
		xstreamColumns.put("port", new f_2.a_2("port", "TEXT", false, 0, null, 1));
		xstreamColumns.put("httpsPort", new f_2.a_2("httpsPort", "TEXT", false, 0, null, 1));
		xstreamColumns.put("serverProtocol", new f_2.a_2("serverProtocol", "TEXT", false, 0, null, 1));
		xstreamColumns.put("rtmpPort", new f_2.a_2("rtmpPort", "TEXT", false, 0, null, 1));
		xstreamColumns.put("timestampNow", new f_2.a_2("timestampNow", "TEXT", false, 0, null, 1));
		xstreamColumns.put("timeNow", new f_2.a_2("timeNow", "TEXT", false, 0, null, 1));
		xstreamColumns.put("url", new f_2.a_2("url", "TEXT", false, 0, null, 1));
		HashSet<f_2.d_2> xstreamForeignKeys = new HashSet<>(1);
		xstreamForeignKeys.add(new f_2.d_2("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<f_2.f_3> xstreamIndices = new HashSet<>(0);
		f_2 xstreamExpected = new f_2("XstreamUserInfoModel", xstreamColumns, xstreamForeignKeys, xstreamIndices);
		f_2 xstreamFound = f_2.a(db, "XstreamUserInfoModel");
		if (!xstreamExpected.equals(xstreamFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"XstreamUserInfoModel(com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel).\n Expected:\n" +
					xstreamExpected + "\n Found:\n" + xstreamFound);
		}

		HashMap<String, f_2.a_2> epgColumns = new HashMap<>(8);
		epgColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		epgColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		epgColumns.put("epgChannelId", new f_2.a_2("epgChannelId", "TEXT", false, 0, null, 1));
		epgColumns.put("programmeDate", new f_2.a_2("programmeDate", "TEXT", false, 0, null, 1));
		epgColumns.put("startTime", new f_2.a_2("startTime", "INTEGER", true, 0, null, 1));
		epgColumns.put("endTime", new f_2.a_2("endTime", "INTEGER", true, 0, null, 1));
		epgColumns.put("programmeTitle", new f_2.a_2("programmeTitle", "TEXT", false, 0, null, 1));
		epgColumns.put("programmeDesc", new f_2.a_2("programmeDesc", "TEXT", false, 0, null, 1));
		HashSet<f_2.d_2> epgForeignKeys = new HashSet<>(1);
		epgForeignKeys.add(new f_2.d_2("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<f_2.f_3> epgIndices = new HashSet<>(0);
		f_2 epgExpected = new f_2("EPGModelDescription", epgColumns, epgForeignKeys, epgIndices);
		f_2 epgFound = f_2.a(db, "EPGModelDescription");
		if (!epgExpected.equals(epgFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"EPGModelDescription(com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription).\n Expected:\n" +
					epgExpected + "\n Found:\n" + epgFound);
		}

		HashMap<String, f_2.a_2> historyColumns = new HashMap<>(16);
		historyColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		historyColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		historyColumns.put("profileId", new f_2.a_2("profileId", "TEXT", false, 0, null, 1));
		historyColumns.put("localProfileId", new f_2.a_2("localProfileId", "INTEGER", true, 0, null, 1));
		historyColumns.put("playlistId", new f_2.a_2("playlistId", "TEXT", false, 0, null, 1));
		historyColumns.put("contentId", new f_2.a_2("contentId", "TEXT", false, 0, null, 1));
		historyColumns.put("contentType", new f_2.a_2("contentType", "TEXT", false, 0, null, 1));
		historyColumns.put("contentUrl", new f_2.a_2("contentUrl", "TEXT", false, 0, null, 1));
		historyColumns.put("skipTime", new f_2.a_2("skipTime", "TEXT", false, 0, null, 1));
		historyColumns.put("progress", new f_2.a_2("progress", "INTEGER", false, 0, null, 1));
		historyColumns.put("timeStampAt", new f_2.a_2("timeStampAt", "TEXT", false, 0, null, 1));
		historyColumns.put("historyId", new f_2.a_2("historyId", "TEXT", false, 0, null, 1));
		historyColumns.put("season", new f_2.a_2("season", "TEXT", false, 0, null, 1));
		historyColumns.put("episode", new f_2.a_2("episode", "TEXT", false, 0, null, 1));
		historyColumns.put("contentImageUrl", new f_2.a_2("contentImageUrl", "TEXT", false, 0, null, 1));
		historyColumns.put("lastWatchTime", new f_2.a_2("lastWatchTime", "INTEGER", false, 0, null, 1));
		// No foreign key is expected, matching the DDL, where connectionId is a plain column.
		HashSet<f_2.d_2> historyForeignKeys = new HashSet<>(0);
		HashSet<f_2.f_3> historyIndices = new HashSet<>(0);
		f_2 historyExpected = new f_2("HistoryModel", historyColumns, historyForeignKeys, historyIndices);
		f_2 historyFound = f_2.a(db, "HistoryModel");
		if (!historyExpected.equals(historyFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"HistoryModel(com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel).\n Expected:\n" +
					historyExpected + "\n Found:\n" + historyFound);
		}

		HashMap<String, f_2.a_2> appDesignColumns = new HashMap<>(5);
		appDesignColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		appDesignColumns.put("type", new f_2.a_2("type", "TEXT", false, 0, null, 1));
		appDesignColumns.put("media_type", new f_2.a_2("media_type", "TEXT", false, 0, null, 1));
		appDesignColumns.put("urls", new f_2.a_2("urls", "TEXT", false, 0, null, 1));
		appDesignColumns.put("byteArray", new f_2.a_2("byteArray", "BLOB", false, 0, null, 1));
		HashSet<f_2.d_2> appDesignForeignKeys = new HashSet<>(0);
		HashSet<f_2.f_3> appDesignIndices = new HashSet<>(0);
		f_2 appDesignExpected = new f_2("AppDesignModel", appDesignColumns, appDesignForeignKeys, appDesignIndices);
		f_2 appDesignFound = f_2.a(db, "AppDesignModel");
		if (!appDesignExpected.equals(appDesignFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"AppDesignModel(com.dorvobex.purplesdk.sdkmodels.entity_models.AppDesignModel).\n Expected:\n" +
					appDesignExpected + "\n Found:\n" + appDesignFound);
		}

		HashMap<String, f_2.a_2> refreshDataColumns = new HashMap<>(6);
		refreshDataColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		refreshDataColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		refreshDataColumns.put("streamType", new f_2.a_2("streamType", "TEXT", true, 0, null, 1));
		refreshDataColumns.put("createdAt", new f_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
		refreshDataColumns.put("updatedAt", new f_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
		refreshDataColumns.put("count", new f_2.a_2("count", "INTEGER", false, 0, null, 1));
		HashSet<f_2.d_2> refreshDataForeignKeys = new HashSet<>(0);
		HashSet<f_2.f_3> refreshDataIndices = new HashSet<>(0);
		f_2 refreshDataExpected = new f_2("RefreshDataModel", refreshDataColumns, refreshDataForeignKeys, refreshDataIndices);
		f_2 refreshDataFound = f_2.a(db, "RefreshDataModel");
		if (!refreshDataExpected.equals(refreshDataFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"RefreshDataModel(com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel).\n Expected:\n" +
					refreshDataExpected + "\n Found:\n" + refreshDataFound);
		}

		HashMap<String, f_2.a_2> liveChannelScColumns = new HashMap<>(27);
		liveChannelScColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		// Compared as a plain column. No foreign key ties it to LiveChannelModel.
		liveChannelScColumns.put("channelUid", new f_2.a_2("channelUid", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("profileId", new f_2.a_2("profileId", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("localProfileId", new f_2.a_2("localProfileId", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("categoryId", new f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("channelCountPerGroup", new f_2.a_2("channelCountPerGroup", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("categoryName", new f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("num", new f_2.a_2("num", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("streamType", new f_2.a_2("streamType", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("streamId", new f_2.a_2("streamId", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("streamIcon", new f_2.a_2("streamIcon", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("epgChannelId", new f_2.a_2("epgChannelId", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("userAgent", new f_2.a_2("userAgent", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("added", new f_2.a_2("added", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("customSid", new f_2.a_2("customSid", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("tvArchive", new f_2.a_2("tvArchive", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("directSource", new f_2.a_2("directSource", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("tvArchiveDuration", new f_2.a_2("tvArchiveDuration", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("defaultCategoryIndex", new f_2.a_2("defaultCategoryIndex", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("channelArchive", new f_2.a_2("channelArchive", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("programmeTitle", new f_2.a_2("programmeTitle", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("programmeDesc", new f_2.a_2("programmeDesc", "TEXT", false, 0, null, 1));
		liveChannelScColumns.put("startTime", new f_2.a_2("startTime", "INTEGER", true, 0, null, 1));
		liveChannelScColumns.put("endTime", new f_2.a_2("endTime", "INTEGER", true, 0, null, 1));
		// status is NOT NULL TEXT here, while RecordingScheduleModel and CloudRecordModel allow
		// NULL in theirs.
		liveChannelScColumns.put("status", new f_2.a_2("status", "TEXT", true, 0, null, 1));
		HashSet<f_2.d_2> liveChannelScForeignKeys = new HashSet<>(1);
		liveChannelScForeignKeys.add(new f_2.d_2("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<f_2.f_3> liveChannelScIndices = new HashSet<>(0);
		f_2 liveChannelScExpected = new f_2("LiveChannelModelForSc", liveChannelScColumns,
				liveChannelScForeignKeys, liveChannelScIndices);
		f_2 liveChannelScFound = f_2.a(db, "LiveChannelModelForSc");
		if (!liveChannelScExpected.equals(liveChannelScFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"LiveChannelModelForSc(com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc).\n Expected:\n" +
					liveChannelScExpected + "\n Found:\n" + liveChannelScFound);
		}

		HashMap<String, f_2.a_2> categoryColumns = new HashMap<>(15);
		categoryColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		categoryColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		categoryColumns.put("categoryIndex", new f_2.a_2("categoryIndex", "INTEGER", true, 0, null, 1));
		categoryColumns.put("categoryId", new f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
		categoryColumns.put("countryIndex", new f_2.a_2("countryIndex", "INTEGER", true, 0, null, 1));
		categoryColumns.put("categoryName", new f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
		categoryColumns.put("streamType", new f_2.a_2("streamType", "TEXT", true, 0, null, 1));
		categoryColumns.put("countryName", new f_2.a_2("countryName", "TEXT", false, 0, null, 1));
		categoryColumns.put("countryCode", new f_2.a_2("countryCode", "TEXT", false, 0, null, 1));
		categoryColumns.put("categoryImage", new f_2.a_2("categoryImage", "TEXT", false, 0, null, 1));
		categoryColumns.put("countryNameByCatId", new f_2.a_2("countryNameByCatId", "TEXT", false, 0, null, 1));
		categoryColumns.put("countryCodeByCatId", new f_2.a_2("countryCodeByCatId", "TEXT", false, 0, null, 1));
		categoryColumns.put("isCatchupCategory", new f_2.a_2("isCatchupCategory", "INTEGER", true, 0, null, 1));
		categoryColumns.put("parentalControl", new f_2.a_2("parentalControl", "INTEGER", true, 0, null, 1));
		categoryColumns.put("hidden", new f_2.a_2("hidden", "INTEGER", true, 0, null, 1));
		HashSet<f_2.d_2> categoryForeignKeys = new HashSet<>(0);
		HashSet<f_2.f_3> categoryIndices = new HashSet<>(0);
		f_2 categoryExpected = new f_2("CategoryModel", categoryColumns, categoryForeignKeys, categoryIndices);
		f_2 categoryFound = f_2.a(db, "CategoryModel");
		if (!categoryExpected.equals(categoryFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"CategoryModel(com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel).\n Expected:\n" +
					categoryExpected + "\n Found:\n" + categoryFound);
		}

		HashMap<String, f_2.a_2> recordingColumns = new HashMap<>(11);
		recordingColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		recordingColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		recordingColumns.put("showName", new f_2.a_2("showName", "TEXT", false, 0, null, 1));
		recordingColumns.put("channelName", new f_2.a_2("channelName", "TEXT", false, 0, null, 1));
		recordingColumns.put("startTime", new f_2.a_2("startTime", "INTEGER", true, 0, null, 1));
		recordingColumns.put("endTime", new f_2.a_2("endTime", "INTEGER", true, 0, null, 1));
		recordingColumns.put("status", new f_2.a_2("status", "TEXT", false, 0, null, 1));
		recordingColumns.put("url", new f_2.a_2("url", "TEXT", false, 0, null, 1));
		recordingColumns.put("pkgName", new f_2.a_2("pkgName", "TEXT", false, 0, null, 1));
		recordingColumns.put("recordPath", new f_2.a_2("recordPath", "TEXT", false, 0, null, 1));
		recordingColumns.put("serviceNumber", new f_2.a_2("serviceNumber", "TEXT", false, 0, null, 1));
		HashSet<f_2.d_2> recordingForeignKeys = new HashSet<>(0);
		HashSet<f_2.f_3> recordingIndices = new HashSet<>(0);
		f_2 recordingExpected = new f_2("RecordingScheduleModel", recordingColumns, recordingForeignKeys, recordingIndices);
		f_2 recordingFound = f_2.a(db, "RecordingScheduleModel");
		if (!recordingExpected.equals(recordingFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"RecordingScheduleModel(com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel).\n Expected:\n" +
					recordingExpected + "\n Found:\n" + recordingFound);
		}

		HashMap<String, f_2.a_2> pUserColumns = new HashMap<>(22);
		pUserColumns.put("token", new f_2.a_2("token", "TEXT", false, 0, null, 1));
		// userId is the primary key here, marked 1, and this table has no uid column. token is
		// listed first in the DDL but has no key role.
		pUserColumns.put("userId", new f_2.a_2("userId", "TEXT", true, 1, null, 1));
		pUserColumns.put("customerId", new f_2.a_2("customerId", "TEXT", false, 0, null, 1));
		pUserColumns.put("userType", new f_2.a_2("userType", "INTEGER", true, 0, null, 1));
		pUserColumns.put("firstName", new f_2.a_2("firstName", "TEXT", false, 0, null, 1));
		pUserColumns.put("lastName", new f_2.a_2("lastName", "TEXT", false, 0, null, 1));
		pUserColumns.put("email", new f_2.a_2("email", "TEXT", false, 0, null, 1));
		pUserColumns.put("profilePicture", new f_2.a_2("profilePicture", "TEXT", false, 0, null, 1));
		pUserColumns.put("phoneNo", new f_2.a_2("phoneNo", "TEXT", false, 0, null, 1));
		pUserColumns.put("credits", new f_2.a_2("credits", "INTEGER", true, 0, null, 1));
		pUserColumns.put("unlimitedCredits", new f_2.a_2("unlimitedCredits", "INTEGER", true, 0, null, 1));
		pUserColumns.put("isUnlimitedCredit", new f_2.a_2("isUnlimitedCredit", "INTEGER", true, 0, null, 1));
		pUserColumns.put("creditExpireDate", new f_2.a_2("creditExpireDate", "TEXT", false, 0, null, 1));
		pUserColumns.put("trialExpire", new f_2.a_2("trialExpire", "TEXT", false, 0, null, 1));
		pUserColumns.put("lastLogin", new f_2.a_2("lastLogin", "TEXT", false, 0, null, 1));
		pUserColumns.put("status", new f_2.a_2("status", "INTEGER", true, 0, null, 1));
		pUserColumns.put("isVerified", new f_2.a_2("isVerified", "INTEGER", true, 0, null, 1));
		pUserColumns.put("isMultiDns", new f_2.a_2("isMultiDns", "INTEGER", true, 0, null, 1));
		pUserColumns.put("addedBy", new f_2.a_2("addedBy", "TEXT", false, 0, null, 1));
		pUserColumns.put("createdAt", new f_2.a_2("createdAt", "TEXT", false, 0, null, 1));
		pUserColumns.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", false, 0, null, 1));
		pUserColumns.put("deletedAt", new f_2.a_2("deletedAt", "TEXT", false, 0, null, 1));
		HashSet<f_2.d_2> pUserForeignKeys = new HashSet<>(0);
		HashSet<f_2.f_3> pUserIndices = new HashSet<>(0);
		f_2 pUserExpected = new f_2("PUserModel", pUserColumns, pUserForeignKeys, pUserIndices);
		f_2 pUserFound = f_2.a(db, "PUserModel");
		if (!pUserExpected.equals(pUserFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"PUserModel(com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel).\n Expected:\n" +
					pUserExpected + "\n Found:\n" + pUserFound);
		}

		HashMap<String, f_2.a_2> userProfileColumns = new HashMap<>(19);
		userProfileColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		// _id is NOT NULL TEXT but is not a key; uid remains the primary key.
		userProfileColumns.put("_id", new f_2.a_2("_id", "TEXT", true, 0, null, 1));
		userProfileColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("activateProfile", new f_2.a_2("activateProfile", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("lastUsed", new f_2.a_2("lastUsed", "TEXT", false, 0, null, 1));
		userProfileColumns.put("parentalPin", new f_2.a_2("parentalPin", "TEXT", false, 0, null, 1));
		userProfileColumns.put("pin", new f_2.a_2("pin", "TEXT", false, 0, null, 1));
		userProfileColumns.put("playlistId", new f_2.a_2("playlistId", "TEXT", false, 0, null, 1));
		userProfileColumns.put("profileId", new f_2.a_2("profileId", "TEXT", false, 0, null, 1));
		userProfileColumns.put("profileImage", new f_2.a_2("profileImage", "TEXT", false, 0, null, 1));
		userProfileColumns.put("profileName", new f_2.a_2("profileName", "TEXT", false, 0, null, 1));
		userProfileColumns.put("userId", new f_2.a_2("userId", "TEXT", false, 0, null, 1));
		userProfileColumns.put("deviceId", new f_2.a_2("deviceId", "TEXT", false, 0, null, 1));
		userProfileColumns.put("favorite_liveTv", new f_2.a_2("favorite_liveTv", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("favorite_movie", new f_2.a_2("favorite_movie", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("favorite_show", new f_2.a_2("favorite_show", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("history_liveTv", new f_2.a_2("history_liveTv", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("history_movie", new f_2.a_2("history_movie", "INTEGER", true, 0, null, 1));
		userProfileColumns.put("history_show", new f_2.a_2("history_show", "INTEGER", true, 0, null, 1));
		HashSet<f_2.d_2> userProfileForeignKeys = new HashSet<>(0);
		HashSet<f_2.f_3> userProfileIndices = new HashSet<>(0);
		f_2 userProfileExpected = new f_2("UserProfileModel", userProfileColumns, userProfileForeignKeys, userProfileIndices);
		f_2 userProfileFound = f_2.a(db, "UserProfileModel");
		if (!userProfileExpected.equals(userProfileFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"UserProfileModel(com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel).\n Expected:\n" +
					userProfileExpected + "\n Found:\n" + userProfileFound);
		}

		HashMap<String, f_2.a_2> userDataManageColumns = new HashMap<>(23);
		userDataManageColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		userDataManageColumns.put("contentId", new f_2.a_2("contentId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("contentType", new f_2.a_2("contentType", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("contentUrl", new f_2.a_2("contentUrl", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("episode", new f_2.a_2("episode", "INTEGER", false, 0, null, 1));
		userDataManageColumns.put("favouriteId", new f_2.a_2("favouriteId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("imdbId", new f_2.a_2("imdbId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("season", new f_2.a_2("season", "INTEGER", false, 0, null, 1));
		userDataManageColumns.put("tmdbId", new f_2.a_2("tmdbId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("categoryId", new f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("categoryTitle", new f_2.a_2("categoryTitle", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("controlId", new f_2.a_2("controlId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("profileId", new f_2.a_2("profileId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("localProfileId", new f_2.a_2("localProfileId", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("playlistId", new f_2.a_2("playlistId", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("favourite", new f_2.a_2("favourite", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("lock", new f_2.a_2("lock", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("lockType", new f_2.a_2("lockType", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("archive", new f_2.a_2("archive", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("archiveType", new f_2.a_2("archiveType", "TEXT", false, 0, null, 1));
		userDataManageColumns.put("hide", new f_2.a_2("hide", "INTEGER", true, 0, null, 1));
		userDataManageColumns.put("hiddenType", new f_2.a_2("hiddenType", "TEXT", false, 0, null, 1));
		HashSet<f_2.d_2> userDataManageForeignKeys = new HashSet<>(0);
		HashSet<f_2.f_3> userDataManageIndices = new HashSet<>(0);
		f_2 userDataManageExpected = new f_2("UserDataManageModel", userDataManageColumns,
				userDataManageForeignKeys, userDataManageIndices);
		f_2 userDataManageFound = f_2.a(db, "UserDataManageModel");
		if (!userDataManageExpected.equals(userDataManageFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"UserDataManageModel(com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel).\n Expected:\n" +
					userDataManageExpected + "\n Found:\n" + userDataManageFound);
		}

		HashMap<String, f_2.a_2> subtitleColumns = new HashMap<>(10);
		subtitleColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		// Nullable, matching the DDL.
		subtitleColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", false, 0, null, 1));
		subtitleColumns.put("localProfileId", new f_2.a_2("localProfileId", "INTEGER", true, 0, null, 1));
		subtitleColumns.put("profileId", new f_2.a_2("profileId", "TEXT", false, 0, null, 1));
		subtitleColumns.put("contentId", new f_2.a_2("contentId", "TEXT", false, 0, null, 1));
		subtitleColumns.put("imdbId", new f_2.a_2("imdbId", "TEXT", false, 0, null, 1));
		subtitleColumns.put("subtitleId", new f_2.a_2("subtitleId", "TEXT", false, 0, null, 1));
		subtitleColumns.put("languageName", new f_2.a_2("languageName", "TEXT", false, 0, null, 1));
		subtitleColumns.put("subFileName", new f_2.a_2("subFileName", "TEXT", false, 0, null, 1));
		subtitleColumns.put("downloadedPath", new f_2.a_2("downloadedPath", "TEXT", false, 0, null, 1));
		HashSet<f_2.d_2> subtitleForeignKeys = new HashSet<>(1);
		subtitleForeignKeys.add(new f_2.d_2("ConnectionInfoModel", "CASCADE", "NO ACTION",
				Arrays.asList("connectionId"), Arrays.asList("uid")));
		HashSet<f_2.f_3> subtitleIndices = new HashSet<>(0);
		f_2 subtitleExpected = new f_2("SubtitleModel", subtitleColumns, subtitleForeignKeys, subtitleIndices);
		f_2 subtitleFound = f_2.a(db, "SubtitleModel");
		if (!subtitleExpected.equals(subtitleFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"SubtitleModel(com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel).\n Expected:\n" +
					subtitleExpected + "\n Found:\n" + subtitleFound);
		}

		HashMap<String, f_2.a_2> cloudRecordColumns = new HashMap<>(22);
		cloudRecordColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		cloudRecordColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", false, 0, null, 1));
		cloudRecordColumns.put("localProfileId", new f_2.a_2("localProfileId", "INTEGER", true, 0, null, 1));
		cloudRecordColumns.put("profileId", new f_2.a_2("profileId", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("id", new f_2.a_2("id", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("uniqueId", new f_2.a_2("uniqueId", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("userId", new f_2.a_2("userId", "TEXT", false, 0, null, 1));
		// TEXT, unlike the INTEGER startTime and endTime expected in the other tables.
		cloudRecordColumns.put("startTime", new f_2.a_2("startTime", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("endTime", new f_2.a_2("endTime", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("outputUrl", new f_2.a_2("outputUrl", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("streamUrl", new f_2.a_2("streamUrl", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("status", new f_2.a_2("status", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("programName", new f_2.a_2("programName", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("channelName", new f_2.a_2("channelName", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("channelId", new f_2.a_2("channelId", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("fileSize", new f_2.a_2("fileSize", "INTEGER", true, 0, null, 1));
		cloudRecordColumns.put("fileExists", new f_2.a_2("fileExists", "INTEGER", true, 0, null, 1));
		cloudRecordColumns.put("downloadStatus", new f_2.a_2("downloadStatus", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("progress", new f_2.a_2("progress", "INTEGER", true, 0, null, 1));
		cloudRecordColumns.put("downloadPath", new f_2.a_2("downloadPath", "TEXT", false, 0, null, 1));
		cloudRecordColumns.put("downloadUrl", new f_2.a_2("downloadUrl", "TEXT", false, 0, null, 1));
		// The only REAL column in the schema, and it is NOT NULL.
		cloudRecordColumns.put("__v", new f_2.a_2("__v", "REAL", true, 0, null, 1));
		HashSet<f_2.d_2> cloudRecordForeignKeys = new HashSet<>(0);
		HashSet<f_2.f_3> cloudRecordIndices = new HashSet<>(0);
		f_2 cloudRecordExpected = new f_2("CloudRecordModel", cloudRecordColumns, cloudRecordForeignKeys, cloudRecordIndices);
		f_2 cloudRecordFound = f_2.a(db, "CloudRecordModel");
		if (!cloudRecordExpected.equals(cloudRecordFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"CloudRecordModel(com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel).\n Expected:\n" +
					cloudRecordExpected + "\n Found:\n" + cloudRecordFound);
		}

		HashMap<String, f_2.a_2> purpleAiColumns = new HashMap<>(6);
		purpleAiColumns.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
		purpleAiColumns.put("connectionId", new f_2.a_2("connectionId", "INTEGER", true, 0, null, 1));
		purpleAiColumns.put("profileId", new f_2.a_2("profileId", "TEXT", false, 0, null, 1));
		purpleAiColumns.put("localProfileId", new f_2.a_2("localProfileId", "INTEGER", true, 0, null, 1));
		purpleAiColumns.put("question", new f_2.a_2("question", "TEXT", false, 0, null, 1));
		purpleAiColumns.put("answer", new f_2.a_2("answer", "TEXT", false, 0, null, 1));
		HashSet<f_2.d_2> purpleAiForeignKeys = new HashSet<>(0);
		HashSet<f_2.f_3> purpleAiIndices = new HashSet<>(0);
		f_2 purpleAiExpected = new f_2("PurpleAIModel", purpleAiColumns, purpleAiForeignKeys, purpleAiIndices);
		f_2 purpleAiFound = f_2.a(db, "PurpleAIModel");
		if (!purpleAiExpected.equals(purpleAiFound)) {
			return new RoomOpenHelper.ValidationResult(false,
					"PurpleAIModel(com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel).\n Expected:\n" +
					purpleAiExpected + "\n Found:\n" + purpleAiFound);
		}

		// Reached only when all eighteen tables matched. The null message goes with a passing
		// result.
		return new RoomOpenHelper.ValidationResult(true, null);
	}
}
