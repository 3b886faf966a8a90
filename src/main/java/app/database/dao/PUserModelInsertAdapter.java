/*
 * Writes a PUserModel as one row of the PUserModel table through Room: createQuery gives an INSERT
 * OR REPLACE statement with 22 placeholders, and bind fills them from the entity's getters in the
 * same order as the column list. Room's insertion adapter compiles the statement, calls bind for
 * each entity and executes it.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PUserModelInsertAdapter extends EntityInsertionAdapter {

    public PUserModelInsertAdapter(PSDatabase db) {
        super(db);
    }

    /**
     * With OR REPLACE, a row that clashes with an existing one on a unique or primary key replaces
     * it instead of making the insert fail.
     */
    @Override
    public final String createQuery() {

        return "INSERT OR REPLACE INTO `PUserModel` (`token`,`userId`,`customerId`,`userType`,`firstName`,`lastName`,`email`,`profilePicture`,`phoneNo`,`credits`,`unlimitedCredits`,`isUnlimitedCredit`,`creditExpireDate`,`trialExpire`,`lastLogin`,`status`,`isVerified`,`isMultiDns`,`addedBy`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholder indexes are 1-based and follow the column list, with token at 1 and deletedAt at
     * 22, so adding a column means changing the SQL and this method together.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        PUserModel entity = (PUserModel) object;
        // Each nullable String is bound with bindNull when absent, so the column stores SQL NULL
        // instead of a string.
        if (entity.getToken() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getToken());
        }
        if (entity.getUserId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getUserId());
        }
        if (entity.getCustomerId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getCustomerId());
        }
        // userType is numeric and bound with no null check.
        statement.bindLong(4, entity.getUserType());
        if (entity.getFirstName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getLastName());
        }
        if (entity.getEmail() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getEmail());
        }
        if (entity.getProfilePicture() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getProfilePicture());
        }
        if (entity.getPhoneNo() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getPhoneNo());
        }
        // credits and unlimitedCredits are bound as numbers, while isUnlimitedCredit below is
        // stored as 1 or 0.
        statement.bindLong(10, entity.getCredits());
        statement.bindLong(11, entity.getUnlimitedCredits());
        statement.bindLong(12, entity.isUnlimitedCredit() ? 1L : 0L);
        if (entity.getCreditExpireDate() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getCreditExpireDate());
        }
        if (entity.getTrialExpire() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getTrialExpire());
        }
        if (entity.getLastLogin() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getLastLogin());
        }
        statement.bindLong(16, entity.getStatus());
        // Both flags become 1 for true and 0 for false, the usual SQLite boolean encoding.
        statement.bindLong(17, entity.isVerified() ? 1L : 0L);
        statement.bindLong(18, entity.isMultiDns() ? 1L : 0L);
        if (entity.getAddedBy() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.getAddedBy());
        }
        if (entity.getCreatedAt() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity.getDeletedAt());
        }
    }
}
