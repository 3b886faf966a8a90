package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import t3.j_2;

/**
 * Insert adapter for SeriesModel rows. It holds the SQL text and binds one model's fields to the
 * statement's 27 placeholders.
 */
public final class SeriesModelInsertAdapter extends androidx.room.w_2 {
    public SeriesModelInsertAdapter(PSDatabase database) {
        super(database);
    }

    // SQL used to insert a SeriesModel row.
    @Override
    public final String e() {
        // nullif(?, 0) stores NULL when the bound uid is 0 and the value itself otherwise, e.g. 0
        // becomes NULL and 42 stays 42. With OR ABORT, a constraint conflict aborts this statement
        // and backs out its changes, while earlier statements in the same transaction keep theirs.
        return "INSERT OR ABORT INTO `SeriesModel` (`uid`,`connectionId`,`num`,`channelCountPerGroup`,`defaultCategoryIndex`,`categoryId`,`categoryName`,`name`,`seriesId`,`streamType`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`year`,`rating`,`rating5based`,`backdrop`,`youtubeTrailer`,`episodeRunTime`,`cover`,`userAgent`,`tmdbId`,`tmdbLogo`,`tmdbBackdrop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds the model's fields to the insert statement, null where a field is absent.
    @Override
    public final void i(j_2 sqliteStatement, Object item) {
        // Placeholder positions are 1-based and follow the column list, so uid is 1 and
        // tmdbBackdrop is 27. Adding or reordering a column means renumbering every later position
        // here and in the SQL.
        SeriesModel seriesModel = (SeriesModel) item;
        // The first five fields are bound without a null check. Each of the remaining 22 text
        // fields is checked for null first, and a null one goes to e2 instead of n1.
        sqliteStatement.C1(1, seriesModel.getUid());
        sqliteStatement.C1(2, seriesModel.getConnectionId());
        sqliteStatement.C1(3, seriesModel.getNum());
        sqliteStatement.C1(4, seriesModel.getChannelCountPerGroup());
        sqliteStatement.C1(5, seriesModel.getDefaultCategoryIndex());
        if (seriesModel.getCategoryId() == null) {
            sqliteStatement.e2(6);
        } else {
            sqliteStatement.n1(6, seriesModel.getCategoryId());
        }
        if (seriesModel.getCategoryName() == null) {
            sqliteStatement.e2(7);
        } else {
            sqliteStatement.n1(7, seriesModel.getCategoryName());
        }
        if (seriesModel.getName() == null) {
            sqliteStatement.e2(8);
        } else {
            sqliteStatement.n1(8, seriesModel.getName());
        }
        if (seriesModel.getSeriesId() == null) {
            sqliteStatement.e2(9);
        } else {
            sqliteStatement.n1(9, seriesModel.getSeriesId());
        }
        if (seriesModel.getStreamType() == null) {
            sqliteStatement.e2(10);
        } else {
            sqliteStatement.n1(10, seriesModel.getStreamType());
        }
        if (seriesModel.getPlot() == null) {
            sqliteStatement.e2(11);
        } else {
            sqliteStatement.n1(11, seriesModel.getPlot());
        }
        if (seriesModel.getCast() == null) {
            sqliteStatement.e2(12);
        } else {
            sqliteStatement.n1(12, seriesModel.getCast());
        }
        if (seriesModel.getDirector() == null) {
            sqliteStatement.e2(13);
        } else {
            sqliteStatement.n1(13, seriesModel.getDirector());
        }
        if (seriesModel.getGenre() == null) {
            sqliteStatement.e2(14);
        } else {
            sqliteStatement.n1(14, seriesModel.getGenre());
        }
        if (seriesModel.getReleaseDate() == null) {
            sqliteStatement.e2(15);
        } else {
            sqliteStatement.n1(15, seriesModel.getReleaseDate());
        }
        if (seriesModel.getLastModified() == null) {
            sqliteStatement.e2(16);
        } else {
            sqliteStatement.n1(16, seriesModel.getLastModified());
        }
        if (seriesModel.getYear() == null) {
            sqliteStatement.e2(17);
        } else {
            sqliteStatement.n1(17, seriesModel.getYear());
        }
        if (seriesModel.getRating() == null) {
            sqliteStatement.e2(18);
        } else {
            sqliteStatement.n1(18, seriesModel.getRating());
        }
        if (seriesModel.getRating5based() == null) {
            sqliteStatement.e2(19);
        } else {
            sqliteStatement.n1(19, seriesModel.getRating5based());
        }
        if (seriesModel.getBackdrop() == null) {
            sqliteStatement.e2(20);
        } else {
            sqliteStatement.n1(20, seriesModel.getBackdrop());
        }
        if (seriesModel.getYoutubeTrailer() == null) {
            sqliteStatement.e2(21);
        } else {
            sqliteStatement.n1(21, seriesModel.getYoutubeTrailer());
        }
        if (seriesModel.getEpisodeRunTime() == null) {
            sqliteStatement.e2(22);
        } else {
            sqliteStatement.n1(22, seriesModel.getEpisodeRunTime());
        }
        if (seriesModel.getCover() == null) {
            sqliteStatement.e2(23);
        } else {
            sqliteStatement.n1(23, seriesModel.getCover());
        }
        if (seriesModel.getUserAgent() == null) {
            sqliteStatement.e2(24);
        } else {
            sqliteStatement.n1(24, seriesModel.getUserAgent());
        }
        if (seriesModel.getTmdbId() == null) {
            sqliteStatement.e2(25);
        } else {
            sqliteStatement.n1(25, seriesModel.getTmdbId());
        }
        if (seriesModel.getTmdbLogo() == null) {
            sqliteStatement.e2(26);
        } else {
            sqliteStatement.n1(26, seriesModel.getTmdbLogo());
        }
        if (seriesModel.getTmdbBackdrop() == null) {
            sqliteStatement.e2(27);
        } else {
            sqliteStatement.n1(27, seriesModel.getTmdbBackdrop());
        }
    }
}
