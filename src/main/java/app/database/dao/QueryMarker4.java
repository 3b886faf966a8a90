package app.database.dao;

/**
 * Declares no members; any use relies on the type alone.
 */
public interface QueryMarker4 {
}
