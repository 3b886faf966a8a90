/*
 * Tracks a task's state as failed, running or completed, with getEntries returning all three in
 * declaration order, FAILED first.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaskState {
    FAILED,
    RUNNING,
    COMPLETED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TaskState> getEntries() {
        return $ENTRIES;
    }
}
