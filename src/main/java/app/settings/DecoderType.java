/*
 * Lists the decoder choices, hardware at index 0 and software at index 1, each with a lowercase
 * string key. getEntries returns both as an immutable Kotlin list in declaration order.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DecoderType {

    HARDWARE_DECODER("hardware_decoder", 0),
    SOFTWARE_DECODER("software_decoder", 1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String nm;
    /**
     * The index matches the ordinal for both constants, so index 0 maps to HARDWARE_DECODER and
     * index 1 maps to SOFTWARE_DECODER.
     */
    private final int index;

    DecoderType(String nm, int index) {
        this.nm = nm;
        this.index = index;
    }

    @NotNull
    public static EnumEntries<DecoderType> getEntries() {
        return $ENTRIES;
    }

    public final int getIndex() {
        return this.index;
    }

    @NotNull
    public final String getNm() {
        return this.nm;
    }

}
