package app.database.dao;

/**
 * Declares no members, so implementing it adds no methods to write.
 */
public interface QueryMarker2 {}
