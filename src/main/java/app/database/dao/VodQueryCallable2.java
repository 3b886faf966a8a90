/*
 * Runs a prepared Room query against a VodDao's database and maps at most one row into a Vod. If
 * the cursor has no rows, call returns null. Every column index is resolved by name before the row
 * is read. Nullable text columns become Java null, and integer flags become booleans by comparison
 * with 0. The values then go positionally into the Vod constructor, whose order differs from the
 * order the columns are looked up in. The cursor is closed and the query released whichever way
 * call exits, so an instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * A Callable, so the caller picks where it runs; call does the blocking cursor read on whatever
 * thread invokes it.
 */
public final class VodQueryCallable2 implements Callable<Vod> {
    /**
     * Query with its arguments already bound; call releases it at the end, so it must not be
     * reused afterwards.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only its database field is read, as the handle the cursor is opened on.
     */
    public final VodDao database;

    /**
     * Just keeps both references; the database is first touched in call.
     */
    public VodQueryCallable2(VodDao database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    @Nullable
    public Vod call() {
        int uidColumn;
        int connectionIdColumn;
        int numColumn;
        int channelCountColumn;
        int defaultCategoryIndexColumn;
        int categoryIdColumn;
        int categoryNameColumn;
        int streamTypeColumn;
        int streamIdColumn;
        int nameColumn;
        int streamIconColumn;
        int yearColumn;
        int ratingColumn;
        int rating5basedColumn;
        int addedColumn;
        int customSidColumn;
        int containerExtensionColumn;
        int directSourceColumn;
        int userAgentColumn;
        int isAdultColumn;
        int tmdbIdColumn;
        int tmdbLogoColumn;
        int tmdbBackdropColumn;
        int genreColumn;
        int releaseDateColumn;
        int favouriteColumn;
        int lockColumn;
        int hiddenColumn;
        int clearHistoryLocalidColumn;

        // false skips DBUtil's optional cursor copy, and null means the query gets no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
            // Lookups by name make the mapping independent of the SELECT's column order. A column
            // missing from the result makes getColumnIndexOrThrow throw, and the finally block
            // still closes and releases.
            uidColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            connectionIdColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
            numColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            // The channelCountPerGroup column is read under the channelCountColumn index name.
            channelCountColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCountPerGroup");
            defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCategoryIndex");
            categoryIdColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            categoryNameColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            streamTypeColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
            streamIdColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
            nameColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            streamIconColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
            yearColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            ratingColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            rating5basedColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
            addedColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            customSidColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
            containerExtensionColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
            directSourceColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
            userAgentColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            isAdultColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
            tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbId");
            tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbLogo");
            tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbBackdrop");
            genreColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            releaseDateColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
            favouriteColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            lockColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
            hiddenColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            // The archive column's index is what later becomes the Vod's archive flag, converted
            // with != 0.
            clearHistoryLocalidColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final Vod _result;
            // Only the first row is used: any further rows are ignored, and an empty result skips
            // to the null branch.
            if (_cursor.moveToFirst()) {
                final long _tmpUid;
                // uid, connectionId and num are read as longs with no isNull check, unlike the
                // text columns below.
                _tmpUid = _cursor.getLong(uidColumn);
                final long _tmpConnectionId;
                _tmpConnectionId = _cursor.getLong(connectionIdColumn);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(numColumn);
                final int _tmpChannelCountPerGroup;
                _tmpChannelCountPerGroup = _cursor.getInt(channelCountColumn);
                final int _tmpDefaultCategoryIndex;
                _tmpDefaultCategoryIndex = _cursor.getInt(defaultCategoryIndexColumn);
                final String _tmpCategoryId;
                // Each text column is tested with isNull first, so SQL NULL becomes Java null
                // instead of going through getString.
                if (_cursor.isNull(categoryIdColumn)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(categoryIdColumn);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(categoryNameColumn)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(categoryNameColumn);
                }
                final String _tmpStreamType;
                if (_cursor.isNull(streamTypeColumn)) {
                    _tmpStreamType = null;
                } else {
                    _tmpStreamType = _cursor.getString(streamTypeColumn);
                }
                final String _tmpStreamId;
                if (_cursor.isNull(streamIdColumn)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getString(streamIdColumn);
                }
                final String _tmpName;
                if (_cursor.isNull(nameColumn)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(nameColumn);
                }
                final String _tmpStreamIcon;
                if (_cursor.isNull(streamIconColumn)) {
                    _tmpStreamIcon = null;
                } else {
                    _tmpStreamIcon = _cursor.getString(streamIconColumn);
                }
                // year, rating and rating5based are all read as text, not numbers, so their values
                // reach Vod exactly as stored.
                final String _tmpYear;
                if (_cursor.isNull(yearColumn)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getString(yearColumn);
                }
                final String _tmpRating;
                if (_cursor.isNull(ratingColumn)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _cursor.getString(ratingColumn);
                }
                final String _tmpRating5based;
                if (_cursor.isNull(rating5basedColumn)) {
                    _tmpRating5based = null;
                } else {
                    _tmpRating5based = _cursor.getString(rating5basedColumn);
                }
                final String _tmpAdded;
                if (_cursor.isNull(addedColumn)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(addedColumn);
                }
                final String _tmpCustomSid;
                if (_cursor.isNull(customSidColumn)) {
                    _tmpCustomSid = null;
                } else {
                    _tmpCustomSid = _cursor.getString(customSidColumn);
                }
                final String _tmpContainerExtension;
                if (_cursor.isNull(containerExtensionColumn)) {
                    _tmpContainerExtension = null;
                } else {
                    _tmpContainerExtension = _cursor.getString(containerExtensionColumn);
                }
                final String _tmpDirectSource;
                if (_cursor.isNull(directSourceColumn)) {
                    _tmpDirectSource = null;
                } else {
                    _tmpDirectSource = _cursor.getString(directSourceColumn);
                }
                final String _tmpUserAgent;
                if (_cursor.isNull(userAgentColumn)) {
                    _tmpUserAgent = null;
                } else {
                    _tmpUserAgent = _cursor.getString(userAgentColumn);
                }
                final boolean _tmpIsAdult;
                final int _tmp;
                // Flags map 0 to false and any other stored value, such as 1, to true.
                _tmp = _cursor.getInt(isAdultColumn);
                _tmpIsAdult = _tmp != 0;
                // The tmdb columns are read in the order id, logo, backdrop, and genre follows;
                // the constructor receives them after releaseDate.
                final String _tmpTmdbId;
                if (_cursor.isNull(tmdbIdColumn)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = _cursor.getString(tmdbIdColumn);
                }
                final String _tmpTmdbLogo;
                if (_cursor.isNull(tmdbLogoColumn)) {
                    _tmpTmdbLogo = null;
                } else {
                    _tmpTmdbLogo = _cursor.getString(tmdbLogoColumn);
                }
                final String _tmpTmdbBackdrop;
                if (_cursor.isNull(tmdbBackdropColumn)) {
                    _tmpTmdbBackdrop = null;
                } else {
                    _tmpTmdbBackdrop = _cursor.getString(tmdbBackdropColumn);
                }
                final String _tmpGenre;
                if (_cursor.isNull(genreColumn)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(genreColumn);
                }
                // releaseDate is read last among the text columns but is passed as the
                // twenty-first constructor argument, straight after isAdult.
                final String _tmpReleaseDate;
                if (_cursor.isNull(releaseDateColumn)) {
                    _tmpReleaseDate = null;
                } else {
                    _tmpReleaseDate = _cursor.getString(releaseDateColumn);
                }
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(favouriteColumn);
                _tmpFavourite = _tmp_1 != 0;
                final boolean _tmpLock;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(lockColumn);
                _tmpLock = _tmp_2 != 0;
                final boolean _tmpIsHidden;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(hiddenColumn);
                _tmpIsHidden = _tmp_3 != 0;
                final boolean _tmpClearHistoryLock;
                final int _tmp_4;
                // Unlike the live-channel mappers, the archive flag is turned into a boolean here,
                // before the constructor call.
                _tmp_4 = _cursor.getInt(clearHistoryLocalidColumn);
                _tmpClearHistoryLock = _tmp_4 != 0;

                // Thirty-two positional arguments whose order must match Vod's constructor
                // exactly. Nulls go to positions 28, 30 and 32, which this query does not supply.
                // The archive flag is at 29 and the hidden flag at 31.
                _result = new Vod(
                        _tmpUid,
                        _tmpConnectionId,
                        _tmpNum,
                        _tmpChannelCountPerGroup,
                        _tmpDefaultCategoryIndex,
                        _tmpCategoryId,
                        _tmpCategoryName,
                        _tmpStreamType,
                        _tmpStreamId,
                        _tmpName,
                        _tmpStreamIcon,
                        _tmpYear,
                        _tmpRating,
                        _tmpRating5based,
                        _tmpAdded,
                        _tmpCustomSid,
                        _tmpContainerExtension,
                        _tmpDirectSource,
                        _tmpUserAgent,
                        _tmpIsAdult,
                        _tmpReleaseDate,
                        _tmpTmdbId,
                        _tmpTmdbLogo,
                        _tmpTmdbBackdrop,
                        _tmpGenre,
                        _tmpFavourite,
                        _tmpLock,

                        null,
                        _tmpClearHistoryLock,

                        null,
                        _tmpIsHidden,

                        null
                );
            } else {
                // No row matched, so call returns null, which the Nullable annotation on call
                // allows.
                _result = null;
            }

            // The Vod is built from values already copied out of the cursor, so closing it in
            // finally does not affect the result.
            return _result;
        } finally {
            // Runs on both the return and the exception path; after release the query belongs to
            // Room again and must not be run through this instance a second time.
            _cursor.close();
            statement.release();
        }

    }
}
