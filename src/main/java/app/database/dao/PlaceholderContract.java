/*
 * Adds no members of its own; it only inherits what PurpleAIDao declares.
 */
package app.database.dao;

public interface PlaceholderContract extends PurpleAIDao {
}
