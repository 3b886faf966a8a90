package app.database.dao;

/**
 * Marker interface with no members, so implementers owe it nothing.
 */
public abstract interface DaoMarker {
}
