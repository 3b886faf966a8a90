/*
 * Gives Room the SQL and the binding step it needs to insert SeriesModel rows. createQuery()
 * supplies an insert statement with 27 placeholders, and bind() fills them from one model in the
 * same column order: numbers first, then 22 nullable strings. EntityInsertionAdapter, the base
 * class, prepares that SQL against the database passed to the constructor and calls bind() for
 * each item it inserts.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Extends EntityInsertionAdapter without a type argument, so bind() receives a plain Object and
 * casts it.
 */
public final class SeriesModelInsertAdapter extends EntityInsertionAdapter {
    /**
     * The database is handed to EntityInsertionAdapter, which compiles the insert statement
     * against it.
     */
    public SeriesModelInsertAdapter(PSDatabase database) {
        super(database);
    }

    // SQL used to insert a SeriesModel row.
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing a row. nullif(?, 0) turns a bound uid of 0 into NULL, so a model with uid 0
        // inserts NULL while uid 42 inserts 42. The 27 column names must stay in the same order as
        // the bind indexes below.
        return "INSERT OR ABORT INTO `SeriesModel` (`uid`,`connectionId`,`num`,`channelCountPerGroup`,`defaultCategoryIndex`,`categoryId`,`categoryName`,`name`,`seriesId`,`streamType`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`year`,`rating`,`rating5based`,`backdrop`,`youtubeTrailer`,`episodeRunTime`,`cover`,`userAgent`,`tmdbId`,`tmdbLogo`,`tmdbBackdrop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds the model's fields to the insert statement, null where a field is absent.
    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object item) {
        // The cast fails with ClassCastException if anything other than a SeriesModel is passed.
        SeriesModel seriesModel = (SeriesModel) item;
        // Indexes 1 to 5 are numeric and bound directly with no null check. Index 1 is the uid
        // that nullif maps from 0 to NULL.
        sqliteStatement.bindLong(1, seriesModel.getUid());
        sqliteStatement.bindLong(2, seriesModel.getConnectionId());
        sqliteStatement.bindLong(3, seriesModel.getNum());
        sqliteStatement.bindLong(4, seriesModel.getChannelCountPerGroup());
        sqliteStatement.bindLong(5, seriesModel.getDefaultCategoryIndex());
        // From index 6 to 27 every field is a string, each checked for null so an absent value is
        // stored as SQL NULL.
        if (seriesModel.getCategoryId() == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, seriesModel.getCategoryId());
        }
        if (seriesModel.getCategoryName() == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, seriesModel.getCategoryName());
        }
        if (seriesModel.getName() == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, seriesModel.getName());
        }
        if (seriesModel.getSeriesId() == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, seriesModel.getSeriesId());
        }
        if (seriesModel.getStreamType() == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindString(10, seriesModel.getStreamType());
        }
        if (seriesModel.getPlot() == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindString(11, seriesModel.getPlot());
        }
        if (seriesModel.getCast() == null) {
            sqliteStatement.bindNull(12);
        } else {
            sqliteStatement.bindString(12, seriesModel.getCast());
        }
        if (seriesModel.getDirector() == null) {
            sqliteStatement.bindNull(13);
        } else {
            sqliteStatement.bindString(13, seriesModel.getDirector());
        }
        if (seriesModel.getGenre() == null) {
            sqliteStatement.bindNull(14);
        } else {
            sqliteStatement.bindString(14, seriesModel.getGenre());
        }
        if (seriesModel.getReleaseDate() == null) {
            sqliteStatement.bindNull(15);
        } else {
            sqliteStatement.bindString(15, seriesModel.getReleaseDate());
        }
        if (seriesModel.getLastModified() == null) {
            sqliteStatement.bindNull(16);
        } else {
            sqliteStatement.bindString(16, seriesModel.getLastModified());
        }
        // year is bound as text, not as a number.
        if (seriesModel.getYear() == null) {
            sqliteStatement.bindNull(17);
        } else {
            sqliteStatement.bindString(17, seriesModel.getYear());
        }
        // Both ratings are stored as text as well, exactly as the model returns them.
        if (seriesModel.getRating() == null) {
            sqliteStatement.bindNull(18);
        } else {
            sqliteStatement.bindString(18, seriesModel.getRating());
        }
        if (seriesModel.getRating5based() == null) {
            sqliteStatement.bindNull(19);
        } else {
            sqliteStatement.bindString(19, seriesModel.getRating5based());
        }
        if (seriesModel.getBackdrop() == null) {
            sqliteStatement.bindNull(20);
        } else {
            sqliteStatement.bindString(20, seriesModel.getBackdrop());
        }
        if (seriesModel.getYoutubeTrailer() == null) {
            sqliteStatement.bindNull(21);
        } else {
            sqliteStatement.bindString(21, seriesModel.getYoutubeTrailer());
        }
        if (seriesModel.getEpisodeRunTime() == null) {
            sqliteStatement.bindNull(22);
        } else {
            sqliteStatement.bindString(22, seriesModel.getEpisodeRunTime());
        }
        if (seriesModel.getCover() == null) {
            sqliteStatement.bindNull(23);
        } else {
            sqliteStatement.bindString(23, seriesModel.getCover());
        }
        if (seriesModel.getUserAgent() == null) {
            sqliteStatement.bindNull(24);
        } else {
            sqliteStatement.bindString(24, seriesModel.getUserAgent());
        }
        if (seriesModel.getTmdbId() == null) {
            sqliteStatement.bindNull(25);
        } else {
            sqliteStatement.bindString(25, seriesModel.getTmdbId());
        }
        if (seriesModel.getTmdbLogo() == null) {
            sqliteStatement.bindNull(26);
        } else {
            sqliteStatement.bindString(26, seriesModel.getTmdbLogo());
        }
        // Index 27 is the last placeholder, so adding a column means extending both the SQL column
        // list and this sequence with matching indexes.
        if (seriesModel.getTmdbBackdrop() == null) {
            sqliteStatement.bindNull(27);
        } else {
            sqliteStatement.bindString(27, seriesModel.getTmdbBackdrop());
        }
    }
}
