package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel;

/**
 * The purple user table (PSDatabase.pUserDao): save the logged-in user, clear all users.
 */
public interface QueryMarker4 {
    /** Inserts the user, replacing a row with the same key, in one transaction. */
    void insertUser(PUserModel user);

    /** Deletes every user row. */
    void deleteAll();
}
