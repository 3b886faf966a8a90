/*
 * Reads and writes CloudRecordModel rows through Room on the calling thread, and every method
 * first calls assertNotSuspendingTransaction. Reads acquire a RoomSQLiteQuery with no arguments
 * and open a cursor with DBUtil.query. They resolve all column indices before the first row and
 * build one CloudRecordModel per row, first through the eight-argument constructor and then
 * through setters. In a finally block they close the cursor and release the query. Writes take a
 * pooled statement from one of the adapter fields built in the constructor and bind positional
 * arguments, using SQL NULL for null strings. They hand the statement back only after
 * endTransaction.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

import java.util.ArrayList;

/**
 * Data access for the CloudRecordModel table. The three read methods map rows identically and
 * differ only in their WHERE clause. The three writes share one pattern: bind the arguments, call
 * beginTransaction(), then run executeUpdateDelete() and setTransactionSuccessful() inside try/finally.
 */
@SuppressWarnings("unchecked")
public final class CloudRecordDao implements ContentMarker {
    /**
     * Connection shared by every method: reads query it through DBUtil, and writes open, mark and
     * end their transactions on it.
     */
    public final RoomDatabase database;

    /**
     * Used only by insertRecord, which passes it the whole model; unlike the other adapters, no
     * statement is acquired or released around it here.
     */
    public final CloudRecordInsertAdapter recordInsertAdapter;

    /**
     * Pooled statement for updateDownloadStatus, bound as progress at position 1, status at 2 and
     * uniqueId at 3.
     */
    public final CloudRecordProgressUpdate statusUpdateAdapter;

    /**
     * Pooled statement for updateFileSize, bound as path at position 1, uniqueId at 2 and fileSize
     * at 3.
     */
    public final UpdateDownloadPathStatement fileSizeUpdateAdapter;

    /**
     * Pooled statement for clearDownloadPath, with a single placeholder at position 1 that takes
     * the uniqueId.
     */
    public final CloudRecordDeleteStatement pathClearAdapter;

    /**
     * Builds every adapter against the given database before any method runs, so each statement
     * they hand out belongs to the database whose transactions the methods open.
     */
    public CloudRecordDao(PSDatabase __db) {
        database = __db;
        recordInsertAdapter = new CloudRecordInsertAdapter(__db);
        statusUpdateAdapter = new CloudRecordProgressUpdate(__db);
        fileSizeUpdateAdapter = new UpdateDownloadPathStatement(__db);
        new UpdateDownloadPathQuery(__db);
        pathClearAdapter = new CloudRecordDeleteStatement(__db);
    }

    /**
     * Binds the arguments in a different order from the parameter list: progress first, then
     * status, then uniqueId. For example, updateDownloadStatus("RUNNING", 40, "a1") binds 40 at
     * position 1, "RUNNING" at 2 and "a1" at 3. The update count from executeUpdateDelete is
     * discarded, so a uniqueId that matches nothing goes unnoticed.
     */
    @Override
    public void updateDownloadStatus(String status, int progress, String uniqueId) {
        // Room check that throws rather than run this blocking call from within a suspending
        // transaction of the same database.
        database.assertNotSuspendingTransaction();
        // Takes the adapter's shared statement. It must go back through release in the finally
        // block; otherwise later acquire calls cannot reuse it and compile a new one.
        final SupportSQLiteStatement statement = statusUpdateAdapter.acquire();
        int index = 1;
        // The int progress is bound as a long, so a value such as 40 is stored unchanged.
        statement.bindLong(index, progress);
        index=2;
        // bindString does not take null, so a null status is bound as SQL NULL instead.
        if(status==null){
            statement.bindNull(index);
        }else{
            statement.bindString(index,status);
        }
        index=3;
        // Same null rule for uniqueId at position 3.
        if(uniqueId==null){
            statement.bindNull(index);
        }else{
            statement.bindString(index,uniqueId);
        }
        // Binding is finished before beginTransaction() is called, so the try block covers only executeUpdateDelete() and setTransactionSuccessful().
        database.beginTransaction();
        try{
            // Returns the number of rows changed, which this method ignores.
            statement.executeUpdateDelete();
            // Marks the transaction for commit. If executeUpdateDelete throws, this line is
            // skipped and endTransaction rolls the change back.
            database.setTransactionSuccessful();
        }finally{
            database.endTransaction();
            // Release comes after endTransaction, so the statement is handed back only once the
            // transaction is closed.
            statusUpdateAdapter.release(statement);
        }
    }

