/*
 * Adds no members; it only marks a HistoryDataDao subtype.
 */
package app.database.dao;

public interface DaoMarker2 extends HistoryDataDao {
}
