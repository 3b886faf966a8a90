/*
 * Room database implementation that hands out one lazily built DAO per accessor, defines which
 * tables are tracked for change notification and wipes them all on request. Each accessor caches
 * its DAO in a volatile field and guards creation with a lock on this instance, so every caller
 * gets the same object. createOpenHelper wires SchemaCallback into a RoomOpenHelper, which Room
 * uses to open and check the database file. The static helpers give outside code direct access to
 * RoomDatabase's protected callback list, database handle and invalidation tracker setup. The
 * table list in createInvalidationTracker matches the tables deleted in clearAllTables.
 */
package com.dorvobex.purplesdk.sdkdatabase;

import app.database.dao.DaoMarker;
import app.database.dao.ProfileMarkerInterface;
import app.database.dao.ChannelMarkerInterface;
import app.database.dao.CategoryDaoImpl;
import app.database.dao.EmptyMarker;
import app.database.dao.ConnectionInfoDaoImpl;
import app.database.dao.PurpleAiDaoImpl;
import app.database.dao.MarkerInterface;
import app.database.dao.DaoMarker2;
import app.database.dao.EmptyCallableContract;
import app.database.dao.PlaceholderContract;
import app.database.dao.CloudRecordDao;
import app.database.dao.UserDataManageDao;
import app.database.dao.QueryMarker;
import app.database.dao.SeriesDao;
import app.database.dao.MediaDaoImpl;
import app.database.dao.QueryMarker2;
import app.database.dao.CategoryRoomDao;
import app.database.dao.EpgDao;
import app.database.dao.EpgDaoContract;
import app.database.dao.MainDaoImpl;
import app.database.dao.CloudDaoImpl;
import app.database.dao.ChannelDaoContract;
import app.database.dao.DataMarker;
import app.database.dao.QueryMarker3;
import app.database.dao.StreamDao;
import app.database.dao.LiveChannelDao;
import app.database.dao.ChannelDaoImpl;
import app.database.dao.SubtitleDaoImpl;
import app.database.dao.DaoMarker3;
import app.database.dao.ContentMarker;
import app.database.dao.QueryMarker4;
import app.database.dao.HistoryDaoImpl;
import app.database.dao.AlertDao;
import app.database.dao.XstreamUserInfoDaoImpl;
import app.database.dao.MarkerDao;
import app.database.dao.DatabaseDaos;
import app.database.dao.VodDao;
import app.database.dao.ConnectionDaoImpl;
import app.database.dao.SubtitleDao;

