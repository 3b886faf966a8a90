/*
 * Runs a Room query on the DAO's database and maps only the first result row into an
 * XstreamUserInfoModel, returning null when there is no row. Positions for eighteen columns are
 * resolved first. uid and connectionId come out as boxed numbers so SQL NULL survives as Java
 * null, and the other sixteen fields are read as nullable text. The cursor and pooled query are
 * released in finally, so an instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class XstreamUserInfoQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final XstreamUserInfoDaoImpl dao;

    public XstreamUserInfoQuery(XstreamUserInfoDaoImpl xstreamUserInfoDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = xstreamUserInfoDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Declared before the try and assigned in the branches below, before the model is built.
        String url;
        Integer uid;
        Long connectionId;
        // Rows are not copied into memory and no cancellation signal is used.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The lookups run before moveToFirst, so a missing column throws
            // IllegalArgumentException even when the result is empty.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int accountStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountStatus");
            int expiryDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiryDate");
            // The column setIsTrial feeds the isTrial local, which goes into the seventh
            // constructor slot.
            int isTrialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "setIsTrial");
            int activeConnectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activeConnection");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int maxConnectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxConnection");
            int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            int portIndex = CursorUtil.getColumnIndexOrThrow(cursor, "port");
            int httpsPortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "httpsPort");
            int serverProtocolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverProtocol");
            int rtmpPortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rtmpPort");
            int timestampNowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestampNow");
            int timeNowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeNow");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            // Stays null when moveToFirst finds no row, and that null is what call returns.
            XstreamUserInfoModel model = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // Boxed so a NULL uid gives null rather than the 0 that getInt would return.
                Integer uidValue = cursor.isNull(uidIndex) ? null : Integer.valueOf(cursor.getInt(uidIndex));
                // Both branches give uid the same value; only connectionId differs, null for SQL
                // NULL and the boxed long otherwise.
                if (cursor.isNull(connectionIdIndex)) {
                    uid = uidValue;
                    connectionId = null;
                } else {
                    connectionId = Long.valueOf(cursor.getLong(connectionIdIndex));
                    uid = uidValue;
                }
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                String accountStatus = cursor.isNull(accountStatusIndex) ? null : cursor.getString(accountStatusIndex);
                String expiryDate = cursor.isNull(expiryDateIndex) ? null : cursor.getString(expiryDateIndex);
                String isTrial = cursor.isNull(isTrialIndex) ? null : cursor.getString(isTrialIndex);
                String activeConnection = cursor.isNull(activeConnectionIndex) ? null : cursor.getString(activeConnectionIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String maxConnection = cursor.isNull(maxConnectionIndex) ? null : cursor.getString(maxConnectionIndex);
                String timezone = cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex);
                // Ports and similar values are read as text, so a stored 8080 comes back as
                // "8080".
                String port = cursor.isNull(portIndex) ? null : cursor.getString(portIndex);
                String httpsPort = cursor.isNull(httpsPortIndex) ? null : cursor.getString(httpsPortIndex);
                String serverProtocol = cursor.isNull(serverProtocolIndex) ? null : cursor.getString(serverProtocolIndex);
                String rtmpPort = cursor.isNull(rtmpPortIndex) ? null : cursor.getString(rtmpPortIndex);
                String timestampNow = cursor.isNull(timestampNowIndex) ? null : cursor.getString(timestampNowIndex);
                String timeNow = cursor.isNull(timeNowIndex) ? null : cursor.getString(timeNowIndex);
                if (cursor.isNull(urlIndex)) {
                    url = null;
                } else {
                    url = cursor.getString(urlIndex);
                }
                // The eighteen values are passed in column lookup order.
                model = new XstreamUserInfoModel(uid, connectionId, username, password, accountStatus, expiryDate, isTrial, activeConnection, createdAt, maxConnection, timezone, port, httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, url);
            }
            return model;
        } finally {
            // Closes the cursor and returns the query to Room's pool whether or not a row was
            // found or mapping threw.
            cursor.close();
            this.query.release();
        }
    }
}
