package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import t3.j_2;

/**
 * Binds one LiveChannelModel to the insert from e(). Binding positions 1 to 24 must line up with
 * the column list in that SQL.
 */
public final class LiveChannelInserter extends EntityInsertionAdapter {
    public LiveChannelInserter(PSDatabase database) {
        super(database);
    }

    @Override
    public final void i(j_2 statement, Object obj) {
        LiveChannelModel liveChannelModel = (LiveChannelModel) obj;
        // Position 1 goes through nullif(?, 0), so a model whose uid is 0 is inserted with a NULL
        // uid. Any other uid is written as given.
        statement.C1(1, liveChannelModel.getUid());
        statement.C1(2, liveChannelModel.getConnectionId());
        statement.C1(3, liveChannelModel.getNum());
        statement.C1(4, liveChannelModel.getChannelCountPerGroup());
        statement.C1(5, liveChannelModel.getDefaultCategoryIndex());
        // A null string never reaches the text bind and takes the separate branch instead. The
        // same pattern covers positions 6 to 20, 23 and 24.
        if (liveChannelModel.getCountryCode() == null) {
            statement.e2(6);
        } else {
            statement.n1(6, liveChannelModel.getCountryCode());
        }
        if (liveChannelModel.getCategoryId() == null) {
            statement.e2(7);
        } else {
            statement.n1(7, liveChannelModel.getCategoryId());
        }
        if (liveChannelModel.getCategoryName() == null) {
            statement.e2(8);
        } else {
            statement.n1(8, liveChannelModel.getCategoryName());
        }
        if (liveChannelModel.getName() == null) {
            statement.e2(9);
        } else {
            statement.n1(9, liveChannelModel.getName());
        }
        if (liveChannelModel.getStreamType() == null) {
            statement.e2(10);
        } else {
            statement.n1(10, liveChannelModel.getStreamType());
        }
        if (liveChannelModel.getStreamId() == null) {
            statement.e2(11);
        } else {
            statement.n1(11, liveChannelModel.getStreamId());
        }
        if (liveChannelModel.getStreamIcon() == null) {
            statement.e2(12);
        } else {
            statement.n1(12, liveChannelModel.getStreamIcon());
        }
        if (liveChannelModel.getEpgChannelId() == null) {
            statement.e2(13);
        } else {
            statement.n1(13, liveChannelModel.getEpgChannelId());
        }
        if (liveChannelModel.getUserAgent() == null) {
            statement.e2(14);
        } else {
            statement.n1(14, liveChannelModel.getUserAgent());
        }
        if (liveChannelModel.getAdded() == null) {
            statement.e2(15);
        } else {
            statement.n1(15, liveChannelModel.getAdded());
        }
        if (liveChannelModel.getCustomSid() == null) {
            statement.e2(16);
        } else {
            statement.n1(16, liveChannelModel.getCustomSid());
        }
        if (liveChannelModel.getDirectSource() == null) {
            statement.e2(17);
        } else {
            statement.n1(17, liveChannelModel.getDirectSource());
        }
        if (liveChannelModel.getTvArchive() == null) {
            statement.e2(18);
        } else {
            statement.n1(18, liveChannelModel.getTvArchive());
        }
        if (liveChannelModel.getTvArchiveId() == null) {
            statement.e2(19);
        } else {
            statement.n1(19, liveChannelModel.getTvArchiveId());
        }
        if (liveChannelModel.getTvArchiveDuration() == null) {
            statement.e2(20);
        } else {
            statement.n1(20, liveChannelModel.getTvArchiveDuration());
        }
        // Booleans are written as 1 or 0, which the loaders turn back into booleans with != 0.
        statement.C1(21, liveChannelModel.isAdult() ? 1L : 0L);
        statement.C1(22, liveChannelModel.getChannelArchive() ? 1L : 0L);
        if (liveChannelModel.getLinkM3u8() == null) {
            statement.e2(23);
        } else {
            statement.n1(23, liveChannelModel.getLinkM3u8());
        }
        if (liveChannelModel.getLinkTS() == null) {
            statement.e2(24);
        } else {
            statement.n1(24, liveChannelModel.getLinkTS());
        }
    }

    @Override
    public final String e() {
        // INSERT OR ABORT makes a conflicting row fail the statement instead of replacing the
        // existing one. Only 24 columns are listed, so favourite, lock, hidden and archive are not
        // set by this insert.
        return "INSERT OR ABORT INTO `LiveChannelModel` (`uid`,`connectionId`,`num`,`channelCountPerGroup`,`defaultCategoryIndex`,`countryCode`,`categoryId`,`categoryName`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`userAgent`,`added`,`customSid`,`directSource`,`tvArchive`,`tvArchiveId`,`tvArchiveDuration`,`isAdult`,`channelArchive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