import app.db.schema.SchemaCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PSDatabase_Impl extends PSDatabase {
  /**
   * Each volatile field caches the DAO built by one accessor, and the field names differ from the
   * accessor names: for example appDesignDao() fills alertDao, so find a field through its
   * accessor. Volatile lets the unlocked first read in an accessor see a fully built object.
   */
  public volatile SubtitleDaoImpl subtitleDao;

  public volatile EpgDao recordDao;

  public volatile PurpleAiDaoImpl purpleAiDao;

  public volatile HistoryDaoImpl settingsDao;

  public volatile CloudDaoImpl userProfileDao;

  public volatile ConnectionDaoImpl refreshDao;

  public volatile VodDao seriesDao;

  public volatile CategoryDaoImpl userDao;

  public volatile CloudRecordDao epgDao;

  public volatile MediaDaoImpl categoryDao;

  public volatile ConnectionInfoDaoImpl playlistDao;

  public volatile XstreamUserInfoDaoImpl vodDao;

  public volatile CategoryRoomDao channelDao;

  public volatile SeriesDao cloudDao;

  public volatile DatabaseDaos historyDao;

  public volatile ChannelDaoImpl appDesignDao;

  public volatile UserDataManageDao connectionDao;

  public volatile MainDaoImpl alertDao;

  public volatile LiveChannelDao scheduleDao;

  // Static accessors to the protected RoomDatabase state.
  public static List callbacksToCheckOnDrop(PSDatabase_Impl impl) {
    // All nine callbacksTo... helpers return the same mCallbacks list and differ only in name, so
    // a change made through one is seen through all.
    return impl.mCallbacks;
  }

  public static void setDatabase(PSDatabase_Impl impl, SupportSQLiteDatabase database) {
    // Writes RoomDatabase's database handle directly; nothing here checks that the handle is open
    // or non-null.
    impl.mDatabase = database;
  }

  public static List callbacksToCountOnDrop(PSDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(PSDatabase_Impl impl, SupportSQLiteDatabase database) {
    // Forwards to internalInitInvalidationTracker so that the tracker built from
    // createInvalidationTracker is attached to this database handle.
    impl.internalInitInvalidationTracker(database);
  }

  public static List callbacksToNotifyOnDrop(PSDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksToCheckOnCreate(PSDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksToCountOnCreate(PSDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksToNotifyOnCreate(PSDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksToCheckOnOpen(PSDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksToCountOnOpen(PSDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksToNotifyOnOpen(PSDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final AlertDao appDesignDao() {
    // Double-checked locking: a non-null cached DAO is returned without locking; otherwise
    // creation happens under the lock on this. All 19 accessors below follow the same pattern.
    if (alertDao != null) {
      return alertDao;
    } else {
      synchronized(this) {
        // The second check is needed because another thread may have stored an instance between
        // the unlocked check and taking the lock; without it two DAOs could be built.
        if(alertDao == null) {
          alertDao = new MainDaoImpl(this);
        }
        return alertDao;
      }
    }
  }

  @Override
  public final QueryMarker2 categoryDao() {
    if (channelDao != null) {
      return channelDao;
    } else {
      synchronized(this) {
        if(channelDao == null) {
          channelDao = new CategoryRoomDao(this);
        }
        return channelDao;
      }
    }
  }

  @Override
  public final ContentMarker cloudRecordDao() {
    if (epgDao != null) {
      return epgDao;
    } else {
      synchronized(this) {
        if(epgDao == null) {
          epgDao = new CloudRecordDao(this);
        }
        return epgDao;
      }
    }
  }

  @Override
  public final DaoMarker3 connectionInfoDao() {
    if (playlistDao != null) {
      return playlistDao;
    } else {
      synchronized(this) {
        if(playlistDao == null) {
          playlistDao = new ConnectionInfoDaoImpl(this);
        }
        return playlistDao;
      }
    }
  }

  @Override
  public final DataMarker epgDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new EpgDao(this);
        }
        return recordDao;
      }
    }
  }

  @Override
  public final QueryMarker3 categoryNameDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new CategoryDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public final DaoMarker2 historyDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new HistoryDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public final ChannelMarkerInterface liveChannelDao() {
    if (scheduleDao != null) {
      return scheduleDao;
    } else {
      synchronized(this) {
        if(scheduleDao == null) {
          scheduleDao = new LiveChannelDao(this);
        }
        return scheduleDao;
      }
    }
  }

  @Override
  public final EmptyMarker mediaDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new MediaDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public final QueryMarker4 pUserDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new DatabaseDaos(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  public final PlaceholderContract purpleAIModelDao() {
    if (refreshDao != null) {
      return refreshDao;
    } else {
      synchronized(this) {
        if(refreshDao == null) {
          refreshDao = new ConnectionDaoImpl(this);
        }
        return refreshDao;
      }
    }
  }

  @Override
  public final MarkerInterface recordingDao() {
    if (appDesignDao != null) {
      return appDesignDao;
    } else {
      synchronized(this) {
        if(appDesignDao == null) {
          appDesignDao = new ChannelDaoImpl(this);
        }
        return appDesignDao;
      }
    }
  }

  @Override
  public final MarkerDao refreshDataDao() {
    if (purpleAiDao != null) {
      return purpleAiDao;
    } else {
      synchronized(this) {
        if(purpleAiDao == null) {
          purpleAiDao = new PurpleAiDaoImpl(this);
        }
        return purpleAiDao;
      }
    }
  }

  @Override
  public final ChannelDaoContract seriesDao() {
    if (cloudDao != null) {
      return cloudDao;
    } else {
      synchronized(this) {
        if(cloudDao == null) {
          cloudDao = new SeriesDao(this);
        }
        return cloudDao;
      }
    }
  }

  @Override
  public final SubtitleDao subtitleDao() {
    if (subtitleDao != null) {
      return subtitleDao;
    } else {
      synchronized(this) {
        if(subtitleDao == null) {
          subtitleDao = new SubtitleDaoImpl(this);
        }
        return subtitleDao;
      }
    }
  }

  @Override
  public final DaoMarker userDataManageDao() {
    if (connectionDao != null) {
      return connectionDao;
    } else {
      synchronized(this) {
        if(connectionDao == null) {
          connectionDao = new UserDataManageDao(this);
        }
        return connectionDao;
      }
    }
  }

  @Override
  public final QueryMarker userProfileDao() {
    if (userProfileDao != null) {
      return userProfileDao;
    } else {
      synchronized(this) {
        if(userProfileDao == null) {
          userProfileDao = new CloudDaoImpl(this);
        }
        return userProfileDao;
      }
    }
  }

  @Override
  public final EpgDaoContract vodDao() {
    if (seriesDao != null) {
      return seriesDao;
    } else {
      synchronized(this) {
        if(seriesDao == null) {
          seriesDao = new VodDao(this);
        }
        return seriesDao;
      }
    }
  }

  @Override
  public final EmptyCallableContract xstreamUserInfoDao() {
    if (vodDao != null) {
      return vodDao;
    } else {
      synchronized(this) {
        if(vodDao == null) {
          vodDao = new XstreamUserInfoDaoImpl(this);
        }
        // xstreamUserInfoDao() keeps its instance in the field vodDao, while vodDao() uses the
        // field seriesDao.
        return vodDao;
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty; writes to any of the 18 named
    // tables notify observers of those tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LiveChannelModel","VodModel","SeriesModel","ConnectionInfoModel","XstreamUserInfoModel","EPGModelDescription","HistoryModel","AppDesignModel","RefreshDataModel","LiveChannelModelForSc","CategoryModel","RecordingScheduleModel","PUserModel","UserProfileModel","UserDataManageModel","SubtitleModel","CloudRecordModel","PurpleAIModel");
  }

  @Override
  public final void clearAllTables() {
    // Room throws here when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign key checks until commit means the order of the 18 deletes cannot make a
      // constraint fail halfway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `LiveChannelModel`");
      _db.execSQL("DELETE FROM `VodModel`");
      _db.execSQL("DELETE FROM `SeriesModel`");
      _db.execSQL("DELETE FROM `ConnectionInfoModel`");
      _db.execSQL("DELETE FROM `XstreamUserInfoModel`");
      _db.execSQL("DELETE FROM `EPGModelDescription`");
      _db.execSQL("DELETE FROM `HistoryModel`");
      _db.execSQL("DELETE FROM `AppDesignModel`");
      _db.execSQL("DELETE FROM `RefreshDataModel`");
      _db.execSQL("DELETE FROM `LiveChannelModelForSc`");
      _db.execSQL("DELETE FROM `CategoryModel`");
      _db.execSQL("DELETE FROM `RecordingScheduleModel`");
      _db.execSQL("DELETE FROM `PUserModel`");
      _db.execSQL("DELETE FROM `UserProfileModel`");
      _db.execSQL("DELETE FROM `UserDataManageModel`");
      _db.execSQL("DELETE FROM `SubtitleModel`");
      _db.execSQL("DELETE FROM `CloudRecordModel`");
      _db.execSQL("DELETE FROM `PurpleAIModel`");
      // Marks success so that endTransaction commits; if any DELETE throws, this is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes logged changes into the main database file; it runs in
      // finally, so it also happens after a rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // SchemaCallback supplies the schema work; RoomOpenHelper compares the two hash strings with
    // the identity stored in the database file to detect a schema mismatch.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaCallback(this), "31bbdc68ccb1b7cb0ec525c7078d03be", "eb7b5830dc24d44011910e6dd08fee1d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation backs the helper; the
    // database itself is opened when the helper is first asked for it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations exist, so an empty list is returned whatever specs are passed in.
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: no AutoMigrationSpec class has to be supplied when building the database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO type is mapped to an empty list, meaning none of them declares a TypeConverter
    // class that the builder must provide.
    final HashMap<Class<?>, List<Class<?>>> _mapping = new HashMap<Class<?>, List<Class<?>>>();
    _mapping.put(QueryMarker4.class, Collections.<Class<?>>emptyList());
    _mapping.put(QueryMarker.class, Collections.<Class<?>>emptyList());
    _mapping.put(ChannelMarkerInterface.class, Collections.<Class<?>>emptyList());
    _mapping.put(EpgDaoContract.class, Collections.<Class<?>>emptyList());
    _mapping.put(ChannelDaoContract.class, Collections.<Class<?>>emptyList());
    _mapping.put(DaoMarker3.class, Collections.<Class<?>>emptyList());
    _mapping.put(EmptyCallableContract.class, Collections.<Class<?>>emptyList());
    _mapping.put(DataMarker.class, Collections.<Class<?>>emptyList());
    _mapping.put(DaoMarker2.class, Collections.<Class<?>>emptyList());
    _mapping.put(ProfileMarkerInterface.class, Collections.<Class<?>>emptyList());
    _mapping.put(QueryMarker3.class, Collections.<Class<?>>emptyList());
    _mapping.put(AlertDao.class, Collections.<Class<?>>emptyList());
    _mapping.put(MarkerDao.class, Collections.<Class<?>>emptyList());
    _mapping.put(EmptyMarker.class, Collections.<Class<?>>emptyList());
    _mapping.put(QueryMarker2.class, Collections.<Class<?>>emptyList());
    _mapping.put(MarkerInterface.class, Collections.<Class<?>>emptyList());
    _mapping.put(StreamDao.class, Collections.<Class<?>>emptyList());
    _mapping.put(DaoMarker.class, Collections.<Class<?>>emptyList());
    _mapping.put(SubtitleDao.class, Collections.<Class<?>>emptyList());
    _mapping.put(ContentMarker.class, Collections.<Class<?>>emptyList());
    _mapping.put(PlaceholderContract.class, Collections.<Class<?>>emptyList());
    return _mapping;
  }
}
