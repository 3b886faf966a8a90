package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o3.a_2;
import o3.b_2;

/**
 * Reads every row of the search result into a list of Vod, one element per row in cursor order. A
 * search with no matches returns an empty list, not null.
 */
public final class VodSearchQuery implements Callable {

    /**
     * The query is released at the end of call(), in the finally block, after the cursor is
     * closed.
     */
    public VodSearchQuery(VodDaoImpl dao, androidx.room.F0_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        VodDaoImpl dao = this.dao;
        Cursor queryCursor = b_2.f(dao.database, this.query, false, null);

        try {
            // Resolve the column indices of the result set by name.
            int columnUid = a_2.e(queryCursor, "uid");
            int columnConnectionId = a_2.e(queryCursor, "connectionId");
            int columnNum = a_2.e(queryCursor, "num");
            int columnChannelCountPerGroup = a_2.e(queryCursor, "channelCountPerGroup");
            int columnDefaultCategoryIndex = a_2.e(queryCursor, "defaultCategoryIndex");
            int columnCategoryId = a_2.e(queryCursor, "categoryId");
            int columnCategoryName = a_2.e(queryCursor, "categoryName");
            int columnStreamType = a_2.e(queryCursor, "streamType");
            int columnStreamId = a_2.e(queryCursor, "streamId");
            int columnName = a_2.e(queryCursor, "name");
            int columnStreamIcon = a_2.e(queryCursor, "streamIcon");
            int columnYear = a_2.e(queryCursor, "year");
            int columnRating = a_2.e(queryCursor, "rating");
            int columnRating5based = a_2.e(queryCursor, "rating5based");
            int columnAdded = a_2.e(queryCursor, "added");
            int columnCustomSid = a_2.e(queryCursor, "customSid");
            int columnContainerExtension = a_2.e(queryCursor, "containerExtension");
            int columnDirectSource = a_2.e(queryCursor, "directSource");
            int columnUserAgent = a_2.e(queryCursor, "userAgent");
            int columnIsAdult = a_2.e(queryCursor, "isAdult");
            int columnTmdbId = a_2.e(queryCursor, "tmdbId");
            int columnTmdbLogo = a_2.e(queryCursor, "tmdbLogo");
            int columnTmdbBackdrop = a_2.e(queryCursor, "tmdbBackdrop");
            int columnGenre = a_2.e(queryCursor, "genre");
            int columnReleaseDate = a_2.e(queryCursor, "releaseDate");
            int columnFavourite = a_2.e(queryCursor, "favourite");
            int columnLock = a_2.e(queryCursor, "lock");
            int columnHidden = a_2.e(queryCursor, "hidden");
            int columnArchive = a_2.e(queryCursor, "archive");

            // Presized to the row count so filling does not regrow the list. Zero rows gives an
            // empty list.
            ArrayList<Vod> resultList = new ArrayList<Vod>(queryCursor.getCount());

            while (queryCursor.moveToNext()) {
                // These columns feed primitive constructor parameters and have no isNull check, so
                // a row never passes null for them.
                long columnUidValue = queryCursor.getLong(columnUid);
                long columnConnectionIdValue = queryCursor.getLong(columnConnectionId);
                long columnNumValue = queryCursor.getLong(columnNum);
                int columnChannelCountPerGroupValue = queryCursor.getInt(columnChannelCountPerGroup);
                int columnDefaultCategoryIndexValue = queryCursor.getInt(columnDefaultCategoryIndex);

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

                // Every text column goes through isNull before getString, so a NULL in the table
                // arrives as a Java null however getString treats NULL.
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

                // Nonzero means true: stored 1 or 2 both give true, and only 0 gives false. The
                // flags further down use the same rule.
                boolean columnIsAdultValue = queryCursor.getInt(columnIsAdult) != 0;

                if (!queryCursor.isNull(columnTmdbId)) columnTmdbIdValue = queryCursor.getString(columnTmdbId);
                if (!queryCursor.isNull(columnTmdbLogo)) columnTmdbLogoValue = queryCursor.getString(columnTmdbLogo);
                if (!queryCursor.isNull(columnTmdbBackdrop)) columnTmdbBackdropValue = queryCursor.getString(columnTmdbBackdrop);
                if (!queryCursor.isNull(columnGenre)) columnGenreValue = queryCursor.getString(columnGenre);
                if (!queryCursor.isNull(columnReleaseDate)) columnReleaseDateValue = queryCursor.getString(columnReleaseDate);

                boolean columnFavouriteValue = queryCursor.getInt(columnFavourite) != 0;
                boolean columnLockValue = queryCursor.getInt(columnLock) != 0;
                boolean columnHiddenValue = queryCursor.getInt(columnHidden) != 0;
                boolean columnArchiveValue = queryCursor.getInt(columnArchive) != 0;

                // The order is set by the Vod constructor, not by the columns. releaseDate goes
                // right after isAdult and before tmdbId, and three slots get a literal null since
                // this query has no column for them. This matches the argument list in
                // VodListQuery exactly.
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

            return resultList;
        } finally {
            // Executes whether reading finishes or throws, so the cursor is closed and the query
            // released on every path.
            queryCursor.close();
            this.query.release();
        }
    }

    public final VodDaoImpl dao;
    public final androidx.room.F0_2 query;
}
