/*
 * Turns the rows of a supplied Room query into a list of Vod objects. Which rows come back depends
 * only on the SQL of the query passed in. The mapping reads 29 named columns per row, null-checks
 * text, turns integer flags into booleans and fills the Vod constructor in its own parameter
 * order. The result keeps cursor order and is empty rather than null when nothing matches. The
 * cursor and query are released when call() ends.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Declared as a raw Callable, so the list comes back typed as Object and needs a cast by the
 * caller.
 */
public final class VodSearchQuery implements Callable {

    /**
     * The query becomes this object's to release; call() does so in its finally block, so the
     * caller must not reuse it.
     */
    public VodSearchQuery(VodDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        VodDao dao = this.dao;
        // The cursor is opened without copying and without a cancellation signal, and is closed in
        // the finally block.
        Cursor queryCursor = DBUtil.query(dao.database, this.query, false, null);

        // The try starts before the column lookups so that a missing column still leads to the
        // cursor closing and the query being released.
        try {
            // Resolve the column indices of the result set by name.
            int columnUid = CursorUtil.getColumnIndexOrThrow(queryCursor, "uid");
            // Lookup is by name and throws for any of the 29 names the query does not select. The
            // selected order is irrelevant because every read uses these resolved indexes.
            int columnConnectionId = CursorUtil.getColumnIndexOrThrow(queryCursor, "connectionId");
            int columnNum = CursorUtil.getColumnIndexOrThrow(queryCursor, "num");
            int columnChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(queryCursor, "channelCountPerGroup");
            int columnDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "defaultCategoryIndex");
            int columnCategoryId = CursorUtil.getColumnIndexOrThrow(queryCursor, "categoryId");
            int columnCategoryName = CursorUtil.getColumnIndexOrThrow(queryCursor, "categoryName");
            int columnStreamType = CursorUtil.getColumnIndexOrThrow(queryCursor, "streamType");
            int columnStreamId = CursorUtil.getColumnIndexOrThrow(queryCursor, "streamId");
            int columnName = CursorUtil.getColumnIndexOrThrow(queryCursor, "name");
            int columnStreamIcon = CursorUtil.getColumnIndexOrThrow(queryCursor, "streamIcon");
            int columnYear = CursorUtil.getColumnIndexOrThrow(queryCursor, "year");
            int columnRating = CursorUtil.getColumnIndexOrThrow(queryCursor, "rating");
            int columnRating5based = CursorUtil.getColumnIndexOrThrow(queryCursor, "rating5based");
            int columnAdded = CursorUtil.getColumnIndexOrThrow(queryCursor, "added");
            int columnCustomSid = CursorUtil.getColumnIndexOrThrow(queryCursor, "customSid");
            int columnContainerExtension = CursorUtil.getColumnIndexOrThrow(queryCursor, "containerExtension");
            int columnDirectSource = CursorUtil.getColumnIndexOrThrow(queryCursor, "directSource");
            int columnUserAgent = CursorUtil.getColumnIndexOrThrow(queryCursor, "userAgent");
            int columnIsAdult = CursorUtil.getColumnIndexOrThrow(queryCursor, "isAdult");
            int columnTmdbId = CursorUtil.getColumnIndexOrThrow(queryCursor, "tmdbId");
            int columnTmdbLogo = CursorUtil.getColumnIndexOrThrow(queryCursor, "tmdbLogo");
            int columnTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(queryCursor, "tmdbBackdrop");
            int columnGenre = CursorUtil.getColumnIndexOrThrow(queryCursor, "genre");
            int columnReleaseDate = CursorUtil.getColumnIndexOrThrow(queryCursor, "releaseDate");
            int columnFavourite = CursorUtil.getColumnIndexOrThrow(queryCursor, "favourite");
            int columnLock = CursorUtil.getColumnIndexOrThrow(queryCursor, "lock");
            int columnHidden = CursorUtil.getColumnIndexOrThrow(queryCursor, "hidden");
            int columnArchive = CursorUtil.getColumnIndexOrThrow(queryCursor, "archive");

            // Capacity comes from getCount. A query matching nothing returns this empty list
            // rather than null.
            ArrayList<Vod> resultList = new ArrayList<Vod>(queryCursor.getCount());

            // The cursor starts before the first row, so the first moveToNext lands on row one,
            // and the loop ends after the last row.
            while (queryCursor.moveToNext()) {
                // uid, connectionId and num are read as longs with no null check.
                long columnUidValue = queryCursor.getLong(columnUid);
                // The two fields after num are ints, not longs, because the Vod constructor takes
                // them that way.
                long columnConnectionIdValue = queryCursor.getLong(columnConnectionId);
                long columnNumValue = queryCursor.getLong(columnNum);
                int columnChannelCountPerGroupValue = queryCursor.getInt(columnChannelCountPerGroup);
                int columnDefaultCategoryIndexValue = queryCursor.getInt(columnDefaultCategoryIndex);

                // Text holders default to null and are filled only when isNull reports a value, so
                // an SQL NULL in, say, genre becomes a null genre.
                String columnCategoryIdValue = null;
                String columnCategoryNameValue = null;
                String columnStreamTypeValue = null;
                String columnStreamIdValue = null;
                String columnNameValue = null;
                String columnStreamIconValue = null;
                String columnYearValue = null;
                String columnRatingValue = null;
                String columnRating5basedValue = null;
                String columnAddedValue = null;
                String columnCustomSidValue = null;
                String columnContainerExtensionValue = null;
                String columnDirectSourceValue = null;
                String columnUserAgentValue = null;
                String columnTmdbIdValue = null;
                String columnTmdbLogoValue = null;
                String columnTmdbBackdropValue = null;
                String columnGenreValue = null;
                String columnReleaseDateValue = null;

                if (!queryCursor.isNull(columnCategoryId)) columnCategoryIdValue = queryCursor.getString(columnCategoryId);
                if (!queryCursor.isNull(columnCategoryName)) columnCategoryNameValue = queryCursor.getString(columnCategoryName);
                if (!queryCursor.isNull(columnStreamType)) columnStreamTypeValue = queryCursor.getString(columnStreamType);
                if (!queryCursor.isNull(columnStreamId)) columnStreamIdValue = queryCursor.getString(columnStreamId);
                if (!queryCursor.isNull(columnName)) columnNameValue = queryCursor.getString(columnName);
                if (!queryCursor.isNull(columnStreamIcon)) columnStreamIconValue = queryCursor.getString(columnStreamIcon);
                if (!queryCursor.isNull(columnYear)) columnYearValue = queryCursor.getString(columnYear);
                if (!queryCursor.isNull(columnRating)) columnRatingValue = queryCursor.getString(columnRating);
                if (!queryCursor.isNull(columnRating5based)) columnRating5basedValue = queryCursor.getString(columnRating5based);
                if (!queryCursor.isNull(columnAdded)) columnAddedValue = queryCursor.getString(columnAdded);
                if (!queryCursor.isNull(columnCustomSid)) columnCustomSidValue = queryCursor.getString(columnCustomSid);
                if (!queryCursor.isNull(columnContainerExtension)) columnContainerExtensionValue = queryCursor.getString(columnContainerExtension);
                if (!queryCursor.isNull(columnDirectSource)) columnDirectSourceValue = queryCursor.getString(columnDirectSource);
                if (!queryCursor.isNull(columnUserAgent)) columnUserAgentValue = queryCursor.getString(columnUserAgent);

                // An integer flag: 0 gives false, while 1 or any other nonzero value gives true.
                boolean columnIsAdultValue = queryCursor.getInt(columnIsAdult) != 0;

                // Reading these columns after isAdult has no effect on the result, since each read
                // uses its own resolved index.
                if (!queryCursor.isNull(columnTmdbId)) columnTmdbIdValue = queryCursor.getString(columnTmdbId);
                if (!queryCursor.isNull(columnTmdbLogo)) columnTmdbLogoValue = queryCursor.getString(columnTmdbLogo);
                if (!queryCursor.isNull(columnTmdbBackdrop)) columnTmdbBackdropValue = queryCursor.getString(columnTmdbBackdrop);
                if (!queryCursor.isNull(columnGenre)) columnGenreValue = queryCursor.getString(columnGenre);
                if (!queryCursor.isNull(columnReleaseDate)) columnReleaseDateValue = queryCursor.getString(columnReleaseDate);

                // favourite, lock, hidden and archive all follow the nonzero-is-true rule.
                boolean columnFavouriteValue = queryCursor.getInt(columnFavourite) != 0;
                boolean columnLockValue = queryCursor.getInt(columnLock) != 0;
                boolean columnHiddenValue = queryCursor.getInt(columnHidden) != 0;
                // Right after this line the Vod is built in constructor order, not read order.
                // releaseDate is passed 21st, before tmdbId. archive is passed 29th and hidden
                // 31st. null fills positions 28, 30 and 32, which this query does not provide.
                // Misplacing one of the many String arguments would still compile but store values
                // in the wrong fields.
                boolean columnArchiveValue = queryCursor.getInt(columnArchive) != 0;

                resultList.add(new Vod(
                        columnUidValue,
                        columnConnectionIdValue,
                        columnNumValue,
                        columnChannelCountPerGroupValue,
                        columnDefaultCategoryIndexValue,
                        columnCategoryIdValue,
                        columnCategoryNameValue,
                        columnStreamTypeValue,
                        columnStreamIdValue,
                        columnNameValue,
                        columnStreamIconValue,
                        columnYearValue,
                        columnRatingValue,
                        columnRating5basedValue,
                        columnAddedValue,
                        columnCustomSidValue,
                        columnContainerExtensionValue,
                        columnDirectSourceValue,
                        columnUserAgentValue,
                        columnIsAdultValue,
                        columnReleaseDateValue,
                        columnTmdbIdValue,
                        columnTmdbLogoValue,
                        columnTmdbBackdropValue,
                        columnGenreValue,
                        columnFavouriteValue,
                        columnLockValue,
                        null,
                        columnArchiveValue,
                        null,
                        columnHiddenValue,
                        null
                ));
            }

            // Rows appear in the order the query produced them.
            return resultList;
        } finally {
            // Closes the cursor and returns the query to Room whether the mapping finished or
            // threw, so one instance serves one call.
            queryCursor.close();
            this.query.release();
        }
    }

    /**
     * dao provides the database the query is run against.
     */
    public final VodDao dao;
    /**
     * query is the prepared Room query released at the end of call().
     */
    public final RoomSQLiteQuery query;
}
