package app.database.dao;

/**
 * Declares no members, so implementing it requires nothing of a class.
 */
public interface EmptyCallableContract {
}
