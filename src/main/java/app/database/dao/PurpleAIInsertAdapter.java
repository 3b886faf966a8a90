/*
 * Supplies the INSERT OR REPLACE statement for PurpleAIModel rows and binds one model's six fields
 * into its placeholders, in the order the column list names them.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;

public final class PurpleAIInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public PurpleAIInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) sends a uid of 0 as NULL rather than 0. OR REPLACE means an insert that
        // conflicts with an existing row on a unique key replaces that row.
        return "INSERT OR REPLACE INTO `PurpleAIModel` (`uid`,`connectionId`,`profileId`,`localProfileId`,`question`,`answer`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Any entity that is not a PurpleAIModel makes this cast throw a ClassCastException.
        PurpleAIModel model = (PurpleAIModel) entity;
        statement.bindLong(1, model.getUid());
        statement.bindLong(2, model.getConnectionId());
        // Null strings are bound with bindNull instead of being passed to bindString. Bind indexes
        // start at 1 and follow the column list.
        if (model.getProfileId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, model.getProfileId());
        }
        statement.bindLong(4, model.getLocalProfileId());
        if (model.getQuestion() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, model.getQuestion());
        }
        if (model.getAnswer() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, model.getAnswer());
        }
    }
}
