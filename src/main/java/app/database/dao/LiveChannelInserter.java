/*
 * Writes one LiveChannelModel into a prepared 24-column insert for Room's EntityInsertionAdapter.
 * The adapter builds its statement from createQuery() and calls bind() for each entity before
 * executing it. Nullable text fields become SQL NULL and booleans become 0 or 1. A zero uid is
 * turned into NULL by the SQL itself.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one LiveChannelModel to the insert from createQuery(). Binding positions 1 to 24 must line up with
 * the column list in that SQL.
 */
public final class LiveChannelInserter extends EntityInsertionAdapter {
    public LiveChannelInserter(PSDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The adapter hands entities over as Object; anything that is not a LiveChannelModel fails
        // here with a ClassCastException before any value is bound.
        LiveChannelModel liveChannelModel = (LiveChannelModel) obj;
        // Position 1 feeds nullif(?, 0) in createQuery(), so a uid of 0 reaches the table as NULL,
        // while any other uid, such as 42, is inserted as given.
        statement.bindLong(1, liveChannelModel.getUid());
        statement.bindLong(2, liveChannelModel.getConnectionId());
        statement.bindLong(3, liveChannelModel.getNum());
        statement.bindLong(4, liveChannelModel.getChannelCountPerGroup());
        statement.bindLong(5, liveChannelModel.getDefaultCategoryIndex());
        // Each nullable text field is checked before binding so that a null getter result goes in
        // as SQL NULL through bindNull instead of being passed to bindString; positions 7 through
        // 20, 23 and 24 follow the same pattern.
        if (liveChannelModel.getCountryCode() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, liveChannelModel.getCountryCode());
        }
        if (liveChannelModel.getCategoryId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, liveChannelModel.getCategoryId());
        }
        if (liveChannelModel.getCategoryName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, liveChannelModel.getCategoryName());
        }
        if (liveChannelModel.getName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, liveChannelModel.getName());
        }
        if (liveChannelModel.getStreamType() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, liveChannelModel.getStreamType());
        }
        if (liveChannelModel.getStreamId() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, liveChannelModel.getStreamId());
        }
        if (liveChannelModel.getStreamIcon() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, liveChannelModel.getStreamIcon());
        }
        if (liveChannelModel.getEpgChannelId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, liveChannelModel.getEpgChannelId());
        }
        if (liveChannelModel.getUserAgent() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, liveChannelModel.getUserAgent());
        }
        if (liveChannelModel.getAdded() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, liveChannelModel.getAdded());
        }
        if (liveChannelModel.getCustomSid() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, liveChannelModel.getCustomSid());
        }
        if (liveChannelModel.getDirectSource() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, liveChannelModel.getDirectSource());
        }
        if (liveChannelModel.getTvArchive() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, liveChannelModel.getTvArchive());
        }
        if (liveChannelModel.getTvArchiveId() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, liveChannelModel.getTvArchiveId());
        }
        if (liveChannelModel.getTvArchiveDuration() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, liveChannelModel.getTvArchiveDuration());
        }
        // Flags are stored as integers: isAdult true binds 1 and false binds 0, and
        // LiveChannelLoader2 reads any nonzero value back as true.
        statement.bindLong(21, liveChannelModel.isAdult() ? 1L : 0L);
        statement.bindLong(22, liveChannelModel.getChannelArchive() ? 1L : 0L);
        if (liveChannelModel.getLinkM3u8() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, liveChannelModel.getLinkM3u8());
        }
        if (liveChannelModel.getLinkTS() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, liveChannelModel.getLinkTS());
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this insert with an exception instead of
        // replacing or skipping the row. The 24 column names and 24 placeholders must stay in the
        // same order as the bind positions in bind().
        return "INSERT OR ABORT INTO `LiveChannelModel` (`uid`,`connectionId`,`num`,`channelCountPerGroup`,`defaultCategoryIndex`,`countryCode`,`categoryId`,`categoryName`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`userAgent`,`added`,`customSid`,`directSource`,`tvArchive`,`tvArchiveId`,`tvArchiveDuration`,`isAdult`,`channelArchive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
