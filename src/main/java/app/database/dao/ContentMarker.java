package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

import java.util.ArrayList;

/**
 * The cloud recording downloads table (CloudRecordModel), as CloudRecordDao implements it.
 */
public interface ContentMarker {
    void updateDownloadStatus(String status, int progress, String uniqueId);
    ArrayList<CloudRecordModel> getCompletedRecords();
    ArrayList<CloudRecordModel> getAllRecords();
    void updateFileSize(String uniqueId, long fileSize, String path);
    ArrayList<CloudRecordModel> getPendingRecords();
    void clearDownloadPath(String uniqueId);
    /** Stores a new download task (or replaces the one with its uid). */
    void insertRecord(CloudRecordModel record);
}
