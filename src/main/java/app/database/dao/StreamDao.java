/*
 * Declares no members, so implementing it requires no methods.
 */
package app.database.dao;

public interface StreamDao {
}