    /**
     * Returns the rows whose downloadStatus is exactly 'COMPLETED'. Rows with a NULL
     * downloadStatus never match, because NULL IN (...) is not true. With no matching rows the
     * result is an empty list, never null.
     */
    @Override
    public ArrayList<CloudRecordModel> getCompletedRecords() {
        // Zero bind arguments, since the SQL has no placeholders; the count given to acquire must
        // match the placeholders.
        final int index = 0;
        // The query object comes from Room's pool and is returned by query.release() in the
        // finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CloudRecordModel WHERE downloadStatus IN ('COMPLETED')",index);
        database.assertNotSuspendingTransaction();
        // Opens the cursor without copying it and without a cancellation signal. It is held as
        // Object and cast to Cursor at each use.
        final Object cursor = DBUtil.query(database, query, false, null);

        try {
            // All 22 column indices are looked up once, before the first row.
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
            // table lacking any of them fails here, and the finally block still closes the cursor.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"uid");
            final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"connectionId");
            final int localProfileIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"localProfileId");
            final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"profileId");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"id");
            final int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"uniqueId");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"userId");
            final int startTimeIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"startTime");
            final int endTimeIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"endTime");
            final int outputUrlIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"outputUrl");
            final int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"streamUrl");
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"status");
            final int programNameIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"programName");
            final int channelNameIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"channelName");
            final int channelIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"channelId");
            final int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"fileSize");
            final int fileExistsIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"fileExists");
            final int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"downloadStatus");
            final int progressIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"progress");
            final int downloadPathIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"downloadPath");
            final int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"downloadUrl");
            final int versionIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"__v");
            // Sized from the row count so the list does not grow while filling.
            final ArrayList list = new ArrayList(((Cursor)cursor).getCount());
            // moveToNext returns false at once on an empty result, leaving the list empty.
            while(((Cursor)cursor).moveToNext() ){
                String uniqueId;
                String startTime;
                String endTime;
                String streamUrl;
                String programName;
                String channelName;
                String downloadUrl;
                // The nullable text columns keep SQL NULL as a Java null rather than reading a
                // string.
                if(((Cursor)cursor).isNull(uniqueIdIndex)){
                    uniqueId =null;
                }else{
                    uniqueId =((Cursor)cursor).getString(uniqueIdIndex);
                }
                if(((Cursor)cursor).isNull(startTimeIndex)){
                    startTime =null;
                }else{
                    startTime =((Cursor)cursor).getString(startTimeIndex);
                }
                if(((Cursor)cursor).isNull(endTimeIndex)){
                    endTime =null;
                }else{
                    endTime =((Cursor)cursor).getString(endTimeIndex);
                }
                if(((Cursor)cursor).isNull(streamUrlIndex)){
                    streamUrl =null;
                }else{
                    streamUrl =((Cursor)cursor).getString(streamUrlIndex);
                }
                if(((Cursor)cursor).isNull(programNameIndex)){
                    programName =null;
                }else{
                    programName =((Cursor)cursor).getString(programNameIndex);
                }
                if(((Cursor)cursor).isNull(channelNameIndex)){
                    channelName =null;
                }else{
                    channelName =((Cursor)cursor).getString(channelNameIndex);
                }
                // fileSize is read as a plain long with no isNull check, unlike the text columns
                // around it.
                final long fileSize = ((Cursor)cursor).getLong(fileSizeIndex);
                if(((Cursor)cursor).isNull(downloadUrlIndex)){
                    downloadUrl=null;
                }else{
                    downloadUrl=((Cursor)cursor).getString(downloadUrlIndex);
                }
                // Only these eight values go through the constructor, in this exact order; every
                // other column is applied with a setter below. Several of these arguments are
                // Strings, so swapping two of them would still compile and silently store, say,
                // programName as channelName.
                CloudRecordModel model = new CloudRecordModel(programName,channelName,uniqueId,streamUrl,fileSize,startTime,endTime,downloadUrl);
                // uid is read with getLong and no null check.
                model.setUid(((Cursor)cursor).getLong(uidIndex));
                // connectionId is a boxed Long so that SQL NULL stays null instead of becoming a
                // number. The flag value is 0 for NULL and 1 otherwise: for a stored 17 it is 1
                // and connectionId becomes 17L, while for NULL it stays null.
                Long connectionId = null;
                int value;
                if(((Cursor)cursor).isNull(connectionIdIndex)){
                    value = 0;
                }else {
                    value = 1;
                }
                if(value !=0){
                    connectionId=((Cursor)cursor).getLong(connectionIdIndex);
                }

                model.setConnectionId(connectionId);
                // localProfileId, like uid, is read as a long without a null check.
                model.setLocalProfileId(((Cursor)cursor).getLong(localProfileIdIndex));
                String profileId;
                if(((Cursor)cursor).isNull(profileIdIndex)){
                    profileId =null;
                }else{
                    profileId =((Cursor)cursor).getString(profileIdIndex);
                }
                model.setProfileId(profileId);
                String id;
                if(((Cursor)cursor).isNull(idIndex)){
                    id=null;
                }else{
                    id=((Cursor)cursor).getString(idIndex);
                }
                model.setId(id);
                String userId;
                if(((Cursor)cursor).isNull(userIdIndex)){
                    userId =null;
                }else{
                    userId =((Cursor)cursor).getString(userIdIndex);
                }
                model.setUserId(userId);
                String outputUrl;
                if(((Cursor)cursor).isNull(outputUrlIndex)){
                    outputUrl =null;
                }else{
                    outputUrl =((Cursor)cursor).getString(outputUrlIndex);
                }
                model.setOutputUrl(outputUrl);
                String status;
                if(((Cursor)cursor).isNull(statusIndex)){
                    status=null;
                }else{
                    status=((Cursor)cursor).getString(statusIndex);
                }
                model.setStatus(status);
                String channelId;
                if(((Cursor)cursor).isNull(channelIdIndex)){
                    channelId =null;
                }else{
                    channelId =((Cursor)cursor).getString(channelIdIndex);
                }
                model.setChannelId(channelId);
                // fileExists is stored as an integer and read as a boolean: any nonzero value,
                // such as 1 or 2, gives true, and only 0 gives false.
                int value2 = ((Cursor)cursor).getInt(fileExistsIndex);
                boolean fileExists = true;
                if(value2 !=0){
                    // Both branches then fill downloadStatus, progress, path and version the same
                    // way; only the flag passed to setFileExists differs.
                    model.setFileExists(fileExists);
                    String downloadStatus;
                    if(((Cursor)cursor).isNull(downloadStatusIndex)){
                        downloadStatus =null;
                    }else{
                        downloadStatus =((Cursor)cursor).getString(downloadStatusIndex);
                    }
                    model.setDownloadStatus(downloadStatus);
                    model.setProgress(((Cursor)cursor).getInt(progressIndex));
                    String path;
                    if(((Cursor)cursor).isNull(downloadPathIndex)){
                        path =null;
                    }else{
                        path =((Cursor)cursor).getString(downloadPathIndex);
                    }
                    // The downloadPath column is stored through setPath.
                    model.setPath(path);
                    // The __v column is read as a float and stored as the version.
                    model.setVersion(((Cursor)cursor).getFloat(versionIndex));
                }else{
                    fileExists=false;
                    model.setFileExists(fileExists);
                    String downloadStatus;
                    if(((Cursor)cursor).isNull(downloadStatusIndex)){
                        downloadStatus=null;
                    }else{
                        downloadStatus =((Cursor)cursor).getString(downloadStatusIndex);
                    }
                    model.setDownloadStatus(downloadStatus);
                    model.setProgress(((Cursor)cursor).getInt(progressIndex));
                    String path;
                    if(((Cursor)cursor).isNull(downloadPathIndex)){
                        path=null;
                    }else{
                        path =((Cursor)cursor).getString(downloadPathIndex);
                    }

                    model.setPath(path);
                    model.setVersion(((Cursor)cursor).getFloat(versionIndex));

                }
                list.add(model);
            }
            // The list holds fresh model objects and nothing that refers to the cursor, which is
            // closed in finally.
            return list;
        }finally{
            ((Cursor)cursor).close();
            // Returns the pooled query to Room even when reading a row throws.
            query.release();
        }

    }
    /**
     * Returns every CloudRecordModel row with no filter, mapped exactly as in getCompletedRecords.
     * The SQL has no ORDER BY, so row order is whatever SQLite yields; an empty table gives an
     * empty list.
     */
    @Override
    public ArrayList<CloudRecordModel> getAllRecords() {
        final int index = 0;
        // No placeholders, so the bind count is 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CloudRecordModel",index);
        database.assertNotSuspendingTransaction();
        // The cursor is read to completion inside try and closed in finally, so callers never see
        // it.
        final Object cursor = DBUtil.query(database, query, false, null);

        try {
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"uid");
            final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"connectionId");
            final int localProfileIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"localProfileId");
            final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"profileId");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"id");
            final int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"uniqueId");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"userId");
            final int startTimeIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"startTime");
            final int endTimeIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"endTime");
            final int outputUrlIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"outputUrl");
            final int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"streamUrl");
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"status");
            final int programNameIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"programName");
            final int channelNameIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"channelName");
            final int channelIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"channelId");
            final int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"fileSize");
            final int fileExistsIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"fileExists");
            final int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"downloadStatus");
            final int progressIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"progress");
            final int downloadPathIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"downloadPath");
            final int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"downloadUrl");
            final int versionIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"__v");
            // Initial capacity equals the total number of rows.
            final ArrayList list = new ArrayList(((Cursor)cursor).getCount());
            while(((Cursor)cursor).moveToNext() ){
                String uniqueId;
                String startTime;
                String endTime;
                String streamUrl;
                String programName;
                String channelName;
                String downloadUrl;
                if(((Cursor)cursor).isNull(uniqueIdIndex)){
                    uniqueId =null;
                }else{
                    uniqueId =((Cursor)cursor).getString(uniqueIdIndex);
                }
                if(((Cursor)cursor).isNull(startTimeIndex)){
                    startTime =null;
                }else{
                    startTime =((Cursor)cursor).getString(startTimeIndex);
                }
                if(((Cursor)cursor).isNull(endTimeIndex)){
                    endTime =null;
                }else{
                    endTime =((Cursor)cursor).getString(endTimeIndex);
                }
                if(((Cursor)cursor).isNull(streamUrlIndex)){
                    streamUrl =null;
                }else{
                    streamUrl =((Cursor)cursor).getString(streamUrlIndex);
                }
                if(((Cursor)cursor).isNull(programNameIndex)){
                    programName =null;
                }else{
                    programName =((Cursor)cursor).getString(programNameIndex);
                }
                if(((Cursor)cursor).isNull(channelNameIndex)){
                    channelName =null;
                }else{
                    channelName =((Cursor)cursor).getString(channelNameIndex);
                }
                final long fileSize = ((Cursor)cursor).getLong(fileSizeIndex);
                if(((Cursor)cursor).isNull(downloadUrlIndex)){
                    downloadUrl=null;
                }else{
                    downloadUrl=((Cursor)cursor).getString(downloadUrlIndex);
                }
                // Constructor first, setters after, the same split as in getCompletedRecords. A
                // change to the model's constructor must be made in all three read methods.
                CloudRecordModel model = new CloudRecordModel(programName,channelName,uniqueId,streamUrl,fileSize,startTime,endTime,downloadUrl);
                model.setUid(((Cursor)cursor).getLong(uidIndex));
                Long connectionId = null;
                int value;
                if(((Cursor)cursor).isNull(connectionIdIndex)){
                    value = 0;
                }else {
                    value = 1;
                }
                if(value !=0){
                    connectionId=((Cursor)cursor).getLong(connectionIdIndex);
                }

                // A NULL connectionId reaches setConnectionId as null.
                model.setConnectionId(connectionId);
                model.setLocalProfileId(((Cursor)cursor).getLong(localProfileIdIndex));
                String profileId;
                if(((Cursor)cursor).isNull(profileIdIndex)){
                    profileId =null;
                }else{
                    profileId =((Cursor)cursor).getString(profileIdIndex);
                }
                model.setProfileId(profileId);
                String id;
                if(((Cursor)cursor).isNull(idIndex)){
                    id=null;
                }else{
                    id=((Cursor)cursor).getString(idIndex);
                }
                model.setId(id);
                String userId;
                if(((Cursor)cursor).isNull(userIdIndex)){
                    userId =null;
                }else{
                    userId =((Cursor)cursor).getString(userIdIndex);
                }
                model.setUserId(userId);
                String outputUrl;
                if(((Cursor)cursor).isNull(outputUrlIndex)){
                    outputUrl =null;
                }else{
                    outputUrl =((Cursor)cursor).getString(outputUrlIndex);
                }
                model.setOutputUrl(outputUrl);
                String status;
                if(((Cursor)cursor).isNull(statusIndex)){
                    status=null;
                }else{
                    status=((Cursor)cursor).getString(statusIndex);
                }
                model.setStatus(status);
                String channelId;
                if(((Cursor)cursor).isNull(channelIdIndex)){
                    channelId =null;
                }else{
                    channelId =((Cursor)cursor).getString(channelIdIndex);
                }
                model.setChannelId(channelId);
                // Nonzero means true; 0 means false.
                int value2 = ((Cursor)cursor).getInt(fileExistsIndex);
                boolean fileExists = true;
                if(value2 !=0){
                    model.setFileExists(fileExists);
                    String downloadStatus;
                    if(((Cursor)cursor).isNull(downloadStatusIndex)){
                        downloadStatus =null;
                    }else{
                        downloadStatus =((Cursor)cursor).getString(downloadStatusIndex);
                    }
                    model.setDownloadStatus(downloadStatus);
                    model.setProgress(((Cursor)cursor).getInt(progressIndex));
                    String path;
                    if(((Cursor)cursor).isNull(downloadPathIndex)){
                        path =null;
                    }else{
                        path =((Cursor)cursor).getString(downloadPathIndex);
                    }
                    model.setPath(path);
                    model.setVersion(((Cursor)cursor).getFloat(versionIndex));
                }else{
                    fileExists=false;
                    model.setFileExists(fileExists);
                    String downloadStatus;
                    if(((Cursor)cursor).isNull(downloadStatusIndex)){
                        downloadStatus=null;
                    }else{
                        downloadStatus =((Cursor)cursor).getString(downloadStatusIndex);
                    }
                    model.setDownloadStatus(downloadStatus);
                    model.setProgress(((Cursor)cursor).getInt(progressIndex));
                    String path;
                    if(((Cursor)cursor).isNull(downloadPathIndex)){
                        path=null;
                    }else{
                        path =((Cursor)cursor).getString(downloadPathIndex);
                    }

                    model.setPath(path);
                    model.setVersion(((Cursor)cursor).getFloat(versionIndex));

                }
                // Each row gets its own new model object.
                list.add(model);
            }
            return list;
        }finally{
            ((Cursor)cursor).close();
            query.release();
        }

    }
    /**
     * Binds in the order path, uniqueId, fileSize, which differs from the parameter order. For
     * example, updateFileSize("a1", 2048, "p") binds "p" at position 1, "a1" at 2 and 2048 at 3.
     * The number of changed rows is not returned.
     */
    @Override
    public void updateFileSize(String uniqueId, long fileSize, String path) {
        // Same Room guard as in the other blocking methods.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = fileSizeUpdateAdapter.acquire();
        int index = 1;
        // A null path is bound as SQL NULL at position 1.
        if(path==null){
            statement.bindNull(index);
        }else{
            statement.bindString(index,path);
        }
        index=2;
        // A null uniqueId is bound as SQL NULL at position 2.
        if(uniqueId==null){
            statement.bindNull(index);
        }else{
            statement.bindString(index,uniqueId);
        }
        // fileSize is a primitive, so there is no null case; 0 and negative values are bound as
        // given.
        statement.bindLong(3,fileSize);
        // Binding happens before the transaction opens, so the transaction covers only the update
        // and its success mark.
        database.beginTransaction();
        try{
            statement.executeUpdateDelete();
            // Without this call, endTransaction would roll back the update.
            database.setTransactionSuccessful();
        }finally {
            // Both calls run on every path, including when executeUpdateDelete() throws.
            database.endTransaction();
            fileSizeUpdateAdapter.release(statement);
        }

    }
    /**
     * Returns rows whose downloadStatus is 'PENDING' or 'RUNNING'; a 'COMPLETED' row, or one with
     * a NULL downloadStatus, is left out. Mapping is the same as in the other two read methods.
     */
    @Override
    public ArrayList<CloudRecordModel> getPendingRecords() {
        final int index = 0;
        // The two status literals are written into the SQL itself, so the query has no
        // placeholders and a bind count of 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CloudRecordModel WHERE downloadStatus IN ('PENDING','RUNNING')",index);
        database.assertNotSuspendingTransaction();
        // Same cursor handling as the other reads: not copied, no cancellation signal, closed in
        // finally.
        final Object cursor = DBUtil.query(database, query, false, null);

        try {
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"uid");
            final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"connectionId");
            final int localProfileIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"localProfileId");
            final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"profileId");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"id");
            final int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"uniqueId");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"userId");
            final int startTimeIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"startTime");
            final int endTimeIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"endTime");
            final int outputUrlIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"outputUrl");
            final int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"streamUrl");
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"status");
            final int programNameIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"programName");
            final int channelNameIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"channelName");
            final int channelIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"channelId");
            final int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"fileSize");
            final int fileExistsIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"fileExists");
            final int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"downloadStatus");
            final int progressIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"progress");
            final int downloadPathIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"downloadPath");
            final int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"downloadUrl");
            final int versionIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"__v");
            // Initial capacity equals the number of matching rows.
            final ArrayList list = new ArrayList(((Cursor)cursor).getCount());
            while(((Cursor)cursor).moveToNext() ){
                String uniqueId;
                String startTime;
                String endTime;
                String streamUrl;
                String programName;
                String channelName;
                String downloadUrl;
                if(((Cursor)cursor).isNull(uniqueIdIndex)){
                    uniqueId =null;
                }else{
                    uniqueId =((Cursor)cursor).getString(uniqueIdIndex);
                }
                if(((Cursor)cursor).isNull(startTimeIndex)){
                    startTime =null;
                }else{
                    startTime =((Cursor)cursor).getString(startTimeIndex);
                }
                if(((Cursor)cursor).isNull(endTimeIndex)){
                    endTime =null;
                }else{
                    endTime =((Cursor)cursor).getString(endTimeIndex);
                }
                if(((Cursor)cursor).isNull(streamUrlIndex)){
                    streamUrl =null;
                }else{
                    streamUrl =((Cursor)cursor).getString(streamUrlIndex);
                }
                if(((Cursor)cursor).isNull(programNameIndex)){
                    programName =null;
                }else{
                    programName =((Cursor)cursor).getString(programNameIndex);
                }
                if(((Cursor)cursor).isNull(channelNameIndex)){
                    channelName =null;
                }else{
                    channelName =((Cursor)cursor).getString(channelNameIndex);
                }
                final long fileSize = ((Cursor)cursor).getLong(fileSizeIndex);
                if(((Cursor)cursor).isNull(downloadUrlIndex)){
                    downloadUrl=null;
                }else{
                    downloadUrl=((Cursor)cursor).getString(downloadUrlIndex);
                }
                // Same constructor order as the other read methods.
                CloudRecordModel model = new CloudRecordModel(programName,channelName,uniqueId,streamUrl,fileSize,startTime,endTime,downloadUrl);
                model.setUid(((Cursor)cursor).getLong(uidIndex));
                Long connectionId = null;
                int value;
                if(((Cursor)cursor).isNull(connectionIdIndex)){
                    value = 0;
                }else {
                    value = 1;
                }
                if(value !=0){
                    connectionId=((Cursor)cursor).getLong(connectionIdIndex);
                }

                model.setConnectionId(connectionId);
                model.setLocalProfileId(((Cursor)cursor).getLong(localProfileIdIndex));
                String profileId;
                if(((Cursor)cursor).isNull(profileIdIndex)){
                    profileId =null;
                }else{
                    profileId =((Cursor)cursor).getString(profileIdIndex);
                }
                model.setProfileId(profileId);
                String id;
                if(((Cursor)cursor).isNull(idIndex)){
                    id=null;
                }else{
                    id=((Cursor)cursor).getString(idIndex);
                }
                model.setId(id);
                String userId;
                if(((Cursor)cursor).isNull(userIdIndex)){
                    userId =null;
                }else{
                    userId =((Cursor)cursor).getString(userIdIndex);
                }
                model.setUserId(userId);
                String outputUrl;
                if(((Cursor)cursor).isNull(outputUrlIndex)){
                    outputUrl =null;
                }else{
                    outputUrl =((Cursor)cursor).getString(outputUrlIndex);
                }
                model.setOutputUrl(outputUrl);
                String status;
                if(((Cursor)cursor).isNull(statusIndex)){
                    status=null;
                }else{
                    status=((Cursor)cursor).getString(statusIndex);
                }
                model.setStatus(status);
                String channelId;
                if(((Cursor)cursor).isNull(channelIdIndex)){
                    channelId =null;
                }else{
                    channelId =((Cursor)cursor).getString(channelIdIndex);
                }
                model.setChannelId(channelId);
                // Nonzero reads as true, 0 as false.
                int value2 = ((Cursor)cursor).getInt(fileExistsIndex);
                boolean fileExists = true;
                if(value2 !=0){
                    model.setFileExists(fileExists);
                    String downloadStatus;
                    if(((Cursor)cursor).isNull(downloadStatusIndex)){
                        downloadStatus =null;
                    }else{
                        downloadStatus =((Cursor)cursor).getString(downloadStatusIndex);
                    }
                    model.setDownloadStatus(downloadStatus);
                    model.setProgress(((Cursor)cursor).getInt(progressIndex));
                    String path;
                    if(((Cursor)cursor).isNull(downloadPathIndex)){
                        path =null;
                    }else{
                        path =((Cursor)cursor).getString(downloadPathIndex);
                    }
                    model.setPath(path);
                    model.setVersion(((Cursor)cursor).getFloat(versionIndex));
                }else{
                    fileExists=false;
                    model.setFileExists(fileExists);
                    String downloadStatus;
                    if(((Cursor)cursor).isNull(downloadStatusIndex)){
                        downloadStatus=null;
                    }else{
                        downloadStatus =((Cursor)cursor).getString(downloadStatusIndex);
                    }
                    model.setDownloadStatus(downloadStatus);
                    model.setProgress(((Cursor)cursor).getInt(progressIndex));
                    String path;
                    if(((Cursor)cursor).isNull(downloadPathIndex)){
                        path=null;
                    }else{
                        path =((Cursor)cursor).getString(downloadPathIndex);
                    }

                    model.setPath(path);
                    model.setVersion(((Cursor)cursor).getFloat(versionIndex));

                }
                list.add(model);
            }
            // Returns an empty list, not null, when nothing is pending or running.
            return list;
        }finally{
            ((Cursor)cursor).close();
            // Released in finally, as in the other reads.
            query.release();
        }

    }

    /**
     * Inserts the whole model through recordInsertAdapter inside a transaction. The adapter
     * manages its own statement, so nothing is acquired or released here; how a duplicate key is
     * handled depends on that adapter.
     */
    @Override
    public void insertRecord(CloudRecordModel record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            recordInsertAdapter.insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds uniqueId at position 1 and runs the pathClearAdapter statement in a transaction; the
     * count of changed rows is discarded.
     */
    @Override
    public void clearDownloadPath(String uniqueId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = pathClearAdapter.acquire();
        // A null uniqueId is bound as SQL NULL rather than passed to bindString.
        if(uniqueId==null){
            statement.bindNull(1);
        }else{
            statement.bindString(1,uniqueId);
        }
        // The transaction opens only after binding is complete.
        database.beginTransaction();
        try{
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        }finally{
            // Both calls run on every path, including when executeUpdateDelete() throws.
            database.endTransaction();
            pathClearAdapter.release(statement);
        }
    }
}
