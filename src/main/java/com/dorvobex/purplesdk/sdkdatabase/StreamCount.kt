package com.dorvobex.purplesdk.sdkdatabase

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.concurrent.Callable

/**
 * Number of streams of one type stored for a connection: live channels, movies or series. Any other
 * type has no table of its own and counts 0.
 */
suspend fun PSDatabase.streamCount(connectionId: Long, streamType: PSStreamType): Int {
    val table = when (streamType) {
        PSStreamType.LIVE -> "LiveChannelModel"
        PSStreamType.VOD -> "VodModel"
        PSStreamType.SERIES -> "SeriesModel"
        else -> return 0
    }
    val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM $table WHERE connectionId = ?", 1)
    statement.bindLong(1, connectionId)
    return CoroutinesRoom.execute(this, false, createCancellationSignal(), Callable {
        try {
            query(this, statement, false, null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        } finally {
            statement.release()
        }
    })
}
