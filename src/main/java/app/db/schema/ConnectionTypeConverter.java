package app.db.schema;

import androidx.room.TypeConverter;

import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

/**
 * PSDatabase's type converters: the enum columns are stored by constant name and read back with
 * valueOf. A NULL column reads back as null.
 */
public final class ConnectionTypeConverter {

    @TypeConverter
    public static PSConnectionType toConnectionType(String value) {
        return value == null ? null : PSConnectionType.valueOf(value);
    }

    @TypeConverter
    public static PSLoginType toLoginType(String value) {
        return value == null ? null : PSLoginType.valueOf(value);
    }

    @TypeConverter
    public static PSPlaylistType toPlaylistType(String value) {
        return value == null ? null : PSPlaylistType.valueOf(value);
    }

    @TypeConverter
    public static PSStreamType toStreamType(String value) {
        return value == null ? null : PSStreamType.valueOf(value);
    }

    /** Reads a loginType column (as in "SELECT loginType ... GROUP BY loginType"). */
    public static PSLoginType fromString(String value) {
        return toLoginType(value);
    }
}
