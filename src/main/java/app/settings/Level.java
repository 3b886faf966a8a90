/*
 * Two-value level marker, L1 and L2, with getEntries returning both as an immutable Kotlin list,
 * L1 first.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Level {
    L1,
    L2;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Level> getEntries() {
        return $ENTRIES;
    }
}
