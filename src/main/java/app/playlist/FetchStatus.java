/*
 * Lists the eleven states a fetch can be in: RUNNING, COMPLETED and nine failure kinds.
 */
package app.playlist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum FetchStatus {
   FAILED,
   FAILED_DATES_EMPTY,
   XML_PULL_PARSER_EXCEPTION,
   IO_EXCEPTION,
   EXCEPTION,
   FAILED_PARSING_EXCEPTION,
   RUNNING,
   COMPLETED,
   FAILED_STATUS_CODE,
   FAILED_RESPONSE_NULL,
   FAILED_URL_EMPTY;

   /**
    * Built once from values(), so getEntries returns the same list each time.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<FetchStatus> getEntries() {
      return $ENTRIES;
   }
}
