/*
 * Names the form lifecycle actions open, close and submit by lowercase string. getEntries gives
 * all three as an immutable list in declaration order.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FormAction {
    OPEN("open"),
    CLOSE("close"),
    SUBMIT("submit");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * For each of the three constants this equals the lowercased constant name; for example,
     * SUBMIT gives "submit".
     */
    @NotNull
    private final String nm;

    FormAction(String nm) {
        this.nm = nm;
    }

    @NotNull
    public static EnumEntries<FormAction> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getNm() {
        return this.nm;
    }
}
