package app.database.dao;

/**
 * This interface declares no members, so implementing it adds no methods to a class.
 */
public interface QueryMarker {
}
