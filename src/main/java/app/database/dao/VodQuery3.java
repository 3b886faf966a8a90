package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of the query into a Vod, one per row, in cursor order.
 */
public final class VodQuery3 implements Callable {
   public final RoomSQLiteQuery query;
   public final CategoryDao dao;

   public VodQuery3(CategoryDao categoryDao, RoomSQLiteQuery query) {
      this.dao = categoryDao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // The cursor and the query are both given up in the finally block below, whether or not
      // reading succeeds.
      Cursor cursor = o3.b_2.f(this.dao.database, this.query, false, null);

      ArrayList list;
      try {
         int uidColumn = o3.a_2.e(cursor, "uid");
         int connectionIdColumn = o3.a_2.e(cursor, "connectionId");
         int numColumn = o3.a_2.e(cursor, "num");
         int channelCountPerGroupColumn = o3.a_2.e(cursor, "channelCountPerGroup");
         int defaultCategoryIndexColumn = o3.a_2.e(cursor, "defaultCategoryIndex");
         int categoryIdColumn = o3.a_2.e(cursor, "categoryId");
         int categoryNameColumn = o3.a_2.e(cursor, "categoryName");
         int streamTypeColumn = o3.a_2.e(cursor, "streamType");
         int streamIdColumn = o3.a_2.e(cursor, "streamId");
         int nameColumn = o3.a_2.e(cursor, "name");
         int streamIconColumn = o3.a_2.e(cursor, "streamIcon");
         int yearColumn = o3.a_2.e(cursor, "year");
         int ratingColumn = o3.a_2.e(cursor, "rating");
         int rating5basedColumn = o3.a_2.e(cursor, "rating5based");
         int addedColumn = o3.a_2.e(cursor, "added");
         int customSidColumn = o3.a_2.e(cursor, "customSid");
         int containerExtensionColumn = o3.a_2.e(cursor, "containerExtension");
         int directSourceColumn = o3.a_2.e(cursor, "directSource");
         int userAgentColumn = o3.a_2.e(cursor, "userAgent");
         int isAdultColumn = o3.a_2.e(cursor, "isAdult");
         int tmdbIdColumn = o3.a_2.e(cursor, "tmdbId");
         int tmdbLogoColumn = o3.a_2.e(cursor, "tmdbLogo");
         int tmdbBackdropColumn = o3.a_2.e(cursor, "tmdbBackdrop");
         int genreColumn = o3.a_2.e(cursor, "genre");
         int releaseDateColumn = o3.a_2.e(cursor, "releaseDate");
         int favouriteColumn = o3.a_2.e(cursor, "favourite");
         int lockColumn = o3.a_2.e(cursor, "lock");
         int hiddenColumn = o3.a_2.e(cursor, "hidden");
         int archiveColumn = o3.a_2.e(cursor, "archive");
         // Sized from the row count so the list never has to grow; an empty result gives an empty
         // list, never null.
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            // Numeric columns are read with no null check, while every string column keeps SQL
            // NULL as null.
            long uid = cursor.getLong(uidColumn);
            long connectionId = cursor.getLong(connectionIdColumn);
            long num = cursor.getLong(numColumn);
            int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
            int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
            String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
            String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
            String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
            String streamId = cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn);
            String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
            String streamIcon = cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn);
            String year = cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn);
            String rating = cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn);
            String rating5based = cursor.isNull(rating5basedColumn) ? null : cursor.getString(rating5basedColumn);
            String added = cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn);
            String customSid = cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn);
            String containerExtension = cursor.isNull(containerExtensionColumn) ? null : cursor.getString(containerExtensionColumn);
            String directSource = cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn);
            String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
            // Any non-zero integer counts as true here and in the other flag columns.
            boolean isAdult = cursor.getInt(isAdultColumn) != 0;
            String tmdbId = cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn);
            String tmdbLogo = cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn);
            String tmdbBackdrop = cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn);
            String genre = cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn);
            String releaseDate = cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn);
            boolean favourite = cursor.getInt(favouriteColumn) != 0;
            boolean lock = cursor.getInt(lockColumn) != 0;
            boolean hidden = cursor.getInt(hiddenColumn) != 0;
            boolean archive = cursor.getInt(archiveColumn) != 0;

            // releaseDate is passed before the tmdb fields, unlike the read order above, and the
            // null slots take nothing from the cursor. Argument positions must follow the Vod
            // constructor, so a new column means changing both places together.
            list.add(new Vod(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, releaseDate, tmdbId, tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, archive, null, hidden, null));
         }
      } finally {
         // The cursor is closed before the query is released, and both run even when a column read
         // throws.
         cursor.close();
         this.query.release();
      }

      return list;
   }
}
