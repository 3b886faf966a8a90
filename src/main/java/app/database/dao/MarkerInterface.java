package app.database.dao;

/**
 * Empty interface declaring no members, so implementing it adds no behaviour.
 */
public interface MarkerInterface {
}
