/*
 * Looks up a case number by PSConnectionType ordinal: PORTAL gives 1, ONESTREAM 2, anything else
 * 0.
 */
package app.playlist;

import com.dorvobex.purplesdk.sdknums.PSConnectionType;

public abstract class ConnectionTypeMapping {

    public static final int[] $SwitchMap$com$purple$purplesdk$sdknums$PSConnectionType;

    static {
        int[] is = new int[PSConnectionType.values().length];
        // A NoSuchFieldError from a missing constant is caught and that mapping is skipped.
        try {
            is[PSConnectionType.PORTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PSConnectionType.ONESTREAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$purple$purplesdk$sdknums$PSConnectionType = is;
    }
}
