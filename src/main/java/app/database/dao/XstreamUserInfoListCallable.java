/*
 * Maps every row of a Room query into a list of XstreamUserInfoModel objects, in cursor order. It
 * resolves 18 columns by name, reads uid as a nullable Integer and connectionId as a nullable
 * Long, and reads the other sixteen columns as nullable strings, building one model per row. An
 * empty result gives an empty list, not null. The finally block closes the cursor and releases the
 * query, so one instance serves one call().
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class XstreamUserInfoListCallable implements Callable {
    /**
     * The query belongs to this callable once it is constructed: call() releases it at the end.
     */
    public final RoomSQLiteQuery statement;
    public final XstreamUserInfoDaoImpl dao;

    public XstreamUserInfoListCallable(final XstreamUserInfoDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // false keeps Room from copying the cursor first; null means no cancellation signal.
        final Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All 18 indexes are found before the loop, once per query rather than once per row; a
            // missing column throws, and the finally block still cleans up.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "username");
            // password is read like the other text columns, with the same isNull check.
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "password");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "accountStatus");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "expiryDate");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "setIsTrial");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "activeConnection");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "maxConnection");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "timezone");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "port");
            final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "httpsPort");
            final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "serverProtocol");
            final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "rtmpPort");
            final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "timestampNow");
            final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "timeNow");
            final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "url");
            // The list is presized to the row count, so 3 rows give capacity 3; the raw ArrayList
            // receives only the XstreamUserInfoModel instances added below.
            final ArrayList list = new ArrayList<XstreamUserInfoModel>(query.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row starting
            // from the first; zero rows skip the loop, and the empty list is returned.
            while (query.moveToNext()) {
                Integer value;
                // uid is nullable here, unlike the long uid in the other mappings: a NULL cell
                // gives a null Integer.
                if (query.isNull(columnIndexOrThrow)) {
                    value = null;
                }
                else {
                    value = query.getInt(columnIndexOrThrow);
                }
                Long value2;
                // connectionId is nullable as well and is read as a Long only when present.
                if (query.isNull(columnIndexOrThrow2)) {
                    value2 = null;
                }
                else {
                    value2 = query.getLong(columnIndexOrThrow2);
                }
                String string;
                if (query.isNull(columnIndexOrThrow3)) {
                    string = null;
                }
                else {
                    string = query.getString(columnIndexOrThrow3);
                }
                String string2;
                if (query.isNull(columnIndexOrThrow4)) {
                    string2 = null;
                }
                else {
                    string2 = query.getString(columnIndexOrThrow4);
                }
                String string3;
                if (query.isNull(columnIndexOrThrow5)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(columnIndexOrThrow5);
                }
                String string4;
                if (query.isNull(columnIndexOrThrow6)) {
                    string4 = null;
                }
                else {
                    string4 = query.getString(columnIndexOrThrow6);
                }
                String string5;
                // setIsTrial and activeConnection are read as text, not converted to booleans.
                if (query.isNull(columnIndexOrThrow7)) {
                    string5 = null;
                }
                else {
                    string5 = query.getString(columnIndexOrThrow7);
                }
                String string6;
                if (query.isNull(columnIndexOrThrow8)) {
                    string6 = null;
                }
                else {
                    string6 = query.getString(columnIndexOrThrow8);
                }
                String string7;
                // createdAt, maxConnection and timezone are kept as nullable strings too.
                if (query.isNull(columnIndexOrThrow9)) {
                    string7 = null;
                }
                else {
                    string7 = query.getString(columnIndexOrThrow9);
                }
                String string8;
                if (query.isNull(columnIndexOrThrow10)) {
                    string8 = null;
                }
                else {
                    string8 = query.getString(columnIndexOrThrow10);
                }
                String string9;
                if (query.isNull(columnIndexOrThrow11)) {
                    string9 = null;
                }
                else {
                    string9 = query.getString(columnIndexOrThrow11);
                }
                String string10;
                // port, httpsPort, serverProtocol and rtmpPort are all read as text, not numbers.
                if (query.isNull(columnIndexOrThrow12)) {
                    string10 = null;
                }
                else {
                    string10 = query.getString(columnIndexOrThrow12);
                }
                String string11;
                if (query.isNull(columnIndexOrThrow13)) {
                    string11 = null;
                }
                else {
                    string11 = query.getString(columnIndexOrThrow13);
                }
                String string12;
                if (query.isNull(columnIndexOrThrow14)) {
                    string12 = null;
                }
                else {
                    string12 = query.getString(columnIndexOrThrow14);
                }
                String string13;
                if (query.isNull(columnIndexOrThrow15)) {
                    string13 = null;
                }
                else {
                    string13 = query.getString(columnIndexOrThrow15);
                }
                String string14;
                // timestampNow and timeNow are both strings; no time parsing happens here.
                if (query.isNull(columnIndexOrThrow16)) {
                    string14 = null;
                }
                else {
                    string14 = query.getString(columnIndexOrThrow16);
                }
                String string15;
                if (query.isNull(columnIndexOrThrow17)) {
                    string15 = null;
                }
                else {
                    string15 = query.getString(columnIndexOrThrow17);
                }
                String string16;
                if (query.isNull(columnIndexOrThrow18)) {
                    string16 = null;
                }
                else {
                    string16 = query.getString(columnIndexOrThrow18);
                }
                // Arguments follow the column order exactly, from uid through url, giving one
                // model per row.
                list.add(new XstreamUserInfoModel(value, value2, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, string16));
            }
            return list;
        }
        finally {
            // Closing and releasing run even when a lookup or the constructor throws; after
            // release the query must not be run again.
            query.close();
            this.statement.release();
        }
    }
}
