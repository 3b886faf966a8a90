package app.database.dao;

import java.util.ArrayList;

/**
 * The cloud recording downloads table (CloudRecordModel), as CloudRecordDao implements it.
 */
public interface ContentMarker {
    void updateDownloadStatus(String status, int progress, String uniqueId);
    ArrayList getCompletedRecords();
    ArrayList getAllRecords();
    void updateFileSize(String uniqueId, long fileSize, String path);
    ArrayList getPendingRecords();
    void clearDownloadPath(String uniqueId);
}
