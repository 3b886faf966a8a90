package app.database.dao;

import Z9.T0_2;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import java.util.List;

import ha.f_2;

public final class SubtitleDaoImpl implements SubtitleDao {
    public final androidx.room.B0_2 database;
    public final SubtitleInsertStatement insertAdapter;
    public final SubtitleClearQuery deleteAdapter;

    public SubtitleDaoImpl(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new SubtitleInsertStatement(database);
        this.deleteAdapter = new SubtitleClearQuery(database);
    }

    public final Object insert(SubtitleModel subtitleModel, f_2 continuation) {
        return androidx.room.j_2.c(this.database, true, new SubtitleInsertCallable(this, subtitleModel), continuation);
    }

    // Runs replaceAll inside a single database transaction.
    public final Object insertAll(List<SubtitleModel> list, f_2 continuation) {
        return androidx.room.C0_2.e(this.database, transactionContinuation -> replaceAll(list, transactionContinuation), continuation);
    }

    /**
     * Parameter names do not match the columns they filter. categoryId is compared with contentId,
     * languageId with imdbId, subTitleId with subtitleId, language with languageName and subUrl
     * with subFileName.
     */
    public final boolean exists(long connectionId, String profileId, long localProfileId, String categoryId, String languageId, String subTitleId, String language, String subUrl) {
        // AND binds tighter than OR, so a null profileId matches rows whose profileId is NULL, and
        // a non-null one matches equal values. Other null arguments match nothing, because NULL =
        // NULL is not true in SQL.
        androidx.room.F0_2 query = androidx.room.F0_2.g("SELECT EXISTS(SELECT * FROM SubtitleModel WHERE connectionId =? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =? AND contentId =? AND imdbId = ? AND subtitleId = ? AND languageName = ? AND subFileName =?)", 9);
        query.C1(1, connectionId);
        if (profileId == null) {
            query.e2(2);
        } else {
            query.n1(2, profileId);
        }
        // profileId is bound twice, to slots 2 and 3, because the SQL reads it in both branches.
        if (profileId == null) {
            query.e2(3);
        } else {
            query.n1(3, profileId);
        }
        query.C1(4, localProfileId);
        if (categoryId == null) {
            query.e2(5);
        } else {
            query.n1(5, categoryId);
        }
        if (languageId == null) {
            query.e2(6);
        } else {
            query.n1(6, languageId);
        }
        if (subTitleId == null) {
            query.e2(7);
        } else {
            query.n1(7, subTitleId);
        }
        if (language == null) {
            query.e2(8);
        } else {
            query.n1(8, language);
        }
        if (subUrl == null) {
            query.e2(9);
        } else {
            query.n1(9, subUrl);
        }
        this.database.d();
        Cursor cursor = o3.b_2.f(this.database, query, false, null);
        try {
            // An empty cursor counts as false.
            return (cursor.moveToFirst() ? cursor.getInt(0) : 0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final Object replaceAll(List<? extends SubtitleModel> list, f_2 continuation) {
        Object result;
        // A null or empty list takes a different callable from a non-empty one.
        if (list == null || list.isEmpty()) {
            result = androidx.room.j_2.c(this.database, true, new ExecuteUpdateNoArgsCall(this), continuation);
        } else {
            result = androidx.room.j_2.c(this.database, true, new SubtitlePruneCallable(this, list), continuation);
        }
        // The l() value is returned unchanged; any other result is reported as T0_2.a.
        return result == kotlin.coroutines.intrinsics.b_2.l() ? result : T0_2.a;
    }
}
