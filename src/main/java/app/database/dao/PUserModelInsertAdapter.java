package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel;

import androidx.room.w_2;
import t3.j_2;

/**
 * Binds a PUserModel onto the 22-parameter insert below, in column order.
 */
public final class PUserModelInsertAdapter extends w_2 {

    public PUserModelInsertAdapter(PSDatabase db) {
        super(db);
    }

    @Override
    public final String e() {

        // There is no nullif here: every column, including token, is bound as given. OR REPLACE
        // replaces any row that conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `PUserModel` (`token`,`userId`,`customerId`,`userType`,`firstName`,`lastName`,`email`,`profilePicture`,`phoneNo`,`credits`,`unlimitedCredits`,`isUnlimitedCredit`,`creditExpireDate`,`trialExpire`,`lastLogin`,`status`,`isVerified`,`isMultiDns`,`addedBy`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void i(j_2 statement, Object object) {
        PUserModel entity = (PUserModel) object;
        // Each nullable string is checked first and bound as SQL NULL when absent. Parameter
        // numbers are 1-based and follow the column list.
        if (entity.getToken() == null) {
            statement.e2(1);
        } else {
            statement.n1(1, entity.getToken());
        }
        if (entity.getUserId() == null) {
            statement.e2(2);
        } else {
            statement.n1(2, entity.getUserId());
        }
        if (entity.getCustomerId() == null) {
            statement.e2(3);
        } else {
            statement.n1(3, entity.getCustomerId());
        }
        // userType, credits, unlimitedCredits and status are bound directly, with no null check.
        statement.C1(4, entity.getUserType());
        if (entity.getFirstName() == null) {
            statement.e2(5);
        } else {
            statement.n1(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
            statement.e2(6);
        } else {
            statement.n1(6, entity.getLastName());
        }
        if (entity.getEmail() == null) {
            statement.e2(7);
        } else {
            statement.n1(7, entity.getEmail());
        }
        if (entity.getProfilePicture() == null) {
            statement.e2(8);
        } else {
            statement.n1(8, entity.getProfilePicture());
        }
        if (entity.getPhoneNo() == null) {
            statement.e2(9);
        } else {
            statement.n1(9, entity.getPhoneNo());
        }
        statement.C1(10, entity.getCredits());
        statement.C1(11, entity.getUnlimitedCredits());
        // Boolean flags are stored as 1 or 0. The same encoding applies to isVerified and
        // isMultiDns.
        statement.C1(12, entity.isUnlimitedCredit() ? 1L : 0L);
        if (entity.getCreditExpireDate() == null) {
            statement.e2(13);
        } else {
            statement.n1(13, entity.getCreditExpireDate());
        }
        if (entity.getTrialExpire() == null) {
            statement.e2(14);
        } else {
            statement.n1(14, entity.getTrialExpire());
        }
        if (entity.getLastLogin() == null) {
            statement.e2(15);
        } else {
            statement.n1(15, entity.getLastLogin());
        }
        statement.C1(16, entity.getStatus());
        statement.C1(17, entity.isVerified() ? 1L : 0L);
        statement.C1(18, entity.isMultiDns() ? 1L : 0L);
        if (entity.getAddedBy() == null) {
            statement.e2(19);
        } else {
            statement.n1(19, entity.getAddedBy());
        }
        if (entity.getCreatedAt() == null) {
            statement.e2(20);
        } else {
            statement.n1(20, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
            statement.e2(21);
        } else {
            statement.n1(21, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
            statement.e2(22);
        } else {
            statement.n1(22, entity.getDeletedAt());
        }
    }
}
