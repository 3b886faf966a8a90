/*
 * Names the two build flavours and exposes them as a Kotlin EnumEntries, an immutable list of
 * every constant in declaration order.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppFlavour {
    AlleTecLiteFlavour,
    StreamforusIPTVFlavour;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list each call
     * instead of a fresh array copy.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AppFlavour> getEntries() {
        return $ENTRIES;
    }
}
