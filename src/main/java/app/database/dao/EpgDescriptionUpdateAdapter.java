/*
 * Writes one programme description entity back to its row, matched by uid, by binding each field
 * into a positional UPDATE that Room's update adapter runs per entity.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

public final class EpgDescriptionUpdateAdapter extends EntityDeletionOrUpdateAdapter<EPGModelDescription> {
    public EpgDescriptionUpdateAdapter(PSDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes; the uid
        // is both rewritten and used as the key.
        return "UPDATE OR ABORT `EPGModelDescription` SET `uid` = ?,`connectionId` = ?,`epgChannelId` = ?,`programmeDate` = ?,`startTime` = ?,`endTime` = ?,`programmeTitle` = ?,`programmeDesc` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, EPGModelDescription entity) {
        stmt.bindLong(1, entity.getUid());
        stmt.bindLong(2, entity.getConnectionId());
        // Nullable text fields are bound with bindNull, so a missing value is stored as SQL NULL
        // rather than as a string.
        if (entity.getEpgChannelId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getEpgChannelId());
        }
        if (entity.getProgrammeDate() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getProgrammeDate());
        }
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        if (entity.getProgrammeTitle() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.getProgrammeTitle());
        }
        if (entity.getProgrammeDesc() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entity.getProgrammeDesc());
        }
        // Placeholder 9 is the WHERE key: an entity with uid 42 binds 42 at positions 1 and 9, so
        // only row 42 changes and it keeps its uid.
        stmt.bindLong(9, entity.getUid());
    }
}
