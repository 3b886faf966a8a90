/*
 * Builds once, at class initialization, a lookup array from FetchStatus ordinal to a small case
 * number. Callers read it by indexing with a status's ordinal.
 */
package app.playlist;

public abstract class ResultStatusMapping {

    /**
     * Indexed by FetchStatus ordinal; COMPLETED through FAILED_URL_EMPTY map to 1 to 10, and any
     * other constant stays 0.
     */
    public static final int[] $SwitchMap$playlist$ResultStatus;

    static {
        // Sized by the constant count at run time, so every ordinal indexes inside the array, and
        // slots not set below stay 0.
        int[] is = new int[FetchStatus.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError from one missing constant
        // skips only that entry and the rest are still filled.
        try {
            is[FetchStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchStatus.EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchStatus.IO_EXCEPTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchStatus.XML_PULL_PARSER_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchStatus.FAILED_DATES_EMPTY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchStatus.FAILED_PARSING_EXCEPTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchStatus.FAILED_STATUS_CODE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchStatus.FAILED_RESPONSE_NULL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchStatus.FAILED_URL_EMPTY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$playlist$ResultStatus = is;
    }
}
